package com.welnemex.android.travelnotice.persistence

import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.CardWithTravelNotice
import com.welnemex.android.travelnotice.model.TravelNotice
import com.welnemex.android.travelnotice.model.UpdateTravelNoticeResult
import com.welnemex.android.travelnotice.persistence.database.CardsWithOptionalTravelNoticesDatabaseStorage
import com.welnemex.android.travelnotice.persistence.memory.CardsWithOptionalTravelNoticesMemoryStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Keeps the cards with their travel notices in memory for the screens and in the database.
 */
class CardsWithTravelNoticesRepository(
    private val memoryStorage: CardsWithOptionalTravelNoticesMemoryStorage,
    private val databaseStorage: CardsWithOptionalTravelNoticesDatabaseStorage,
) {
    /** The held cards, read from the database on first use. */
    suspend fun getCardsWithTravelNotices(): List<CardWithTravelNotice> =
        memoryStorage.cardsWithTravelNotices.value ?: databaseStorage.readCardsWithTravelNotices()
            .also { memoryStorage.cardsWithTravelNotices.value = it }

    fun observeCardsWithTravelNotices(): Flow<List<CardWithTravelNotice>> =
        memoryStorage.cardsWithTravelNotices.filterNotNull()

    suspend fun getCardWithTravelNotice(cardId: CardId): CardWithTravelNotice? =
        getCardsWithTravelNotices().firstOrNull { it.card.id == cardId }

    /**
     * A failure changes nothing; a success puts the submitted notice on its card in both places.
     */
    fun storeUpdateResult(result: UpdateTravelNoticeResult) {
        if (result is UpdateTravelNoticeResult.Success) {
            databaseStorage.storeTravelNotice(result.updateData.travelNotice)
            memoryStorage.storeTravelNotice(result.updateData.card, result.updateData.travelNotice)
        }
    }

    /** A notice the server refused stays in memory only, marked failed, so it can be sent again. */
    fun storeFailedCreation(card: Card, travelNotice: TravelNotice) {
        memoryStorage.storeTravelNotice(card, travelNotice, isCreationFailed = true)
    }

    fun removeTravelNotice(card: Card) {
        databaseStorage.deleteTravelNotice(card.id)
        memoryStorage.storeTravelNotice(card, null)
    }
}
