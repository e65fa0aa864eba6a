/*
 * Renders one payment as a dashboard row. The data class holds display-ready values and a click
 * callback, and bind writes them into the row's views each time a holder is bound, so a recycled
 * row always shows the model most recently bound to it.
 */
package com.welnemex.android.dashboard.presentation.payment

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.welnemex.ThemedIcon
import com.welnemex.android.common.ui.welnemex.ThemedText
import com.welnemex.android.common.ui.welnemex.setThemedIcon
import com.welnemex.android.common.ui.welnemex.setThemedText
import com.welnemex.android.dashboard.databinding.RowPaymentBinding
import com.welnemex.android.payment.model.PaymentId

/**
 * This [RecyclerModel] inflates a [RowPaymentBinding] and populates the fields of a dashboard payment row.
 */
data class PaymentsDashboardItemModel(
    val paymentId: PaymentId,
    val statusIcon: ThemedIcon,
    val title: String,
    val statusText: ThemedText,
    val formattedAmount: String,
    val formattedDate: StringProvider,
    val paymentClickListener: (PaymentId) -> Unit
) : ViewBindingRecyclerModel<RowPaymentBinding>(RowPaymentBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowPaymentBinding>) {
        super.bind(holder)

        // Setting a listener replaces any earlier one on the view, so a recycled row reports this
        // model's paymentId, not the payment it showed before.
        holder.views.cardLayout.setOnClickListener {
            paymentClickListener(paymentId)
        }

        holder.views.paymentStatusIcon.setThemedIcon(statusIcon)
        holder.views.paymentTitle.text = title
        holder.views.paymentStatus.setThemedText(statusText)
        holder.views.paymentAmount.text = formattedAmount
        // The date is resolved here rather than stored as text, because StringProvider needs a
        // Context and the model only gets one through the bound view.
        holder.views.paymentDate.text =
            formattedDate.provideString(context = holder.views.paymentDate.context)
    }
}
