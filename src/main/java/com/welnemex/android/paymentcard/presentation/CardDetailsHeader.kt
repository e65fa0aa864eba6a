/*
 * Display model for the card details header that CardDetailsViewState builds from a Card. Status,
 * cardState and cardDisplay are null whenever the card has no display data.
 */
package com.welnemex.android.paymentcard.presentation

import com.welnemex.android.paymentcard.model.CardDisplay
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardState

data class CardDetailsHeader(
        val name: String,
        val number: String,
        val isPrimary: Boolean,
        val cardId: CardId,
        val status: String?,
        val cardState: CardState?,
        val cardDisplay: CardDisplay?,
        val isUpdating: Boolean,
        val cardNumberContentDescription: String
)
