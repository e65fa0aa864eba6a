/*
 * Implements TransactionLocalDataSource by forwarding each call to TransactionDao, or to
 * TransactionImageDao for user images, with no state or caching of its own. The suspend functions
 * return one-shot results, while the observe functions return Flows that the DAO keeps emitting as
 * the stored data changes. Only two calls reshape the DAO result: readTransaction unwraps it with
 * orNull, and observeTransaction also converts a reactive-streams publisher to a Flow.
 */
package com.welnemex.android.database.transaction

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionEnrichment
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImageId
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.persistence.TransactionImageDao
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

/**
 * Both DAOs are supplied by the caller, so this class shares their database connection and
 * threading rather than owning any.
 */
class SqliteTransactionLocalDataSource(
    private val transactionDao: TransactionDao,
    private val transactionImageDao: TransactionImageDao,
) : TransactionLocalDataSource {
    /**
     * The DAO's result is unwrapped with orNull, so a missing row reaches callers as null rather
     * than as a wrapper.
     */
    override suspend fun readTransaction(transactionId: TransactionId): Transaction? =
        transactionDao.readTransaction(transactionId).orNull()

    override suspend fun readTotalTransactionCountByAccount(accountId: AccountId): Int =
        transactionDao.readTotalTransactionCountByAccount(accountId)

    /**
     * The nullable offset and limit pair is passed on unchanged; the DAO decides what a null pair
     * means.
     */
    override suspend fun readLimitedTransactionsByAccount(
        accountId: AccountId,
        offsetAndLimit: Pair<Int, Int>?
    ): List<Transaction> =
        transactionDao.readLimitedTransactionsByAccount(accountId, offsetAndLimit)

    override suspend fun searchForLimitedTransactions(
        searchString: String,
        accountIds: Set<AccountId>,
        transactions: Set<TransactionId>,
        offset: Int,
        limit: Int
    ): List<Transaction> = transactionDao.searchForLimitedTransactions(
        searchString,
        accountIds,
        transactions,
        offset,
        limit
    )

    /**
     * Updates go through the DAO's "WhereNoSyncNeeded" variant, so which rows it actually changes
     * is decided by that DAO query.
     */
    override suspend fun updateTransactions(transactions: List<Transaction>) =
        transactionDao.updateTransactionsWhereNoSyncNeeded(transactions)

    override suspend fun updateTransactionEnrichment(transactionEnrichment: TransactionEnrichment) =
        transactionDao.updateTransactionEnrichmentWhereNoSyncNeeded(transactionEnrichment)

    /**
     * Replacing an account's transactions is left entirely to the DAO, including whatever happens
     * to the rows that are not in the new list.
     */
    override suspend fun setTransactionsForAccount(
        accountId: AccountId,
        transactions: List<Transaction>
    ) = transactionDao.setTransactionsForAccount(accountId, transactions)

    /**
     * Only the raw id inside UserImageId is stored, linked to the given transaction.
     */
    override suspend fun createUserImage(transactionId: TransactionId, userImageId: UserImageId) =
        transactionImageDao.createUserTransactionImage(transactionId, userImageId.id)

    override suspend fun deleteTransaction(transactionId: TransactionId) =
        transactionDao.deleteTransaction(transactionId)

    /**
     * The DAO returns a reactive-streams publisher, so asFlow turns it into a Flow, and each
     * emission is unwrapped with orNull into a nullable Transaction.
     */
    override fun observeTransaction(transactionId: TransactionId): Flow<Transaction?> =
        transactionDao.observeTransaction(transactionId).asFlow().map { it.orNull() }

    override fun observeOldestTransactionForAccount(accountId: AccountId): Flow<Transaction?> =
        transactionDao.observeOldestTransactionForAccount(accountId)

    /**
     * The time window is worked out by the DAO from now and numberOfDays; this method only passes
     * them through.
     */
    override fun observeWithdrawalCountFromPastDays(
        accounts: List<AccountId>,
        now: Long,
        numberOfDays: Int
    ): Flow<Int> =
        transactionDao.observeWithdrawalCountFromPastDays(accounts, now, numberOfDays)

    override fun observeDepositCountFromPastDays(
        accounts: List<AccountId>,
        now: Long,
        numberOfDays: Int
    ): Flow<Int> =
        transactionDao.observeDepositCountFromPastDays(accounts, now, numberOfDays)

    override fun observeTotalTransactionCountByAccounts(accountIds: List<AccountId>): Flow<Int> =
        transactionDao.observeTotalTransactionCountByAccounts(accountIds)

    override fun observeTransactionContentChanges(): Flow<Unit> =
        transactionDao.observeTransactionContentChanges()

    override fun observeTransactionsFromAccounts(
        accountIds: List<AccountId>,
        limit: Int
    ): Flow<List<Transaction>> =
        transactionDao.observeTransactionsFromAccounts(accountIds, limit)

    override fun observeSimilarTransactions(
        accountIds: List<AccountId>,
        filteredMemo: String?,
        excludingTransaction: TransactionId,
        limit: Int
    ): Flow<List<Transaction>> = transactionDao.observeSimilarTransactions(
        accountIds,
        filteredMemo,
        excludingTransaction,
        limit
    )
}
