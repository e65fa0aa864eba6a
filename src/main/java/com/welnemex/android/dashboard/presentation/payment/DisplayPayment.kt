package com.welnemex.android.dashboard.presentation.payment

import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.ThemedIcon
import com.welnemex.android.common.ui.welnemex.ThemedText
import com.welnemex.android.payment.PaymentFormatting

fun DisplayPayment.statusIcon(): ThemedIcon = PaymentFormatting.statusIcon(payment.status)

fun DisplayPayment.statusText(): ThemedText = PaymentFormatting.statusText(payment.status)

fun DisplayPayment.title(): String = payee.nickname

/**
 * Status is passed with the dates so that the formatter can decide which date applies to this
 * payment.
 */
fun DisplayPayment.formattedDate(): StringProvider =
    PaymentFormatting.formattedDate(payment.status, dateModel, payment.processDate, payment.estimatedArrival)

/**
 * Amount uses the shared currency formatter, not a locale chosen here.
 */
fun DisplayPayment.formattedAmount(): String = DecimalFormatUtil.getCurrencyFormatter().format(payment.amount)
