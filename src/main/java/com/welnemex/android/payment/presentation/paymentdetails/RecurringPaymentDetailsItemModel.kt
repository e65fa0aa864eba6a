/*
 * Shows a label and value pair as a recycler row. The holder finds both text views once in
 * bindView, and each bind resolves the two non-null string providers against their views'
 * contexts.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import android.widget.TextView
import android.view.View
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.payment.R

data class RecurringPaymentDetailsItemModel(
    val label: StringProvider,
    val value: StringProvider
): RecyclerModel<RecurringPaymentDetailsItemModel.RecurringPaymentDetailsItemViewHolder>() {

    override fun getDefaultLayout() = R.layout.view_recurring_payment_details_item

    override fun createNewHolder() = RecurringPaymentDetailsItemViewHolder()

    inner class RecurringPaymentDetailsItemViewHolder: RecyclerHolder() {
        lateinit var label: TextView
        lateinit var value: TextView
        // These lookups run once per holder, so later rebinds of a recycled holder skip
        // findViewById.
        override fun bindView(itemView: View) {
            label = itemView.findViewById(R.id.label)
            value = itemView.findViewById(R.id.value)
        }
    }

    /**
     * No unbind override exists because this row sets no listeners, and each bind overwrites both
     * texts.
     */
    override fun bind(holder: RecurringPaymentDetailsItemViewHolder) {
        super.bind(holder)
        holder.label.text = label.provideString(holder.label.context)
        holder.value.text = value.provideString(holder.value.context)
    }

}
