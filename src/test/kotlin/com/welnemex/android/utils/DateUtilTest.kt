/*
 * Checks that DateUtil turns network date and date-time strings into epoch milliseconds in UTC,
 * and that its today and current-year checks accept or reject given millis. Every expected value
 * is built from one known UTC midnight, so the offset and fraction cases differ only by the
 * arithmetic shown.
 */
package com.welnemex.android.utils

import java.time.Year
import java.time.ZoneOffset
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DateUtilTest {

    @Test
    fun networkDatesParseToUtcMillis() {
        val midnight = 1_709_337_600_000L // 2024-03-02T00:00:00Z
        assertEquals(midnight, DateUtil.getDateFromString("2024-03-02"))
        assertEquals(midnight, DateUtil.getTimestampAtStartOfDay(LocalDate(2024, 3, 2)))

        // 10 h 15 min 30 s is 36,930 s, so the instant is midnight plus 36,930,000 ms.
        val instant = midnight + (10 * 3600 + 15 * 60 + 30) * 1000L
        assertEquals(instant, DateUtil.getDateTimeFromString("2024-03-02T10:15:30Z"))
        // 05:15:30 at an offset of five hours behind UTC is 10:15:30Z, the same instant.
        assertEquals(instant, DateUtil.getDateTimeFromString("2024-03-02T05:15:30-05:00"))
        // Without an offset the time is read as UTC.
        assertEquals(instant, DateUtil.getDateTimeFromString("2024-03-02T10:15:30"))
        // The fraction .123 adds exactly 123 ms.
        assertEquals(instant + 123, DateUtil.getDateTimeFromString("2024-03-02T10:15:30.123Z"))
    }

    @Test
    fun todayAndYearChecks() {
        assertTrue(DateUtil.isDateToday(DateUtil.getTimelessDateFromToday().time))
        assertFalse(DateUtil.isDateToday(DateUtil.getDateFromString("2001-01-01")))

        // Midnight UTC on January 1 of the current UTC year, as millis, so the check holds
        // whenever the test runs.
        val thisYear = Year.now(ZoneOffset.UTC).atDay(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        assertTrue(DateUtil.isDateCurrentYearUTC(thisYear))
        assertFalse(DateUtil.isDateCurrentYearUTC(DateUtil.getDateFromString("2001-06-15")))
        // A 2001 date falls outside the current year in either zone.
        assertFalse(DateUtil.isDateCurrentYear(DateUtil.getDateFromString("2001-06-15")))
    }
}
