/*
 * Submits a check end to end against a signed-in test bank and checks the results on both sides.
 * The submit use case calls the deposit network service. TaskEventFlowFactory turns that service's
 * task events into writes on a SQLite database that holds only four tables. Each test reads the
 * server's checking balance before and after submitting and compares it with what the local
 * deposit store holds. The accepted case also asks the limits use case, built from the same module
 * and network service, for the day's totals. tearDown closes the HTTP client, then the database,
 * then the bank.
 */
package com.welnemex.android.deposit

import arrow.core.Either
import com.welnemex.android.account.SignedInBank
import com.welnemex.android.database.TrampolineSchedulers
import com.welnemex.android.database.deposit.DepositAccountTable
import com.welnemex.android.database.deposit.DepositTable
import com.welnemex.android.database.deposit.SqliteDepositAccountDao
import com.welnemex.android.database.deposit.SqliteDepositAccountLocalDataSource
import com.welnemex.android.database.deposit.SqliteDepositDao
import com.welnemex.android.database.deposit.SqliteDepositLocalDataSource
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institution.SqliteInstitutionDao
import com.welnemex.android.database.institution.SqliteInstitutionLocalDataSource
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkDao
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkLocalDataSource
import com.welnemex.android.database.testDatabase
import com.welnemex.android.deposit.usecase.SubmitDepositInput
import com.welnemex.android.deposit.usecase.SubmitDepositResult
import com.welnemex.android.institution.usecase.GetInstitutionUseCase
import com.welnemex.android.network.taskmanager.OnTasksCancelledListener
import com.welnemex.android.network.taskmanager.OnTasksCompletedListener
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.task.TaskEventFlowFactory
import com.welnemex.android.task.TaskRepository
import com.welnemex.android.task.model.TaskEventDependencies
import com.welnemex.android.task.network.TaskApi
import com.welnemex.android.utils.DateUtil
import com.welnemex.grip.module.di.DepositDi
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import bankserver.text

/** Built-in remote check deposit: a check is sent with its images and the deposit task's events say how it ended. */
@RunWith(RobolectricTestRunner::class)
class RemoteCheckDepositTest {
    /**
     * The bank is built with the name "rdc.db". Every later field that needs a server, the
     * accounts store, the current user, the error handler, the dispatchers or an API comes from
     * this one instance.
     */
    private val bank = SignedInBank("rdc.db")
    /**
     * The same TrampolineSchedulers instance goes to all four tables, which testDatabase then
     * joins into one database.
     */
    private val depositTable = DepositTable(TrampolineSchedulers)
    private val depositAccountTable = DepositAccountTable(TrampolineSchedulers)
    private val institutionTable = InstitutionTable(TrampolineSchedulers)
    private val institutionLinkTable = InstitutionLinkTable(TrampolineSchedulers)
    private val database = testDatabase(depositTable, depositAccountTable, institutionTable, institutionLinkTable)
    private val deposits = SqliteDepositLocalDataSource(SqliteDepositDao(database, depositTable))
    /**
     * The institution DAO also needs a link data source. The link DAO gets a CurrentTimeProvider
     * object that overrides nothing, so it uses the interface's default time.
     */
    private val institutions = SqliteInstitutionLocalDataSource(
        SqliteInstitutionDao(
            database,
            SqliteInstitutionLinkLocalDataSource(SqliteInstitutionLinkDao(database, institutionLinkTable, object : DateUtil.CurrentTimeProvider {})),
            institutionTable,
        )
    )

    /** What a deposit's task events store; no other store is touched by them. */
    private val dependencies = object : TaskEventDependencies {
        // This is the same deposits instance the tests read, so whatever the task events store is
        // what readDeposits returns.
        override val depositLocalDataSource = deposits
        override val depositAccountLocalDataSource = SqliteDepositAccountLocalDataSource(SqliteDepositAccountDao(database, depositAccountTable))
        override val institutionLocalDataSource = institutions
        override val accountLocalDataSource = bank.accounts
        override val requireCurrentUserUseCase = bank.requireCurrentUser
        // These are getters, so notUsed throws only when one of them is read, not when the object
        // is built.
        override val transferLocalDataSource get() = notUsed()
        override val transferAccountLocalDataSource get() = notUsed()
        override val syncStatusModel get() = notUsed()
        override val developerOptionsManager get() = notUsed()
        override val transactionLocalDataSource get() = notUsed()
        override val tagLocalDataSource get() = notUsed()
        override val syncRunner get() = notUsed()
        override val syncTimingCoordinator get() = notUsed()
    }
    /**
     * With expectSuccess = false, Ktor does not throw on non-2xx responses; the response is handed
     * back to the caller.
     */
    private val client = HttpClient(OkHttp) { expectSuccess = false }
    /**
     * Both listeners do nothing. The tests judge the outcome only from the use case's result, the
     * server balance and the local store.
     */
    private val taskManager = TaskManager(
        object : OnTasksCancelledListener { override fun onTasksCancelled() = Unit },
        object : OnTasksCompletedListener { override fun onTasksCompleted() = Unit },
        bank.dispatchers,
    )
    private val module = DepositDi()
    private val network = module.remoteDepositNetworkService(
        client,
        bank.errorHandler,
        TaskEventFlowFactory(bank.requireCurrentUser, bank.errorHandler, bank.api(TaskApi::class.java, TaskApi), dependencies, TaskRepository()),
        taskManager,
    )
    /**
     * GetInstitutionUseCase reads the same institution store the task events write into.
     */
    private val submit = module.submitDepositUseCase(GetInstitutionUseCase(institutions), bank.requireCurrentUser, network)

    @After
    fun tearDown() {
        client.close()
        database.closeDatabase()
        bank.close()
    }

    /**
     * The Nothing return type lets one helper stand in for every unused property, whatever its
     * type.
     */
    private fun notUsed(): Nothing = error("a deposit's task events use no other store")

    /**
     * Reads the checking account's "balance" text from the test server's bank state and parses it.
     * getValue throws if the server holds no such account.
     */
    private fun balance() = BigDecimal(bank.server.bank.accounts.getValue(bank.checking).text("balance"))

    /**
     * Each call writes two small temporary files so the input carries real front and back image
     * paths. The amount string is parsed as given, so "125.00" keeps a scale of 2.
     */
    private fun check(amount: String): SubmitDepositInput {
        val front = File.createTempFile("front", ".jpeg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val back = File.createTempFile("back", ".jpeg").apply { writeBytes(byteArrayOf(4, 5)) }
        return SubmitDepositInput(bank.checking, BigDecimal(amount), front.path, back.path, null)
    }

    @Test
    fun `a check deposited into checking is accepted, stored, and counts toward the day's limit`() = runBlocking {
        val before = balance()
        assertEquals(SubmitDepositResult.Success, submit.run(check("125.00")))

        // BigDecimal.equals compares scale as well as value. The balance difference must therefore
        // come out as exactly 125.00, not 125.0 or 125.
        assertEquals(BigDecimal("125.00"), balance() - before)
        assertEquals(listOf(BigDecimal("125.00")), deposits.readDeposits().map { it.amount })
        // If the limits call returns Left, the cast to Either.Right throws and the test fails
        // there.
        val limits = (module.getDepositLimitsUseCase(bank.requireCurrentUser, network).run() as Either.Right).value
        // Count and amount are paired so that one assertion checks both: one deposit today,
        // totalling 125.00.
        assertEquals(1 to BigDecimal("125.00"), limits.dailyDepositsCount to limits.dailyAmount)
    }

    @Test
    fun `a check over the deposit limit is rejected with the bank's reason and nothing is stored`() = runBlocking {
        val before = balance()
        // 9000.00 is expected to exceed the limit. The Rejected result carries the server's reason
        // text unchanged.
        assertEquals(SubmitDepositResult.Rejected("Over the deposit limit"), submit.run(check("9000.00")))
        assertEquals(before, balance())
        // Lists compare by their elements, so emptyList<Any>() equals any empty list of deposits.
        assertEquals(emptyList<Any>(), deposits.readDeposits())
    }
}
