/*
 * Binds a button row of the configuration list. Subclasses supply only the text, the enabled flag
 * and the click action.
 */
package com.welnemex.grip.payment.process.configuration

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/** A button row of the configuration; it takes clicks only while enabled. */
abstract class PaymentButtonRecyclerModel(
    private val text: StringProvider,
    private val enabled: Boolean,
    private val clickListener: () -> Unit,
) : RecyclerModel<PaymentButtonRecyclerHolder>() {

    override fun getDefaultLayout(): Int = R.layout.model_payment_button

    override fun createNewHolder() = PaymentButtonRecyclerHolder()

    override fun bind(holder: PaymentButtonRecyclerHolder) {
        super.bind(holder)
        holder.button.text = text.provideString(holder.button.context)
        // A disabled Button ignores taps, so the listener below fires only while the row is
        // enabled.
        holder.button.isEnabled = enabled
        // Set on every bind, so a recycled button calls this model's listener and not the previous
        // one's.
        holder.button.setOnClickListener { clickListener() }
    }
}
