/*
 * Turns the current payment list into recycler models for the dashboard card. An empty list yields
 * a single empty-state card; otherwise each payment becomes one row whose fields come from
 * DisplayPayment helpers. Assignments to payments go through the RebuildProperty delegate, and
 * every row shares the click listener passed to the constructor.
 */
package com.welnemex.android.dashboard.presentation.payment

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.presentation.DashboardCardEmptyModel
import com.welnemex.android.payment.model.PaymentId

class PaymentsDashboardListController(val paymentClickListener: (PaymentId) -> Unit) :
    RecyclerController() {
    companion object {
        /**
         * Fixed id for the empty-state card, so it keeps the same identity each time it is
         * rebuilt.
         */
        private const val EMPTY = "Empty"
    }

    /**
     * Starts empty, so createModels returns the empty card until a list is assigned.
     */
    var payments: List<DisplayPayment> by RebuildProperty(emptyList())

    override fun createModels(): List<RecyclerModel<*>> {
        return if (payments.isEmpty()) {
            listOf(
                DashboardCardEmptyModel(
                    R.drawable.icon_bill_24,
                    R.string.no_recent_payments
                ).id(EMPTY)
            )
        } else {
            payments.map {
                // Row ids are built from both the payment id and the payee id values, not from the
                // payment id alone.
                PaymentsDashboardItemModel(
                    paymentId = it.payment.id,
                    statusIcon = it.statusIcon(),
                    title = it.title(),
                    statusText = it.statusText(),
                    formattedAmount = it.formattedAmount(),
                    formattedDate = it.formattedDate(),
                    paymentClickListener = paymentClickListener
                ).id(it.payment.id.id, it.payee.id.id)
            }
        }
    }
}
