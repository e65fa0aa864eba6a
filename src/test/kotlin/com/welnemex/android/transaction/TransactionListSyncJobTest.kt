/*
 * Syncs an account's transactions from the bank's server into SQLite tables under Robolectric and
 * checks what lands locally, using the same data sources the app reads. The first test edits a new
 * deposit on the server through the app's network service, runs the sync, then compares the stored
 * rows with the server's own total and with the edited note, amount, date and tags. The second
 * test syncs once, stops the server and checks that a failing sync leaves the stored rows as they
 * were. JUnit creates a new instance for each test, so each test gets its own fields, and stop
 * closes the bank and then the database.
 */
package com.welnemex.android.transaction

import com.welnemex.android.account.SignedInBank
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.database.transaction.SqliteTagDao
import com.welnemex.android.database.transaction.SqliteTagLocalDataSource
import com.welnemex.android.database.transaction.SqliteTransactionDao
import com.welnemex.android.database.transaction.SqliteTransactionImageDao
import com.welnemex.android.database.transaction.SqliteTransactionLocalDataSource
import com.welnemex.android.database.transaction.TagTable
import com.welnemex.android.database.transaction.TransactionImageTable
import com.welnemex.android.database.transaction.TransactionTable
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.SchedulerProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An account's transactions (and their edits) fetched from the stand-in bank into the local tables the list reads. */
@RunWith(RobolectricTestRunner::class)
class TransactionListSyncJobTest {

    private val bank = SignedInBank("transaction-sync-users")
    /**
     * Anything the tables schedule on io() runs on the calling thread rather than on a pool.
     */
    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.trampoline()
    }
    private val transactionTable = TransactionTable(schedulers)
    private val imageTable = TransactionImageTable(schedulers)
    private val tagTable = TagTable(schedulers)
    /**
     * One database holds all three tables, and every DAO below shares this manager.
     */
    private val manager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = RuntimeEnvironment.getApplication()
            databaseTables = listOf(transactionTable, imageTable, tagTable)
            name = "transaction-sync-test"
            version = 201
        },
        TableRegistry()
    )
    /**
     * The transaction DAO and the local data source both get this one image DAO, so they work on
     * the same image table.
     */
    private val imageDao = SqliteTransactionImageDao(manager, imageTable)
    private val transactions = SqliteTransactionLocalDataSource(
        SqliteTransactionDao(manager, transactionTable, imageDao, imageTable), imageDao
    )
    private val tags = SqliteTagLocalDataSource(SqliteTagDao(manager, tagTable))
    /**
     * With expectSuccess off, Ktor does not throw on non-2xx responses; the bank's errorHandler is
     * handed to the service instead.
     */
    private val network = KtorTransactionNetworkService(HttpClient(OkHttp) { expectSuccess = false }, bank.errorHandler)
    /**
     * The sync writes through the same transactions and tags data sources that the assertions
     * read.
     */
    private val sync = SyncAccountsTransactionsUseCase(
        bank.requireCurrentUser,
        transactions,
        network,
        TransactionSyncModel(),
        tags,
    )
    private val checking = AccountId(bank.checking)

    @After
    fun stop() {
        bank.close()
        manager.closeDatabase()
    }

    /** A note and tags edited through the app's service come back with the account's transactions. */
    @Test
    fun anAccountsTransactionsWithTheirEditsAreStoredNewestFirst() = runBlocking {
        // The deposit is made directly on the server, so only the sync can bring it into the local
        // tables.
        val deposit = bank.server.bank.deposit(bank.alice, bank.checking, BigDecimal("75.00"), "Refund")
        // The id's JSON text keeps its quotes, so they are trimmed before it is wrapped.
        val depositId = TransactionId(deposit["id"].toString().trim('"'))
        val edited = network.editTransaction(
            UserId(bank.alice), checking, depositId, "Returned shoes", listOf("Refunds", "Clothes"), emptyList(), null
        )
        // A Right result means the server accepted the edit before the sync runs.
        assertTrue(edited.isRight())

        assertEquals(SyncAccountsTransactionsUseCase.Result.SUCCESS, sync.run(listOf(checking)))

        val stored = transactions.readLimitedTransactionsByAccount(checking, 0 to 500)
        // The server's count is cut from the raw JSON, for example `"total":12,` gives 12, and
        // every transaction must then be stored locally.
        val serverCount = bank.serverGet("v0/users/${bank.alice}/accounts/${bank.checking}/transactions")
            .substringAfter("\"total\":").takeWhile { it.isDigit() }.toInt()
        assertEquals(serverCount, stored.size)
        // The deposit made just now is expected to come first.
        val newest = stored.first()
        assertEquals(depositId, newest.id)
        assertEquals("Returned shoes", newest.notes.orNull())
        // compareTo ignores scale, so a stored 75.0 still equals 75.00, which assertEquals on
        // BigDecimal would not accept.
        assertEquals(0, BigDecimal("75.00").compareTo(newest.amount))
        // Dates are stored as epoch milliseconds at UTC midnight of the transaction's day, and the
        // deposit is expected to be dated today.
        assertEquals(LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(), newest.date)
        // The tags are compared as a set, so their order is not checked.
        assertEquals(setOf("Refunds", "Clothes"), tags.readTags(newest.id).toSet())
    }

    @Test
    fun aFailedFetchLeavesTheStoredTransactions() = runBlocking {
        assertEquals(SyncAccountsTransactionsUseCase.Result.SUCCESS, sync.run(checking))
        val before = transactions.readLimitedTransactionsByAccount(checking, 0 to 500)
        assertTrue(before.isNotEmpty())
        // Once the server is stopped, every request of the next sync fails.
        bank.server.stop()

        assertEquals(SyncAccountsTransactionsUseCase.Result.FAILURE, sync.run(listOf(checking)))
        // The rows read after the failure must equal the earlier ones, not just match in count.
        assertEquals(before, transactions.readLimitedTransactionsByAccount(checking, 0 to 500))
    }
}
