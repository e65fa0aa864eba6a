package com.welnemex.android.calendar.data

import org.joda.time.LocalDate

/** The days from [start] to [endInclusive], both included; empty when start is after the end. */
data class LocalDateRange(
    override val start: LocalDate,
    override val endInclusive: LocalDate
) : ClosedRange<LocalDate>, Iterable<LocalDate> {

    override operator fun contains(value: LocalDate): Boolean = !value.isBefore(start) && !value.isAfter(endInclusive)

    override fun iterator(): Iterator<LocalDate> =
        generateSequence(start.takeIf { !it.isAfter(endInclusive) }) { day ->
            day.plusDays(1).takeIf { !it.isAfter(endInclusive) }
        }.iterator()
}
