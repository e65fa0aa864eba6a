package com.welnemex.android.travelnotice.network

import arrow.core.Either
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.TravelNotice
import com.welnemex.android.user.model.UserId

interface TravelNoticeNetworkService {
    /**
     * Sets the card's travel notice, replacing the one it has. Right carries the notice the server
     * holds afterwards.
     */
    suspend fun createOrUpdateTravelNotice(
        userId: UserId,
        cardId: CardId,
        travelNotice: TravelNotice,
    ): Either<Throwable, TravelNotice>

    /** Removes the card's travel notice; Left when the server keeps it. */
    suspend fun deleteTravelNotice(userId: UserId, cardId: CardId): Either<Throwable, Unit>
}
