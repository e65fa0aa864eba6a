package com.welnemex.android.travelnotice.usecase

import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.travelnotice.network.TravelNoticeNetworkService
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * Removes the card's travel notice. A notice that never reached the server (a failed creation) is
 * only dropped here; otherwise the server removes it first. True when the notice is gone.
 */
class DeleteTravelNoticesUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val travelNoticeNetworkService: TravelNoticeNetworkService,
    private val cardsWithTravelNoticesRepository: CardsWithTravelNoticesRepository,
    private val dispatchers: DispatcherProvider,
) {
    suspend fun run(card: Card): Boolean = withContext(dispatchers.io) {
        val held = cardsWithTravelNoticesRepository.getCardWithTravelNotice(card.id)
        val deleted = held?.isCreationFailed == true || travelNoticeNetworkService
            .deleteTravelNotice(UserId(requireCurrentUserUseCase.run().welnemexId), card.id)
            .isRight()
        if (deleted) cardsWithTravelNoticesRepository.removeTravelNotice(card)
        deleted
    }
}
