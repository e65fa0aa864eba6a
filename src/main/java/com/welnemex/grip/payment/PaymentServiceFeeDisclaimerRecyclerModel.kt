/*
 * A recycler row model for one disclaimer string. bind runs the base bind, then turns the
 * StringProvider into text using the item view's context.
 */
package com.welnemex.grip.payment

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/** A disclaimer line under the payment's configuration. */
data class PaymentServiceFeeDisclaimerRecyclerModel(
    val disclaimer: StringProvider,
) : RecyclerModel<PaymentServiceFeeDisclaimerRecyclerHolder>() {

    /**
     * Shares its layout with PaymentDetailsDisclaimerRecyclerModel. Being a data class, two models
     * with equal disclaimers compare equal.
     */
    override fun getDefaultLayout(): Int = R.layout.model_payment_disclaimer

    override fun createNewHolder() = PaymentServiceFeeDisclaimerRecyclerHolder()

    override fun bind(holder: PaymentServiceFeeDisclaimerRecyclerHolder) {
        super.bind(holder)
        holder.disclaimer.text = disclaimer.provideString(holder.itemView.context)
    }
}
