/*
 * Builds the rows of the transfers card from the current list of display transfers. An empty list
 * yields a single empty-state row with an icon and a message. Otherwise each transfer becomes one
 * clickable row, and its two text lines come from the DisplayTransfer helpers.
 */
package com.welnemex.android.dashboard.presentation.transfer

import androidx.viewbinding.ViewBinding
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.presentation.DashboardCardEmptyModel
import com.welnemex.android.transfer.legacy.model.TransferId

internal class TransferDashboardCardListController(
    val clickListener: (TransferId) -> Unit,
) : RecyclerController() {
    /**
     * Delegated to RebuildProperty and starts as an empty list; createModels reads it to decide
     * which rows to show.
     */
    var transfers: List<DisplayTransfer> by RebuildProperty(emptyList())

    override fun createModels(): List<RecyclerModel<out ViewBindingRecyclerHolder<out ViewBinding>>> =
        if (transfers.isEmpty()) {
            listOf(
                DashboardCardEmptyModel(
                    iconResId = R.drawable.icon_date_24,
                    textResId = R.string.scheduled_transfers_empty_message,
                ).id(EMPTY),
            )
        } else {
            // Each row's id is the transfer id's own id value, so a transfer keeps the same row
            // identity between builds. The same click listener is handed to every row.
            transfers.map { transfer ->
                TransferDashboardCardListItemModel(
                    transferId = transfer.transfer.id,
                    amountAndToAccountDescription = transfer.amountAndToAccountDescription(),
                    scheduleAndFromAccountDescription = transfer.scheduleAndFromAccountDescription(),
                    clickListener = clickListener,
                ).id(transfer.transfer.id.id)
            }
        }

    companion object {
        /**
         * Fixed id for the empty-state row, which is the only row when there are no transfers.
         */
        private const val EMPTY = "TransfersDashboardCardEmptyModel"
    }
}
