package com.welnemex.grip.cardmanagement.alertsandprotections.configuration

/**
 * The overview's rows: a row for each kind of rule the card holds, and the all transactions
 * toggle, which shows a spinner while a change is being saved.
 */
data class CardAlertsAndProtectionListViewState(
    val configurationsHasCountries: Boolean,
    val configurationsHasMerchantTypes: Boolean,
    val configurationsHasTransactionTypes: Boolean,
    val configurationsHasSpendingLimits: Boolean,
    val configurationsHasAllTransactions: Boolean,
    val enableAllNotifications: Boolean,
    val inLoadingState: Boolean,
) {
    val showsLocationRules = configurationsHasCountries
    val showsMerchantRules = configurationsHasMerchantTypes
    val showsTransactionRules = configurationsHasTransactionTypes
    val showsSpendingRules = configurationsHasSpendingLimits
    val showsAllTransactionsToggle = configurationsHasAllTransactions
    val isAllTransactionsToggleChecked = enableAllNotifications
    val isAllTransactionsToggleUpdating = inLoadingState
}
