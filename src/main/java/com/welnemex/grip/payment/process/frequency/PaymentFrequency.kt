package com.welnemex.grip.payment.process.frequency

import androidx.annotation.StringRes
import com.welnemex.grip.R

/** The frequencies a bill payment can take; the month-based ones need their days of the month. */
enum class PaymentFrequency(@StringRes val label: Int, val daysOfMonthNeeded: Int) {
    ONCE(R.string.once, 0),
    WEEKLY(R.string.weekly, 0),
    EVERY_OTHER_WEEK(R.string.every_other_week, 0),
    EVERY_FOUR_WEEKS(R.string.every_four_weeks, 0),
    MONTHLY(R.string.monthly, 1),
    TWICE_MONTHLY(R.string.twice_a_month, 2),
    EVERY_OTHER_MONTH(R.string.every_other_month, 1),
    EVERT_THREE_MONTHS(R.string.every_three_months, 1),
    EVERY_SIX_MONTHS(R.string.every_six_months, 1),
    ANNUAL(R.string.annually, 0),
}
