/*
 * Holds the whole payment flow as one immutable value and turns it into the view state the screens
 * read through PaymentProcessViewState. Stored fields carry the payee, account, amount, schedule,
 * step, open dialog and loaded lists. The getters below rebuild their results from those fields on
 * every read, so each copied state yields matching configuration, success, dialog and payee list
 * states. The payee is looked up by payeeId in the loaded payees, so the subtitle, the service fee
 * and the name in the success message depend on that list being filled. A null paymentId marks a
 * new payment and a set one marks an edit, which picks the title strings.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentMethod
import com.welnemex.android.payment.model.PaymentScheduleFrequency
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.payment.presentation.payeelist.PayeeFilter
import com.welnemex.android.payment.presentation.payeelist.PayeeListController
import com.welnemex.android.payment.view.PaymentDetailSuccessViewState
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import com.welnemex.grip.payment.process.configuration.PaymentConfigurationModelState
import com.welnemex.grip.payment.process.end.PaymentEndModelState
import com.welnemex.grip.payment.process.frequency.PaymentFrequencyModelState
import com.welnemex.grip.payment.process.notes.PaymentNotesModelState
import com.welnemex.grip.payment.process.startdate.PaymentStartDateModelState
import com.welnemex.grip.payment.process.startdate.PaymentStartDateScreen
import java.math.BigDecimal
import org.joda.time.LocalDate

/**
 * The payment being made or changed, and where the process stands. [payeeFromStart] is set when
 * the process was opened for a payee or a payment, so going back from the configuration leaves
 * the process instead of returning to the payee list.
 */
data class PaymentProcessModelState(
    val payeeId: PayeeId? = null,
    val paymentId: PaymentId? = null,
    val payeeFromStart: Boolean = false,
    override val accountId: AccountId? = null,
    val amount: BigDecimal? = null,
    val frequency: PaymentScheduleFrequency = PaymentScheduleFrequency.SingleScheduleFrequency.Once,
    val memo: String? = null,
    val comment: String? = null,
    val deliveryOptions: AvailableDeliveryOptions? = null,
    val startProcessDate: LocalDate? = null,
    val startArrivalDate: LocalDate? = null,
    val rushOption: RushOption? = null,
    val selectedExpiration: PaymentExpiration? = null,
    val initializing: Boolean = false,
    val paymentMethod: PaymentMethod? = null,
    val deliveryFee: BigDecimal? = null,
    val payeeAddress: PayeeAddress? = null,
    override val step: PaymentProcessStep = PaymentProcessStep.LOADING,
    override val paymentNotesState: PaymentNotesModelState = PaymentNotesModelState(),
    override val paymentFrequencyState: PaymentFrequencyModelState = PaymentFrequencyModelState(),
    override val paymentStartDateState: PaymentStartDateModelState =
        PaymentStartDateModelState(null, PaymentStartDateScreen.AVAILABLE_DELIVERY_OPTION_SELECTION, null, null, null),
    override val paymentEndState: PaymentEndModelState = PaymentEndModelState(),
    val paymentProcessDialog: PaymentProcessDialog? = null,
    override val progressDialogMessage: StringProvider? = null,
    val institutionCanAddPayee: Boolean = false,
    val payees: List<Payee> = emptyList(),
    val hasPayees: Boolean = false,
    override val fromAccounts: List<Account> = emptyList(),
    val billPayFee: BigDecimal? = null,
    val billPayP2PFee: BigDecimal? = null,
    val canAddRecurringPayment: Boolean = false,
    val optionsExpanded: Boolean = false,
    val payeeSearchText: String = "",
    override val payeeFilter: PayeeFilter = PayeeFilter.ALL,
    override val showFilterDialog: Boolean = false,
    val submittedPayment: Payment? = null,
) : PaymentProcessViewState {

    // Searches the list on each read and is null when no loaded payee has payeeId, for example
    // while payees is still empty.
    val payee: Payee? get() = payees.firstOrNull { it.id == payeeId }

    // A new payment (paymentId null) gets the make-a-payment title, and an edited one gets the
    // edit title.
    override val title: StringProvider
        get() = StringProvider.stringProviderForResource(if (paymentId == null) R.string.make_a_payment else R.string.edit_payment)

    // Null when the payee is not found among the loaded payees, so there is no subtitle until they
    // load.
    override val subtitle: StringProvider?
        get() = payee?.nickname?.asStringProvider()

    /** Person to person payees cost the institution's P2P fee, the others its bill pay fee. */
    private val serviceFee: BigDecimal?
        get() = when (payee?.payeeType) {
            is PayeeType.P2PSMS, is PayeeType.P2PEmail -> billPayP2PFee
            else -> billPayFee
        }

    // Rebuilt on every read from the stored fields, with recurringPaymentId always null. The fee
    // passed on follows the payee's type: a P2PEmail payee gets billPayP2PFee, while an unknown
    // payee (payee null) falls back to billPayFee, even if it would be a person to person payee
    // once loaded.
    override val paymentConfigurationState: PaymentConfigurationModelState
        get() = PaymentConfigurationModelState(
            payeeId = payeeId,
            paymentId = paymentId,
            recurringPaymentId = null,
            canAddRecurringPayment = canAddRecurringPayment,
            accounts = fromAccounts,
            accountId = accountId,
            amount = amount,
            frequency = frequency,
            startProcessDate = startProcessDate,
            startArrivalDate = startArrivalDate,
            deliveryOptions = deliveryOptions,
            expiration = selectedExpiration,
            memo = memo,
            comment = comment,
            serviceFee = serviceFee,
            paymentMethod = paymentMethod,
            deliveryFee = deliveryFee,
            rushOption = rushOption,
            // An edited payment has no options button, so its options always show.
            optionsExpanded = optionsExpanded || paymentId != null,
        )

    // A new anonymous object is built on every read, so its title and message follow the current
    // paymentId and submittedPayment.
    override val paymentSuccessState: PaymentDetailSuccessViewState
        get() = object : PaymentDetailSuccessViewState {
            // Follows the same rule as the flow's title: scheduled for a new payment, updated for
            // an edit.
            override val title = StringProvider.stringProviderForResource(
                if (paymentId == null) R.string.payment_scheduled else R.string.payment_updated
            )
            override val button = StringProvider.stringProviderForResource(R.string.done)
            // Only once submittedPayment is set does this format the payment's amount as currency
            // and its process date into the message. The payee's nickname is used, or an empty
            // name if the payee is not found. Before submission the message is an empty string.
            override val message = submittedPayment?.let { payment ->
                StringProvider.stringProviderForResource(
                    R.string.payment_success_message,
                    DecimalFormatUtil.getCurrencyFormatter().format(payment.amount),
                    payee?.nickname.orEmpty(),
                    DateFormatUtil.getSingleDateFormat(payment.processDate),
                )
            } ?: "".asStringProvider()
        }

    // Exposes only the dialog's view state. Its PaymentProcessDialogType stays in
    // paymentProcessDialog, and when no dialog is open this is null.
    override val dialogState: ConfirmationDialogViewState?
        get() = paymentProcessDialog?.state

    // Both conditions must hold: an institution that can add payees still shows no add option
    // outside PAYEE_SELECTION, for example during LOADING.
    override val showAddPayee: Boolean
        get() = institutionCanAddPayee && step == PaymentProcessStep.PAYEE_SELECTION

    /** The payees that match the filter and the search text (nickname or name). */
    override fun payeeListState() = PayeeListController.ControllerState(
        query = payeeSearchText,
        payees = payees.filter { payee ->
            payeeFilter.matches(payee) && (payeeSearchText.isBlank() ||
                payee.nickname.contains(payeeSearchText.trim(), ignoreCase = true) ||
                payee.name.contains(payeeSearchText.trim(), ignoreCase = true))
        },
        hasPayees = hasPayees,
        addPayeeEnabled = institutionCanAddPayee,
    )
}
