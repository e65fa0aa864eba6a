/*
 * Turns a timestamp, measured against a given now, into list labels and into the delay before such
 * a label needs recomputing. Day checks use Joda LocalDate in the default time zone, so they
 * follow calendar days rather than elapsed hours, and the shared SimpleDateFormat fields use the
 * default locale and zone.
 */
package com.welnemex.conversations.conversation.list

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import org.joda.time.LocalDate
import org.joda.time.Period
import org.joda.time.ReadablePartial

object TimestampLogic {

    private val fullDateFormatter = SimpleDateFormat("MMM d, yyyy")
    private val dateFormatter = SimpleDateFormat("MMM d")
    private val weekdayFormatter = SimpleDateFormat("EEEE")
    private val timeFormatter = SimpleDateFormat("h:mm aa")

    /**
     * Returns the amount of time until the next UI refresh is necessary, or -1 if no refresh is necessary.
     *
     * A refresh is only needed for timestamps that are neither older than yesterday nor from yesterday.
     * Timestamps from today that are at least an hour old refresh every minute, others every second.
     */
    fun calculateDelay(now: Long, timestamp: Long): Long {
        // Period splits the span into years, months, weeks, days, hours and so on, so period.hours
        // counts only hours beyond whole days.
        val period = Period(timestamp, now)

        if (period.years >= 1 || period.months >= 1 || period.weeks >= 1 || period.days >= 2 || isYesterday(now, timestamp)) {
            return -1
        }

        // Example: 3 hours ago today gives 60000, and 30 minutes ago gives 1000.
        return if (DateUtils.isToday(timestamp) && period.hours >= 1) {
            60000L
        } else {
            1000L
        }
    }

    internal fun dateHeaderText(now: Long, timestamp: Long): String {
        // Checks run newest first; any date at most seven days back, including exactly a week
        // back, shows its weekday name, while older dates show month and day, plus the year when
        // it differs.
        return if (isToday(now, timestamp)) {
            "Today"
        } else if (isYesterday(now, timestamp)) {
            "Yesterday"
        } else if (LocalDate(now).minusWeeks(1).isBeforeOrEqualTo(LocalDate(timestamp))) {
            weekdayFormatter.format(timestamp)
        } else if (isThisYear(now, timestamp)) {
            dateFormatter.format(timestamp)
        } else {
            fullDateFormatter.format(timestamp)
        }
    }

    fun messageDateText(now: Long, timestamp: Long): String {
        // Differs from dateHeaderText only for today, which shows the clock time instead of Today.
        return if (isToday(now, timestamp)) {
            timeFormatter.format(timestamp)
        } else if (isYesterday(now, timestamp)) {
            "Yesterday"
        } else if (LocalDate(now).minusWeeks(1).isBeforeOrEqualTo(LocalDate(timestamp))) {
            weekdayFormatter.format(timestamp)
        } else if (isThisYear(now, timestamp)) {
            dateFormatter.format(timestamp)
        } else {
            fullDateFormatter.format(timestamp)
        }
    }

    internal fun textForElementTimestamp(now: Long, timestamp: Long): String {
        val period = Period(timestamp, now)

        // Within the first hour of today, 45 seconds ago reads Now and 90 seconds ago reads 1 min;
        // anything older shows only the clock time.
        return if (isToday(now, timestamp) && period.hours < 1) {
            if (period.minutes == 0) {
                "Now"
            } else {
                "${period.minutes} min"
            }
        } else {
            timeFormatter.format(timestamp)
        }
    }

    private fun LocalDate.isBeforeOrEqualTo(other: LocalDate): Boolean {
        val other2: ReadablePartial = other
        return this.isBefore(other2) || this.isEqual(other2)
    }

    private fun isThisYear(now: Long, timestamp: Long): Boolean {
        // Compares calendar years only.
        return LocalDate(now).year == LocalDate(timestamp).year
    }

    private fun isYesterday(now: Long, millis: Long): Boolean {
        return LocalDate(now).minusDays(1) == LocalDate(millis)
    }

    private fun isToday(now: Long, millis: Long): Boolean {
        return LocalDate(now) == LocalDate(millis)
    }

}
