/*
 * Runs the sync steps against a BankServer and checks what they store. Each step is built from
 * Retrofit APIs pointed at the server's base URL and SQLite data sources that share one
 * LocalUserDatabase. JUnit makes a new test instance for each test, so every test gets its own
 * server and database, and stop shuts both down afterwards. Each test seeds state by calling the
 * server directly over HTTP or by writing to a local data source, then runs a step and asserts on
 * the stored rows. The last test only covers EulaManager's acceptance reconciliation.
 */
package com.welnemex.android.sync.usecase

import bankserver.BankServer
import com.welnemex.android.database.LocalUserDatabase
import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.account.SqliteAccountDao
import com.welnemex.android.database.account.SqliteAccountLocalDataSource
import com.welnemex.android.database.transfer.SqliteTransferDao
import com.welnemex.android.database.transfer.TransferTable
import com.welnemex.android.database.deposit.DepositAccountTable
import com.welnemex.android.database.deposit.DepositTable
import com.welnemex.android.database.deposit.SqliteDepositAccountDao
import com.welnemex.android.database.deposit.SqliteDepositAccountLocalDataSource
import com.welnemex.android.database.deposit.SqliteDepositDao
import com.welnemex.android.database.deposit.SqliteDepositLocalDataSource
import com.welnemex.android.deposit.model.Deposit
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.deposit.model.DepositStatus
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institution.SqliteInstitutionDao
import com.welnemex.android.database.institution.SqliteInstitutionLocalDataSource
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkDao
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkLocalDataSource
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.BusTaskExecutor
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.gsonBuilder
import com.welnemex.android.network.retrofit
import com.welnemex.android.sharedpreferences.DeveloperOptionsSharedPreferencesManager
import com.welnemex.android.sharedpreferences.SharedPreferencesEtagRepository
import com.welnemex.android.sharedpreferences.VersionModel
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.sync.persistence.AppVersionProvider
import com.welnemex.android.sync.persistence.SyncTimingCoordinator
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.user.model.UserPreferencesSyncStatus
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.SyncUserPreferencesUseCase
import com.welnemex.android.useragreement.model.EulaAcceptanceState
import com.welnemex.android.useragreement.model.InstitutionEulaVo
import com.welnemex.android.useragreement.network.UserAgreementApi
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.sync.OttoSyncStatusModel
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.time.LocalDate
import java.util.UUID

/** Each sync step fetches from the stand-in server and stores in the local database. */
@RunWith(RobolectricTestRunner::class)
class DataSyncTest {

    private val alice = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"
    private val bank = InstitutionId("9972b790-605c-11e8-90a3-06658b3de2dd")
    /**
     * Starting the server also sets ApiServiceVariables.welnemexUrl to its base URL as a side
     * effect of building this field, so each test instance points the global at its own server.
     */
    private val server = BankServer.start().also { ApiServiceVariables.welnemexUrl = it.baseUrl }
    /**
     * The order of this list fixes the indices used below: tables[0] is institutions, [1] links,
     * [2] accounts, [3] transfers, [4] deposits and [5] deposit accounts. Reordering it makes the
     * casts fail with ClassCastException.
     */
    private val db = LocalUserDatabase("sync-test") {
        listOf(InstitutionTable(it), InstitutionLinkTable(it), AccountTable(it), TransferTable(it), DepositTable(it), DepositAccountTable(it))
    }
    /**
     * The institution DAO reads links through its own link data source, and the link DAO is given
     * a CurrentTimeProvider that keeps only its default members.
     */
    private val institutions = SqliteInstitutionLocalDataSource(
        SqliteInstitutionDao(
            db.manager,
            SqliteInstitutionLinkLocalDataSource(
                SqliteInstitutionLinkDao(db.manager, db.tables[1] as InstitutionLinkTable, object : DateUtil.CurrentTimeProvider {})
            ),
            db.tables[0] as InstitutionTable
        )
    )
    /**
     * ETags are stored per local user id, and the second SyncAccounts run in
     * accountAndTransferSteps depends on them being kept between runs.
     */
    private val etags = SharedPreferencesEtagRepository(db.context, db.localUserId, VersionModel(db.context, db.localUserId))
    private val eulaManager = EulaManager(db.context, db.localUserId)
    private val errorHandler = DefaultApiErrorHandler(GripBus())
    /**
     * The institution id is fixed to bank whatever the build, so SyncInstitution and
     * AppUpdateCheck both ask the server for that institution.
     */
    private val buildLevelInstitution = object : BuildLevelInstitutionProvider {
        override val buildLevelInstitutionId = bank
    }

    /**
     * The function is inline with a reified type so that create(T::class.java) can name the API
     * interface. Every call builds a new Retrofit on the server's base URL with that API's own
     * serializers and deserializers; the API's companion object is what gets passed as the
     * provider.
     */
    private inline fun <reified T> api(conversions: NetworkConversionProvider): T = retrofit(
        server.baseUrl,
        gsonBuilder(conversions.serializers, conversions.deserializers).create(),
        WelnemexJsonBuilder.sharedJson,
        OkHttpClient(),
        object : DispatcherProvider {}
    ).create(T::class.java)

    private val syncApi: SyncApi = api(SyncApi.Companion)
    private val userApi: UserApi = api(UserApi.Companion)
    /**
     * SyncInstitution is built before anyone signs in. The first test reuses this same instance
     * after signIn, because it asks GetCurrentUserUseCase for the user at run time.
     */
    private val syncInstitution = SyncInstitution(
        syncApi, institutions, GetCurrentUserUseCase(db.users), etags, eulaManager,
        DeveloperOptionsSharedPreferencesManager(db.context, db.localUserId), errorHandler, buildLevelInstitution
    )

    @After
    fun stop() {
        // The server is stopped before the database closes, so that no request is left in flight
        // against a closed database.
        server.stop()
        db.manager.closeDatabase()
    }

    /**
     * This sends a PUT when putBody is given, a POST when post is given, and a GET when neither is
     * given. If both are given, the post call comes last and sets the method. The response is
     * closed by use, and body!! throws if the response has no body.
     */
    private fun serverCall(path: String, putBody: String? = null, post: String? = null): String = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + path)
            .apply { putBody?.let { put(it.toRequestBody("application/json".toMediaType())) } }
            .apply { post?.let { post(it.toRequestBody("application/json".toMediaType())) } }.build()
    ).execute().use { it.body!!.string() }

    @Test
    fun institutionUserAndPreferencesStepsStoreWhatTheServerHolds() = runBlocking {
        // before sign-in the institution is read on its own, with its EULA
        assertEquals(SyncResult.Success, syncInstitution.run())
        // The !! makes the test fail here if the step stored no primary institution.
        val institution = institutions.getPrimaryInstitution()!!
        assertEquals("Sample Bank", institution.name)
        assertEquals("help@bank.example", institution.contactEmail)
        assertEquals(6, institution.regDSettings.countTotal)
        assertEquals("eula-2024-01", eulaManager.currentEula().eulaId)
        // With app version 5 the server's answer must come out as UpToDate.
        val appVersion = object : AppVersionProvider {
            override val currentAppVersion = 5
        }
        assertEquals(
            AppUpdateResult.UpToDate,
            AppUpdateCheck(syncApi, appVersion, institutions, errorHandler, buildLevelInstitution).checkForAppUpdate()
        )

        // Signing in comes first because SyncUser, SyncUserPreferences and
        // RequireCurrentUserUseCase all need a current user.
        db.signIn(alice, "alice")
        // the user accepts the EULA on the device; the user step tells the server
        eulaManager.acceptEula("eula-2024-01")
        serverCall("users/$alice/preferences/mobile", putBody = """{"runningBalanceEnabled":true}""")
        val requireCurrentUser = RequireCurrentUserUseCase(db.users)
        val syncUser = SyncUser(
            userApi, api(UserAgreementApi.Companion), etags, requireCurrentUser, db.users,
            db.userManager, eulaManager, errorHandler
        )
        val syncPreferences = SyncUserPreferences(
            SyncUserPreferencesUseCase(userApi, errorHandler, requireCurrentUser, db.preferences, etags)
        )

        assertEquals(SyncResult.Success, syncUser.run())
        assertEquals(SyncResult.Success, syncPreferences.run())
        // signed in, the institution is read through the user
        assertEquals(SyncResult.Success, syncInstitution.run())

        val user = requireCurrentUser.run()
        assertEquals("Alice", user.firstName)
        assertEquals("alice@mail.example", user.email)
        assertEquals("Springfield", user.address?.city)
        assertTrue(serverCall("users/$alice").contains("\"eulaId\":\"eula-2024-01\""))
        assertEquals(EulaAcceptanceState.NO_ACTION_NEEDED, eulaManager.reconcileAcceptance("eula-2024-01"))
        assertTrue(db.preferences.getUserPreferences().runningBalanceEnabled)
        // After a successful pull, no local preference change is left waiting, so the status is
        // NONE.
        assertEquals(UserPreferencesSyncStatus.NONE, db.preferences.getUserPreferences().syncStatus)
    }

    @Test
    fun accountAndTransferStepsStoreWhatTheServerHolds() = runBlocking {
        db.signIn(alice, "alice")
        // a transfer scheduled for next week
        serverCall(
            "users/$alice/transfers", post = """{"fromAccountId":"a1000000-0000-4000-8000-000000000001",""" +
                """"toAccountId":"a1000000-0000-4000-8000-000000000002","amount":"25.00",""" +
                """"date":"${LocalDate.now().plusDays(7)}"}"""
        )
        val requireCurrentUser = RequireCurrentUserUseCase(db.users)
        val accounts = SqliteAccountLocalDataSource(SqliteAccountDao(db.manager, db.tables[2] as AccountTable))
        val transfers = TransferLocalDataSource(SqliteTransferDao(db.manager, db.tables[3] as TransferTable))
        // Every timing callback does nothing, so only the stored rows can show whether the steps
        // worked.
        val timing = object : SyncTimingCoordinator {
            override fun startTiming() = Unit
            override fun firstAccountBalanceReceived() = Unit
            override fun accountDataUpdatedFromGet() = Unit
            override fun allDataUpdatedFromGets() = Unit
            override fun allDataUpdated() = Unit
            override fun cleanup() = Unit
        }
        // Any call to this executor throws, so the test fails if SyncTransfers uses it on this
        // path.
        val unusedTaskExecutor = object : BusTaskExecutor {
            override suspend fun execute(taskId: TaskId, operationId: UUID?, taskContext: TaskContext) = error("not used")
        }

        assertEquals(
            SyncResult.Success,
            SyncAccounts(syncApi, requireCurrentUser, accounts, institutions, etags, timing, errorHandler).run()
        )
        assertEquals(
            SyncResult.Success,
            SyncTransfers(
                etags, requireCurrentUser, transfers, OttoSyncStatusModel(accounts, db.schedulers, GripBus()),
                unusedTaskExecutor, syncApi, errorHandler
            ).run()
        )

        assertEquals(
            listOf("Everyday Checking", "Rainy Day Savings", "Rewards Card"),
            accounts.getAccounts().map { it.name }.sorted()
        )
        // single() also checks that exactly the one posted transfer was stored.
        val transfer = transfers.getTransfers(-1).single()
        // compareTo ignores scale, so 25.00 matches even when the stored amount has a different
        // number of decimal places, where equals would fail.
        assertEquals(0, BigDecimal("25.00").compareTo(transfer.amount))
        assertEquals("a1000000-0000-4000-8000-000000000001", transfer.fromTransferAccountId.orNull()?.id)
        // unchanged lists answer 304 and leave the stored rows as they are
        assertEquals(
            SyncResult.Success,
            SyncAccounts(syncApi, requireCurrentUser, accounts, institutions, etags, timing, errorHandler).run()
        )
        assertEquals(3, accounts.getAccounts().size)
    }

    @Test
    fun depositStepKeepsExactlyTheServersDepositsWithTheirAccounts() = runBlocking {
        db.signIn(alice, "alice")
        val checking = "a1000000-0000-4000-8000-000000000001"
        val deposits = SqliteDepositLocalDataSource(SqliteDepositDao(db.manager, db.tables[4] as DepositTable))
        val depositAccounts = SqliteDepositAccountLocalDataSource(
            SqliteDepositAccountDao(db.manager, db.tables[5] as DepositAccountTable)
        )
        val accounts = SqliteAccountLocalDataSource(SqliteAccountDao(db.manager, db.tables[2] as AccountTable))
        // a deposit the server no longer lists
        deposits.updateDeposit(Deposit(DepositId("d-gone"), checking, DepositStatus.PROCESSING, BigDecimal.TEN, null, 1L))
        val unusedTaskExecutor = object : BusTaskExecutor {
            override suspend fun execute(taskId: TaskId, operationId: UUID?, taskContext: TaskContext) = error("not used")
        }

        val result = SyncDeposits(
            syncApi, unusedTaskExecutor, RequireCurrentUserUseCase(db.users), deposits, depositAccounts, etags,
            OttoSyncStatusModel(accounts, db.schedulers, GripBus()), errorHandler
        ).run()

        assertEquals(SyncResult.Success, result)
        val deposit = deposits.readDeposits().single()
        assertEquals(DepositId("d-0001"), deposit.id)
        assertEquals(DepositStatus.ACCEPTED, deposit.status)
        assertEquals(0, BigDecimal("75.00").compareTo(deposit.amount))
        // The deposit's account id has to resolve to a stored deposit account, so the step must
        // also have stored the deposit accounts.
        assertEquals("Everyday Checking", depositAccounts.getDepositAccounts(listOf(deposit.depositAccountId)).single().name)
    }

    @Test
    fun aNewEulaNeedsTheUsersAcceptanceAgain() {
        // This test neither signs in nor calls the server; it only walks EulaManager's states as
        // the current EULA changes.
        eulaManager.updateEula(InstitutionEulaVo("eula-1", "Terms", 0L))
        assertEquals(EulaAcceptanceState.NO_ACTION_NEEDED, eulaManager.reconcileAcceptance("eula-1"))
        // Once a newer EULA is stored, the acceptance of eula-1 no longer covers it, so the user
        // has to accept again.
        eulaManager.updateEula(InstitutionEulaVo("eula-2", "New terms", 1L))
        assertEquals(EulaAcceptanceState.USER_NEEDS_TO_ACCEPT, eulaManager.reconcileAcceptance("eula-1"))
        eulaManager.acceptEula("eula-2")
        // After eula-2 is accepted locally, reconciling against eula-1 reports that the new
        // acceptance still has to be persisted.
        assertEquals(EulaAcceptanceState.ACCEPTANCE_NEEDS_PERSISTED, eulaManager.reconcileAcceptance("eula-1"))
    }
}
