/*
 * Declares a transaction store that blocks for most reads and writes, has one suspend write, and
 * exposes changes through both RxJava Flowable and coroutine Flow streams. Most queries come in
 * pairs: a read method that returns its value on the calling thread, and an observe method that
 * returns a stream. The deprecation points callers to TransactionLocalDataSource, which offers the
 * same operations in coroutine form.
 */
package com.welnemex.android.transaction.persistence

import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionEnrichment
import com.welnemex.android.transaction.model.TransactionId
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Deprecated("Use TransactionLocalDataSource.kt instead")
interface TransactionDao {
  /**
   * A missing transaction comes back as Arrow's Option instead of null.
   */
  fun readTransaction(transactionId: TransactionId): Option<Transaction>
  /**
   * This is the only stream in this interface that uses RxJava; the others return coroutine Flow.
   */
  fun observeTransaction(transactionId: TransactionId): Flowable<Option<Transaction>>
  /**
   * This is the only suspend member here; every other non-stream call returns its result directly
   * on the thread that calls it.
   */
  suspend fun setTransactionsForAccount(accountId: AccountId, transactions: List<Transaction>)
  fun updateTransactionsWhereNoSyncNeeded(transactions: List<Transaction>)
  fun deleteTransaction(transactionId: TransactionId)
  fun updateTransactionEnrichmentWhereNoSyncNeeded(transactionEnrichment: TransactionEnrichment)
  /**
   * filteredMemo is nullable, so a caller can query without a memo filter.
   */
  fun observeSimilarTransactions(accountIds: List<AccountId>, filteredMemo: String?, excludingTransaction: TransactionId, limit: Int): Flow<List<Transaction>>
  fun readOtherSimilarTransactions(accountIds: List<AccountId>, filteredMemo: String?, excludingTransaction: TransactionId, limit: Int): List<Transaction>
  fun observeTransactionsFromAccounts(accountIds: List<AccountId>, limit: Int): Flow<List<Transaction>>
  /**
   * The caller passes now, so the window of numberOfDays is measured from a time the caller
   * chooses rather than from a clock read inside the store.
   */
  fun observeDepositCountFromPastDays(accounts: List<AccountId>, now: Long, numberOfDays: Int): Flow<Int>
  fun observeWithdrawalCountFromPastDays(accounts: List<AccountId>, now: Long, numberOfDays: Int): Flow<Int>
  fun readWithdrawalCountFromPastDays(accountIds: List<AccountId>, now: Long, numberOfDays: Int): Int
  fun readDepositCountFromPastDays(accountIds: List<AccountId>, now: Long, numberOfDays: Int): Int
  /**
   * The emitted Unit carries no data; a subscriber only learns that something changed and must
   * query again for the new content.
   */
  fun observeTransactionContentChanges(): Flow<Unit>
  fun observeOldestTransactionForAccount(accountId: AccountId): Flow<Transaction?>
  fun readTotalTransactionCountByAccount(accountId: AccountId): Int
  fun observeTotalTransactionCountByAccounts(accountIds: List<AccountId>): Flow<Int>
  /**
   * The offset and limit pair is nullable, so a caller can omit paging altogether.
   */
  fun readLimitedTransactionsByAccount(accountId: AccountId, offsetAndLimit: Pair<Int, Int>?): List<Transaction>

  /**
   * Provide the [searchString] to match, [accountIds] to include
   * and [transactions] to exclude.
   * Use [NO_LIMIT] passed to the [limit] parameter to search with no limit.
   */
  fun searchForLimitedTransactions(
    searchString: String,
    accountIds: Set<AccountId>,
    transactions: Set<TransactionId>,
    offset: Int,
    limit: Int
  ): List<Transaction>

  companion object {
    const val NO_LIMIT = -1
  }
}
