/*
 * Holds the payments card's views and owns a list controller that the card model later fills with
 * payments; binding attaches that controller's adapter to the list.
 */
package com.welnemex.android.dashboard.presentation.payment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.common.ui.welnemex.widget.DividerDecorator
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.CardPaymentBinding
import com.welnemex.android.payment.model.PaymentId

class PaymentsDashboardCardHolder(paymentClickListener: (PaymentId) -> Unit) : CustomViewBindingRecyclerHolder<CardPaymentBinding>() {
    /**
     * Built once per holder from the row click listener, and refilled by
     * PaymentsDashboardCardModel.bind.
     */
    val controller = PaymentsDashboardListController(paymentClickListener)

    override fun bindView(itemView: View) {
        super.bindView(itemView)
        views.paymentsList.run {
            layoutManager = LinearLayoutManager(itemView.context)
            adapter = controller.adapter
            // Uses one divider drawable between rows and a different one beneath the last row.
            addItemDecoration(DividerDecorator(itemView.context, itemDividerResource = R.drawable.indented_divider_60dps, lastItemBottomDividerResource = R.drawable.indented_divider_16dps))
        }
    }
}
