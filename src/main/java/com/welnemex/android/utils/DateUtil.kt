package com.welnemex.android.utils

import android.os.SystemClock
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlin.jvm.JvmStatic
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Dates without a time ("2024-03-02") are held as the epoch millis of that day's UTC midnight, so
 * they show the same day in every time zone with the UTC formatters of [DateFormatUtil]. Dates with
 * a time are held as the epoch millis of that instant.
 */
object DateUtil {

    /**
     * The clock, injected so that tests can fix it.
     */
    interface CurrentTimeProvider {
        /**
         * Wall-clock time in epoch millis.
         */
        fun currentTime(): Long = System.currentTimeMillis()

        /**
         * Millis since boot, which the user cannot change.
         */
        fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
    }

    /**
     * Parses a network date such as "2024-03-02" to the millis of its UTC midnight.
     */
    @JvmStatic
    fun getDateFromString(date: String): Long =
        java.time.LocalDate.parse(date, DateTimeFormatter.ISO_LOCAL_DATE)
            .atStartOfDay(ZoneOffset.UTC)
            .toInstant()
            .toEpochMilli()

    /**
     * Parses a network date-time such as "2024-03-02T10:15:30Z" or "2024-03-02T10:15:30.123-05:00"
     * to epoch millis. A date-time without an offset is taken as UTC.
     */
    @JvmStatic
    fun getDateTimeFromString(dateTime: String): Long {
        val parsed = DateTimeFormatter.ISO_DATE_TIME.parseBest(dateTime, ZonedDateTime::from, LocalDateTime::from)
        val instant: Instant = when (parsed) {
            is ZonedDateTime -> parsed.toInstant()
            else -> (parsed as LocalDateTime).toInstant(ZoneOffset.UTC)
        }
        return instant.toEpochMilli()
    }

    /**
     * Whether the date falls in the current year of the device's time zone.
     */
    @JvmStatic
    fun isDateCurrentYear(date: Long): Boolean = isSameYear(date, ZoneId.systemDefault())

    /**
     * Whether the date falls in the current year, both read in UTC.
     */
    @JvmStatic
    fun isDateCurrentYearUTC(date: Long): Boolean = isSameYear(date, ZoneOffset.UTC)

    private fun isSameYear(date: Long, zone: ZoneId): Boolean =
        Instant.ofEpochMilli(date).atZone(zone).year == ZonedDateTime.now(zone).year

    /**
     * Today's date in the device's time zone, as a date without a time (its UTC midnight).
     */
    @JvmStatic
    fun getTimelessDateFromToday(): Date =
        Date(java.time.LocalDate.now().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())

    /**
     * Whether a date without a time is today's date in the device's time zone.
     */
    @JvmStatic
    fun isDateToday(date: Long): Boolean = date == getTimelessDateFromToday().time

    /**
     * The date as a date without a time (its UTC midnight).
     */
    @JvmStatic
    fun getTimestampAtStartOfDay(date: LocalDate): Long =
        date.toDateTimeAtStartOfDay(DateTimeZone.UTC).millis
}
