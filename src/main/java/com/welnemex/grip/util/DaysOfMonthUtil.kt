package com.welnemex.grip.util

/** Picking days of the month on a calendar grid. */
object DaysOfMonthUtil {

    /**
     * The days after [day] was tapped: a picked day is unpicked; a new one is added, and when
     * [maxDays] are already picked it replaces the one picked first. The result is in calendar
     * order.
     */
    fun determineDaysOfMonth(currentDays: List<Int>, day: Int, maxDays: Int): List<Int> =
        when {
            day in currentDays -> currentDays - day
            currentDays.size < maxDays -> currentDays + day
            else -> currentDays.drop(1) + day
        }.sorted()

    /** "1st", "2nd", "3rd", "4th", ... "21st", "22nd", "23rd", ... "31st". */
    fun ordinal(day: Int): String {
        val suffix = when {
            day % 100 in 11..13 -> "th"
            day % 10 == 1 -> "st"
            day % 10 == 2 -> "nd"
            day % 10 == 3 -> "rd"
            else -> "th"
        }
        return "$day$suffix"
    }
}
