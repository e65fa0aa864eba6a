/*
 * Converts between Instant and LocalDate using UTC unless a zone is given, and tells whether an
 * instant lies strictly before the time read from a Clock.
 */
package com.welnemex.android.utils.datetime

import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

fun Instant.toLocalDate(zone: ZoneId = ZoneOffset.UTC): LocalDate =
    LocalDateTime.ofInstant(this, zone).toLocalDate()

fun LocalDate.toInstantAtStartOfDay(zone: ZoneId = ZoneOffset.UTC): Instant =
    atStartOfDay(zone).toInstant()

fun Instant.isDateInPast(clock: Clock): Boolean = isBefore(Instant.now(clock))
