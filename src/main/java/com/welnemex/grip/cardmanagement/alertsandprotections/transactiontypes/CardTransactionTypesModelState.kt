/*
 * Holds the card rules and whether they were changed, and derives what the screen shows from them.
 * The rows and the save state are computed once, when the object is built, so each change needs a
 * new instance.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes

import com.welnemex.android.paymentcard.model.CardRule
import com.welnemex.grip.R

data class CardTransactionTypesModelState(
    val transactionTypes: List<CardRule>,
    val isDirty: Boolean,
) : CardTransactionTypesViewState {
    override val renderableTransactionItems = transactionTypes.toRenderableItems()
    override val isSaveEnabled = isDirty
    /**
     * Unchanged rules give save the secondary text color, matching its disabled state.
     */
    override val saveTextColor = if (isDirty) R.attr.body_text_theme_color else R.attr.body_text_secondary_color
}
