/*
 * Looks up the current user, asks the network service to create or update the card's travel notice
 * under that user's id, and turns the left or right outcome into a failure or success result. That
 * result goes to the repository before it is returned, so the repository gets failures as well as
 * successes, and only after the network call finishes.
 */
package com.welnemex.android.travelnotice.usecase

import com.welnemex.android.travelnotice.model.TravelNoticeCreateOrUpdateData
import com.welnemex.android.travelnotice.model.UpdateTravelNoticeResult
import com.welnemex.android.travelnotice.network.TravelNoticeNetworkService
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/** Update a travel notice through the network service and store the result */
class UpdateTravelNoticeUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val travelNoticeNetworkService: TravelNoticeNetworkService,
    private val cardsWithTravelNoticesRepository: CardsWithTravelNoticesRepository,
    dispatchers: DispatcherProvider,
) : SingleUseCase<UpdateTravelNoticeUseCase.Params, UpdateTravelNoticeResult>(dispatchers) {

    /**
     * Carries the card and travel notice to send; on success the whole value is returned unchanged
     * inside the result.
     */
    data class Params(val updateData: TravelNoticeCreateOrUpdateData)

    /**
     * The casts give both fold branches the shared result type; the left value's content is
     * dropped, so every network error becomes the same Failure.
     */
    override suspend fun run(params: Params): UpdateTravelNoticeResult =
        requireCurrentUserUseCase.run().let { userVo ->
            travelNoticeNetworkService
                .createOrUpdateTravelNotice(
                    UserId(userVo.welnemexId),
                    params.updateData.card.id,
                    params.updateData.travelNotice,
                )
                .fold(
                    ifLeft = {
                        UpdateTravelNoticeResult.Failure as UpdateTravelNoticeResult
                    },
                    ifRight = {
                        UpdateTravelNoticeResult.Success(params.updateData)
                            as UpdateTravelNoticeResult
                    },
                )
                .also { result ->
                    cardsWithTravelNoticesRepository.storeUpdateResult(result)
                }
        }
}
