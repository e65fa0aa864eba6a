/*
 * Runs one repository lookup of a card and its travel notice on the IO dispatcher, so a caller on
 * the main thread doesn't block.
 */
package com.welnemex.android.travelnotice.usecase

import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.CardWithTravelNotice
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.withContext

/** One card with its travel notice, null when no card has this id. */
class GetCardWithTravelNoticeUseCase(
    private val cardsWithTravelNoticesRepository: CardsWithTravelNoticesRepository,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * withContext hands back the lookup's value as it is, null included, once the IO work
     * finishes.
     */
    suspend fun run(cardId: CardId): CardWithTravelNotice? = withContext(dispatchers.io) {
        cardsWithTravelNoticesRepository.getCardWithTravelNotice(cardId)
    }
}
