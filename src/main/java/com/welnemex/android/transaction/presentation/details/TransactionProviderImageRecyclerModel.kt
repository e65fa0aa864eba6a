/*
 * Binds one row of the transaction details list: the image count goes into the row's text, and a
 * navigation click on the row's root runs the given listener.
 */
package com.welnemex.android.transaction.presentation.details

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.transaction.databinding.RowTransactionProviderImageBinding

/**
 * The tile for the institution's check images of a transaction, with their count; a tap opens
 * them.
 */
data class TransactionProviderImageRecyclerModel(
    private val imageCount: Int,
    private val clickListener: () -> Unit,
) : ViewBindingRecyclerModel<RowTransactionProviderImageBinding>(RowTransactionProviderImageBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowTransactionProviderImageBinding>) {
        super.bind(holder)
        // The count is shown as plain digits, so zero shows as "0"; no plural text or hiding is
        // applied here.
        holder.views.count.text = imageCount.toString()
        holder.views.root.setOnNavigationClickListener { clickListener() }
    }
}
