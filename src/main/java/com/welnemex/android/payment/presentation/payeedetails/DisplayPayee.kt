package com.welnemex.android.payment.presentation.payeedetails

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import arrow.core.Option
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payment.PaymentFormatting
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.FuturePayment
import com.welnemex.android.payment.model.Payment

/**
 * A payee with the payments its details page leads with: the last one-time payment and the
 * recurring payment, each with the next of its future payments when there is one.
 */
data class DisplayPayee(
    val payee: Payee,
    val lastOneTimePayment: Pair<Payment, Option<FuturePayment>>? = null,
    val recurringPayment: Pair<Payment, Option<FuturePayment>>? = null,
)

/** The nickname leads; the name the payee was added under follows it. */
fun DisplayPayee.primaryName(): String = payee.nickname

fun DisplayPayee.secondaryName(): String = payee.name

private fun PayeeType.address(): PayeeAddress? = when (this) {
    is PayeeType.PersonElectronic -> address
    is PayeeType.CompanyElectronic -> address
    is PayeeType.PersonCheck -> address
    is PayeeType.CompanyCheck -> address
    is PayeeType.P2PEmail, is PayeeType.P2PSMS, PayeeType.NotRecognizedByClient -> null
}

private fun PayeeType.phone(): String? = when (this) {
    is PayeeType.PersonElectronic -> phone
    is PayeeType.CompanyElectronic -> phone
    is PayeeType.PersonCheck -> phone
    is PayeeType.CompanyCheck -> phone
    is PayeeType.P2PEmail -> phone
    is PayeeType.P2PSMS -> phone
    PayeeType.NotRecognizedByClient -> null
}

internal fun PayeeType.accountNumber(): String? = when (this) {
    is PayeeType.PersonElectronic -> accountInfo?.accountNumber
    is PayeeType.CompanyElectronic -> accountNumber
    is PayeeType.PersonCheck -> subscriberAccountIdWithPayee
    is PayeeType.CompanyCheck -> subscriberAccountIdWithPayee
    is PayeeType.P2PEmail, is PayeeType.P2PSMS, PayeeType.NotRecognizedByClient -> null
}

@DrawableRes
internal fun PayeeType.iconRes(): Int = when (this) {
    is PayeeType.PersonCheck,
    is PayeeType.PersonElectronic,
    is PayeeType.P2PEmail,
    is PayeeType.P2PSMS -> R.drawable.graphic_person
    is PayeeType.CompanyCheck,
    is PayeeType.CompanyElectronic,
    PayeeType.NotRecognizedByClient -> R.drawable.graphic_company
}

/** Both street lines joined; null when the payee has no street address. */
fun DisplayPayee.displayStreetAddress(): String? =
    payee.payeeType.address()
        ?.let { listOfNotNull(it.streetAddress1, it.streetAddress2).filter(String::isNotBlank) }
        ?.takeIf { it.isNotEmpty() }
        ?.joinToString(" ")

/** "City, ST 12345" from the parts the address has; null when it has none. */
fun DisplayPayee.cityStateZip(): String? =
    payee.payeeType.address()?.let { address ->
        val stateZip = listOfNotNull(address.state, address.zip).filter(String::isNotBlank).joinToString(" ")
        listOfNotNull(address.city?.takeIf(String::isNotBlank), stateZip.takeIf(String::isNotBlank))
            .takeIf { it.isNotEmpty() }
            ?.joinToString(", ")
    }

fun DisplayPayee.payeeAccountNumber(): String? = payee.payeeType.accountNumber()?.takeIf(String::isNotBlank)

/** How payments reach the payee, as a string resource; null when the type is not known. */
@StringRes
fun DisplayPayee.displayPaymentMethod(): Int? = when (payee.payeeType) {
    is PayeeType.PersonElectronic, is PayeeType.CompanyElectronic -> R.string.electronic_payment
    is PayeeType.PersonCheck, is PayeeType.CompanyCheck -> R.string.sent_by_mail_to_payees_address
    is PayeeType.P2PEmail -> R.string.your_payee_will_receive_an_email
    is PayeeType.P2PSMS -> R.string.your_payee_will_receive_a_text_message
    PayeeType.NotRecognizedByClient -> null
}

fun DisplayPayee.displayPhoneNumber(): String? = payee.payeeType.phone()?.takeIf(String::isNotBlank)

/** The recurring payment's frequency and amount, e.g. "Monthly: $25.00"; null without one. */
fun DisplayPayee.recurringPaymentDetails(): StringProvider? =
    recurringPayment?.first?.let { payment ->
        PaymentFormatting.frequencyName(payment.schedule.frequency) +
            ": " + DecimalFormatUtil.getCurrencyFormatter().format(payment.amount)
    }
