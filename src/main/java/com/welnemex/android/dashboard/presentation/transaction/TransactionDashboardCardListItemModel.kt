/*
 * One row of the transactions card. It binds a precomputed title, subtext, pending flag and themed
 * amount to the row views. A tap on the whole card layout reports the row's transaction and
 * account ids.
 */
package com.welnemex.android.dashboard.presentation.transaction

import androidx.core.view.isVisible
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.welnemex.ThemedText
import com.welnemex.android.common.ui.welnemex.setThemedText
import com.welnemex.android.dashboard.databinding.RowTransactionCardBinding
import com.welnemex.android.transaction.model.TransactionId

data class TransactionDashboardCardListItemModel(
    val transactionId: TransactionId,
    val accountId: AccountId,
    val title: String,
    val subText: String,
    val isPending: Boolean,
    val amountText: ThemedText,
    val clickListener: (transactionId: TransactionId, accountId: AccountId) -> Unit
) : ViewBindingRecyclerModel<RowTransactionCardBinding>(RowTransactionCardBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowTransactionCardBinding>) {
        super.bind(holder)

        holder.views.apply {
            transactionTitle.text = title
            transactionSubtext.text = subText
            // The pending chip is shown only for pending transactions and is hidden otherwise, so
            // a reused row never keeps a stale chip.
            pendingChip.isVisible = isPending
            transactionAmount.setThemedText(amountText)
            // Passes both ids, the same pair the list controller uses to key this row.
            cardLayout.setOnClickListener { clickListener(transactionId, accountId) }
        }
    }
}
