package com.welnemex.android.travelnotice.usecase

import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.travelnotice.model.TravelNotice
import com.welnemex.android.travelnotice.model.TravelNoticeCreateOrUpdateData
import com.welnemex.android.travelnotice.model.UpdateTravelNoticeResult
import com.welnemex.android.travelnotice.network.TravelNoticeNetworkService
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * Sends one travel notice, the same description and dates, for each given card. A card the server
 * accepts keeps its notice; one it refuses keeps it marked failed, to be sent again.
 */
class CreateTravelNoticesUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val travelNoticeNetworkService: TravelNoticeNetworkService,
    private val cardsWithTravelNoticesRepository: CardsWithTravelNoticesRepository,
    private val dispatchers: DispatcherProvider,
) {
    data class Params(
        val cards: List<Card>,
        val description: String,
        val startDate: Date,
        val endDate: Date,
    )

    /** The cards whose notice the server refused; empty when all were set. */
    suspend fun run(params: Params): List<Card> = withContext(dispatchers.io) {
        val userId = UserId(requireCurrentUserUseCase.run().welnemexId)
        params.cards.filter { card ->
            val notice = TravelNotice(card.id, params.description, params.startDate, params.endDate)
            travelNoticeNetworkService.createOrUpdateTravelNotice(userId, card.id, notice).fold(
                ifLeft = {
                    cardsWithTravelNoticesRepository.storeFailedCreation(card, notice)
                    true
                },
                ifRight = {
                    cardsWithTravelNoticesRepository.storeUpdateResult(
                        UpdateTravelNoticeResult.Success(TravelNoticeCreateOrUpdateData(card, it)),
                    )
                    false
                },
            )
        }
    }
}
