package com.welnemex.android.travelnotice.persistence

import com.welnemex.android.travelnotice.model.UpdateTravelNoticeResult
import com.welnemex.android.travelnotice.persistence.database.CardsWithOptionalTravelNoticesDatabaseStorage
import com.welnemex.android.travelnotice.persistence.memory.CardsWithOptionalTravelNoticesMemoryStorage

/**
 * Keeps the cards with their travel notices in memory for the screens and in the database.
 */
class CardsWithTravelNoticesRepository(
    private val memoryStorage: CardsWithOptionalTravelNoticesMemoryStorage,
    private val databaseStorage: CardsWithOptionalTravelNoticesDatabaseStorage,
) {
    /**
     * A failure changes nothing; a success puts the submitted notice on its card in both places.
     */
    fun storeUpdateResult(result: UpdateTravelNoticeResult) {
        if (result is UpdateTravelNoticeResult.Success) {
            databaseStorage.storeTravelNotice(result.updateData.travelNotice)
            memoryStorage.storeTravelNotice(result.updateData.card, result.updateData.travelNotice)
        }
    }
}
