/*
 * Checks the transaction data source over a transactions table and an image table that share one
 * hand-built database. The data source gets the transaction dao together with the same image dao
 * that the transaction dao holds, so both work on one image table. The single test saves two
 * transactions for an account, reads one back whole, counts the account's rows and asks for a
 * page. Calls run inside runBlocking and io work on a trampoline, so each call has finished before
 * the next line runs.
 */
package com.welnemex.android.database.transaction

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.TransactionPendingStatus
import com.welnemex.android.transaction.model.TransactionType
import com.welnemex.android.transaction.model.UserImageId
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SqliteTransactionDaoTest {

    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.trampoline()
    }
    /**
     * Both tables get the same trampoline provider, which overrides only io.
     */
    private val table = TransactionTable(schedulers)
    private val imageTable = TransactionImageTable(schedulers)
    private val manager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = RuntimeEnvironment.getApplication()
            databaseTables = listOf(table, imageTable)
            name = "transaction-test"
            version = 201
        },
        TableRegistry()
    )
    private val imageDao = SqliteTransactionImageDao(manager, imageTable)
    private val source = SqliteTransactionLocalDataSource(
        SqliteTransactionDao(manager, table, imageDao, imageTable),
        imageDao,
    )
    private val account = AccountId("acct-1")

    /**
     * Only id, date and memo vary. memo carries a CARD prefix while filteredMemo and displayName
     * hold the bare text, each transaction gets one image id built from its own id, and sequence
     * copies the date.
     */
    private fun transaction(id: String, date: Long, memo: String) = Transaction(
        id = TransactionId(id),
        amount = BigDecimal("-12.50"),
        memo = Some("CARD $memo"),
        type = TransactionType.Debit,
        checkNumber = None,
        currency = Some("USD"),
        notes = None,
        accountId = account,
        filteredMemo = Some(memo),
        displayName = Some(memo),
        displayCity = None,
        displayState = None,
        date = date,
        pendingStatus = TransactionPendingStatus.NEVER_PENDING,
        userImageIds = listOf(UserImageId("img-$id")),
        runningBalance = Some(BigDecimal("100.25")),
        sequence = Some(date),
    )

    @After
    fun close() = manager.closeDatabase()

    @Test
    fun storedTransactionsReadBackWithTheirImagesAndPages() = runBlocking {
        // coffee is dated later than books: 2000 against 1000.
        val coffee = transaction("t1", 2_000L, "COFFEE")
        val books = transaction("t2", 1_000L, "BOOKS")

        source.setTransactionsForAccount(account, listOf(coffee, books))

        // Equality covers userImageIds, so the image id stored for t1 has to be read back and
        // attached to the transaction.
        assertEquals(coffee, source.readTransaction(coffee.id))
        // Both rows belong to the account, so the count is 2.
        assertEquals(2, source.readTotalTransactionCountByAccount(account))
        // Of the two rows, the page requested by 1 to 1 holds only books, dated 1000, and not
        // coffee at 2000. Changing how the pair is read or how rows are ordered by date changes
        // this result.
        assertEquals(listOf(books), source.readLimitedTransactionsByAccount(account, 1 to 1))
    }
}
