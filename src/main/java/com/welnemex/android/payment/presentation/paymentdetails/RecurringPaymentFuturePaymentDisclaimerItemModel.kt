/*
 * A list row that shows disclaimer text as one section of an elevated card. The view holder's
 * bindView looks up the card section, divider and text views by id. bind then sets the card shape
 * from the first/last flags, shows or hides the divider and resolves the text. Because it is a
 * data class, two models with equal fields compare as equal.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.common.ui.widget.CardSectionView
import com.welnemex.android.payment.R

data class RecurringPaymentFuturePaymentDisclaimerItemModel(
    val disclaimer: StringProvider,
    val isFirstItem: Boolean,
    val isLastItem: Boolean
) : RecyclerModel<RecurringPaymentFuturePaymentDisclaimerItemModel.RecurringPaymentFuturePaymentDisclaimerItemViewHolder>() {
    override fun getDefaultLayout() = R.layout.view_recurring_payment_future_payment_disclaimer_item

    override fun createNewHolder() = RecurringPaymentFuturePaymentDisclaimerItemViewHolder()

    override fun bind(holder: RecurringPaymentFuturePaymentDisclaimerItemViewHolder) {
        super.bind(holder)
        // Example: first and last gives ALL_SIDES, first only gives TOP, last only gives BOTTOM,
        // and neither gives MIDDLE.
        holder.cardSection.setElevatedSection(when {
            isFirstItem && isLastItem -> CardBackground.Section.ALL_SIDES
            isFirstItem -> CardBackground.Section.TOP
            isLastItem -> CardBackground.Section.BOTTOM
            else -> CardBackground.Section.MIDDLE
        })
        // A first row has no row above it in the card, so it needs no divider.
        holder.divider.visibility = if (isFirstItem) View.GONE else View.VISIBLE
        // The text is resolved at bind time with the view's own context.
        holder.disclaimer.text = disclaimer.provideString(holder.disclaimer.context)
    }

    /**
     * Because it is an inner class, each holder keeps a reference to the model instance that
     * created it.
     */
    inner class RecurringPaymentFuturePaymentDisclaimerItemViewHolder : RecyclerHolder() {
        lateinit var cardSection: CardSectionView
        lateinit var divider: View
        lateinit var disclaimer: TextView

        override fun bindView(itemView: View) {
            cardSection = itemView.findViewById(R.id.card_section)
            divider = itemView.findViewById(R.id.divider)
            disclaimer = itemView.findViewById(R.id.disclaimer)
        }
    }
}
