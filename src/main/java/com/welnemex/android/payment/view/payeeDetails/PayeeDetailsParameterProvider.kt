/*
 * Builds Compose preview inputs for the payee details screen from fake payees, payments and
 * display wrappers, each generated from one integer modifier. Every entry in the preview sequence
 * starts from the default parameters and replaces one part: the payee, the second value of the
 * display payee, or the payment list. The companion helpers choose each enum value and payee type
 * by taking the modifier modulo the size of that set, so consecutive modifiers cycle through the
 * variants. Default dates come from LocalDate.now(), so preview dates follow the current day.
 */
package com.welnemex.android.payment.view.payeeDetails

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import arrow.core.None
import arrow.core.Option
import arrow.core.none
import arrow.core.toOption
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeAccountInfo
import com.welnemex.android.payee.model.PayeeAccountType
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.model.PayeeStatus
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payee.model.PayeeVisibility
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentMethod
import com.welnemex.android.payment.model.PaymentPartnerStatus
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.model.PaymentScheduleFrequency
import com.welnemex.android.payment.presentation.payeedetails.DisplayPayee
import com.welnemex.android.payment.presentation.payeedetails.DisplayPayment
import java.math.BigDecimal
import org.joda.time.LocalDate

internal class PayeeDetailsParameterProvider : PreviewParameterProvider<PayeeDetailsParameterProvider.PayeeDetailsParameters> {
    /**
     * The second entry uses a positional copy that keeps the payee and sets the display payee's
     * second property to null. The next six vary only the payee, with modifiers 0 to 5, so the
     * previews show the payee types chosen for remainders 0 through 5.
     */
    override val values: Sequence<PayeeDetailsParameters> =
        sequenceOf(
            PayeeDetailsParameters(),
            PayeeDetailsParameters().let { it.copy(displayPayee = it.displayPayee.copy(it.displayPayee.payee, null)) },
            PayeeDetailsParameters().let { it.copy(displayPayee = it.displayPayee.copy(payee = anyPayee(0))) },
            PayeeDetailsParameters().let { it.copy(displayPayee = it.displayPayee.copy(payee = anyPayee(1))) },
            PayeeDetailsParameters().let { it.copy(displayPayee = it.displayPayee.copy(payee = anyPayee(2))) },
            PayeeDetailsParameters().let { it.copy(displayPayee = it.displayPayee.copy(payee = anyPayee(3))) },
            PayeeDetailsParameters().let { it.copy(displayPayee = it.displayPayee.copy(payee = anyPayee(4))) },
            PayeeDetailsParameters().let { it.copy(displayPayee = it.displayPayee.copy(payee = anyPayee(5))) },
            PayeeDetailsParameters().let {
                // Modifiers 0 to 15 hit each branch of anyPaymentPartnerStatus once, with 15
                // giving UNKNOWN. Because payee types cycle modulo 7, modifier 6 yields
                // NotRecognizedByClient, and modifiers 7 to 13 repeat the types of 0 to 6.
                it.copy(payments = listOf(
                    anyDisplayPayment(0),
                    anyDisplayPayment(1),
                    anyDisplayPayment(2),
                    anyDisplayPayment(3),
                    anyDisplayPayment(4),
                    anyDisplayPayment(5),
                    anyDisplayPayment(6),
                    anyDisplayPayment(7),
                    anyDisplayPayment(8),
                    anyDisplayPayment(9),
                    anyDisplayPayment(10),
                    anyDisplayPayment(11),
                    anyDisplayPayment(12),
                    anyDisplayPayment(13),
                    anyDisplayPayment(14),
                    anyDisplayPayment(15),
                ))
            },
        )

    /**
     * By default the payee comes from modifier 0, which gives CompanyCheck, ACTIVATED and SHOW. It
     * is paired with payment 0 and None, and the payment list is empty.
     */
    data class PayeeDetailsParameters(
        val displayPayee: DisplayPayee = DisplayPayee(anyPayee(0), anyPayment(0) to None),
        val payments: List<DisplayPayment> = emptyList(),
    )

    internal companion object {
        // Unless overridden, the modifier changes only the payment method and partner status. The
        // id, account and payee ids are fixed strings, so generated payments share them. The
        // amount is zero and the schedule is weekly, recurring without expiry, starting today.
        fun anyPayment(modifier: Int, id: PaymentId = PaymentId("paymentWelnemexId"), accountId: AccountId = AccountId("accountWelnemexId"), payeeId: PayeeId = PayeeId("payeeWelnemexId"), amount: BigDecimal = BigDecimal.ZERO, paymentMethod: PaymentMethod = anyPaymentMethod(modifier), status: PaymentPartnerStatus = anyPaymentPartnerStatus(modifier), processDate: LocalDate = LocalDate.now(), estimatedArrival: LocalDate = LocalDate.now(), fee: BigDecimal? = null, schedule: PaymentSchedule = PaymentSchedule.RecurringSchedule(
            frequency = PaymentScheduleFrequency.RecurringScheduleFrequency.Weekly,
            startDate = LocalDate.now(),
            expiration = PaymentExpiration.Infinite,
            futurePayments = emptyList(),
        ), comment: String? = null, memo: String? = null) = Payment(id = id, accountId = accountId, payeeId = payeeId, amount = amount, processDate = processDate, estimatedArrival = estimatedArrival, schedule = schedule, fee = fee, memo = memo, comment = comment, paymentMethod = paymentMethod, status = status)

        // The remainder selects the method, so modifier 6 gives 2 and EMAIL. Kotlin's % keeps the
        // sign, so a negative modifier such as -1 gives -1 and falls to UNKNOWN.
        private fun anyPaymentMethod(modifier: Int): PaymentMethod = when (modifier % 4) {
            0 -> PaymentMethod.ELECTRONIC
            1 -> PaymentMethod.CHECK
            2 -> PaymentMethod.EMAIL
            else -> PaymentMethod.UNKNOWN
        }

        // Fifteen explicit remainders plus else cover all sixteen results, so 15 maps to UNKNOWN
        // and 17 wraps to 1, SCHEDULED.
        private fun anyPaymentPartnerStatus(modifier: Int): PaymentPartnerStatus = when (modifier % 16) {
            0 -> PaymentPartnerStatus.NONE
            1 -> PaymentPartnerStatus.SCHEDULED
            2 -> PaymentPartnerStatus.PENDING
            3 -> PaymentPartnerStatus.PROCESSED
            4 -> PaymentPartnerStatus.PAID
            5 -> PaymentPartnerStatus.STOPPED
            6 -> PaymentPartnerStatus.CANCELLED
            7 -> PaymentPartnerStatus.RETURNED
            8 -> PaymentPartnerStatus.REFUNDED
            9 -> PaymentPartnerStatus.RESUBMITTED
            10 -> PaymentPartnerStatus.SETTLED
            11 -> PaymentPartnerStatus.PENDING_SKIP
            12 -> PaymentPartnerStatus.SKIPPED
            13 -> PaymentPartnerStatus.PAYMENT_APPROVAL_REQUIRED
            14 -> PaymentPartnerStatus.PAYMENT_APPROVED
            else -> PaymentPartnerStatus.UNKNOWN
        }

        // One modifier feeds all three parts, so they vary together. For example, 4 gives
        // ELECTRONIC with PAID, a PersonCheck payee that is ACTIVATED, and PROCESSING_DATE.
        internal fun anyDisplayPayment(modifier: Int) =
            DisplayPayment(
                payment = anyPayment(modifier),
                payee = anyPayee(modifier),
                dateModel = anyDateModel(modifier),
            )

        // The modifier is embedded in the default strings, so modifier 3 gives "id3", "Sam3",
        // "Sammy3" and "account3". The last paid date and amount stay null.
        fun anyPayee(modifier: Int, id: PayeeId = PayeeId("id$modifier"), name: String = "Sam$modifier", lastPaidDate: Long? = null, lastPaidAmount: BigDecimal? = null, status: PayeeStatus = anyPayeeStatus(modifier), payeeType: PayeeType = anyPayeeType(modifier), nickname: String = "Sammy$modifier", defaultPayFromAccount: AccountId = AccountId("account$modifier"), visibility: PayeeVisibility = anyPayeeVisibility(modifier)) =
            Payee(id = id, name = name, lastPaidDate = lastPaidDate, lastPaidAmount = lastPaidAmount, status = status, payeeType = payeeType, nickname = nickname, defaultPayFromAccount = defaultPayFromAccount, visibility = visibility)

        // Remainders 0 to 5 build concrete payee types with modifier-derived fields, and remainder
        // 6 gives NotRecognizedByClient.
        private fun anyPayeeType(modifier: Int): PayeeType =
            when (modifier % 7) {
                0 -> PayeeType.CompanyCheck(
                    phone = "phoneNumber$modifier",
                    address = anyPayeeAddress(modifier),
                    subscriberAccountIdWithPayee = modifier.toString(),
                    nameOnBill = modifier.toString(),
                )
                // Arguments are positional here, and the first two are passed as null.
                1 -> PayeeType.CompanyElectronic(
                    null,
                    null,
                    modifier.toString(),
                    anyPayeeAddress(modifier),
                )
                2 -> {
                    PayeeType.P2PSMS("payee@mail.example", phone = modifier.toString(), sharedKeyword = modifier.toString())
                }
                // Arguments are positional, with null as the second argument.
                3 -> PayeeType.P2PEmail("payee@mail.example", null, "phoneNumber$modifier")
                4 -> PayeeType.PersonCheck(
                    phone = "phoneNumber$modifier",
                    address = anyPayeeAddress(modifier),
                    subscriberAccountIdWithPayee = modifier.toString(),
                    nameOnBill = modifier.toString(),
                )
                5 -> PayeeType.PersonElectronic(
                    accountInfo = PayeeAccountInfo(
                        routingNumber = RoutingNumber(modifier.toString()),
                        accountNumber = modifier.toString(),
                        accountType = PayeeAccountType.CHECKING,
                    ),
                    phone = "phoneNumber$modifier",
                    address = anyPayeeAddress(modifier),
                )
                else -> PayeeType.NotRecognizedByClient
            }

        // Every address field is derived from the modifier, so modifier 2 gives "2 street", "#2",
        // "City of 2", "I2" and "42122".
        private fun anyPayeeAddress(modifier: Int) = PayeeAddress("$modifier street", "#$modifier", "City of $modifier", "I$modifier", "4212$modifier")

        // Remainder 3, as for modifiers 3 and 7, maps to NOT_RECOGNIZED_BY_CLIENT.
        private fun anyPayeeStatus(modifier: Int): PayeeStatus =
            when (modifier % 4) {
                0 -> PayeeStatus.ACTIVATED
                1 -> PayeeStatus.DELETED
                2 -> PayeeStatus.NOT_ACTIVATED
                else -> PayeeStatus.NOT_RECOGNIZED_BY_CLIENT
            }

        // Remainder 2 maps to NOT_RECOGNIZED_BY_CLIENT, so modifier 5 is neither shown nor hidden.
        private fun anyPayeeVisibility(modifier: Int): PayeeVisibility =
            when (modifier % 3) {
                0 -> PayeeVisibility.SHOW
                1 -> PayeeVisibility.HIDE
                else -> PayeeVisibility.NOT_RECOGNIZED_BY_CLIENT
            }

        // The result is wrapped in an Arrow Option, and remainder 2 gives none(). Every third
        // modifier, such as 2 or 5, produces a display payment without a date model.
        private fun anyDateModel(modifier: Int): Option<DateModel> =
            when (modifier % 3) {
                0 -> DateModel.DUE_DATE.toOption()
                1 -> DateModel.PROCESSING_DATE.toOption()
                else -> none()
            }
    }
}
