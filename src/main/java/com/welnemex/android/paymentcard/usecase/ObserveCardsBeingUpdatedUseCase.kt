/*
 * Exposes the ids of cards whose status change is in flight.
 */
package com.welnemex.android.paymentcard.usecase

import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.persistence.PaymentCardStatusRepository
import kotlinx.coroutines.flow.Flow

class ObserveCardsBeingUpdatedUseCase(
    private val paymentCardStatusRepository: PaymentCardStatusRepository,
) {
    /**
     * A StateFlow underneath, so each new collector first gets the current set.
     */
    fun observe(): Flow<Set<CardId>> = paymentCardStatusRepository.observeCardsBeingUpdated()
}
