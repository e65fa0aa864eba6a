/*
 * Actions the transaction-types screen reports: a rule's notify or block box changing, with its
 * new checked state, plus taps on the info item, save and cancel.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes

import com.welnemex.android.paymentcard.model.CardRuleId

interface CardTransactionTypeViewCallbacks {
    fun onTransactionNotifySelected(cardRuleId: CardRuleId, isChecked: Boolean)
    fun onTransactionBlockSelected(cardRuleId: CardRuleId, isChecked: Boolean)
    fun onTransactionTypesInfoItemSelected()
    fun onSaveClicked()
    fun onCancelClicked()
}
