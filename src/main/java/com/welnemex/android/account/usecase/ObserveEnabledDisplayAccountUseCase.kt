package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.isEnabledDisplayAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One account while it passes isEnabledDisplayAccount; null when it is missing, hidden or closed.
 */
class ObserveEnabledDisplayAccountUseCase(
    private val observeAccountUseCase: ObserveAccountUseCase,
) {
    fun observeEnabledDisplayAccount(accountId: AccountId): Flow<Account?> =
        observeAccountUseCase.observe(accountId).map { account -> account?.takeIf { it.isEnabledDisplayAccount } }
}
