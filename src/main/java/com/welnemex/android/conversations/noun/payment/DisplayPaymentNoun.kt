/*
 * Extension functions turn a DisplayPaymentNoun into the strings and themed values that one
 * payment row shows. The title and account name are read straight from the payee and account. The
 * amount goes through the shared currency formatter. Date, icon and status text are worked out by
 * PaymentFormatting from the partial payment's status.
 */
package com.welnemex.android.conversations.noun.payment

import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.ThemedIcon
import com.welnemex.android.common.ui.welnemex.ThemedText
import com.welnemex.android.payment.PaymentFormatting
import arrow.core.Option
import com.welnemex.android.account.model.Account
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.PartialPayment

/**
 * A payment as the "ask us about this" payment list shows it: with its payee, the account it is
 * paid from and the institution's date model.
 */
data class DisplayPaymentNoun(
    val payee: Payee,
    val partialPayment: PartialPayment,
    val account: Account,
    val dateModel: Option<DateModel>,
)

/**
 * Uses the payee's nickname, not the account name.
 */
fun DisplayPaymentNoun.title(): String = payee.nickname

fun DisplayPaymentNoun.formattedAmount(): String {
  val formatter = DecimalFormatUtil.getCurrencyFormatter()
  // A new currency formatter is fetched on every call.
  return formatter.format(partialPayment.amount)
}

/**
 * The date model, process date and estimated arrival are all passed in, so PaymentFormatting can
 * pick which date to show for the status.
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
