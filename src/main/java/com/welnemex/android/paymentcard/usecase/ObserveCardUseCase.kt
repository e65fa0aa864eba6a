package com.welnemex.android.paymentcard.usecase

import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import kotlinx.coroutines.flow.Flow

/** The stored card, null while there is none with this id. */
class ObserveCardUseCase(private val paymentCardLocalDataSource: PaymentCardLocalDataSource) {
    fun observe(cardId: CardId): Flow<Card?> = paymentCardLocalDataSource.observeCard(cardId)
}
