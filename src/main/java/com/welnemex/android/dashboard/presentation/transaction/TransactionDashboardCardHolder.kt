/*
 * Holds the transactions card's views and wires its nested RecyclerView to a
 * TransactionDashboardCardListController. The holder only sets up the layout manager, adapter and
 * dividers, and the controller builds the rows. The click listener given to the holder is handed
 * to the controller, which passes it to each row.
 */
package com.welnemex.android.dashboard.presentation.transaction

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.common.ui.welnemex.widget.DividerDecorator
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.CardTransactionsBinding
import com.welnemex.android.transaction.model.TransactionId

internal class TransactionDashboardCardHolder(
    transactionClickListener: (transactionId: TransactionId, accountId: AccountId) -> Unit
) : CustomViewBindingRecyclerHolder<CardTransactionsBinding>() {

    /**
     * Public and created once per holder, so whoever owns the holder can set
     * controller.transactions to change the rows.
     */
    val controller = TransactionDashboardCardListController(transactionClickListener)

    override fun bindView(itemView: View) {
        super.bindView(itemView)
        views.transactionList.apply {
            layoutManager = LinearLayoutManager(itemView.context)
            // The adapter comes from the controller, so the list shows whatever models the
            // controller builds.
            adapter = controller.adapter
            // Draws the indented_divider_16dps drawable between rows through DividerDecorator.
            addItemDecoration(
                DividerDecorator(
                    context = itemView.context,
                    itemDividerResource = R.drawable.indented_divider_16dps
                )
            )
        }
    }
}
