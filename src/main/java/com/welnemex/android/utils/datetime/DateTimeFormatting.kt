package com.welnemex.android.utils.datetime

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Returns the short month and the day with no leading zero, eg:
 * Nov 11 => "Nov 11"
 * Oct 05 => "Oct 5"
 */
fun LocalDate.formatShortMonthWithDay(): String =
    format(DateTimeFormatter.ofPattern("MMM d", Locale.US))

/**
 * eg. in 2021
 * Jan 9, 2021 => "Jan 9"
 * Jan 10, 2021 => "Jan 10"
 * Jan 10, 2022 => "Jan 10, 2022"
 */
fun LocalDate.singleDateFormat(): String =
    if (year == LocalDate.now().year) {
        // The year check reads the system clock and default zone, so whether the year is dropped
        // depends on the device's current date.
        formatShortMonthWithDay()
    } else {
        format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US))
    }

/**
 * Unlike toLocalDate, this defaults to the device zone, so 2021-01-10T02:00Z shows "Jan 9" on a
 * device at UTC-5.
 */
fun Instant.singleDateFormat(zone: ZoneId = ZoneId.systemDefault()): String =
    toLocalDate(zone).singleDateFormat()

/**
 * Returns the full month and the day with no leading zero, eg:
 * Nov 11 => "November 11"
 * Oct 05 => "October 5"
 */
fun LocalDate.formatFullMonthWithDay(): String =
    format(DateTimeFormatter.ofPattern("MMMM d", Locale.US))
