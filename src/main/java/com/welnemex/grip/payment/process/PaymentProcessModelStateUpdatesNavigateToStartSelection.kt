/*
 * Moves the flow to START_DATE with a new start-date state built from the current frequency,
 * delivery options and chosen dates. One-time payments open the delivery-option list, and
 * recurring ones open a calendar. Month-based frequencies prefill their day-of-month pickers. The
 * earlier choice is restored as a matching rush choice if there is one, or otherwise as an exact
 * date pair.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.payment.model.PaymentScheduleFrequency
import com.welnemex.grip.payment.process.startdate.PaymentStartDateModelState
import com.welnemex.grip.payment.process.startdate.PaymentStartDateScreen
import com.welnemex.grip.payment.process.startdate.StartDateOption

/**
 * The pair holds the first and second day pickers, and only TwiceMonthly fills the second. For
 * example, TwiceMonthly(1, 15) gives 1 and 15, while Monthly(10) gives 10 and null.
 */
internal val PaymentProcessModelStateUpdatesNavigateToStartSelection: (PaymentProcessModelState) -> PaymentProcessModelState = {

  val dayPickers =
    when(val frequency = it.frequency) {
      is PaymentScheduleFrequency.RecurringScheduleFrequency.TwiceMonthly -> frequency.firstDayOfMonth to frequency.secondDayOfMonth
      is PaymentScheduleFrequency.RecurringScheduleFrequency.Monthly -> frequency.dayOfMonth to null
      is PaymentScheduleFrequency.RecurringScheduleFrequency.EveryOtherMonth -> frequency.dayOfMonth to null
      is PaymentScheduleFrequency.RecurringScheduleFrequency.EveryThreeMonths -> frequency.dayOfMonth to null
      is PaymentScheduleFrequency.RecurringScheduleFrequency.EverySixMonths -> frequency.dayOfMonth to null
      // Once, Weekly, EveryOtherWeek, EveryFourWeeks and Annual carry no day of month, so both
      // pickers end up null.
      PaymentScheduleFrequency.SingleScheduleFrequency.Once -> null
      PaymentScheduleFrequency.RecurringScheduleFrequency.Weekly -> null
      PaymentScheduleFrequency.RecurringScheduleFrequency.EveryOtherWeek -> null
      PaymentScheduleFrequency.RecurringScheduleFrequency.EveryFourWeeks -> null
      PaymentScheduleFrequency.RecurringScheduleFrequency.Annual -> null
    }

  it.copy(
    step = PaymentProcessStep.START_DATE,
    paymentStartDateState = PaymentStartDateModelState(
      availableDeliveryOptions = it.deliveryOptions,
      screen = when(it.frequency) {
        // The rush-choice lookup runs before the frequency matters, so a matching choice is
        // restored even for a recurring payment. It needs rush option, process date and arrival
        // date all equal. Failing that, ExactDate is used only when both dates are set; otherwise
        // no start option is selected.
        PaymentScheduleFrequency.SingleScheduleFrequency.Once ->
        PaymentStartDateScreen.AVAILABLE_DELIVERY_OPTION_SELECTION
        else -> PaymentStartDateScreen.CALENDAR_DATE_PICKER
      },
      selectedStartDateOption = it.deliveryOptions?.rushOptionChoices?.find { choice ->
        choice.rushOption == it.rushOption &&
          choice.processDate == it.startProcessDate &&
          choice.estimatedArrivalDate == it.startArrivalDate
      }?.let { c -> StartDateOption.OneTimeDeliveryOption(c) } ?: if(it.startProcessDate != null && it.startArrivalDate != null) StartDateOption.ExactDate(
        it.startProcessDate,
        it.startArrivalDate
      ) else null,
      firstDayOfMonth = dayPickers?.first,
      secondDayOfMonth = dayPickers?.second
    )
  )
}
