package com.welnemex.android.travelnotice.persistence.memory

import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.CardWithTravelNotice
import com.welnemex.android.travelnotice.model.TravelNotice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The cards of the travel notice screens, each with its notice if it has one; null until they are
 * first read.
 */
class CardsWithOptionalTravelNoticesMemoryStorage {
    val cardsWithTravelNotices = MutableStateFlow<List<CardWithTravelNotice>?>(null)

    /** Sets the card's notice, adding the card when it isn't held yet; a notice sent clears a failure. */
    fun storeTravelNotice(card: Card, travelNotice: TravelNotice?, isCreationFailed: Boolean = false) {
        cardsWithTravelNotices.update { held ->
            val cards = held.orEmpty()
            val stored = CardWithTravelNotice(card, null, travelNotice, isCreationFailed)
            if (cards.any { it.card.id == card.id }) {
                cards.map {
                    if (it.card.id == card.id) stored.copy(accountName = it.accountName) else it
                }
            } else {
                cards + stored
            }
        }
    }

    fun get(cardId: CardId): CardWithTravelNotice? =
        cardsWithTravelNotices.value?.firstOrNull { it.card.id == cardId }
}
