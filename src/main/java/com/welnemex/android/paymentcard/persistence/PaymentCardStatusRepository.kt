package com.welnemex.android.paymentcard.persistence

import com.welnemex.android.paymentcard.model.CardId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the cards whose status change is on its way to the server.
 */
class PaymentCardStatusRepository {
    private val cardsBeingUpdated = MutableStateFlow<Set<CardId>>(emptySet())

    fun observeCardsBeingUpdated(): Flow<Set<CardId>> = cardsBeingUpdated

    fun startUpdating(cardId: CardId) = cardsBeingUpdated.update { it + cardId }

    fun finishUpdating(cardId: CardId) = cardsBeingUpdated.update { it - cardId }
}
