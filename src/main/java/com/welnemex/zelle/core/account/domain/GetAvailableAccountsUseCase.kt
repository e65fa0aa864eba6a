/*
 * Wraps the account data source so that any failure while reading accounts becomes
 * GetAccountsResult.Error instead of an exception.
 */
package com.welnemex.zelle.core.account.domain

import com.welnemex.zelle.core.account.persistence.AccountDataSource
import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.token.data.GetAccountsResult

class GetAvailableAccountsUseCase(
    private val accountDataSource: AccountDataSource,
) : SuspendUseCase<Unit, GetAccountsResult> {

    override suspend fun run(params: Unit): GetAccountsResult =
        try {
            GetAccountsResult.Success(accountDataSource.getAccounts())
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled caller stops instead of seeing Error.
            if (e is kotlinx.coroutines.CancellationException) throw e
            GetAccountsResult.Error
        }

    suspend operator fun invoke(): GetAccountsResult = run(Unit)
}
