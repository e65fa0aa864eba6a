/*
 * Seeds the payment process state from an existing payment and the delivery options loaded for it.
 * The invoke first checks whether the payment still lines up with those options, either through an
 * exact rush choice or through a standard date under a frequency-compatible start date. It then
 * copies identity, amount, schedule, notes and expiration into one new state. It also flags the
 * state as initializing and hands the same options to the nested frequency, start-date and end
 * states.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.model.PaymentScheduleFrequency
import com.welnemex.android.payment.model.RushOption
import com.welnemex.grip.payment.process.end.PaymentEndStateUpdates
import com.welnemex.grip.payment.process.frequency.PaymentFrequency
import com.welnemex.grip.payment.process.startdate.PaymentStartDateStateUpdates

/**
 * A function object from state to state, so it can be applied like the other state-update lambdas;
 * each instance is bound to one options and payment pair.
 */
internal class PaymentProcessModelStateUpdatesInitializeWithPaymentAndDependencies(
  private val options: AvailableDeliveryOptions,
  private val payment: Payment
) : (PaymentProcessModelState) -> PaymentProcessModelState {
  override fun invoke(it: PaymentProcessModelState): PaymentProcessModelState {
    // A rush choice counts only when option, process date and fee all equal the payment's and the
    // state's current payment method equals the payment's. For a recurring schedule the safe cast
    // yields null, so only a choice whose rushOption equals null could match.
    val matchesRushOptionChoice = options.rushOptionChoices.any { choice ->
      choice.rushOption == (payment.schedule as? PaymentSchedule.SingleSchedule)?.rushOption &&
        choice.processDate == payment.processDate &&
        choice.fee == payment.fee &&
        it.paymentMethod == payment.paymentMethod
    }
    // The payment's dates, rush option, method and fee are only kept while they still fit the available delivery options
    val matchesDeliveryOptions = matchesRushOptionChoice ||
      (startDateMatchesFrequency(payment, options.dateModel) &&
        options.standardDeliveryDates.any { date -> date == payment.processDate })
    // Memo and comment become null when empty. Expiration falls back to Infinite for non-recurring
    // schedules. Any non-single schedule records STANDARD as its rush option. A one-time payment
    // offers only ONCE as a frequency, while a recurring one offers every frequency except ONCE,
    // so the edit cannot switch between single and recurring.
    return it.copy(
      payeeId = payment.payeeId,
      paymentId = payment.id,
      accountId = payment.accountId,
      amount = payment.amount,
      frequency = payment.schedule.frequency,
      memo = payment.memo.takeIf { !it.isNullOrEmpty() },
      comment = payment.comment.takeIf { !it.isNullOrEmpty() },
      deliveryOptions = options,
      startProcessDate = payment.processDate.takeIf { matchesDeliveryOptions },
      startArrivalDate = payment.estimatedArrival.takeIf { matchesDeliveryOptions },
      rushOption = when(val schedule = payment.schedule) {
        is PaymentSchedule.SingleSchedule -> schedule.rushOption
        else -> RushOption.STANDARD
      }.takeIf { matchesDeliveryOptions },
      selectedExpiration = (payment.schedule as? PaymentSchedule.RecurringSchedule)?.expiration
        ?: PaymentExpiration.Infinite,
      initializing = true,
      paymentMethod = payment.paymentMethod.takeIf { matchesDeliveryOptions },
      deliveryFee = payment.fee.takeIf { matchesDeliveryOptions },
      step = when (it.step) {
        // Only LOADING is advanced; any later step is kept, so running this again mid-flow leaves
        // the user on the screen they are on.
        PaymentProcessStep.LOADING -> PaymentProcessStep.CONFIGURATION
        else -> it.step
      },
      paymentNotesState = it.paymentNotesState.copy(
        memoInput = payment.memo.takeIf { !it.isNullOrEmpty() },
        commentInput = payment.comment.takeIf { !it.isNullOrEmpty() }
      ),
      paymentFrequencyState = it
        .paymentFrequencyState
        .copy(
          selectedFrequency = when(payment.schedule.frequency) {
            is PaymentScheduleFrequency.SingleScheduleFrequency.Once -> PaymentFrequency.ONCE
            is PaymentScheduleFrequency.RecurringScheduleFrequency.Weekly -> PaymentFrequency.WEEKLY
            is PaymentScheduleFrequency.RecurringScheduleFrequency.EveryOtherWeek -> PaymentFrequency.EVERY_OTHER_WEEK
            is PaymentScheduleFrequency.RecurringScheduleFrequency.EveryFourWeeks -> PaymentFrequency.EVERY_FOUR_WEEKS
            is PaymentScheduleFrequency.RecurringScheduleFrequency.Monthly -> PaymentFrequency.MONTHLY
            is PaymentScheduleFrequency.RecurringScheduleFrequency.TwiceMonthly -> PaymentFrequency.TWICE_MONTHLY
            is PaymentScheduleFrequency.RecurringScheduleFrequency.EveryOtherMonth -> PaymentFrequency.EVERY_OTHER_MONTH
            is PaymentScheduleFrequency.RecurringScheduleFrequency.EveryThreeMonths -> PaymentFrequency.EVERT_THREE_MONTHS
            is PaymentScheduleFrequency.RecurringScheduleFrequency.EverySixMonths -> PaymentFrequency.EVERY_SIX_MONTHS
            is PaymentScheduleFrequency.RecurringScheduleFrequency.Annual -> PaymentFrequency.ANNUAL
          },
          availableFrequencies = when(payment.schedule.frequency) {
            is PaymentScheduleFrequency.SingleScheduleFrequency.Once -> listOf(PaymentFrequency.ONCE)
            else -> PaymentFrequency.values().toList().minus(PaymentFrequency.ONCE)
          },
          deliveryOptions = options
        ),
      paymentStartDateState = PaymentStartDateStateUpdates
        .setAvailableDeliveryOptions(options)(it.paymentStartDateState),
      paymentEndState = PaymentEndStateUpdates
        .setAvailableDeliveryOptions(options)(it.paymentEndState)
    )
  }
}
