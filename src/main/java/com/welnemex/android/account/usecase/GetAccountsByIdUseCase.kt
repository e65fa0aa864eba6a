package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountLocalDataSource

class GetAccountsByIdUseCase(
    private val accountLocalDataSource: AccountLocalDataSource,
) {
    /**
     * The stored accounts with these ids, keyed by id; ids with no stored account are left out.
     */
    suspend fun run(accountIds: Collection<AccountId>): Map<AccountId, Account> =
        accountLocalDataSource.getAccounts()
            .filter { it.id in accountIds }
            .associateBy { it.id }
}
