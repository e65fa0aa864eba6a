/*
 * Reads deposit accounts for the given ids from local storage only, with no network call, and
 * picks no dispatcher itself, unlike the use cases that call the API.
 */
package com.welnemex.android.depositaccount.usecase

import com.welnemex.android.depositaccount.model.DepositAccount
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource

/** The stored deposit accounts with the given ids. */
class GetDepositAccountsByIdsUseCase(
    private val depositAccountLocalDataSource: DepositAccountLocalDataSource,
) {
    suspend fun run(depositAccountIds: List<String>): List<DepositAccount> =
        depositAccountLocalDataSource.getDepositAccounts(depositAccountIds)
}
