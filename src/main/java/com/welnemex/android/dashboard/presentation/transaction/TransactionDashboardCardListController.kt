/*
 * Builds the row models for the transactions card's inner list. It returns one empty-state model
 * when there are no transactions, and otherwise one row model for each DisplayTransaction, in list
 * order.
 */
package com.welnemex.android.dashboard.presentation.transaction

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.presentation.DashboardCardEmptyModel
import com.welnemex.android.transaction.model.TransactionId

internal class TransactionDashboardCardListController(
    val clickListener: (transactionId: TransactionId, accountId: AccountId) -> Unit
) : RecyclerController() {

    /**
     * Delegated to RebuildProperty and starts as an empty list, so createModels shows the empty
     * state until transactions are assigned.
     */
    var transactions: List<DisplayTransaction> by RebuildProperty(emptyList())

    override fun createModels(): List<RecyclerModel<*>> =
        if (transactions.isEmpty()) {
            // The fixed EMPTY id gives the single empty-state model the same identity on every
            // build.
            listOf(
                DashboardCardEmptyModel(
                    iconResId = R.drawable.icon_list_view_24,
                    textResId = R.string.no_recent_transactions
                ).id(EMPTY)
            )
        } else {
            // Each row's id combines the transaction id and the account id, so the same
            // transaction id under two accounts still gives two distinct rows.
            transactions.map {
                TransactionDashboardCardListItemModel(
                    transactionId = it.transaction.id,
                    accountId = it.accountId,
                    title = it.displayName(),
                    subText = it.dateAndAccountSubtext(),
                    isPending = it.isPending,
                    amountText = it.amountText(),
                    clickListener = clickListener
                ).id(it.transaction.id.id, it.accountId.id)
            }
        }

    companion object {
        /**
         * The id of the empty-state model.
         */
        private const val EMPTY = "EMPTY"
    }
}
