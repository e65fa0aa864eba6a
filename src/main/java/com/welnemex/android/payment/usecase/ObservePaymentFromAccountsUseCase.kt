/*
 * Maps each emission of the stored accounts to those whose canCreatePayments is true, so the list
 * follows local changes; an empty store, or a store with no eligible account, gives an empty list.
 */
package com.welnemex.android.payment.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.persistence.AccountLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The stored accounts a bill payment can be paid from. */
class ObservePaymentFromAccountsUseCase(
    private val accountLocalDataSource: AccountLocalDataSource,
) {
    fun observe(): Flow<List<Account>> =
        accountLocalDataSource.observeAccounts().map { accounts -> accounts.filter { it.canCreatePayments } }
}
