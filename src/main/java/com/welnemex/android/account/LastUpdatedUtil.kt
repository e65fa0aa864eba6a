package com.welnemex.android.account

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.utils.datetime.toLocalDate

import java.time.Duration
import java.time.Instant
import java.time.Period

import kotlin.jvm.JvmStatic

object LastUpdatedUtil {
    /**
     * Determines an appropriate (string) message to convey a sense of when an account
     * was last updated relative to the provided time. Granularity in hours and minutes are possible.
     *
     * If the [base] value is in the future, thus is the [now], the string representation
     * is less clear and may be perceived to be erroneous: 'just updated.'
     *
     * @param base an [Instant] representing the last time the item in question was updated
     * @param now an [Instant] representing "now"
     * @return a [StringProvider] which, when Context is available, provides a user-friendly
     * string.
     */
    @JvmStatic
    fun getLastUpdatedText(
        base: Instant,
        now: Instant
    ): StringProvider {
        val baseDate = base.toLocalDate()
        val nowDate = now.toLocalDate()
        // Period compares calendar dates, not elapsed time. So 23:59 to 00:01 on the next date
        // counts as one day.
        val p = Period.between(baseDate, nowDate)
        return when {
            p.years >= 1 ->
                quantityFor(p.years, R.plurals.years_ago)
            p.months >= 1 ->
                quantityFor(p.months, R.plurals.months_ago)
            // Days are what is left after whole months, and they are divided by 7 without
            // rounding: 10 days shows 1 week, 20 days shows 2.
            p.days >= 7 ->
                quantityFor(p.days / 7, R.plurals.weeks_ago)
            p.days >= 1 ->
                quantityFor(p.days, R.plurals.days_ago)
            else -> {
                val d = Duration.between(base, now)
                // Minutes round down to the nearest bucket: 44 minutes shows 30, 9 shows 5.
                with (d.toHours().toInt() to d.toMinutes().toInt()) {
                    when {
                        first >= 1 ->
                            quantityFor(first, R.plurals.hrs_ago)
                        second >= 60 ->
                            StringProvider.stringProviderForResource(R.string.mins_ago, 60)
                        second >= 30 ->
                            StringProvider.stringProviderForResource(R.string.mins_ago, 30)
                        second >= 15 ->
                            StringProvider.stringProviderForResource(R.string.mins_ago, 15)
                        second >= 10 ->
                            StringProvider.stringProviderForResource(R.string.mins_ago, 10)
                        second >= 5 ->
                            StringProvider.stringProviderForResource(R.string.mins_ago, 5)
                        else ->
                            StringProvider.stringProviderForResource(R.string.just_updated)
                    }
                }
            }
        }
    }

    private fun quantityFor(amount: Int, resId: Int): StringProvider {
        // The amount is passed twice, once to pick the plural form and once as the format
        // argument.
        return StringProvider.stringProviderForQuantityResource(resId, amount, amount)
    }
}
