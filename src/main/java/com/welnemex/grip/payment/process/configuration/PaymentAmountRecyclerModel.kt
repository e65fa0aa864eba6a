/*
 * Binds the amount EditText of a recycler row and reports every text change to textListener as a
 * plain string.
 */
package com.welnemex.grip.payment.process.configuration

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.grip.R

/**
 * The amount field. The formatted amount is shown only while the user isn't typing in it, so a
 * rebuild never rewrites the text under the cursor.
 */
data class PaymentAmountRecyclerModel(
    val formattedAmount: String,
    val textListener: (String) -> Unit,
) : RecyclerModel<PaymentAmountRecyclerModel.PaymentAmountRecyclerHolder>() {

    class PaymentAmountRecyclerHolder : RecyclerHolder() {
        lateinit var amount: EditText
        var watcher: TextWatcher? = null

        override fun bindView(itemView: View) {
            amount = itemView.findViewById(R.id.amount)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_payment_amount

    override fun createNewHolder() = PaymentAmountRecyclerHolder()

    override fun bind(holder: PaymentAmountRecyclerHolder) {
        super.bind(holder)
        // The previous bind's watcher is removed first. Otherwise watchers would pile up with each
        // rebind, and setting the text below would also fire an old model's listener.
        holder.watcher?.let(holder.amount::removeTextChangedListener)
        // While the field has focus, the user's own text stays. The formatted value is applied
        // only on a later bind after focus has left.
        if (!holder.amount.hasFocus()) {
            holder.amount.setTextIfChanged(formattedAmount)
        }
        // The watcher is kept on the holder so the next bind can remove it.
        holder.watcher = holder.amount.addAfterTextChangedListener { textListener(it.toString()) }
    }
}
