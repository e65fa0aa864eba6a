package com.welnemex.android.calendar.data

import org.joda.time.LocalDate

/** The days from [start] to [endInclusive], both included; empty when start is after the end. */
data class LocalDateRange(
    val start: LocalDate,
    val endInclusive: LocalDate
) : Iterable<LocalDate> {

    operator fun contains(date: LocalDate): Boolean = !date.isBefore(start) && !date.isAfter(endInclusive)

    override fun iterator(): Iterator<LocalDate> =
        generateSequence(start.takeIf { !it.isAfter(endInclusive) }) { day ->
            day.plusDays(1).takeIf { !it.isAfter(endInclusive) }
        }.iterator()
}
