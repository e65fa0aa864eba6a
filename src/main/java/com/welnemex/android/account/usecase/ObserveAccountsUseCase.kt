/*
 * Passes the local data source's account stream through unchanged; it adds no filtering, ordering
 * or mapping of its own.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.persistence.AccountLocalDataSource
import kotlinx.coroutines.flow.Flow

/**
 * Every stored account, re-emitted whenever the accounts change.
 */
class ObserveAccountsUseCase(
    private val accountLocalDataSource: AccountLocalDataSource
) {
    fun observe(): Flow<List<Account>> = accountLocalDataSource.observeAccounts()
}
