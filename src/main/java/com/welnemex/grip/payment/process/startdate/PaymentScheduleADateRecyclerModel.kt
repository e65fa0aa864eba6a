package com.welnemex.grip.payment.process.startdate

import androidx.core.view.isVisible
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/** The row that opens the calendar to send a one-time payment later; checked when a date was picked there. */
data class PaymentScheduleADateRecyclerModel(
    val clickListener: () -> Unit,
    val isSelected: Boolean,
) : RecyclerModel<PaymentScheduleADateRecyclerHolder>() {

    override fun getDefaultLayout(): Int = R.layout.model_payment_schedule_a_date

    override fun createNewHolder() = PaymentScheduleADateRecyclerHolder()

    override fun bind(holder: PaymentScheduleADateRecyclerHolder) {
        super.bind(holder)
        holder.checkMark.isVisible = isSelected
        holder.itemView.setOnClickListener { clickListener() }
    }
}
