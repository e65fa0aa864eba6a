/*
 * Renders the aggregation transfers card in a recycler row using the generic view-binding holder.
 * Binding sets the title and shows the progress bar only while sync is RUNNING. It also routes the
 * menu and make-transfer buttons through single-click listeners to the callbacks the model
 * carries.
 */
package com.welnemex.android.dashboard.presentation.transfer

import androidx.core.view.isVisible
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.dashboard.databinding.CardAggTransfersBinding
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.sync.model.SyncStatus

data class AggregationTransferDashboardCardModel(
    val syncStatus: SyncStatus,
    val viewState: DashboardCardViewState.AggregationTransfers,
    val makeTransferClickListener: () -> Unit,
    val menuClickListener: (DashboardCardViewState) -> Unit
) : ViewBindingRecyclerModel<CardAggTransfersBinding>(CardAggTransfersBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<CardAggTransfersBinding>) {
        super.bind(holder)
        holder.views.run {
            transferCardTitle.setText(viewState.config.card.title)
            progressBar.isVisible = syncStatus == SyncStatus.RUNNING
            // The callback receives this card's view state, so one shared menu handler can tell
            // which card was tapped.
            transferCardMenu.setOnSingleClickListener { menuClickListener(viewState) }
            makeATransfer.setOnSingleClickListener { makeTransferClickListener() }
        }
    }
}
