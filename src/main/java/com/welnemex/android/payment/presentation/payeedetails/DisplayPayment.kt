package com.welnemex.android.payment.presentation.payeedetails

import android.content.Context
import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.welnemex.ThemedText
import com.welnemex.android.payment.PaymentFormatting

/**
 * A payment with its payee, shown in the payments activity list and on the payee's details; the
 * same class as the dashboard's payments card shows. dateModel is the institution's, and decides
 * which of the payment's dates is shown.
 */
typealias DisplayPayment = com.welnemex.android.dashboard.presentation.payment.DisplayPayment

fun DisplayPayment.displayName(): String = payee.nickname

@DrawableRes
fun DisplayPayment.icon(): Int = payee.payeeType.iconRes()

fun DisplayPayment.datePaidInfo(context: Context): String =
    PaymentFormatting.formattedDate(payment.status, dateModel, payment.processDate, payment.estimatedArrival)
        .provideString(context)

fun DisplayPayment.accountNumber(): String? = payee.payeeType.accountNumber()

fun DisplayPayment.status(): ThemedText = PaymentFormatting.statusText(payment.status)
