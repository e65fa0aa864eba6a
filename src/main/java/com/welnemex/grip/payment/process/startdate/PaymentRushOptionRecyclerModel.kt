/*
 * Binds one delivery choice into a recycler row: three text lines resolved against the row's
 * context, a check mark, and a tap that reports the choice back through the listener.
 */
package com.welnemex.grip.payment.process.startdate

import androidx.core.view.isVisible
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.payment.model.RushOptionChoice
import com.welnemex.grip.R

/** One delivery choice of a one-time payment: its speed, arrival, method and fee; checked when chosen. */
data class PaymentRushOptionRecyclerModel(
    val deliveryOption: StringProvider,
    val paymentDate: StringProvider,
    val paymentInfo: StringProvider,
    val rushOptionChoice: RushOptionChoice,
    val clickListener: (RushOptionChoice) -> Unit,
    val isSelected: Boolean,
) : RecyclerModel<PaymentRushOptionRecyclerHolder>() {

    override fun getDefaultLayout(): Int = R.layout.model_payment_rush_option

    override fun createNewHolder() = PaymentRushOptionRecyclerHolder()

    override fun bind(holder: PaymentRushOptionRecyclerHolder) {
        super.bind(holder)
        // Strings are resolved only at bind time, with the context of the row's own view.
        val context = holder.itemView.context
        holder.optionLabel.text = deliveryOption.provideString(context)
        holder.paymentDate.text = paymentDate.provideString(context)
        holder.paymentInfo.text = paymentInfo.provideString(context)
        // isVisible switches between VISIBLE and GONE, so an unselected row gives up the check
        // mark's space rather than leaving a blank.
        holder.checkMark.isVisible = isSelected
        // The listener is replaced on each bind, so a recycled holder reports this model's choice
        // and not the choice of the model bound before it.
        holder.itemView.setOnClickListener { clickListener(rushOptionChoice) }
    }
}
