/*
 * Shows one recurring payment's payee, amount and method, with an optional edit button, as a
 * recycler row. The holder looks up its four child views once in bindView. bind then writes each
 * nullable string provider into its text view, resolving it against that view's own context.
 * unbind clears the click listener on the row root.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.payment.R

data class RecurringPaymentDetailsHeaderModel(
    val payeeName: StringProvider?,
    val amount: StringProvider?,
    val method: StringProvider?,
    val editEnabled: Boolean,
    val editClickListener: () -> Unit
): RecyclerModel<RecurringPaymentDetailsHeaderModel.RecurringPaymentDetailsHeaderViewHolder>() {

    override fun getDefaultLayout() = R.layout.view_recurring_payment_details_header

    override fun createNewHolder() = RecurringPaymentDetailsHeaderViewHolder()

    inner class RecurringPaymentDetailsHeaderViewHolder: RecyclerHolder() {
        // The root view is kept here so that unbind can reach it after binding.
        lateinit var itemView: View
        lateinit var payeeName: TextView
        lateinit var amount: TextView
        lateinit var method: TextView
        lateinit var edit: Button
        override fun bindView(itemView: View) {
            this.itemView = itemView
            payeeName = itemView.findViewById(R.id.payee_name)
            amount = itemView.findViewById(R.id.amount)
            method = itemView.findViewById(R.id.method)
            edit = itemView.findViewById(R.id.edit)
        }
    }

    override fun bind(holder: RecurringPaymentDetailsHeaderViewHolder) {
        super.bind(holder)
        // A null provider sets the text to null, so a reused row does not keep text from an
        // earlier payment.
        holder.payeeName.text = payeeName?.provideString(holder.payeeName.context)
        holder.amount.text = amount?.provideString(holder.amount.context)
        holder.method.text = method?.provideString(holder.method.context)
        holder.edit.isVisible = editEnabled
        // When editing is off, the listener is cleared as well as the button being hidden, so a
        // recycled holder cannot call an earlier row's callback.
        holder.edit.apply { if (editEnabled) setOnNavigationClickListener { editClickListener() } else setOnClickListener(null) }

    }

    override fun unbind(holder: RecurringPaymentDetailsHeaderViewHolder) {
        super.unbind(holder)
        // This clears only the row root's listener; the edit button's listener is set or cleared
        // in bind.
        holder.itemView.setOnClickListener(null)
    }

}
