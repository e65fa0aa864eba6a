package com.welnemex.shared

import java.util.concurrent.TimeUnit

/**
 * Texts for how long ago something happened.
 */
object TimePeriodUtil {

    /**
     * [elapsedMillis] is the time since the last update, e.g. "Just now", "5 minutes ago",
     * "1 day ago".
     */
    fun getLastUpdatedText(elapsedMillis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(elapsedMillis)
        val hours = TimeUnit.MILLISECONDS.toHours(elapsedMillis)
        val days = TimeUnit.MILLISECONDS.toDays(elapsedMillis)
        return when {
            minutes < 1 -> "Just now"
            hours < 1 -> ago(minutes, "minute")
            days < 1 -> ago(hours, "hour")
            days < 30 -> ago(days, "day")
            days < 365 -> ago(days / 30, "month")
            else -> ago(days / 365, "year")
        }
    }

    private fun ago(count: Long, unit: String): String =
        if (count == 1L) "1 $unit ago" else "$count ${unit}s ago"
}
