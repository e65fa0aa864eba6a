/*
 * Card holder for the transfers card: it owns a list controller and, when the view is bound, sets
 * up the card's list and attaches that controller's adapter.
 */
package com.welnemex.android.dashboard.presentation.transfer

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.common.ui.welnemex.widget.DividerDecorator
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.CardTransfersBinding
import com.welnemex.android.transfer.legacy.model.TransferId

internal class TransferDashboardCardHolder(
    transferClickListener: (TransferId) -> Unit,
) : CustomViewBindingRecyclerHolder<CardTransfersBinding>() {
    /**
     * Created once per holder with the click listener, so every row it builds reports taps with
     * that row's transfer id.
     */
    val controller = TransferDashboardCardListController(transferClickListener)

    override fun bindView(itemView: View) {
        super.bindView(itemView)
        views.transferList.layoutManager = LinearLayoutManager(itemView.context)
        // The same indented divider goes between rows and below the last row, so the final row is
        // closed off too.
        views.transferList.addItemDecoration(
            DividerDecorator(
                context = itemView.context,
                itemDividerResource = R.drawable.indented_divider_16dps,
                lastItemBottomDividerResource = R.drawable.indented_divider_16dps,
            ),
        )
        views.transferList.adapter = controller.adapter
    }
}
