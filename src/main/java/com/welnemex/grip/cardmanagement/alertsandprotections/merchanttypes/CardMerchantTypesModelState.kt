/*
 * Merchant rules are turned into the same renderable rows as transaction types, through
 * toRenderableItems, and the save button follows isDirty.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes

import com.welnemex.android.paymentcard.model.CardRule
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes.toRenderableItems

data class CardMerchantTypesModelState(
    val merchantTypes: List<CardRule>,
    val isDirty: Boolean,
) : CardMerchantTypesViewState {
    override val renderableMerchantItems = merchantTypes.toRenderableItems()
    override val isSaveEnabled = isDirty
    override val saveTextColor = if (isDirty) R.attr.body_text_theme_color else R.attr.body_text_secondary_color
}
