/*
 * Adapts the payment card DAO to the card local-data-source interface. The three observe methods
 * convert the DAO's reactive streams into Kotlin flows with asFlow. Card updates, display-data
 * updates and reconciliation are forwarded unchanged.
 */
package com.welnemex.android.database.paymentcard

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardDisplay
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.persistence.PaymentCardDao
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

/**
 * Passes every call straight to the DAO; the caller decides the thread.
 */
class SqlitePaymentCardLocalDataSource(
    private val paymentCardDao: PaymentCardDao,
) : PaymentCardLocalDataSource {

    /**
     * The converted stream is wrapped in ObserveCardFlow, which yields the nullable Card this
     * method declares.
     */
    override fun observeCard(cardId: CardId): Flow<Card?> =
        ObserveCardFlow(paymentCardDao.observeCard(cardId).asFlow())

    override fun observeCards(accountId: AccountId): Flow<List<Card>> =
        paymentCardDao.observeCards(accountId).asFlow()

    /**
     * Sorting by name is done by the DAO's query, not here.
     */
    override fun observeCardsForAccountSortedByName(accountId: AccountId): Flow<List<Card>> =
        paymentCardDao.observeCardsForAccountSortedByName(accountId).asFlow()

    /**
     * The write methods are ordinary functions, not suspend ones, so they can be called outside a
     * coroutine.
     */
    override fun updateCard(card: Card) {
        paymentCardDao.updateCard(card)
    }

    override fun updateAdvancedCardData(cardId: CardId, display: CardDisplay) {
        paymentCardDao.updateAdvancedCardData(cardId, display)
    }

    override fun reconcileCards(cards: List<Card>) {
        paymentCardDao.reconcileCards(cards)
    }
}
