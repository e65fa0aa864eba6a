package com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits

/** One limit's amounts in whole dollars; a null amount is switched off. */
interface CardSpendingLimitViewState {
    val limitAmount: Int?
    val alertAmount: Int?
    val isLimitAmountSet: Boolean
    val isAlertAmountSet: Boolean
}
