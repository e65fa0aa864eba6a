/*
 * Copies transactions for one or more accounts from the network into local storage. The list
 * overload starts one concurrent sync per account and reports SUCCESS only when every sync
 * succeeds. Each single-account sync runs inside transactionSyncModel.runLockedOperation for that
 * account, fetches one page of transactions, then stores its tags and transactions locally.
 */
package com.welnemex.android.transaction.usecase

import arrow.core.Either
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

class SyncAccountsTransactionsUseCase(
  private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
  private val transactionLocalDataSource: TransactionLocalDataSource,
  private val transactionNetworkService: TransactionNetworkService,
  private val transactionSyncModel: TransactionSyncModel,
  private val tagLocalDataSource: TagLocalDataSource,
) {

  enum class Result {
    SUCCESS,
    FAILURE,
  }

  /**
   * An empty account list yields SUCCESS, since all() over no results is true.
   */
  suspend fun run(accountIds: List<AccountId>): Result = coroutineScope {
    accountIds
      .map {
        // Calls the single-account overload; coroutineScope waits for every child, and an
        // exception thrown in one child cancels the others.
        async { run(it) }
      }
      .awaitAll()
      .let { results ->
        if (results.all { it == Result.SUCCESS }) Result.SUCCESS
        else Result.FAILURE
      }
  }


  suspend fun run(accountId: AccountId): Result {
    return transactionSyncModel.runLockedOperation(accountId) {
      val user = requireCurrentUserUseCase.run()
      // Only one request is made, with offset 0, so at most 500 transactions per account are
      // fetched here.
      when (val result = transactionNetworkService.getPagedTransactionsForAccount(
        userId = UserId(user.welnemexId),
        accountId = accountId,
        limit = 500,
        offset = 0
      )) {
        is Either.Left -> {
          // A network failure returns before any local write, so stored tags and transactions stay
          // as they were.
          return@runLockedOperation Result.FAILURE
        }
        is Either.Right -> result.value
      }.let { transactions ->
        tagLocalDataSource.setTags(transactions.tags)
        // Tags are written first, then the account's transactions.
        transactionLocalDataSource.setTransactionsForAccount(
          accountId = accountId,
          transactions = transactions.transactions
        )
      }
      return@runLockedOperation Result.SUCCESS
    }
  }

}
