package com.welnemex.android.travelnotice.persistence.memory

import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.travelnotice.model.TravelNotice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The cards of the travel notice screens, each with its notice if it has one.
 */
class CardsWithOptionalTravelNoticesMemoryStorage {
    val cardsWithTravelNotices = MutableStateFlow<List<Pair<Card, TravelNotice?>>>(emptyList())

    /** Sets the card's notice, adding the card when it isn't held yet. */
    fun storeTravelNotice(card: Card, travelNotice: TravelNotice?) {
        cardsWithTravelNotices.update { cards ->
            if (cards.any { it.first.id == card.id }) {
                cards.map { if (it.first.id == card.id) it.first to travelNotice else it }
            } else {
                cards + (card to travelNotice)
            }
        }
    }
}
