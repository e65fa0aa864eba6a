/*
 * Binds one payment of the activity list into its row. The model carries text that was formatted
 * before it got here. bind copies that text onto the views, hides the account number when it is
 * null, and makes a tap on the row report the payment id.
 */
package com.welnemex.android.payment.presentation.payeelist

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.welnemex.ThemedText
import com.welnemex.android.common.ui.welnemex.setThemedText
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.payment.databinding.RowActivityBinding
import com.welnemex.android.payment.model.PaymentId

/** One payment in the payments activity list. Tapping it reports the payment's id. */
data class ActivityRecyclerModel(
    val payeeName: String,
    @DrawableRes val icon: Int,
    val lastPaymentDate: String,
    val accountNumber: String?,
    val status: ThemedText,
    val cardSection: CardBackground.Section,
    val showDivider: Boolean,
    val paymentId: PaymentId,
    val paymentClickListener: (PaymentId) -> Unit,
    val amount: String,
) : ViewBindingRecyclerModel<RowActivityBinding>(RowActivityBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowActivityBinding>) {
        super.bind(holder)
        // Inside run, bare names refer to the binding's views, so the model's own fields have to
        // be reached through this@ActivityRecyclerModel.
        holder.views.run {
            root.setElevatedSection(cardSection)
            icon.setImageResource(this@ActivityRecyclerModel.icon)
            payeeName.text = this@ActivityRecyclerModel.payeeName
            accountNumber.text = this@ActivityRecyclerModel.accountNumber
            // Visibility is set both ways on every bind, because a recycled row may still carry
            // the previous payment's state.
            accountNumber.isVisible = this@ActivityRecyclerModel.accountNumber != null
            paymentDate.text = lastPaymentDate
            status.setThemedText(this@ActivityRecyclerModel.status)
            amount.text = this@ActivityRecyclerModel.amount
            divider.isVisible = showDivider
            root.setOnClickListener { paymentClickListener(paymentId) }
        }
    }
}
