/*
 * Events from the merchant types page: a rule's notify or block box changed, the info row tapped,
 * or save or cancel.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes

import com.welnemex.android.paymentcard.model.CardRuleId

interface CardMerchantTypesViewCallbacks {
    fun onMerchantNotifySelected(cardRuleId: CardRuleId, isChecked: Boolean)
    fun onMerchantBlockSelected(cardRuleId: CardRuleId, isChecked: Boolean)
    fun onMerchantTypesInfoItemSelected()
    fun onSaveClicked()
    fun onCancelClicked()
}
