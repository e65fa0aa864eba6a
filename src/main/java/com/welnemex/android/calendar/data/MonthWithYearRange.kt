package com.welnemex.android.calendar.data

/** The months from [start] to [endInclusive], both included; empty when start is after the end. */
data class MonthWithYearRange(
    val start: MonthWithYear,
    val endInclusive: MonthWithYear
) : Iterable<MonthWithYear> {

    override fun iterator(): Iterator<MonthWithYear> =
        generateSequence(start.takeIf { it <= endInclusive }) { month ->
            month.inc().takeIf { it <= endInclusive }
        }.iterator()
}
