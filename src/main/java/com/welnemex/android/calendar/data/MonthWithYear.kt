/*
 * Represents a month of a given year, ordered by year and then by month ordinal, and can be
 * stepped and ranged so that runs of months can be iterated.
 */
package com.welnemex.android.calendar.data

import org.joda.time.LocalDate

data class MonthWithYear(val month: Month, val year: Int):Comparable<MonthWithYear> {
    fun firstDayOfTheMonth(): LocalDate = LocalDate.now()
            .withMonthOfYear(month.toLocalDateMonthOrdinal())
            .withYear(year)
            .firstDayOfSameMonth()

    override fun compareTo(other: MonthWithYear): Int =
            if (this.year - other.year == 0)
                this.month.ordinal - other.month.ordinal
            else
                this.year - other.year

    operator fun rangeTo(other: MonthWithYear): MonthWithYearRange = MonthWithYearRange(this, other)

    /**
     * The year goes up only when stepping from DECEMBER, and month.inc() supplies the next month.
     */
    operator fun inc() = MonthWithYear(this.month.inc(),
                                       if (this.month == Month.DECEMBER) this.year + 1 else this.year)
}
