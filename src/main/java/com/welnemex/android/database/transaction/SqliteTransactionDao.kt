/*
 * Implements TransactionDao on top of a SQLite transaction table and a separate store of user
 * image links, turning Transaction and TransactionEnrichment models into column values and turning
 * cursor rows back into models. The read methods build SQL selections with one "?" per account or
 * id and mostly share one ordering, sortOrder. The observe methods wrap those reads in
 * change-driven streams, either RxJava Flowables or coroutine Flows, so callers get a fresh result
 * after table changes. The write methods run inside explicit database transactions and then bring
 * each written transaction's image links into line with its userImageIds. Every Transaction built
 * from a row runs an extra image read through transactionImageDao.
 */
package com.welnemex.android.database.transaction

import android.database.Cursor
import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.android.database.framework.table.onContentsChangedFlow
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getOptionLong
import com.welnemex.android.database.framework.util.getOptionString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionEnrichment
import com.welnemex.android.transaction.model.TransactionEnrichmentDisplayName
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.TransactionPendingStatus
import com.welnemex.android.transaction.model.UserImageId
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.persistence.TransactionImageDao
import com.welnemex.android.transaction.persistence.mappers.toDatabase
import com.welnemex.android.transaction.persistence.mappers.toTransactionPendingStatus
import com.welnemex.android.transaction.persistence.mappers.toTransactionType
import io.reactivex.Flowable
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime
import org.reactivestreams.Publisher

/**
 * Holds no mutable state of its own; every call reads the current database from databaseManager,
 * and image links are handled only through transactionImageDao.
 */
class SqliteTransactionDao(
  private val databaseManager: AndroidDatabaseManager,
  private val transactionTable: TransactionTable,
  private val transactionImageDao: TransactionImageDao,
  private val transactionImageTable: TransactionImageTable
) : TransactionDao {

  /**
   * Read from the manager on each access rather than cached, so methods that need one instance
   * across begin and end copy it into a local first.
   */
  private val database: AndroidDatabase
    get() = databaseManager.database

  /**
   * Puts INSTITUTION_PENDING rows first, because the first CASE yields '0' for them and '1' for
   * all others, sorted ascending. Within the pending group rows go by SEQUENCE descending and then
   * DATE descending, while the other group uses DATE first and then SEQUENCE. FILTERED_MEMO
   * ascending breaks any remaining tie. For example, pending rows with sequence 7 and 5 come out 7
   * then 5, ahead of every settled row, and settled rows on the same date fall back to the higher
   * sequence first.
   */
  private val sortOrder: String
    get() {
      val pendingStatusColumnName = TransactionTable.PENDING_STATUS.columnName
      // The pending status is compared as the quoted text of its database value, so the CASE
      // depends on how toDatabase encodes INSTITUTION_PENDING.
      val pendingStatusPending = toDatabase(TransactionPendingStatus.INSTITUTION_PENDING)
      return listOf(
          "CASE $pendingStatusColumnName WHEN '$pendingStatusPending' THEN '0' ELSE '1' END ASC",
          "CASE $pendingStatusColumnName WHEN '$pendingStatusPending' THEN ${TransactionTable.SEQUENCE} ELSE ${TransactionTable.DATE} END DESC",
          "CASE $pendingStatusColumnName WHEN '$pendingStatusPending' THEN ${TransactionTable.DATE} ELSE ${TransactionTable.SEQUENCE} END DESC",
          "${TransactionTable.FILTERED_MEMO} ASC"
      ).joinToString(", ")
    }

  /**
   * Looks the row up by WELNEMEX_ID with no grouping or limit; no match gives an empty Option, and
   * more than one match throws instead of returning.
   */
  public override fun readTransaction(transactionId: TransactionId): Option<Transaction> {
    val cursor = database.query(
        transactionTable.name,
        transactionTable.columns,
        "${TransactionTable.WELNEMEX_ID} = ?",
        arrayOf(transactionId.id),
        null,
        null,
        null)
    var transaction: Transaction? = null
    cursor.use {
      if (it.moveToFirst()) {
        do {
          // More than one row for the same WELNEMEX_ID is treated as an error rather than picking
          // one.
          if (it.count > 1) {
            throw IllegalStateException("Cannot convert multiple rows to single item.")
          }
          transaction = it.toTransaction()
        } while (it.moveToNext())
      }
    }
    return Option.fromNullable(transaction)
  }

  /**
   * Both tables are merged because a transaction's userImageIds come from the image store, so a
   * change there alone must also trigger a new read. onBackpressureLatest keeps only the newest
   * pending change signal when reads fall behind, and each signal leads to a full readTransaction
   * on the io scheduler. startWith emits one read before any change arrives. Because it sits after
   * observeOn, that first read runs on the subscribing thread, and any exception it throws reaches
   * the subscriber as onError.
   */
  public override fun observeTransaction(transactionId: TransactionId): Flowable<Option<Transaction>> {
    return Flowable.merge(
        transactionTable.onContentsChanged(),
        transactionImageTable.onContentsChanged()
    ).onBackpressureLatest()
        .observeOn(transactionTable.mSchedulerProvider.io())
        .map { readTransaction(transactionId) }
        .startWith(Publisher<Option<Transaction>> { subscriber ->
          try {
            subscriber.onNext(readTransaction(transactionId))
            subscriber.onComplete()
          } catch (e: Throwable) {
            subscriber.onError(e)
          }
        })
  }

  /**
   * Sorting by DATE ascending with a limit of "1" returns at most the earliest row, so an empty
   * Option means the account has no rows. The query does not decide which row wins when several
   * share the earliest date.
   */
  private fun readOldestTransactionForAccount(accountId: AccountId): Option<Transaction> {
    val cursor = database.query(
        false,
        transactionTable.name,
        transactionTable.columns,
        "${TransactionTable.ACCOUNT_ID} = ?",
        arrayOf(accountId.id),
        null,
        null,
        "${TransactionTable.DATE} ASC",
        "1")
    var transaction: Transaction? = null
    cursor.use {
      if (it.moveToFirst()) {
        do {
          if (it.count > 1) {
            throw IllegalStateException("Cannot convert multiple rows to single item.")
          }
          transaction = it.toTransaction()
        } while (it.moveToNext())
      }
    }
    return Option.fromNullable(transaction)
  }

  /**
   * Only transactionTable is passed to flowingRead, unlike observeTransaction, which also listens
   * to the image table.
   */
  override fun observeOldestTransactionForAccount(accountId: AccountId): Flow<Transaction?> =
      transactionTable.flowingRead { readOldestTransactionForAccount(accountId).orNull() }

  override fun observeWithdrawalCountFromPastDays(
    accounts: List<AccountId>,
    now: Long,
    numberOfDays: Int
  ): Flow<Int> = transactionTable.flowingRead {
    readWithdrawalCountFromPastDays(accounts, now, numberOfDays)
  }

  /**
   * Counts distinct WELNEMEX_IDs across the given accounts whose amount is negative and whose DATE
   * falls on or after the window start.
   */
  override fun readWithdrawalCountFromPastDays(
    accountIds: List<AccountId>,
    now: Long,
    numberOfDays: Int
  ): Int {
    // The window starts at local midnight of now's day and then steps back numberOfDays days,
    // using Joda's default time zone. For example, now at 15:00 with numberOfDays 7 starts at
    // midnight seven days before today, so the window holds seven whole past days plus today so
    // far. With numberOfDays 0 it starts at today's midnight.
    val startOfDayMillis = DateTime(now)
        .withTimeAtStartOfDay()
        .minusDays(numberOfDays)
        .millis
    // One "?" per account; the bound arguments follow the same order, with the window start bound
    // last as a string.
    val multiAccountsQueryPlaceholders = accountIds.joinToString(",") { "?" }
    // For this method, the total number of transactions matters, not the total amount, meaning
    // that it increase the sum based on every transaction that matches on each account that the
    // customer has.
    val withdrawalTotal = database.query(
        false,
        transactionTable.name,
        transactionTable.columns,
        "${TransactionTable.ACCOUNT_ID} IN ($multiAccountsQueryPlaceholders) " +
            "AND ${TransactionTable.DATE} >= ? " +
            "AND CAST(${TransactionTable.AMOUNT} as real) < 0.0",
        (accountIds.map { it.id } + startOfDayMillis.toString()).toTypedArray(),
        TransactionTable.WELNEMEX_ID.columnName,
        null,
        null,
        null)
        .use { cursor -> cursor.count }
    return withdrawalTotal
  }

  override fun observeDepositCountFromPastDays(
    accounts: List<AccountId>,
    now: Long,
    numberOfDays: Int
  ): Flow<Int> = transactionTable.flowingRead {
    readDepositCountFromPastDays(accounts, now, numberOfDays)
  }

  /**
   * Goes through the grouped query, so the count is distinct WELNEMEX_IDs for the account. It uses
   * no date window and no sign filter.
   */
  override fun readTotalTransactionCountByAccount(accountId: AccountId): Int {
    return readLimitedTransactionsForAccounts(listOf(accountId), -1).use { cursor -> cursor.count }
  }

  override fun observeTotalTransactionCountByAccounts(accountIds: List<AccountId>): Flow<Int> {
    return transactionTable.flowingRead {
      // Pass -1 as the limit to return all available rows
      readLimitedTransactionsForAccounts(accountIds, -1).use { cursor -> cursor.count }
    }
  }

  /**
   * Same shape as readWithdrawalCountFromPastDays, except that the cast amount must be above 0.0,
   * so zero amounts again fall in neither count.
   */
  override fun readDepositCountFromPastDays(
    accountIds: List<AccountId>,
    now: Long,
    numberOfDays: Int
  ): Int {
    // Same window rule as for withdrawals: local midnight of now's day, stepped back numberOfDays
    // days.
    val startOfDayMillis = DateTime(now)
        .withTimeAtStartOfDay()
        .minusDays(numberOfDays)
        .millis
    val multiAccountsQueryPlaceholders = accountIds.joinToString(",") { "?" }
    // For this method, the total number of transactions matters, not the total amount, meaning
    // that it increase the sum based on every transaction that matches on each account that the
    // customer has.
    val depositTotal = database.query(
        false,
        transactionTable.name,
        transactionTable.columns,
        "${TransactionTable.ACCOUNT_ID} IN ($multiAccountsQueryPlaceholders) " +
            "AND ${TransactionTable.DATE} >= ? " +
            "AND CAST(${TransactionTable.AMOUNT} as real) > 0.0",
        (accountIds.map { it.id } + startOfDayMillis.toString()).toTypedArray(),
        TransactionTable.WELNEMEX_ID.columnName,
        null,
        null,
        null)
        .use { cursor -> cursor.count }
    return depositTotal
  }

  /**
   * Each change leads to a reread of up to limit rows in sortOrder; a limit of -1 returns all
   * rows. The cursor is closed by use after the list is copied out.
   */
  override fun observeTransactionsFromAccounts(
    accountIds: List<AccountId>,
    limit: Int
  ): Flow<List<Transaction>> {
    return transactionTable.flowingRead {
      // This retrieves the set of transactions, while removing any duplicates
      readLimitedTransactionsForAccounts(accountIds, limit).use { cursor ->
        mutableListOf<Transaction>().apply {
          if (cursor.moveToFirst()) {
            do {
              add(cursor.toTransaction())
            } while (cursor.moveToNext())
          }
        }.toList()
      }
    }
  }

  /**
   * A limit of -1 means no LIMIT clause. The cursor is returned open, and callers must close it.
   * Grouping by WELNEMEX_ID collapses rows that share an id.
   */
  private fun readLimitedTransactionsForAccounts(accountIds: List<AccountId>, limit: Int): Cursor {
    // The placeholder count must match accountIds, since the same list is bound as the selection
    // arguments.
    val multiAccountsQueryPlaceholders = accountIds.joinToString(",") { "?" }
    return database.query(
        false,
        transactionTable.name,
        transactionTable.columns,
        "${TransactionTable.ACCOUNT_ID} IN ($multiAccountsQueryPlaceholders)",
        accountIds.map { it.id }.toTypedArray(),
        TransactionTable.WELNEMEX_ID.columnName,
        null,
        sortOrder,
        if (limit == -1) null else "$limit")
  }

  /**
   * Costs one image store read per call, and toTransaction calls it for every row it builds.
   */
  private fun getUserImageIds(transactionId: TransactionId): List<UserImageId> =
      transactionImageDao.readAllUserImagesForTransaction(transactionId)

  /**
   * Finds rows in the given accounts with the same FILTERED_MEMO, leaving out one transaction id,
   * grouped by WELNEMEX_ID and ordered by sortOrder. A limit of -1 means no LIMIT clause.
   */
  override fun readOtherSimilarTransactions(
    accountIds: List<AccountId>,
    filteredMemo: String?,
    excludingTransaction: TransactionId,
    limit: Int
  ): List<Transaction> {
    // A null memo is bound as an empty string, so it matches rows whose FILTERED_MEMO is empty
    // text and not rows where it is NULL, because SQL "=" is never true against NULL.
    val memo = filteredMemo ?: ""
    val multiAccountsQueryPlaceholders = accountIds.joinToString(",") { "?" }
    // Arguments are bound in the order account ids, then memo, then the excluded id, matching the
    // order of the placeholders in the selection.
    val cursor = database.query(
        false,
        transactionTable.name,
        transactionTable.columns,
        "${TransactionTable.ACCOUNT_ID} IN ($multiAccountsQueryPlaceholders) " +
            "AND ${TransactionTable.FILTERED_MEMO} = ? " +
            "AND ${TransactionTable.WELNEMEX_ID} != ?",
        (accountIds.map { it.id } + memo + excludingTransaction.id).toTypedArray(),
        TransactionTable.WELNEMEX_ID.columnName,
        null,
        sortOrder,
        if (limit == -1) null else "$limit")
    return cursor.use {
      mutableListOf<Transaction>().apply {
        if (it.moveToFirst()) {
          do {
            add(it.toTransaction())
          } while (it.moveToNext())
        }
      }.toList()
    }
  }

  override fun observeSimilarTransactions(
    accountIds: List<AccountId>,
    filteredMemo: String?,
    excludingTransaction: TransactionId,
    limit: Int
  ): Flow<List<Transaction>> {
    return transactionTable.flowingRead {
      readOtherSimilarTransactions(accountIds, filteredMemo, excludingTransaction, limit)
    }
  }

  /**
   * The limit string "a, b" is SQLite's LIMIT offset, count, so the pair's first value is the
   * offset and its second the row count. For example, (20, 10) returns the 21st through 30th rows
   * in sortOrder, and null returns every row. Unlike the multi-account reads, this query has no
   * GROUP BY.
   */
  public override fun readLimitedTransactionsByAccount(
    accountId: AccountId,
    offsetAndLimit: Pair<Int, Int>?
  ): List<Transaction> {
    val cursor = database.query(
        false,
        transactionTable.name,
        transactionTable.columns,
        "${TransactionTable.ACCOUNT_ID} = ?",
        arrayOf(accountId.id),
        null,
        null,
        sortOrder,
        offsetAndLimit?.let { "${it.first}, ${it.second}" })
    return cursor.use {
      mutableListOf<Transaction>().apply {
        if (it.moveToFirst()) {
          do {
            add(it.toTransaction())
          } while (it.moveToNext())
        }
      }.toList()
    }
  }

  /**
   * Emits on changes to the transaction table only, with Unit carrying no data.
   */
  override fun observeTransactionContentChanges(): Flow<Unit> =
      transactionTable.onContentsChangedFlow()

  /**
   * Builds the WHERE clause only from the filters that are non-empty and joins them with AND.
   * Results are ordered by sortOrder and paged with "offset, limit".
   */
  override fun searchForLimitedTransactions(
    searchString: String,
    accountIds: Set<AccountId>,
    transactions: Set<TransactionId>,
    offset: Int,
    limit: Int
  ): List<Transaction> {
    // Search transactions pertaining to display name and memo
    val searchStringPredicate: Pair<String, List<String>>? =
        if (searchString.isNotEmpty()) Pair(
            "(${TransactionTable.DISPLAY_NAME} LIKE ? OR ${TransactionTable.FILTERED_MEMO} LIKE ?)",
            listOf("$searchString%", "%$searchString%")
        ) else null

    // Search transactions by id
    val transactionPredicate: Pair<String, List<String>>? =
        if (transactions.isNotEmpty()) Pair(
            "${TransactionTable.WELNEMEX_ID} IN (${transactions.joinToString(",") { "?" }})",
            transactions.map { it.id })
        else null

    // Search transactions by account
    val accountPredicate: Pair<String, List<String>>? =
        if (accountIds.isNotEmpty()) Pair(
            " ${TransactionTable.ACCOUNT_ID} IN (${accountIds.joinToString(",") { "?" }})",
            accountIds.map { it.id }) else null

    // Selection text and arguments come from the same list in the same order, so the "?" marks and
    // bound values stay aligned. For example, a search string plus two accounts binds the prefix
    // pattern, the substring pattern, and then the two account ids.
    val constraints = listOfNotNull(searchStringPredicate, transactionPredicate, accountPredicate)

    // The display name must start with the search string, while the memo may contain it anywhere.
    // With no search string, ids or accounts, the selection is an empty string.
    val cursor = database.query(
        false,
        transactionTable.name,
        transactionTable.columns,
        constraints.joinToString(" AND ") { it.first },
        constraints.flatMap { it.second }
            .toTypedArray(),
        null,
        null,
        sortOrder,
        "$offset, $limit")
    return cursor.use {
      mutableListOf<Transaction>().apply {
        if (it.moveToFirst()) {
          do {
            add(it.toTransaction())
          } while (it.moveToNext())
        }
      }.toList()
    }
  }

  /**
   * All updates share one database transaction. If any update throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every write in the batch.
   */
  public override fun updateTransactionsWhereNoSyncNeeded(transactions: List<Transaction>) {
    // Copied into a local so that beginTransaction, setTransactionSuccessful and endTransaction
    // all run on the same instance.
    val database = database
    try {
      database.beginTransaction()
      transactions.forEach { transaction -> updateTransaction(transaction) }
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * The row is matched on WELNEMEX_ID. Image links are touched only when
   * insertIfNewOrUpdateWhereMatches returns true: each listed image is linked, and then the links
   * for this transaction are limited to that list.
   */
  private fun updateTransaction(transaction: Transaction) {
    if (database.insertIfNewOrUpdateWhereMatches(
            tableName = transactionTable.name,
            values = transaction.toValues(),
            whereClause = "${TransactionTable.WELNEMEX_ID} = ?",
            whereArgs = arrayOf(transaction.id.id))) {
      transaction.userImageIds
          .forEach { transactionImageDao.createUserTransactionImage(transaction.id, it.id) }
      transactionImageDao.retainTransactionImagesIn(
          transactionId = transaction.id,
          imageUuids = transaction.userImageIds.map { it.id })
    }
  }

  /**
   * Runs the single enrichment write inside its own database transaction, so a failure in the
   * image calls rolls back the row write too.
   */
  override fun updateTransactionEnrichmentWhereNoSyncNeeded(
    transactionEnrichment: TransactionEnrichment
  ) {
    val database = database
    try {
      database.beginTransaction()
      updateTransactionEnrichment(transactionEnrichment)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * Follows the same steps as updateTransaction, but the values come from the enrichment, where a
   * display name can be left unwritten.
   */
  private fun updateTransactionEnrichment(transactionEnrichment: TransactionEnrichment) {
    if (database.insertIfNewOrUpdateWhereMatches(
            tableName = transactionTable.name,
            values = transactionEnrichment.toValues(),
            whereClause = "${TransactionTable.WELNEMEX_ID} = ?",
            whereArgs = arrayOf(transactionEnrichment.id.id))) {
      transactionEnrichment.userImageIds.forEach {
        transactionImageDao.createUserTransactionImage(transactionEnrichment.id, it.id)
      }
      transactionImageDao.retainTransactionImagesIn(
          transactionId = transactionEnrichment.id,
          imageUuids = transactionEnrichment.userImageIds.map { it.id })
    }
  }

  /**
   * Image links are removed before the row. The two calls do not share a database transaction
   * here.
   */
  public override fun deleteTransaction(transactionId: TransactionId) {
    transactionImageDao.deleteTransactionImages(transactionId)
    database.delete(
        transactionTable.name,
        "${TransactionTable.WELNEMEX_ID} = ?",
        arrayOf(transactionId.id))
  }

  /**
   * Replaces every row for the account: deletes first, then inserts the given list, all in one
   * database transaction. An exception from any insert rolls back the delete as well. An empty
   * list leaves the account with no rows.
   */
  override suspend fun setTransactionsForAccount(
    accountId: AccountId,
    transactions: List<Transaction>
  ) {
    val database = database
    try {
      database.beginTransaction()
      database.delete(
          transactionTable.name,
          "${TransactionTable.ACCOUNT_ID} = ?",
          arrayOf(accountId.id))
      transactions.forEach { insertTransaction(it) }
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * Android's insert returns -1 when the row could not be written; in that case the image links
   * are not touched.
   */
  private suspend fun insertTransaction(transaction: Transaction) {
    val rowId = database.insert(transactionTable.name, null, transaction.toValues())
    if (rowId != -1L) {
      transaction.userImageIds
          .forEach { transactionImageDao.createUserTransactionImage(transaction.id, it.id) }
      transactionImageDao.retainTransactionImagesIn(
          transactionId = transaction.id,
          imageUuids = transaction.userImageIds.map { it.id })
    }
  }

  /**
   * AMOUNT is written with toPlainString, which avoids exponent notation; for example
   * BigDecimal("1E+3") is stored as "1000". The count queries cast this text to real.
   */
  private fun Transaction.toValues(): DatabaseColumnContentValues {
    return DatabaseColumnContentValues().apply {
      put(TransactionTable.WELNEMEX_ID, id.id)
      put(TransactionTable.ACCOUNT_ID, accountId.id)
      put(TransactionTable.DATE, date)
      put(TransactionTable.AMOUNT, amount.toPlainString())
      put(TransactionTable.TYPE, toDatabase(type))
      putOptionString(TransactionTable.CHECK_NUMBER, checkNumber)
      putOptionString(TransactionTable.MEMO, memo)
      putOptionString(TransactionTable.FILTERED_MEMO, filteredMemo)
      putOptionString(TransactionTable.DISPLAY_NAME, displayName)
      putOptionString(TransactionTable.DISPLAY_CITY, displayCity)
      putOptionString(TransactionTable.DISPLAY_STATE, displayState)
      put(TransactionTable.PENDING_STATUS, toDatabase(pendingStatus))
      putOptionString(TransactionTable.NOTES, notes)
      putOptionString(TransactionTable.CURRENCY, currency)
      putOptionString(TransactionTable.RUNNING_BALANCE, runningBalance.map { it.toString() })
      putOptionLong(TransactionTable.SEQUENCE, sequence)
    }
  }

  /**
   * Matches Transaction.toValues except for DISPLAY_NAME, which has three cases.
   */
  private fun TransactionEnrichment.toValues(): DatabaseColumnContentValues {
    return DatabaseColumnContentValues().apply {
      put(TransactionTable.WELNEMEX_ID, id.id)
      put(TransactionTable.ACCOUNT_ID, accountId.id)
      put(TransactionTable.DATE, date)
      put(TransactionTable.AMOUNT, amount.toPlainString())
      put(TransactionTable.TYPE, toDatabase(type))
      putOptionString(TransactionTable.CHECK_NUMBER, checkNumber)
      putOptionString(TransactionTable.MEMO, memo)
      putOptionString(TransactionTable.FILTERED_MEMO, filteredMemo)
      // Absent puts nothing for DISPLAY_NAME, so the values carry no entry for that column. Empty
      // writes an explicit NULL, and NonEmpty writes the given text.
      when (val displayName = displayName) {
        is TransactionEnrichmentDisplayName.Absent -> {
          // Do nothing
        }
        TransactionEnrichmentDisplayName.Empty -> {
          putNull(TransactionTable.DISPLAY_NAME)
        }
        is TransactionEnrichmentDisplayName.NonEmpty -> {
          put(TransactionTable.DISPLAY_NAME, displayName.displayName)
        }
      }
      putOptionString(TransactionTable.DISPLAY_CITY, displayCity)
      putOptionString(TransactionTable.DISPLAY_STATE, displayState)
      put(TransactionTable.PENDING_STATUS, toDatabase(pendingStatus))
      putOptionString(TransactionTable.NOTES, notes)
      putOptionString(TransactionTable.CURRENCY, currency)
      putOptionString(TransactionTable.RUNNING_BALANCE, runningBalance.map { it.toString() })
      putOptionLong(TransactionTable.SEQUENCE, sequence)
    }
  }

  /**
   * Reads every column by name through the util helpers, so the column order in
   * transactionTable.columns does not matter here. AMOUNT and RUNNING_BALANCE are parsed from text
   * into BigDecimal. userImageIds come from a separate image store query for this row's id.
   */
  private fun Cursor.toTransaction(): Transaction {
    val transactionId = TransactionId(
        getString(
            cursor = this,
            column = TransactionTable.WELNEMEX_ID))
    return Transaction(
        id = transactionId,
        amount = BigDecimal(getString(cursor = this, column = TransactionTable.AMOUNT)),
        memo = getOptionString(cursor = this, column = TransactionTable.MEMO),
        type = getInt(cursor = this, column = TransactionTable.TYPE).toTransactionType(),
        checkNumber = getOptionString(cursor = this, column = TransactionTable.CHECK_NUMBER),
        currency = getOptionString(cursor = this, column = TransactionTable.CURRENCY),
        notes = getOptionString(cursor = this, column = TransactionTable.NOTES),
        accountId = AccountId(getString(cursor = this, column = TransactionTable.ACCOUNT_ID)),
        filteredMemo = getOptionString(cursor = this, column = TransactionTable.FILTERED_MEMO),
        displayName = getOptionString(cursor = this, column = TransactionTable.DISPLAY_NAME),
        displayCity = getOptionString(cursor = this, column = TransactionTable.DISPLAY_CITY),
        displayState = getOptionString(cursor = this, column = TransactionTable.DISPLAY_STATE),
        date = getLong(cursor = this, column = TransactionTable.DATE),
        pendingStatus = getInt(this, TransactionTable.PENDING_STATUS).toTransactionPendingStatus(),
        userImageIds = getUserImageIds(transactionId),
        runningBalance = getOptionString(cursor = this, column = TransactionTable.RUNNING_BALANCE)
            .map { BigDecimal(it) },
        sequence = getOptionLong(cursor = this, column = TransactionTable.SEQUENCE)
    )
  }
}
