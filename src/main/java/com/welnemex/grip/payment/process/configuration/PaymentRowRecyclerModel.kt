/*
 * Binds the shared row, with a label, a value and a detail line, that the from-account, frequency,
 * end and notes rows use. Each subclass passes its values up through the constructor.
 */
package com.welnemex.grip.payment.process.configuration

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/**
 * A labelled configuration row; a disabled row takes no clicks. An empty detail hides its line.
 */
abstract class PaymentRowRecyclerModel(
    @StringRes private val labelRes: Int,
    private val primary: StringProvider?,
    private val secondary: StringProvider?,
    private val disabled: Boolean,
    private val clickListener: () -> Unit,
) : RecyclerModel<PaymentRowRecyclerHolder>() {

    override fun getDefaultLayout(): Int = R.layout.model_payment_row

    override fun createNewHolder() = PaymentRowRecyclerHolder()

    override fun bind(holder: PaymentRowRecyclerHolder) {
        super.bind(holder)
        val context = holder.itemView.context
        holder.label.setText(labelRes)
        holder.primaryText.text = primary?.provideString(context)
        holder.secondaryText.text = secondary?.provideString(context)
        // A null detail hides its line. For example, PaymentEndRecyclerModel passes null, so its
        // row shows only the label and the end date.
        holder.secondaryText.isVisible = secondary != null
        holder.itemView.isEnabled = !disabled
        // Passing null removes the listener, so a disabled row recycled from an enabled one can't
        // keep the old click action.
        holder.itemView.setOnClickListener(if (disabled) null else { _ -> clickListener() })
    }
}
