/*
 * Builds the recycler rows for the card spending-limits screen from the current view state: a
 * transaction section, then a monthly section, each made of a header, a limit row and an alert
 * row. A section appears only when its part of the state is non-null. Each row is given one of the
 * constructor callbacks, so edits leave as (enabled, limit) pairs, and it also gets a validation
 * message already computed on the state.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/**
 * The four callbacks are passed unchanged to the limit and alert rows; the controller never
 * invokes them itself.
 */
class CardSpendingLimitsController(
    val onTransactionSpendingLimitUpdated: (enabled: Boolean, limit: Int?) -> Unit,
    val onTransactionSpendingAlertUpdated: (enabled: Boolean, limit: Int?) -> Unit,
    val onMonthlySpendingLimitUpdated: (enabled: Boolean, limit: Int?) -> Unit,
    val onMonthlySpendingAlertUpdated: (enabled: Boolean, limit: Int?) -> Unit,
) : RecyclerController() {

    /**
     * Starts as null, and while it is null createModels returns an empty list; assignments go
     * through RebuildProperty.
     */
    var data: CardSpendingLimitsViewState? by RebuildProperty(null)

    /**
     * Example: a state with only spendingLimitByMonth set yields three models (monthly header,
     * monthly limit, monthly alert), and a state with both sections set yields six.
     */
    override fun createModels(): List<RecyclerModel<*>> {
        val transactionSpendingLimit = data?.spendingLimitByTransaction

        // The limit row's enabled flag comes from isLimitAmountSet and the alert row's from
        // isAlertAmountSet, so either row can be on while the other is off.
        val transactionModels = if (transactionSpendingLimit != null) {
            listOf(
                CardSpendingLimitsHeaderRecyclerModel(R.string.transaction_limits)
                    .id(DOMAIN_TRANSACTION_HEADER),
                CardSpendingLimitRecyclerModel(
                    nameRes = R.string.spending_limit,
                    descriptionRes = R.string.transaction_spending_limit_description,
                    initialValue = transactionSpendingLimit.limitAmount,
                    enabled = transactionSpendingLimit.isLimitAmountSet,
                    onValueChanged = onTransactionSpendingLimitUpdated,
                    errorMessage = data?.transactionLimitErrorMessage
                ).id(DOMAIN_TRANSACTION_BLOCK_ITEM),
                CardSpendingLimitRecyclerModel(
                    nameRes = R.string.spending_alert,
                    descriptionRes = R.string.transaction_spending_alert_description,
                    initialValue = transactionSpendingLimit.alertAmount,
                    enabled = transactionSpendingLimit.isAlertAmountSet,
                    onValueChanged = onTransactionSpendingAlertUpdated,
                    errorMessage = data?.transactionAlertErrorMessage
                ).id(DOMAIN_TRANSACTION_NOTIFY_ITEM)
            )
        } else {
            // A missing transaction section contributes no rows, not even its header.
            emptyList()
        }

        val monthlySpendingLimit = data?.spendingLimitByMonth

        val monthlyModels = if (monthlySpendingLimit != null) {
            // The monthly limit row is always given a null error message, because the view state
            // computes no message for it; only the monthly alert row can show one.
            listOf(
                CardSpendingLimitsHeaderRecyclerModel(R.string.monthly_limits)
                    .id(DOMAIN_MONTHLY_HEADER),
                CardSpendingLimitRecyclerModel(
                    nameRes = R.string.monthly_spending_limit,
                    descriptionRes = R.string.monthly_spending_limit_description,
                    initialValue = monthlySpendingLimit.limitAmount,
                    enabled = monthlySpendingLimit.isLimitAmountSet,
                    onValueChanged = onMonthlySpendingLimitUpdated,
                    errorMessage = null
                ).id(DOMAIN_MONTHLY_BLOCK_ITEM),
                CardSpendingLimitRecyclerModel(
                    nameRes = R.string.monthly_spending_alert,
                    descriptionRes = R.string.monthly_spending_alert_description,
                    initialValue = monthlySpendingLimit.alertAmount,
                    enabled = monthlySpendingLimit.isAlertAmountSet,
                    onValueChanged = onMonthlySpendingAlertUpdated,
                    errorMessage = data?.monthlyAlertErrorMessage
                ).id(DOMAIN_MONTHLY_NOTIFY_ITEM)
            )
        } else {
            // A missing monthly section contributes no rows, not even its header.
            emptyList()
        }

        // The order of concatenation sets the display order, so transaction rows always come
        // before monthly rows.
        return transactionModels + monthlyModels
    }

    /**
     * Six distinct id strings, one per row; they must stay unique within the list.
     */
    companion object {
        private const val DOMAIN_TRANSACTION_HEADER = "domainTransactionHeader"
        private const val DOMAIN_TRANSACTION_BLOCK_ITEM = "domainTransactionBlockItem"
        private const val DOMAIN_TRANSACTION_NOTIFY_ITEM = "domainTransactionNotifyItem"
        private const val DOMAIN_MONTHLY_HEADER = "domainMonthlyHeader"
        private const val DOMAIN_MONTHLY_BLOCK_ITEM = "domainMonthlyBlockItem"
        private const val DOMAIN_MONTHLY_NOTIFY_ITEM = "domainMonthlyNotifyItem"
    }
}
