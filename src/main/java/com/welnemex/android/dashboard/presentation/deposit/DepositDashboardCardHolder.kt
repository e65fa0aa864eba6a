/*
 * Builds the view holder for the deposits dashboard card. The holder owns a
 * DepositDashboardCardListController. When its view is bound, the holder wires the card's deposit
 * list to that controller's adapter, with a vertical linear layout and a divider decoration.
 */
package com.welnemex.android.dashboard.presentation.deposit

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.common.ui.welnemex.widget.DividerDecorator
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.CardDepositBinding
import com.welnemex.android.deposit.model.DepositId

class DepositDashboardCardHolder(
    context: Context,
    depositClickListener: (DepositId) -> Unit,
) : CustomViewBindingRecyclerHolder<CardDepositBinding>() {

    /**
     * This controller is created once per holder, so the click listener kept here is always the
     * one from the model that created the holder.
     */
    val controller = DepositDashboardCardListController(
        context = context,
        clickListener = depositClickListener,
    )

    override fun bindView(itemView: View) {
        super.bindView(itemView)

        views.depositList.apply {
            layoutManager = LinearLayoutManager(itemView.context)
            // Rows come from the controller, whose deposits list is set by
            // DepositDashboardCardModel.bind for large cards.
            adapter = controller.adapter

            val paddingDivider = R.drawable.indented_divider_16dps
            val secondaryDivider = R.drawable.indented_divider_60dps

            // The 60dp-indented drawable divides the rows and the 16dp one goes below the last.
            addItemDecoration(
                DividerDecorator(
                    context = itemView.context,
                    itemDividerResource = secondaryDivider,
                    lastItemBottomDividerResource = paddingDivider,
                ),
            )
        }
    }
}
