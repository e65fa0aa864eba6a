/*
 * Marks a card as updating, asks the server to change its status for the signed-in user, stores
 * the returned card on success, and clears the mark on every exit from the try.
 */
package com.welnemex.android.paymentcard.usecase

import arrow.core.Either
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardStatus
import com.welnemex.android.paymentcard.model.CardType
import com.welnemex.android.paymentcard.network.PaymentCardNetworkService
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.paymentcard.persistence.PaymentCardStatusRepository
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Sends the new status; the card the server answers with replaces the stored one, so observers
 * of the card see the change.
 */
class UpdateCardStatusUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val paymentCardLocalDataSource: PaymentCardLocalDataSource,
    private val paymentCardStatusRepository: PaymentCardStatusRepository,
    private val paymentCardNetworkService: PaymentCardNetworkService,
) {
    suspend fun run(cardId: CardId, cardType: CardType, cardStatus: CardStatus): Either<Throwable, Card> {
        // Resolved before startUpdating, so if this throws, nothing is left marked as updating.
        val userId = UserId(requireCurrentUserUseCase.run().welnemexId)
        paymentCardStatusRepository.startUpdating(cardId)
        try {
            // Only a Right card reaches updateCard; a Left error is returned as is and the stored
            // card stays unchanged.
            return paymentCardNetworkService.updateCardStatus(userId, cardId, cardType, cardStatus)
                .map { card -> card.also { paymentCardLocalDataSource.updateCard(it) } }
        } finally {
            // Runs after a result, a thrown error or a coroutine cancellation alike.
            paymentCardStatusRepository.finishUpdating(cardId)
        }
    }
}
