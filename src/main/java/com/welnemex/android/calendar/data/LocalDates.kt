package com.welnemex.android.calendar.data

import org.joda.time.LocalDate

fun LocalDate.firstDayOfSameMonth(): LocalDate = withDayOfMonth(1)

fun LocalDate.lastDayOfSameMonth(): LocalDate = dayOfMonth().withMaximumValue()

fun LocalDate.toMonthWithYear(): MonthWithYear =
    MonthWithYear(Month.fromLocalDateMonthOrdinal(monthOfYear), year)

/** Every day from this date to [other], both included. */
operator fun LocalDate.rangeTo(other: LocalDate): LocalDateRange = LocalDateRange(this, other)
