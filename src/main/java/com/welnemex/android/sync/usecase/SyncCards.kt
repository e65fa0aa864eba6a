/*
 * Fetches the current user's payment cards from the network and, on success, stores the cards and
 * any attached travel notices locally, then marks cards as updated in the sync status. A network
 * failure becomes a Failed result with its reason, and nothing is written locally.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either

import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.GetCardsFailure
import com.welnemex.android.paymentcard.network.PaymentCardNetworkService
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.travelnotice.model.TravelNotice
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class SyncCards(
    private val syncStatusModel: SyncStatusModel,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val paymentCardNetworkService: PaymentCardNetworkService,
    private val paymentCardLocalDataSource: PaymentCardLocalDataSource,
    private val travelNoticeLocalDataSource: TravelNoticeLocalDataSource,
) {
    suspend fun run(): SyncResult {
        // The request needs a current user; only its id is used, wrapped as a UserId.
        val welnemexId = requireCurrentUserUseCase.run().welnemexId

        val result = paymentCardNetworkService.getCards(UserId(welnemexId))

        return when (result) {
            is Either.Right -> {
                val cardsAndTravelNotices = result.value
                val cards = cardsAndTravelNotices.map(Pair<Card, TravelNotice?>::first)
                // Cards without a travel notice give a null second, which mapNotNull drops; for
                // example, three pairs with one notice give three cards and one notice.
                val travelNotices = cardsAndTravelNotices.mapNotNull(Pair<Card, TravelNotice?>::second)
                paymentCardLocalDataSource.reconcileCards(cards)
                travelNoticeLocalDataSource.saveTravelNotices(travelNotices)
                // The status is marked only after both local writes have returned.
                syncStatusModel.cardsUpdated()
                SyncResult.Success
            }
            is Either.Left -> {
                // GenericError is the only failure branch here, and its reason passes through
                // unchanged.
                when (val failure = result.value) {
                    is GetCardsFailure.GenericError -> {
                        SyncResult.Failed(failure.failureReason)
                    }
                }
            }
        }
    }
}
