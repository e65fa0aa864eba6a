package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountLocalDataSource
import kotlinx.coroutines.flow.Flow

/**
 * One stored account; emits null while no account has the id.
 */
class ObserveAccountUseCase(
    private val accountLocalDataSource: AccountLocalDataSource
) {
    fun observe(accountId: AccountId): Flow<Account?> = accountLocalDataSource.observeAccount(accountId)
}
