/*
 * Renders the dashboard transactions card in a recycler row, showing either a deposit/withdrawal
 * tally or a transaction list depending on the card's configured size. The model carries the view
 * state, the sync status and the click callbacks. Its bind method writes the title, progress bar
 * and button handlers onto the holder's bound views, then fills the tallies or passes the
 * transactions to the holder's controller. The per-transaction callback is given to the holder
 * when it is created, not in bind.
 */
package com.welnemex.android.dashboard.presentation.transaction

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.CardTransactionsBinding
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.dashboard.view.TallyCounterView.TallyTheme
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.transaction.model.TransactionId

internal data class TransactionDashboardCardModel(
    val syncStatus: SyncStatus,
    val viewState: DashboardCardViewState.Transactions,
    val transactionClickListener: (transactionId: TransactionId, accountId: AccountId) -> Unit,
    val showMoreClickListener: () -> Unit,
    val searchTransactionsClickListener: () -> Unit,
    val menuClickListener: (DashboardCardViewState) -> Unit
) : CustomViewBindingRecyclerModel<CardTransactionsBinding, TransactionDashboardCardHolder>(CardTransactionsBinding::inflate) {

    /**
     * Taps on transaction rows reach transactionClickListener through the holder, which receives
     * the callback only once at creation.
     */
    override fun createNewHolder() = TransactionDashboardCardHolder(transactionClickListener)

    override fun bind(holder: TransactionDashboardCardHolder) {
        super.bind(holder)
        holder.views.run {
            transactionsCardTitle.setText(viewState.config.card.title)
            // Any status other than RUNNING hides the spinner, so it disappears as soon as a
            // rebind carries a finished status.
            progressBar.isVisible = syncStatus == SyncStatus.RUNNING
            transactionSearch.setOnClickListener { searchTransactionsClickListener.invoke() }
            transactionMenu.setOnClickListener { menuClickListener.invoke(viewState) }
            moreTransactions.setOnClickListener { showMoreClickListener.invoke() }
            // Both tallies open the same screen as the "more" button, so in small mode the whole
            // summary leads to the full list.
            depositTally.setOnClickListener { showMoreClickListener.invoke() }
            withdrawalTally.setOnClickListener { showMoreClickListener.invoke() }
            // Sizes other than SMALL and LARGE reach the else branch, which leaves the list, tally
            // and "more" visibility as the reused views last had them.
            when (viewState.config.size) {
                DashboardCardSize.SMALL -> {
                    transactionList.isGone = true
                    moreTransactions.isGone = true
                    tallySection.isVisible = true
                    depositTally.renderPlural(
                        TallyTheme.PRIMARY,
                        R.drawable.icon_deposit_24,
                        R.plurals.tally_deposits,
                        viewState.depositCount
                    )
                    withdrawalTally.renderPlural(
                        TallyTheme.SECONDARY,
                        R.drawable.icon_circle_dollar_24,
                        R.plurals.tally_withdrawals,
                        viewState.withdrawalCount
                    )
                }
                DashboardCardSize.LARGE -> {
                    tallySection.isGone = true
                    // With zero transactions the list is still shown but the "more" button is
                    // hidden.
                    moreTransactions.isVisible = viewState.transactions.isNotEmpty()
                    transactionList.isVisible = true
                    holder.controller.transactions = viewState.transactions
                }
                else -> Unit
            }
        }
    }
}
