/*
 * A recycler row model that shows one disclaimer. bind first runs the base class's bind, then
 * resolves the StringProvider against the row's context and writes the text into the holder's
 * disclaimer view.
 */
package com.welnemex.grip.payment

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/** A disclaimer line under the payment's configuration. */
data class PaymentDetailsDisclaimerRecyclerModel(
    val disclaimer: StringProvider,
) : RecyclerModel<PaymentDetailsDisclaimerRecyclerHolder>() {

    /**
     * Uses the same layout as PaymentServiceFeeDisclaimerRecyclerModel.
     */
    override fun getDefaultLayout(): Int = R.layout.model_payment_disclaimer

    override fun createNewHolder() = PaymentDetailsDisclaimerRecyclerHolder()

    override fun bind(holder: PaymentDetailsDisclaimerRecyclerHolder) {
        super.bind(holder)
        holder.disclaimer.text = disclaimer.provideString(holder.itemView.context)
    }
}
