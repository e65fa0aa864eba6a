/*
 * Describes the deposits dashboard card and binds it to a DepositDashboardCardHolder. On each bind
 * it sets the title, the sync progress and the click handlers, then picks a layout by card size.
 * Small cards show pending and paid tallies. Large cards show the deposit list by handing
 * viewState.deposits to the holder's controller. Taps on the menu, the more link, the tallies and
 * the deposit button go to the listener lambdas given to this model.
 */
package com.welnemex.android.dashboard.presentation.deposit

import android.content.Context

import androidx.core.view.isVisible

import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.CardDepositBinding
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.dashboard.view.TallyCounterView
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.sync.model.SyncStatus

data class DepositDashboardCardModel(
    val context: Context,
    val syncStatus: SyncStatus,
    val viewState: DashboardCardViewState.RemoteDeposits,
    val makeDepositClickListener: () -> Unit,
    val depositClickListener: (DepositId) -> Unit,
    val showMoreClickListener: () -> Unit,
    val menuClickListener: (DashboardCardViewState) -> Unit,
) : CustomViewBindingRecyclerModel<CardDepositBinding, DepositDashboardCardHolder>(
    CardDepositBinding::inflate,
) {

    override fun createNewHolder() = DepositDashboardCardHolder(
        context = context,
        depositClickListener = depositClickListener,
    )

    override fun bind(holder: DepositDashboardCardHolder) {
        super.bind(holder)

        holder.views.run {
            depositsCardTitle.text = viewState.config.card.title
            // The progress bar shows only while the sync status is RUNNING.
            progressBar.isVisible = syncStatus ==
                SyncStatus.RUNNING
            depositMenu.setOnClickListener { menuClickListener(viewState) }
            moreDeposits.setOnClickListener { showMoreClickListener() }

            // Both tallies call the same listener as the more link.
            pendingTally.setOnClickListener { showMoreClickListener() }
            paidTally.setOnClickListener { showMoreClickListener() }

            makeADeposit.setOnClickListener { makeDepositClickListener() }

            when (viewState.config.size) {
                DashboardCardSize.SMALL -> {
                    // The controller is not updated here, so a holder that was bound as large
                    // before keeps its old rows in the hidden list.
                    depositList.isVisible = false
                    moreDeposits.isVisible = false

                    tallySection.isVisible = true
                    pendingTally.renderSingle(
                        theme = TallyCounterView.TallyTheme.PRIMARY,
                        iconResId = R.drawable.icon_clock_24,
                        labelResId = R.string.tally_pending,
                        quantity = viewState.pendingCount,
                    )
                    paidTally.renderSingle(
                        theme = TallyCounterView.TallyTheme.SECONDARY,
                        iconResId = R.drawable.icon_checkmark_24,
                        labelResId = R.string.tally_paid,
                        quantity = viewState.paidCount,
                    )
                }
                DashboardCardSize.LARGE -> {
                    tallySection.isVisible = false
                    // The more link hides when there are no deposits; for example, an empty list
                    // shows only the controller's placeholder row and no link.
                    moreDeposits.isVisible = viewState.deposits.isNotEmpty()
                    depositList.isVisible = true
                    // Assigning this list is what supplies rows to the adapter set up in the
                    // holder's bindView.
                    holder.controller.deposits = viewState.deposits
                }
            }
        }
    }
}
