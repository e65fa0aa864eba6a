/*
 * Loads the next page of transactions for several accounts concurrently and stores it locally.
 * Each account's sync runs inside transactionSyncModel's locked operation for that account, uses
 * the local transaction count as the page offset, and returns Failure on a network error or
 * Success with an end-of-list flag.
 */
package com.welnemex.android.transaction.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.TransactionSyncModel
import com.welnemex.android.transaction.network.TransactionNetworkService
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class SyncMoreTransactionsUseCase(
    private val transactionLocalDataSource: TransactionLocalDataSource,
    private val tagLocalDataSource: TagLocalDataSource,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val transactionNetworkService: TransactionNetworkService,
    private val transactionSyncModel: TransactionSyncModel,
) {

    /**
     * Every account gets its own async child in one coroutineScope, so an exception thrown by any
     * sync cancels the others and propagates, while a network Left is not an exception and only
     * yields Failure for that account. Duplicate account IDs collapse in toMap to the last result,
     * and an empty list returns an empty map.
     */
    suspend fun run(accounts: List<AccountId>): Map<AccountId, AccountResult> =
        coroutineScope {
            val user = requireCurrentUserUseCase.run()
            val userId = UserId(user.welnemexId)
            accounts
                .map { account ->
                    async {
                        account to syncTransactionsForAccount(account, userId)
                    }
                }
                .awaitAll()
                .toMap()
        }

    internal suspend fun syncTransactionsForAccount(
        accountId: AccountId,
        userId: UserId,
    ): AccountResult =
        transactionSyncModel.runLockedOperation(accountId) {
            // The next page starts after the transactions already stored locally
            val nextBatchStartIndex =
                transactionLocalDataSource.readTotalTransactionCountByAccount(accountId)
            // Requests at most 500 items starting at the offset; for example, 1,200 stored
            // transactions give offset 1,200, and a reply of 320 yields Success(true).
            transactionNetworkService
                .getPagedTransactionsForAccount(
                    userId,
                    accountId,
                    500,
                    nextBatchStartIndex,
                )
                .fold(
                    ifLeft = {
                        AccountResult.Failure
                    },
                    ifRight = {
                        tagLocalDataSource.setTags(it.tags)
                        transactionLocalDataSource.updateTransactions(it.transactions)
                        // A page shorter than the requested size means there is nothing more to load
                        AccountResult.Success(it.transactions.size < 500)
                    },
                )
        }

    sealed class AccountResult {
        object Failure : AccountResult()

        data class Success(val hasReachedEnd: Boolean) : AccountResult()
    }
}
