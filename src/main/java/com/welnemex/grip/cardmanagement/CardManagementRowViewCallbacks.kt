/*
 * Reports a card row's toggle change together with the card's id and type.
 */
package com.welnemex.grip.cardmanagement

import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardType

interface CardManagementRowViewCallbacks {
    fun onToggle(cardId: CardId, cardType: CardType, isChecked: Boolean)
}
