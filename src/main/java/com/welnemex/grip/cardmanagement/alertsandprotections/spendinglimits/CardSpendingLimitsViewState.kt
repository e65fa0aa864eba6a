/*
 * Holds the spending-limits screen state and, at construction, derives the per-row validation
 * messages, the save button's enabled flag and its text colour. Each message is a resource from
 * CardSpendingLimitsValidator wrapped in a StringProvider, or null when the validator returns
 * null. Only the three constructor properties take part in the data class's equals and hashCode,
 * and copy recomputes every derived value.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.R

data class CardSpendingLimitsViewState(
    val spendingLimitByMonth: CardSpendingLimitViewState?,
    val spendingLimitByTransaction: CardSpendingLimitViewState?,
    val hasBeenModified: Boolean
) {

    /**
     * Checks the transaction limit against the monthly limit; when a section is absent, its amount
     * is passed as null.
     */
    val transactionLimitErrorMessage =
        CardSpendingLimitsValidator.validateTransactionSpendingLimit(
            spendingLimitByTransaction?.limitAmount,
            spendingLimitByMonth?.limitAmount
        )
            ?.let { StringProvider.stringProviderForResource(it) }

    /**
     * The transaction alert is checked against all four amounts: both transaction values and both
     * monthly values.
     */
    val transactionAlertErrorMessage =
        CardSpendingLimitsValidator.validateTransactionSpendingAlert(
            spendingLimitByTransaction?.alertAmount,
            spendingLimitByTransaction?.limitAmount,
            spendingLimitByMonth?.limitAmount,
            spendingLimitByMonth?.alertAmount
        )
            ?.let { StringProvider.stringProviderForResource(it) }

    val monthlyAlertErrorMessage =
        CardSpendingLimitsValidator.validateMonthlySpendingAlert(
            spendingLimitByMonth?.alertAmount,
            spendingLimitByMonth?.limitAmount
        )
            ?.let { StringProvider.stringProviderForResource(it) }

    /**
     * True only when all three messages are null.
     */
    private val isValid = listOfNotNull(
        transactionLimitErrorMessage,
        transactionAlertErrorMessage,
        monthlyAlertErrorMessage
    ).isEmpty()

    /**
     * Example: hasBeenModified = false gives false no matter what the amounts are, and a modified,
     * valid state still needs validLimitsForSubmission to pass.
     */
    val saveEnabled = hasBeenModified && isValid && CardSpendingLimitsValidator.validLimitsForSubmission(
        spendingLimitByTransaction?.limitAmount,
        spendingLimitByMonth?.limitAmount
    )

    /**
     * This is a theme attribute, not a colour; it follows saveEnabled exactly.
     */
    val saveTextColor = if (saveEnabled) {
        R.attr.body_text_theme_color
    } else {
        R.attr.body_text_secondary_color
    }
}
