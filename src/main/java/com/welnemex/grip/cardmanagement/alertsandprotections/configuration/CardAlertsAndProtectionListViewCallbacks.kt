/*
 * Events from the overview: a rules page chosen, or the all transactions toggle set to the given
 * value.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.configuration

interface CardAlertsAndProtectionListViewCallbacks {
    fun onAlertSettingsItemSelected()
    fun onAllTransactionsToggle(isChecked: Boolean)
    fun onLocationsItemSelected()
    fun onMerchantTypesItemSelected()
    fun onTransactionTypesItemSelected()
    fun onSpendingLimitsItemSelected()
}
