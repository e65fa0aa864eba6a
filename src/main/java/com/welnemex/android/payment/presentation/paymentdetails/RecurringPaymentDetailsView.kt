/*
 * A scrolling, vertical list that shows one recurring payment: its header, detail rows, an
 * optional "ask us" row and the upcoming payments, with an optional disclaimer at the end. Callers
 * pass a whole RecurringPaymentDetailsViewState to render. render stores it in the controller's
 * data, which goes through the RebuildProperty delegate. createModels turns that state into the
 * ordered row models. Row clicks go back through the controller's lambdas to callbacks, which are
 * looked up only when a click happens.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.FuturePaymentId

class RecurringPaymentDetailsView : RecyclerView {
    /**
     * This must be set before the first click. The lambdas below read it only when they run, so
     * building the view without it works, but a click before it is assigned throws.
     */
    lateinit var callbacks: RecurringPaymentDetailsViewCallbacks
    /**
     * Property initializers run before the constructor body, so controller.adapter already exists
     * when it is assigned below.
     */
    val controller = RecurringPaymentDetailsController(
        editClickListener = { callbacks.onEditClicked() },
        futurePaymentClickListener = { callbacks.onFuturePaymentClicked(it) },
        askUsAboutThisPaymentClickListener = { callbacks.onAskUsAboutThisPaymentClicked() })

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        layoutManager = LinearLayoutManager(context)
        adapter = controller.adapter
    }

    fun render(state: RecurringPaymentDetailsViewState) {
        controller.data = state
    }

    class RecurringPaymentDetailsController(
        val editClickListener: () -> Unit,
        val futurePaymentClickListener: (FuturePaymentId) -> Unit,
        val askUsAboutThisPaymentClickListener: () -> Unit
    ): RecyclerController() {
        /**
         * It stays null until the first render. createModels turns null into an empty list, so
         * nothing is shown.
         */
        var data: RecurringPaymentDetailsViewState? by RebuildProperty(null)
        override fun createModels(): List<RecyclerModel<*>> = data?.let { data ->
            buildList {
                // The add order is the display order: header, detail rows, optional "ask us" row,
                // payments header, payments, optional disclaimer.
                add(RecurringPaymentDetailsHeaderModel(data.payeeName, data.amount, data.method, data.editEnabled, editClickListener).id(DOMAIN_DETAILS_HEADER))
                // Detail rows are keyed by their position, not by their content.
                data.details.forEachIndexed { index, item ->
                    add(RecurringPaymentDetailsItemModel(item.label, item.value).id(DOMAIN_DETAILS_ITEM, index))
                }
                if (data.conversationsEnabled) {
                    add(
                        AskUsAboutThisPaymentModel(askUsAboutThisPaymentClickListener)
                            .id(DOMAIN_ASK_ME)
                    )
                }
                add(SingleViewEpoxyModel(R.layout.view_recurring_payment_future_payments_header).id(DOMAIN_PAYMENTS_HEADER))
                // Payment rows are keyed by futurePaymentId rather than by index. For example,
                // with three payments and no disclaimer, index 0 is first and index 2 is last.
                // With a disclaimer, no payment is last, because the disclaimer closes the card.
                data.futurePayments.forEachIndexed { index, item ->
                    add(
                        RecurringPaymentFuturePaymentItemModel(
                            item.futurePaymentId,
                            item.date,
                            item.amount,
                            index == 0,
                            index == data.futurePayments.lastIndex && data.futurePaymentsDisclaimer == null,
                            item.textColorRes,
                            futurePaymentClickListener
                        ).id(DOMAIN_PAYMENT_ITEM, item.futurePaymentId.id)
                    )
                }
                // The disclaimer is always the last row. It is also the first row only when the
                // list has no payments.
                data.futurePaymentsDisclaimer?.let { disclaimer ->
                    add(RecurringPaymentFuturePaymentDisclaimerItemModel(
                        disclaimer,
                        isFirstItem = data.futurePayments.isEmpty(),
                        isLastItem = true
                    ).id(DOMAIN_PAYMENT_DISCLAIMER))
                }
            }
        } ?: emptyList()

        companion object {
            private const val DOMAIN_DETAILS_HEADER = "domain_detail_header"
            private const val DOMAIN_DETAILS_ITEM = "domain_detail_item"
            private const val DOMAIN_PAYMENTS_HEADER = "domain_payments_header"
            private const val DOMAIN_PAYMENT_ITEM = "domain_payment_item"
            private const val DOMAIN_ASK_ME = "domain_ask_me"
            private const val DOMAIN_PAYMENT_DISCLAIMER = "domain_payment_disclaimer"
        }
    }
}
