/*
 * Turns a loading flag, a payment list and a set of selected ids into recycler rows: one loading
 * row, one empty row, or one row per payment. createModels reads all three RebuildProperty values,
 * and loading takes precedence over the list, so the empty row can appear only once loading is
 * false. Payment rows bind through a private holder that finds its views by id and send clicks to
 * the constructor's listener.
 */
package com.welnemex.android.conversations.noun.payment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.common.ui.welnemex.setThemedIcon
import com.welnemex.android.common.ui.welnemex.setThemedText
import com.welnemex.android.common.ui.welnemex.widget.CheckableIconView
import com.welnemex.android.conversations.R
import com.welnemex.android.payment.model.PaymentId

/**
 * The payments of the payment picker, a loading row until they are known, and an empty row when
 * there are none.
 */
class PaymentNounRecyclerController(
    private val clickListener: (DisplayPaymentNoun) -> Unit,
) : RecyclerController() {

    /**
     * Starts true, so the loading row shows until a caller sets it false, even when payments
     * already holds items.
     */
    var isLoading by RebuildProperty(true)
    var payments by RebuildProperty(emptyList<DisplayPaymentNoun>())
    var selectedPayments by RebuildProperty(setOf<PaymentId>())

    /**
     * For example, loading false with an empty list gives just the EMPTY row; loading false with
     * two payments gives two rows keyed by their payment id strings.
     */
    override fun createModels(): List<RecyclerModel<*>> = when {
        isLoading -> listOf(SingleViewEpoxyModel(R.layout.item_account_noun_search_loading).id(LOADING_VIEW))
        payments.isEmpty() -> listOf(SingleViewEpoxyModel(R.layout.item_payment_noun_empty).id(EMPTY_VIEW))
        else -> payments.map {
            // Selection is matched by payment id, so a row stays checked across list updates while
            // its id remains in selectedPayments.
            PaymentNounModel(it, selectedPayments.contains(it.partialPayment.id), clickListener)
                .id(it.partialPayment.id.id)
        }
    }

    private data class PaymentNounModel(
        val payment: DisplayPaymentNoun,
        val isSelected: Boolean,
        val clickListener: (DisplayPaymentNoun) -> Unit,
    ) : RecyclerModel<PaymentNounHolder>() {
        override fun createNewHolder() = PaymentNounHolder()

        override fun getDefaultLayout() = R.layout.item_payment_noun

        override fun bind(holder: PaymentNounHolder) {
            val context = holder.itemView.context
            holder.title.text = payment.title()
            holder.amount.text = payment.formattedAmount()
            holder.date.text = payment.formattedDate().provideString(context)
            holder.account.text = payment.accountName()
            holder.statusIcon.setThemedIcon(payment.statusIcon())
            holder.status.setThemedText(payment.statusText())
            // Animation is switched off before the checked state is set, so binding sets that
            // state without animating it.
            holder.checkedIcon.setShouldAnimate(false)
            holder.checkedIcon.isChecked = isSelected
            holder.itemView.setOnClickListener { clickListener(payment) }
        }
    }

    private class PaymentNounHolder : RecyclerHolder() {
        lateinit var itemView: View
        lateinit var checkedIcon: CheckableIconView
        lateinit var statusIcon: ImageView
        lateinit var title: TextView
        lateinit var amount: TextView
        lateinit var date: TextView
        lateinit var account: TextView
        lateinit var status: TextView

        /**
         * Must run on an inflated item_payment_noun row before bind, since bind reads every
         * lateinit field set here.
         */
        override fun bindView(itemView: View) {
            this.itemView = itemView
            checkedIcon = itemView.findViewById(R.id.checked_icon)
            statusIcon = itemView.findViewById(R.id.payment_status_icon)
            title = itemView.findViewById(R.id.payment_title)
            amount = itemView.findViewById(R.id.payment_amount)
            date = itemView.findViewById(R.id.payment_date)
            account = itemView.findViewById(R.id.payment_account)
            status = itemView.findViewById(R.id.payment_status)
        }
    }

    private companion object {
        /**
         * Fixed ids for the two single rows, kept apart from the payment id strings used as ids of
         * payment rows.
         */
        const val LOADING_VIEW = "LOADING"
        const val EMPTY_VIEW = "EMPTY"
    }
}
