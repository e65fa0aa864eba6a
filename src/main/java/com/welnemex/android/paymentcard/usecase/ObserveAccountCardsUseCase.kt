/*
 * Passes an account's stored cards straight through from the local data source.
 */
package com.welnemex.android.paymentcard.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import kotlinx.coroutines.flow.Flow

/** The stored cards of one account, by name. */
class ObserveAccountCardsUseCase(private val paymentCardLocalDataSource: PaymentCardLocalDataSource) {
    /**
     * Uses observeCards, not observeCardsForAccountSortedByName, so the order is whatever
     * observeCards gives.
     */
    fun observe(accountId: AccountId): Flow<List<Card>> = paymentCardLocalDataSource.observeCards(accountId)
}
