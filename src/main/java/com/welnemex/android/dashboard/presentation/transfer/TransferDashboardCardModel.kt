/*
 * Renders the transfers card on the dashboard from a sync status, the card's view state and a set
 * of click callbacks. The holder is built with the per-transfer click callback. Each bind then
 * sets the title, the progress indicator and the click handlers, and switches the visible sections
 * by card size. Large cards pass the transfer list to the holder's controller, while small cards
 * show only a tally of scheduled transfers.
 */
package com.welnemex.android.dashboard.presentation.transfer

import android.view.View
import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.dashboard.databinding.CardTransfersBinding
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.dashboard.view.TallyCounterView
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.transfer.legacy.model.TransferId

/**
 * Because this is a data class, equality also compares the callback lambdas, so two models with
 * different lambda instances are unequal.
 */
internal data class TransferDashboardCardModel(
    val syncStatus: SyncStatus,
    val viewState: DashboardCardViewState.Transfers,
    val makeTransferClickListener: () -> Unit,
    val transferClickListener: (TransferId) -> Unit,
    val showMoreClickListener: () -> Unit,
    val menuClickListener: (DashboardCardViewState) -> Unit
) : CustomViewBindingRecyclerModel<CardTransfersBinding, TransferDashboardCardHolder>(CardTransfersBinding::inflate) {
    /**
     * The transfer click callback is fixed when the holder is created, and later binds do not
     * replace it.
     */
    override fun createNewHolder(): TransferDashboardCardHolder =
        TransferDashboardCardHolder(transferClickListener)

    // The card layout depends on its configured size: small shows a tally of scheduled
    // transfers, large shows the list of transfers.
    override fun bind(holder: TransferDashboardCardHolder) {
        super.bind(holder)
        holder.views.transferCardTitle.text = viewState.config.card.title
        // The progress bar shows only while sync is RUNNING and is hidden for every other status.
        holder.views.progressBar.visibility =
            if (syncStatus == SyncStatus.RUNNING) View.VISIBLE else View.GONE
        holder.views.transferCardMenu.setOnSingleClickListener { menuClickListener(viewState) }
        holder.views.makeATransfer.setOnSingleClickListener { makeTransferClickListener() }
        holder.views.moreTransfers.setOnSingleClickListener { showMoreClickListener() }
        // The tally and the "more" link both open the same show-more callback.
        holder.views.scheduledTally.setOnSingleClickListener { showMoreClickListener() }
        // Any other size changes no visibility, so the sections keep whatever state the view
        // already had.
        when (viewState.config.size) {
            DashboardCardSize.SMALL -> {
                holder.views.scheduledTally.visibility = View.VISIBLE
                holder.views.transferList.visibility = View.GONE
                holder.views.transferListHeader.visibility = View.GONE
                holder.views.moreTransfers.visibility = View.GONE
                // The count is passed as-is, so a transferCount of 3 shows 3 on the tally.
                holder.views.scheduledTally.renderSingle(
                    TallyCounterView.TallyTheme.PRIMARY,
                    com.welnemex.android.dashboard.R.drawable.icon_date_24,
                    com.welnemex.android.dashboard.R.string.tally_scheduled,
                    viewState.transferCount
                )
            }
            DashboardCardSize.LARGE -> {
                holder.views.scheduledTally.visibility = View.GONE
                holder.views.transferList.visibility = View.VISIBLE
                // With zero transfers, the header and the more link are hidden, but the list
                // itself stays visible.
                holder.views.transferListHeader.visibility =
                    if (viewState.transferCount > 0) View.VISIBLE else View.GONE
                holder.views.moreTransfers.visibility =
                    if (viewState.transferCount > 0) View.VISIBLE else View.GONE
                holder.controller.transfers = viewState.transfers
            }
            else -> Unit
        }
    }
}
