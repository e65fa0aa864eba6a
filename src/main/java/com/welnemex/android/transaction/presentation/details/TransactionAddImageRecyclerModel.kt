/*
 * Binds a row whose whole root is the click target that runs clickListener.
 */
package com.welnemex.android.transaction.presentation.details

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.transaction.databinding.RowTransactionAddImageBinding

/**
 * The tile that adds a photo to a transaction.
 */
data class TransactionAddImageRecyclerModel(
    private val clickListener: () -> Unit,
) : ViewBindingRecyclerModel<RowTransactionAddImageBinding>(RowTransactionAddImageBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowTransactionAddImageBinding>) {
        super.bind(holder)
        // Set on every bind, so a recycled holder calls this model's listener; data-class equality
        // compares the lambda by reference.
        holder.views.root.setOnSingleClickListener { clickListener() }
    }
}
