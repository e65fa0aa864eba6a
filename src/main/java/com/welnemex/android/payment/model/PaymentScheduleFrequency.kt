/*
 * Single and recurring frequencies are nested under one sealed root, so PaymentSchedule can narrow
 * the frequency type by subtype. A single schedule can hold only Once, and a recurring schedule
 * can hold only a RecurringScheduleFrequency. The object cases carry no data, while the
 * monthly-style classes store their day numbers as the Ints they are given.
 */
package com.welnemex.android.payment.model

/**
 * How often a payment is made. Frequencies tied to a day of the month carry that day.
 */
sealed class PaymentScheduleFrequency {

    sealed class SingleScheduleFrequency : PaymentScheduleFrequency() {
        object Once : SingleScheduleFrequency()
    }

    sealed class RecurringScheduleFrequency : PaymentScheduleFrequency() {
        object Weekly : RecurringScheduleFrequency()
        object EveryOtherWeek : RecurringScheduleFrequency()
        object EveryFourWeeks : RecurringScheduleFrequency()
        data class Monthly(val dayOfMonth: Int) : RecurringScheduleFrequency()
        data class TwiceMonthly(val firstDayOfMonth: Int, val secondDayOfMonth: Int) : RecurringScheduleFrequency()
        data class EveryOtherMonth(val dayOfMonth: Int) : RecurringScheduleFrequency()
        data class EveryThreeMonths(val dayOfMonth: Int) : RecurringScheduleFrequency()
        data class EverySixMonths(val dayOfMonth: Int) : RecurringScheduleFrequency()
        object Annual : RecurringScheduleFrequency()
    }
}
