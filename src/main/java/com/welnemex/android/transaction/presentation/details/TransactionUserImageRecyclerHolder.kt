package com.welnemex.android.transaction.presentation.details

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.transaction.databinding.RowUserImageBinding

/**
 * Holds a user image row with the Glide request manager of the row's view, so a recycled row can
 * cancel the load it started.
 */
class TransactionUserImageRecyclerHolder : CustomViewBindingRecyclerHolder<RowUserImageBinding>() {
    lateinit var requestManager: RequestManager

    override fun bindView(itemView: View) {
        super.bindView(itemView)
        requestManager = Glide.with(itemView)
    }
}
