/*
 * Binds a recycler row with a message and an add button. The message resource depends on whether
 * accountCount is above zero, and a click calls the given listener.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.RowAddExternalTransferAccountBinding

/**
 * The footer that offers to add an external transfer account. With accounts listed above it the
 * message speaks of another account.
 */
data class AddExternalTransferAccountRecyclerModel(
    val onAddExternalTransferAccountClickListener: () -> Unit,
    val accountCount: Int,
) : ViewBindingRecyclerModel<RowAddExternalTransferAccountBinding>(RowAddExternalTransferAccountBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowAddExternalTransferAccountBinding>) {
        super.bind(holder)
        // An accountCount of 0 gives the first-account message, and 1 or more gives the
        // add-another message; a negative count also takes the first-account branch.
        holder.views.addTransferAccountMessage.setText(
            if (accountCount > 0) R.string.settings_add_account_external_transfer_account_message
            else R.string.settings_external_transfer_account_message
        )
        // The listener is set on every bind, replacing any left from a recycled row.
        holder.views.addTransferAccountButton.setOnClickListener { onAddExternalTransferAccountClickListener() }
    }
}
