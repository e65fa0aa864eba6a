/*
 * Turns the data source's transaction stream for the given accounts into a Boolean stream that is
 * true whenever the emitted list is not empty, with one new value for each list the source emits.
 */
package com.welnemex.android.transaction.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveDoAccountsHaveTransactionsUseCase(
    private val transactionLocalDataSource: TransactionLocalDataSource,
) {
    fun observe(accounts: List<AccountId>): Flow<Boolean> = transactionLocalDataSource
        .observeTransactionsFromAccounts(accounts, 1)
        .map { it.isNotEmpty() }
}
