/*
 * Renders one upcoming payment as a card row. createNewHolder makes the holder, bindView looks up
 * its four views, and bind fills them from the model. The card shape and the divider depend on the
 * first and last flags. The date and the amount share one color, resolved from a theme attribute.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.common.ui.widget.CardSectionView
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.FuturePaymentId

/** One upcoming payment of a recurring payment; tapping it opens that payment's details. */
data class RecurringPaymentFuturePaymentItemModel(
    val futurePaymentId: FuturePaymentId,
    val date: StringProvider,
    val amount: StringProvider,
    val isFirstItem: Boolean,
    val isLastItem: Boolean,
    @AttrRes val textColorRes: Int,
    val futurePaymentClickListener: (FuturePaymentId) -> Unit,
) : RecyclerModel<RecurringPaymentFuturePaymentItemModel.RecurringPaymentFuturePaymentItemViewHolder>() {

    override fun getDefaultLayout() = R.layout.view_recurring_payment_future_payment_item

    override fun createNewHolder() = RecurringPaymentFuturePaymentItemViewHolder()

    override fun bind(holder: RecurringPaymentFuturePaymentItemViewHolder) {
        super.bind(holder)
        // Example: a single upcoming payment is both first and last and gets ALL_SIDES, which is
        // checked before TOP and BOTTOM.
        holder.cardSection.setElevatedSection(when {
            isFirstItem && isLastItem -> CardBackground.Section.ALL_SIDES
            isFirstItem -> CardBackground.Section.TOP
            isLastItem -> CardBackground.Section.BOTTOM
            else -> CardBackground.Section.MIDDLE
        })
        // Every row except the first shows its divider, whereas the payee list hides the divider
        // on its last row.
        holder.divider.visibility = if (isFirstItem) View.GONE else View.VISIBLE
        // The attribute is resolved on each bind against the row's context, so the color follows
        // the current theme.
        val color = holder.date.context.getColorIntFromAttr(textColorRes)
        holder.date.text = date.provideString(holder.date.context)
        holder.date.setTextColor(color)
        holder.amount.text = amount.provideString(holder.amount.context)
        holder.amount.setTextColor(color)
        holder.cardSection.setOnClickListener { futurePaymentClickListener(futurePaymentId) }
    }

    inner class RecurringPaymentFuturePaymentItemViewHolder : RecyclerHolder() {
        /**
         * These are set in bindView; reading one before that runs throws.
         */
        lateinit var cardSection: CardSectionView
        lateinit var divider: View
        lateinit var date: TextView
        lateinit var amount: TextView

        override fun bindView(itemView: View) {
            cardSection = itemView.findViewById(R.id.card_section)
            divider = itemView.findViewById(R.id.divider)
            date = itemView.findViewById(R.id.date)
            amount = itemView.findViewById(R.id.amount)
        }
    }
}
