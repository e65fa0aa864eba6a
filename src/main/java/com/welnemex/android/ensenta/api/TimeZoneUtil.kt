package com.welnemex.android.ensenta.api

import java.time.Clock
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Returns the default header to be sent up with requests to retrieve assets like images associated
 * with deposits and their items.
 */
internal fun Clock.ensentaHeaderValue() = ZonedDateTime.now(this).ensentaHeaderValue()

/**
 * "zzz xxx VV" gives the zone abbreviation, offset and region ID, e.g. "CST -06:00
 * America/Chicago". Locale.US fixes the abbreviation text.
 */
private fun ZonedDateTime.ensentaHeaderValue() = format(ensentaDateTimeFormatter())

/** Returns the formatter used while formatting the value sent in image requests. */
private fun ensentaDateTimeFormatter(locale: Locale = Locale.US) = DateTimeFormatter
    .ofPattern("zzz xxx VV", locale)
