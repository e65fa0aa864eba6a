package com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits

import androidx.annotation.StringRes
import com.welnemex.grip.R

/**
 * Checks the limits against each other; each check gives the message to show, or null. An amount
 * that is switched off (null) is never checked.
 */
object CardSpendingLimitsValidator {

    /** One purchase can't be allowed more than the whole month. */
    @StringRes
    fun validateTransactionSpendingLimit(transactionLimit: Int?, monthlyLimit: Int?): Int? =
        R.string.transaction_limit_above_monthly_limit.takeIf {
            transactionLimit != null && monthlyLimit != null && transactionLimit > monthlyLimit
        }

    /** An alert above a limit would never be sent, as the purchase is blocked first. */
    @StringRes
    fun validateTransactionSpendingAlert(transactionAlert: Int?, transactionLimit: Int?, monthlyLimit: Int?, monthlyAlert: Int?): Int? =
        R.string.spending_alert_above_limit.takeIf {
            transactionAlert != null && listOfNotNull(transactionLimit, monthlyLimit, monthlyAlert).any { transactionAlert > it }
        }

    @StringRes
    fun validateMonthlySpendingAlert(monthlyAlert: Int?, monthlyLimit: Int?): Int? =
        R.string.spending_alert_above_limit.takeIf { monthlyAlert != null && monthlyLimit != null && monthlyAlert > monthlyLimit }

    /** A limit that is switched on needs an amount above zero. */
    fun validLimitsForSubmission(transactionLimit: Int?, monthlyLimit: Int?): Boolean =
        listOfNotNull(transactionLimit, monthlyLimit).all { it > 0 }
}
