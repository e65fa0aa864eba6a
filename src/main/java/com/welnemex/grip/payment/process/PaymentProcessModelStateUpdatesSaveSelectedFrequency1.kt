/*
 * Applies a newly chosen payment frequency to the payment process state. It takes the start date
 * already picked, using the arrival or processing date according to the delivery options' date
 * model, and checks it against the start dates available for the chosen days of month. If that
 * date is no longer offered, or a recurring frequency meets a non-standard rush option, the start
 * dates, rush option, fee and payment method are cleared. The frequency is then mapped to a
 * schedule frequency that carries its days of month.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.PaymentScheduleFrequency
import com.welnemex.android.payment.model.RushOption
import com.welnemex.grip.payment.process.frequency.PaymentFrequency
import com.welnemex.grip.util.PaymentUtil

internal object PaymentProcessModelStateUpdatesSaveSelectedFrequency1 : (PaymentProcessModelState) -> PaymentProcessModelState {

    override fun invoke(oldState: PaymentProcessModelState): PaymentProcessModelState {
        val frequency = oldState.paymentFrequencyState.selectedFrequency
        val daysOfMonth = oldState.paymentFrequencyState.daysOfMonth

        // With no delivery options or another date model there is no selected date, so
        // startDateUnavailable below is false.
        val selectedDate = when (oldState.deliveryOptions?.dateModel) {
            DateModel.DUE_DATE -> {
                oldState.startArrivalDate
            }
            DateModel.PROCESSING_DATE -> {
                oldState.startProcessDate
            }
            else -> {
                null
            }
        }

        // True only when a date was picked and PaymentUtil no longer offers it for these delivery
        // options and days of month; an unset date never forces a reset.
        val startDateUnavailable = oldState.deliveryOptions != null
                && selectedDate != null
                && PaymentUtil.getAvailableStartDates(oldState.deliveryOptions, daysOfMonth)
                .none { it == selectedDate }

        // A null rush option also differs from STANDARD, so every frequency other than ONCE resets
        // unless the rush option is exactly STANDARD.
        val resetRushOption =
            oldState.paymentFrequencyState.selectedFrequency != PaymentFrequency.ONCE
                    && oldState.rushOption != RushOption.STANDARD

        // If the selected date isn't available according to the updated frequency, or the rush option needs to be
        // reset to standard, reset the start date state.
        val resetStartDate = startDateUnavailable || resetRushOption

        // All five start-date fields are cleared together so no fee or payment method stays tied
        // to a dropped date.
        return oldState.copy(
            startArrivalDate = if (resetStartDate) null else oldState.startArrivalDate,
            startProcessDate = if (resetStartDate) null else oldState.startProcessDate,
            rushOption = if (resetStartDate) null else oldState.rushOption,
            deliveryFee = if (resetStartDate) null else oldState.deliveryFee,
            paymentMethod = if (resetStartDate) null else oldState.paymentMethod,
            frequency = when (frequency) {
                PaymentFrequency.ONCE -> PaymentScheduleFrequency.SingleScheduleFrequency.Once
                PaymentFrequency.WEEKLY -> PaymentScheduleFrequency.RecurringScheduleFrequency.Weekly
                PaymentFrequency.EVERY_OTHER_WEEK -> PaymentScheduleFrequency.RecurringScheduleFrequency.EveryOtherWeek
                PaymentFrequency.EVERY_FOUR_WEEKS -> PaymentScheduleFrequency.RecurringScheduleFrequency.EveryFourWeeks
                PaymentFrequency.ANNUAL -> PaymentScheduleFrequency.RecurringScheduleFrequency.Annual
                // These cases read daysOfMonth.first(), which throws on an empty list, so
                // daysOfMonth needs at least one entry here.
                PaymentFrequency.MONTHLY -> PaymentScheduleFrequency.RecurringScheduleFrequency.Monthly(
                    dayOfMonth = daysOfMonth.first().toInt()
                )
                // A one-entry list gives the same day for both halves.
                PaymentFrequency.TWICE_MONTHLY -> PaymentScheduleFrequency.RecurringScheduleFrequency.TwiceMonthly(
                    firstDayOfMonth = daysOfMonth.first().toInt(),
                    secondDayOfMonth = daysOfMonth.last().toInt()
                )
                PaymentFrequency.EVERY_OTHER_MONTH -> PaymentScheduleFrequency.RecurringScheduleFrequency.EveryOtherMonth(
                    dayOfMonth = daysOfMonth.first().toInt()
                )
                PaymentFrequency.EVERT_THREE_MONTHS -> PaymentScheduleFrequency.RecurringScheduleFrequency.EveryThreeMonths(
                    dayOfMonth = daysOfMonth.first().toInt()
                )
                PaymentFrequency.EVERY_SIX_MONTHS -> PaymentScheduleFrequency.RecurringScheduleFrequency.EverySixMonths(
                    dayOfMonth = daysOfMonth.first().toInt()
                )
            }
        )
    }
}
