/*
 * Bundles a payment with its payee and an optional date model, and derives what a payments-card
 * row shows from them. Status icon, status text and the date line come from PaymentFormatting,
 * while the title and amount are worked out here.
 */
package com.welnemex.android.dashboard.presentation.payment

import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.ThemedIcon
import com.welnemex.android.common.ui.welnemex.ThemedText
import com.welnemex.android.payment.PaymentFormatting
import arrow.core.Option
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.Payment

/**
 * A bill payment on the payments card, with its payee and the institution's date model.
 */
data class DisplayPayment(
    val payment: Payment,
    val payee: Payee,
    val dateModel: Option<DateModel>,
)

fun DisplayPayment.statusIcon(): ThemedIcon = PaymentFormatting.statusIcon(payment.status)

fun DisplayPayment.statusText(): ThemedText = PaymentFormatting.statusText(payment.status)

/**
 * Uses the payee's name only when nickname is null, so an empty nickname is still shown.
 */
fun DisplayPayment.title(): String = payee.nickname ?: payee.name

/**
 * The status is passed along with both dates so PaymentFormatting can choose which date to show
 * and how to phrase it.
 */
fun DisplayPayment.formattedDate(): StringProvider =
    PaymentFormatting.formattedDate(payment.status, dateModel, payment.processDate, payment.estimatedArrival)

fun DisplayPayment.formattedAmount(): String = DecimalFormatUtil.getCurrencyFormatter().format(payment.amount)
