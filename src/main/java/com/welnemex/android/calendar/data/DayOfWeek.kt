package com.welnemex.android.calendar.data

/** The weekday columns of the calendar, from Sunday to Saturday. */
enum class DayOfWeek {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY
}
