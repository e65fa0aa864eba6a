/*
 * Collects the state changes of the payment process model in one object: each function or value
 * hands back the update type it names, to be applied to a PaymentProcessModelState, while
 * getPayeeDefaultAccountId reads the state directly. The top-level startDateMatchesFrequency
 * checks that a payment's start date falls on one of the days of the month its recurring frequency
 * names. Days past the end of a month count as the month's last day.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentScheduleFrequency
import com.welnemex.android.payment.model.RushOptionChoice
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase

/** The updates of the payment process's model state; each returns a reducer. */
internal object PaymentProcessModelStateUpdates {

    /** The account the state's payee is paid from by default, if the payee is listed and has one. */
    fun getPayeeDefaultAccountId(state: PaymentProcessModelState, payees: List<Payee>): AccountId? =
        payees.firstOrNull { it.id == state.payeeId }?.defaultPayFromAccount

    /**
     * Builds the update object from the landing lists, the primary institution and the accounts.
     * How they are merged into the state is left to
     * PaymentProcessModelStateUpdatesUpdateDependencies1, which receives them in this order.
     */
    fun updateDependencies(
        payees: ObservePaymentLandingListsUseCase.PaymentsLandingLists,
        institution: PrimaryInstitution,
        accounts: List<Account>,
    ) = PaymentProcessModelStateUpdatesUpdateDependencies1(payees, institution, accounts)

    fun initializeWithPaymentAndDependencies(options: AvailableDeliveryOptions, payment: Payment) =
        PaymentProcessModelStateUpdatesInitializeWithPaymentAndDependencies(options, payment)

    /**
     * The amount is passed on as the raw typed text, so any parsing happens in the update type.
     */
    fun updateAmount(amount: String) = PaymentProcessModelStateUpdatesUpdateAmount1(amount)

    fun setSelectedRushOptionChoice(option: RushOptionChoice) = PaymentProcessModelStateUpdatesSetSelectedRushOptionChoice1(option)

    fun showSubmitPaymentErrorDialog(titleRes: Int?, message: StringProvider) =
        PaymentProcessModelStateUpdatesShowSubmitPaymentErrorDialog1(titleRes, message)

    /**
     * These three are stored values, so every use gets the same instance rather than a new one per
     * call.
     */
    val navigateToNotes = PaymentProcessModelStateUpdatesNavigateToNotes
    val navigateToStartSelection = PaymentProcessModelStateUpdatesNavigateToStartSelection
    val navigateToPaymentEndSelection = PaymentProcessModelStateUpdatesNavigateToPaymentEndSelection
    /**
     * Typed explicitly as a function from state to state, so callers can apply it like any other
     * reducer.
     */
    val saveSelectedFrequency: (PaymentProcessModelState) -> PaymentProcessModelState = PaymentProcessModelStateUpdatesSaveSelectedFrequency1
    val saveSelectedStartDate: (PaymentProcessModelState) -> PaymentProcessModelState = PaymentProcessModelStateUpdatesSaveSelectedStartDate1
}

/**
 * Whether the payment's start (its processing or arrival date, as the date model says) falls on
 * the days of the month its frequency names; frequencies without days always fit.
 */
internal fun startDateMatchesFrequency(payment: Payment, dateModel: DateModel): Boolean {
    // The when covers both date models, so it needs no else branch, and a new DateModel constant
    // would stop this from compiling.
    val date = when (dateModel) {
        DateModel.PROCESSING_DATE -> payment.processDate
        DateModel.DUE_DATE -> payment.estimatedArrival
    }
    // Only the month-based recurring frequencies carry days. Any other frequency returns true here
    // at once.
    val days = when (val frequency = payment.schedule.frequency) {
        is PaymentScheduleFrequency.RecurringScheduleFrequency.TwiceMonthly -> listOf(frequency.firstDayOfMonth, frequency.secondDayOfMonth)
        is PaymentScheduleFrequency.RecurringScheduleFrequency.Monthly -> listOf(frequency.dayOfMonth)
        is PaymentScheduleFrequency.RecurringScheduleFrequency.EveryOtherMonth -> listOf(frequency.dayOfMonth)
        is PaymentScheduleFrequency.RecurringScheduleFrequency.EveryThreeMonths -> listOf(frequency.dayOfMonth)
        is PaymentScheduleFrequency.RecurringScheduleFrequency.EverySixMonths -> listOf(frequency.dayOfMonth)
        else -> return true
    }
    // A day past the month's end counts as its last day. For example, take a Monthly payment on
    // day 31 with a start of 28 February in a non-leap year: minOf(31, 28) is 28, which matches. A
    // TwiceMonthly payment passes if either of its days matches.
    return days.any { day -> date.dayOfMonth == minOf(day, date.dayOfMonth().maximumValue) }
}
