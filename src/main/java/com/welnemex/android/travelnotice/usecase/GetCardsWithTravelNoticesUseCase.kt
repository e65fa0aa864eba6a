/*
 * Lists the cards that carry a travel notice, either once or as a stream. Both paths read the
 * repository's cards and drop those whose notice is null through the shared withNotices filter.
 * Both paths run their repository work on the IO dispatcher.
 */
package com.welnemex.android.travelnotice.usecase

import com.welnemex.android.travelnotice.model.CardWithTravelNotice
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

/** The cards that have a travel notice, sent or failed. */
class GetCardsWithTravelNoticesUseCase(
    private val cardsWithTravelNoticesRepository: CardsWithTravelNoticesRepository,
    private val dispatchers: DispatcherProvider,
) {
    suspend fun run(): List<CardWithTravelNotice> = withContext(dispatchers.io) {
        cardsWithTravelNoticesRepository.getCardsWithTravelNotices().withNotices()
    }

    /**
     * flowOn moves everything upstream of it, including the onStart call, to the IO dispatcher;
     * collectors keep their own context.
     */
    fun observe(): Flow<List<CardWithTravelNotice>> =
        cardsWithTravelNoticesRepository.observeCardsWithTravelNotices()
            .onStart { cardsWithTravelNoticesRepository.getCardsWithTravelNotices() }
            .map { it.withNotices() }
            .flowOn(dispatchers.io)

    /**
     * A card with a null notice is dropped, and an empty list stays empty.
     */
    private fun List<CardWithTravelNotice>.withNotices() = filter { it.travelNotice != null }
}
