/*
 * Builds a real SQLite account table under Robolectric and writes test accounts through
 * SqliteAccountLocalDataSource. It reads them back through ObserveEnabledDisplayAccountsUseCase
 * and sorts them with AccountComparator, as the account list does. The test checks which stored
 * accounts the use case leaves out, and that later updates to the sort index and the name show up
 * in the next read.
 */
package com.welnemex.android.account

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.account.SqliteAccountDao
import com.welnemex.android.database.account.SqliteAccountLocalDataSource
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The account list's accounts, read back from the table the sync writes. */
@RunWith(RobolectricTestRunner::class)
class AccountListAccountsTest {

    /**
     * A trampoline scheduler runs the table's io work on the calling thread, so each write
     * completes before the read that follows.
     */
    private val table = AccountTable(object : SchedulerProvider {
        override fun io() = Schedulers.trampoline()
    })
    /**
     * A database named account-test at version 201 that holds only the account table; it is closed
     * after each test.
     */
    private val manager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = RuntimeEnvironment.getApplication()
            databaseTables = listOf(table)
            name = "account-test"
            version = 201
        },
        TableRegistry()
    )
    private val localDataSource = SqliteAccountLocalDataSource(SqliteAccountDao(manager, table))
    private val useCase = ObserveEnabledDisplayAccountsUseCase(ObserveAccountsUseCase(localDataSource))

    @After
    fun close() = manager.closeDatabase()

    @Test
    fun storedAccountsAreListedWithoutHiddenOrBillPayAccountsInTheAccountListOrder() = runBlocking {
        localDataSource.updateAccounts(
            listOf(
                testAccount("checking", "Checking"),
                testAccount("hidden", "Hidden savings", showInApp = false),
                testAccount("billpay", "Bill pay", type = AccountType.BILL_PAY),
                testAccount("card", "Card", type = AccountType.LINE_OF_CREDIT, favorite = true),
                testAccount("other-bank", "Another bank", institutionId = "other"),
            )
        )

        // first() takes the flow's current list once. The test sorts it here because it compares
        // the accounts in the list's order.
        val listed = useCase.observeEnabledDisplayAccounts().first()
            .sortedWith(AccountComparator(InstitutionId("primary")))

        // hidden (showInApp false) and billpay (BILL_PAY) are left out. The favorite card leads,
        // and checking comes before other-bank, which is at "other".
        assertEquals(listOf("card", "checking", "other-bank"), listed.map { it.id.id })
        // The listed checking account equals the account that was written.
        assertEquals(testAccount("checking", "Checking"), listed[1])

        // Sort index 0 moves other-bank ahead of the favorite, and the new name replaces the old
        // one in the second read.
        localDataSource.updateSortIndex(AccountId("other-bank"), 0)
        localDataSource.updateName(AccountId("checking"), "Everyday checking")
        val reordered = useCase.observeEnabledDisplayAccounts().first()
            .sortedWith(AccountComparator(InstitutionId("primary")))
        assertEquals(listOf("other-bank", "card", "checking"), reordered.map { it.id.id })
        assertEquals("Everyday checking", reordered.last().name)
    }
}
