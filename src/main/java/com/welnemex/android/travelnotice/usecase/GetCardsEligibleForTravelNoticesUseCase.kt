package com.welnemex.android.travelnotice.usecase

import com.welnemex.android.travelnotice.model.CardWithTravelNotice
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.withContext

/** The cards that may get a new travel notice: they allow notices and have none yet. */
class GetCardsEligibleForTravelNoticesUseCase(
    private val cardsWithTravelNoticesRepository: CardsWithTravelNoticesRepository,
    private val dispatchers: DispatcherProvider,
) {
    suspend fun run(): List<CardWithTravelNotice> = withContext(dispatchers.io) {
        cardsWithTravelNoticesRepository.getCardsWithTravelNotices()
            .filter { it.card.canManageTravelNotices && it.travelNotice == null }
    }
}
