/*
 * Binds the start date row: a label, the date and an optional detail line, with the whole row
 * clickable.
 */
package com.welnemex.grip.payment.process.configuration

import androidx.core.view.isVisible
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/** The start date row: the date shown by the payee's date model, the other date under it. */
data class PaymentDateRecyclerModel(
    val date: StringProvider?,
    val dateDetails: StringProvider?,
    val dateLabel: StringProvider,
    val clickListener: () -> Unit,
) : RecyclerModel<PaymentDateRecyclerHolder>() {

    override fun getDefaultLayout(): Int = R.layout.model_payment_date

    override fun createNewHolder() = PaymentDateRecyclerHolder()

    override fun bind(holder: PaymentDateRecyclerHolder) {
        super.bind(holder)
        val context = holder.itemView.context
        holder.dateLabel.text = dateLabel.provideString(context)
        // A null date clears the text, so a recycled row doesn't keep the previous row's date.
        holder.date.text = date?.provideString(context)
        holder.dateDetails.text = dateDetails?.provideString(context)
        // The detail line is hidden when it is null, so a row without a second date shows only the
        // label and date.
        holder.dateDetails.isVisible = dateDetails != null
        // Unlike PaymentRowRecyclerModel, this row has no disabled state and always takes taps.
        holder.itemView.setOnClickListener { clickListener() }
    }
}
