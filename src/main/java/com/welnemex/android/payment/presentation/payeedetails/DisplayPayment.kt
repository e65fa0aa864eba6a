package com.welnemex.android.payment.presentation.payeedetails

import android.content.Context
import androidx.annotation.DrawableRes
import arrow.core.Option
import com.welnemex.android.common.ui.welnemex.ThemedText
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payment.PaymentFormatting
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.Payment

/**
 * A payment with its payee, shown in the payments activity list and on the payee's details.
 * dateModel is the institution's, and decides which of the payment's dates is shown.
 */
data class DisplayPayment(
    val payment: Payment,
    val payee: Payee,
    val dateModel: Option<DateModel>,
) {
    fun displayName(): String = payee.nickname

    @DrawableRes
    fun icon(): Int = payee.payeeType.iconRes()

    fun datePaidInfo(context: Context): String =
        PaymentFormatting.formattedDate(payment.status, dateModel, payment.processDate, payment.estimatedArrival)
            .provideString(context)

    fun accountNumber(): String? = payee.payeeType.accountNumber()

    fun status(): ThemedText = PaymentFormatting.statusText(payment.status)
}
