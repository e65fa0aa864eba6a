/*
 * Converts payment schedules between the API's flat record, a frequency string plus optional
 * fields, and the domain's single or recurring schedule types. Reading resolves the frequency
 * first, pulling day-of-month values where needed, then builds the schedule and maps nested future
 * payments. Writing reverses this, filling only the fields the frequency uses.
 */
package com.welnemex.android.payment.network.mappers

import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency
import com.welnemex.android.payment.model.PaymentScheduleFrequency.SingleScheduleFrequency
import com.welnemex.android.payment.network.NetworkPaymentSchedule
import com.google.gson.JsonParseException
import org.joda.time.LocalDate

fun NetworkPaymentSchedule.toDomain(): PaymentSchedule {
  // Looks up a day of month by position, throwing IllegalStateException when the list is null or
  // too short; for example TwiceMonthly with daysOfMonth [15] fails on index 1.
  fun daysOfMonth(index: Int) = daysOfMonth?.getOrNull(index)
    ?: error(
      "invalid daysOfMonth[$index] for '${frequency}' frequency. " +
        "(daysOfMonth: $daysOfMonth)"
    )

  // Names must match exactly and case-sensitively; an unknown name throws Gson's
  // JsonParseException. Weekly, EveryOtherWeek, Every4Weeks, Annual and Once ignore daysOfMonth.
  val frequency = when (frequency) {
    "Weekly" -> RecurringScheduleFrequency.Weekly
    "EveryOtherWeek" -> RecurringScheduleFrequency.EveryOtherWeek
    "EveryOtherMonth" -> RecurringScheduleFrequency.EveryOtherMonth(daysOfMonth(0))
    "Monthly" -> RecurringScheduleFrequency.Monthly(daysOfMonth(0))
    "Every4Weeks" -> RecurringScheduleFrequency.EveryFourWeeks
    "Every6Months" -> RecurringScheduleFrequency.EverySixMonths(daysOfMonth(0))
    "TwiceMonthly" -> RecurringScheduleFrequency.TwiceMonthly(daysOfMonth(0), daysOfMonth(1))
    "Once" -> SingleScheduleFrequency.Once
    "Every3Months" -> RecurringScheduleFrequency.EveryThreeMonths(daysOfMonth(0))
    "Annual" -> RecurringScheduleFrequency.Annual
    else ->
      throw JsonParseException("invalid frequency for payment schedule. ($frequency)")
  }
  // Once needs a rush option, and reading fails if it is absent or maps to null; a null
  // futurePayments list becomes empty.
  return frequency.let {
    when (it) {
      is SingleScheduleFrequency ->
        PaymentSchedule.SingleSchedule(
          startDate = LocalDate.parse(startDate),
          rushOption = rushOption?.toRushOption()
            ?: error("rush option required for single scheduled payment")
        )
      is RecurringScheduleFrequency ->
        PaymentSchedule.RecurringSchedule(
          frequency = it,
          startDate = LocalDate.parse(startDate),
          expiration = when {
            // Occurrences win when both limits are sent; with neither, the schedule never expires.
            occurrences != null -> PaymentExpiration.Occurrences(occurrences)
            expirationDate != null -> PaymentExpiration.ExpirationDate(LocalDate.parse(expirationDate))
            else -> PaymentExpiration.Infinite
          },
          futurePayments = futurePayments?.map { future -> future.toDomain() } ?: emptyList()
        )
    }
  }
}

/**
 * Each frequency sets its own wire name and daysOfMonth: TwiceMonthly sends two days, the
 * month-based kinds one, and the week-based kinds and Annual none.
 */
fun PaymentSchedule.toNetwork() =
  when (this) {
    is PaymentSchedule.SingleSchedule ->
      when (frequency) {
        is SingleScheduleFrequency.Once -> {
          // A single schedule sends only its start date and rush option; every other field is
          // null.
          NetworkPaymentSchedule(
            frequency = "Once",
            startDate = startDate.toNetworkDate(),
            rushOption = rushOption.toNetwork(),
            futurePayments = null,
            occurrences = null,
            expirationDate = null,
            daysOfMonth = null
          )
        }
      }
    is PaymentSchedule.RecurringSchedule -> {
      // At most one of these is non-null, matching the expiration subtype; Infinite leaves both
      // null, which reads back as Infinite.
      val occurrences =
        (expiration as? PaymentExpiration.Occurrences)?.occurrences
      val expirationDate =
        (expiration as? PaymentExpiration.ExpirationDate)?.expirationDate?.toNetworkDate()
      val startDate = startDate.toNetworkDate()
      // Binding frequency to a local val lets each branch smart-cast and read dayOfMonth fields.
      when (val frequency = frequency) {
        is RecurringScheduleFrequency.Weekly ->
          NetworkPaymentSchedule("Weekly", startDate, null, null, occurrences, expirationDate, null)
        is RecurringScheduleFrequency.EveryOtherWeek ->
          NetworkPaymentSchedule("EveryOtherWeek", startDate, null, null, occurrences, expirationDate, null)
        is RecurringScheduleFrequency.EveryFourWeeks ->
          NetworkPaymentSchedule("Every4Weeks", startDate, null, null, occurrences, expirationDate, null)
        is RecurringScheduleFrequency.Monthly ->
          NetworkPaymentSchedule("Monthly", startDate, null, null, occurrences, expirationDate, listOf(frequency.dayOfMonth))
        is RecurringScheduleFrequency.TwiceMonthly ->
          NetworkPaymentSchedule(
            "TwiceMonthly",
            startDate,
            null,
            null,
            occurrences,
            expirationDate,
            listOf(frequency.firstDayOfMonth, frequency.secondDayOfMonth)
          )
        is RecurringScheduleFrequency.EveryOtherMonth ->
          NetworkPaymentSchedule("EveryOtherMonth", startDate, null, null, occurrences, expirationDate, listOf(frequency.dayOfMonth))
        is RecurringScheduleFrequency.EveryThreeMonths ->
          NetworkPaymentSchedule("Every3Months", startDate, null, null, occurrences, expirationDate, listOf(frequency.dayOfMonth))
        is RecurringScheduleFrequency.EverySixMonths ->
          NetworkPaymentSchedule("Every6Months", startDate, null, null, occurrences, expirationDate, listOf(frequency.dayOfMonth))
        is RecurringScheduleFrequency.Annual -> NetworkPaymentSchedule("Annual", startDate, null, null, occurrences, expirationDate, null)
      }
    }
  }

/**
 * Zero-padded year-month-day text, the ISO form LocalDate.parse reads back, so a date keeps its
 * day across a round trip.
 */
private fun LocalDate.toNetworkDate() = toString("yyyy-MM-dd")
