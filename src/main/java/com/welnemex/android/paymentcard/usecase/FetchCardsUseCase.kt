/*
 * Gets the current user's id, fetches their cards with travel notices, and on success writes both
 * locally before returning the cards; a Left passes through untouched.
 */
package com.welnemex.android.paymentcard.usecase

import arrow.core.Either
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.GetCardsFailure
import com.welnemex.android.paymentcard.network.PaymentCardNetworkService
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.travelnotice.model.TravelNotice
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Loads the user's cards from the server and stores them with their travel notices; on failure
 * the stored cards stay as they are.
 */
class FetchCardsUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val paymentCardNetworkService: PaymentCardNetworkService,
    private val paymentCardLocalDataSource: PaymentCardLocalDataSource,
    private val travelNoticeLocalDataSource: TravelNoticeLocalDataSource,
) {
    suspend fun run(): Either<GetCardsFailure, List<Card>> {
        val userId = UserId(requireCurrentUserUseCase.run().welnemexId)
        // The writes happen inside map, so they run only on a Right.
        return paymentCardNetworkService.getCards(userId).map { cardsAndTravelNotices ->
            val cards = cardsAndTravelNotices.map(Pair<Card, TravelNotice?>::first)
            paymentCardLocalDataSource.reconcileCards(cards)
            // Only cards that have a travel notice add one; three cards of which one has a notice
            // save a single notice.
            travelNoticeLocalDataSource.saveTravelNotices(cardsAndTravelNotices.mapNotNull(Pair<Card, TravelNotice?>::second))
            // The returned list is the cards as mapped, in server order, not read back from
            // storage.
            cards
        }
    }
}
