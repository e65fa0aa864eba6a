/*
 * String extensions that parse ISO-8601 text into java.time values; malformed input makes the
 * underlying parse call throw DateTimeParseException.
 */
package com.welnemex.android.utils.datetime

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

fun String.toInstant(): Instant = Instant.parse(this)

fun String.toLocalDate(): LocalDate = LocalDate.parse(this)

fun String.toLocalDateTime(): LocalDateTime =
    LocalDateTime.parse(this, DateTimeFormatter.ISO_DATE_TIME)
