/*
 * Turns timestamps and Joda LocalDates into US-English display strings such as month-day, weekday
 * or date with time. Each public method picks one of the shared formatters kept below. Most of
 * them use a pattern without the year when the date falls in the current year and a pattern with
 * the year otherwise. Methods ending in UTC use formatters pinned to UTC and
 * DateUtil.isDateCurrentYearUTC. The other Long and Date methods use formatters on the JVM default
 * time zone. LocalDate methods format through Joda's own toString.
 */
package com.welnemex.android.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmStatic
import org.joda.time.LocalDate

@Suppress("MemberVisibilityCanBePrivate")
object DateFormatUtil {

    /**
     * Each formatter with a LocalDate suffix shares its pattern with a UTC twin but keeps the JVM
     * default time zone, so near midnight the same instant can print as a different day.
     */
    private val formatMonthDate = SimpleDateFormat("MMM d", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val formatMonthDateLocalDate = SimpleDateFormat("MMM d", Locale.US)

    private val formatMonthDateLong = SimpleDateFormat("MMMM d", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private val formatMonthDateYear = SimpleDateFormat("MMM d, yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val formatMonthDateYearLocalDate = SimpleDateFormat("MMM d, yyyy", Locale.US)

    private val formatDayMonthDate = SimpleDateFormat("EEEE, MMM d", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val formatDayMonthDateLocalDate = SimpleDateFormat("EEEE, MMM d", Locale.US)

    private val formatDayMonthDateYear = SimpleDateFormat("EEEE, MMM d, yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val formatDayMonthDateYearLocalDate = SimpleDateFormat("EEEE, MMM d, yyyy", Locale.US)

    private val formatMonthDateYearShort = SimpleDateFormat("M/d/yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * These two render hour and minute on a 12-hour clock with an AM/PM marker, after a full month
     * name with a comma before the day.
     */
    private val formatMonthDateAtTimeLocalDate = SimpleDateFormat("MMMM, d 'at' h:mm a", Locale.US)
    private val formatMonthDateYearAtTimeLocalDate = SimpleDateFormat("MMMM, d, yyyy 'at' h:mm a", Locale.US)

    private val formatDayOfWeek = SimpleDateFormat("EEEE", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private val formatNetwork = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    @JvmStatic
    fun getSingleDateFormatUTC(date: Date): String = getSingleDateFormatUTC(date.time)

    @JvmStatic
    fun getSingleDateFormat(date: LocalDate): String {
        // The year is compared with today's year from LocalDate.now, so the output for the same
        // date changes when the year rolls over.
        return if (date.year == LocalDate.now().year) {
            date.toString("MMM d")
        } else {
            date.toString("MMM d, yyyy")
        }
    }

    @JvmStatic
    fun getSingleDateFormatUTC(date: Long): String {
        // Only the year decision comes from DateUtil; both branches format with a UTC formatter,
        // so a date in another year gains the ", yyyy" suffix.
        return if (DateUtil.isDateCurrentYearUTC(date)) {
            formatMonthDate.format(date)
        } else {
            formatMonthDateYear.format(date)
        }
    }

    @JvmStatic
    fun getSingleDateFormatWithoutYearUTC(date: Long): String {
        return formatMonthDate.format(date)
    }

    @JvmStatic
    fun getSingleDateFormatWithoutYear(date: LocalDate): String {
        return date.toString("MMM d")
    }

    @JvmStatic
    fun getSingleDateFormatLongWithoutYearUTC(date: Long): String {
        return formatMonthDateLong.format(date)
    }

    @JvmStatic
    fun getMonthDateYearShortFormatUTC(date: Long): String {
        return formatMonthDateYearShort.format(date)
    }

    @JvmStatic
    fun getSingleDateFormatWithDayOfWeekUTC(date: Long): String {
        return if (DateUtil.isDateCurrentYearUTC(date)) {
            formatDayMonthDate.format(date)
        } else {
            formatDayMonthDateYear.format(date)
        }
    }

    @JvmStatic
    fun getSingleDateFormatWithDayOfWeek(date: Long): String {
        return if (DateUtil.isDateCurrentYear(date)) {
            formatDayMonthDateLocalDate.format(date)
        } else {
            formatDayMonthDateYearLocalDate.format(date)
        }
    }

    @JvmStatic
    fun getRangeDateFormat(startDate: Date,
                           endDate: Date): String {
        // The year is dropped only when both ends fall in the current year. Both ends then share
        // one format, so a range crossing into another year shows the year on each side.
        val format = if (DateUtil.isDateCurrentYear(startDate.time) && DateUtil.isDateCurrentYear(endDate.time)) {
            formatMonthDateLocalDate
        } else {
            formatMonthDateYearLocalDate
        }

        // The endpoints are joined with " - " in the order given; nothing here checks that start
        // comes before end.
        return "${format.format(startDate)} - ${format.format(endDate)}"
    }

    @JvmStatic
    fun getSingleDateFormat(date: Long): String {
        return if (DateUtil.isDateCurrentYear(date)) {
            formatMonthDateLocalDate.format(date)
        } else {
            formatMonthDateYearLocalDate.format(date)
        }
    }

    @JvmStatic
    fun getSingleDateFormatWithHoursMinutes(date: Long): String {
        return if (DateUtil.isDateCurrentYear(date)) {
            formatMonthDateAtTimeLocalDate.format(date)
        } else {
            formatMonthDateYearAtTimeLocalDate.format(date)
        }
    }

    @JvmStatic
    fun getDayOfWeekFormatUTC(date: Long): String {
        // The weekday name comes from the UTC calendar day of the timestamp.
        return formatDayOfWeek.format(date)
    }

    @JvmStatic
    fun getDayOfWeekFormat(date: LocalDate): String {
        return date.toString("EEEE")
    }
}
