package com.welnemex.android.conversations.noun.payment

import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.ThemedIcon
import com.welnemex.android.common.ui.welnemex.ThemedText
import com.welnemex.android.payment.PaymentFormatting

fun DisplayPaymentNoun.title(): String = payee.nickname

/**
 * Creates a new formatter on each call. The amount goes through the default currency formatter,
 * and no currency code comes from the payment.
 */
fun DisplayPaymentNoun.formattedAmount(): String {
  val formatter = DecimalFormatUtil.getCurrencyFormatter()
  return formatter.format(partialPayment.amount)
}

/**
 * Status is passed along with both dates, so the shown date can follow the payment's status.
 */
fun DisplayPaymentNoun.formattedDate(): StringProvider =
    PaymentFormatting.formattedDate(
        partialPayment.status,
        dateModel,
        partialPayment.processDate,
        partialPayment.estimatedArrival,
    )

fun DisplayPaymentNoun.statusIcon(): ThemedIcon =
    PaymentFormatting.statusIcon(partialPayment.status)

fun DisplayPaymentNoun.statusText(): ThemedText =
    PaymentFormatting.statusText(partialPayment.status)

fun DisplayPaymentNoun.accountName(): String = account.name
