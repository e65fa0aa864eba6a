/*
 * Wraps one SpendingLimit for display. Each amount counts as set exactly when it is non-null, so
 * an amount of 0 still counts as set.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits

import com.welnemex.android.paymentcard.model.SpendingLimit

data class CardSpendingLimitModelState(
    val spendingLimit: SpendingLimit,
) : CardSpendingLimitViewState {
    override val limitAmount = spendingLimit.limitAmount
    override val alertAmount = spendingLimit.alertAmount
    override val isLimitAmountSet = limitAmount != null
    override val isAlertAmountSet = alertAmount != null
}
