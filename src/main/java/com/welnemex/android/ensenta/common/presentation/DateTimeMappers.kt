/*
 * Formats an instant as a short month-and-day label such as "Mar 5", using the device's default
 * time zone and US English month names.
 */
package com.welnemex.android.ensenta.common.presentation

import com.welnemex.android.utils.datetime.toLocalDate
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

fun Instant.formatDepositDateText(): String =
    toLocalDate(zone = ZoneOffset.systemDefault())
        .format(DateTimeFormatter.ofPattern("MMM d", Locale.US))
