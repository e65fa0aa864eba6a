/*
 * Row model for one scheduled transfer: it holds the transfer id, the two description providers
 * and a click handler. On bind it turns the providers into text and sends taps back to the
 * handler.
 */
package com.welnemex.android.dashboard.presentation.transfer

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.dashboard.databinding.RowTransfersCardBinding
import com.welnemex.android.transfer.legacy.model.TransferId

data class TransferDashboardCardListItemModel(
    val transferId: TransferId,
    val amountAndToAccountDescription: StringProvider,
    val scheduleAndFromAccountDescription: StringProvider,
    val clickListener: (TransferId) -> Unit,
) : ViewBindingRecyclerModel<RowTransfersCardBinding>(RowTransfersCardBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowTransfersCardBinding>) {
        super.bind(holder)
        // A single-click listener on the whole card passes this row's transfer id to the handler
        // that the controller supplied.
        holder.views.cardLayout.setOnSingleClickListener {
            clickListener(transferId)
        }
        // The providers are resolved with the card's context at bind time, so the strings come
        // from that context's resources.
        holder.views.transferDescriptionLineOne.text =
            amountAndToAccountDescription.provideString(holder.views.cardLayout.context)
        holder.views.transferDescriptionLineTwo.text =
            scheduleAndFromAccountDescription.provideString(holder.views.cardLayout.context)
    }
}
