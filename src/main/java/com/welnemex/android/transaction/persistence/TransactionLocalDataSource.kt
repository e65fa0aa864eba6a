/*
 * Declares the coroutine form of the transaction store. Each one-shot call is a suspend function,
 * and each observe call returns a Flow without suspending. A missing transaction is signalled with
 * null. Writing a user image for a transaction is included here through createUserImage.
 */
package com.welnemex.android.transaction.persistence

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionEnrichment
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImageId
import kotlinx.coroutines.flow.Flow

interface TransactionLocalDataSource {

  /**
   * Returns null rather than an Option when nothing matches.
   */
  suspend fun readTransaction(transactionId: TransactionId): Transaction?
  fun observeTransaction(transactionId: TransactionId): Flow<Transaction?>

  suspend fun setTransactionsForAccount(accountId: AccountId, transactions: List<Transaction>)
  /**
   * Unlike TransactionDao's update call, the name here places no sync condition on which
   * transactions are updated.
   */
  suspend fun updateTransactions(transactions: List<Transaction>)
  suspend fun deleteTransaction(transactionId: TransactionId)

  suspend fun updateTransactionEnrichment(transactionEnrichment: TransactionEnrichment)
  fun observeSimilarTransactions(
    accountIds: List<AccountId>,
    filteredMemo: String?,
    excludingTransaction: TransactionId,
    limit: Int
  ): Flow<List<Transaction>>

  fun observeTransactionsFromAccounts(accountIds: List<AccountId>, limit: Int): Flow<List<Transaction>>
  fun observeDepositCountFromPastDays(accounts: List<AccountId>, now: Long, numberOfDays: Int): Flow<Int>
  fun observeWithdrawalCountFromPastDays(
    accounts: List<AccountId>,
    now: Long,
    numberOfDays: Int
  ): Flow<Int>

  /**
   * The emitted Unit carries no payload, so a collector has to re-read whatever it needs after
   * each emission.
   */
  fun observeTransactionContentChanges(): Flow<Unit>
  fun observeOldestTransactionForAccount(accountId: AccountId): Flow<Transaction?>
  suspend fun readTotalTransactionCountByAccount(accountId: AccountId): Int
  fun observeTotalTransactionCountByAccounts(accountIds: List<AccountId>): Flow<Int>
  /**
   * A null pair means no paging values are given.
   */
  suspend fun readLimitedTransactionsByAccount(
    accountId: AccountId,
    limit: Pair<Int, Int>?
  ): List<Transaction>

  /**
   * The three collections passed in are Sets, so duplicate account or transaction ids cannot be
   * passed in.
   */
  suspend fun searchForLimitedTransactions(
    searchTerm: String,
    accountIds: Set<AccountId>,
    transactionIdsByTag: Set<TransactionId>,
    offset: Int,
    limit: Int
  ): List<Transaction>

  /**
   * Takes a typed UserImageId, while TransactionImageDao takes a raw String identifier.
   */
  suspend fun createUserImage(transactionId: TransactionId, userImageId: UserImageId)
}
