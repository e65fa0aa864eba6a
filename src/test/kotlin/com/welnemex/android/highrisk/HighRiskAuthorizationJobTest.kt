/*
 * Runs the high-risk re-authorization service and its view model against the server behind
 * SignedInBank, with login tokens kept in a database built only for this test. The OkHttp client
 * adds an AuthenticationInterceptor that is given the token source, and the service gets the same
 * source, so each test first stores a JWT from a server sign-in. The first test walks the screen
 * through the challenge check, a wrong password and then the right one; the second locks the user
 * on the server and expects a Locked answer. stop closes both the bank and the database after each
 * test.
 */
package com.welnemex.android.highrisk

import com.welnemex.android.account.SignedInBank
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.database.network.SqliteTokenDao
import com.welnemex.android.database.network.TokenTable
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institution.SqliteInstitutionDao
import com.welnemex.android.database.institution.SqliteInstitutionLocalDataSource
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkDao
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkLocalDataSource
import com.welnemex.android.highrisk.network.HighRiskApi
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationResult
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationStep
import com.welnemex.android.highrisk.ui.presentation.InternalHighRiskAuthorizationViewModel
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.payment.settle
import com.welnemex.android.payment.trampolineSchedulers
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationRequest
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.highrisk.usecase.HighRiskCheckResult
import com.welnemex.android.highrisk.usecase.HighRiskRequestResult
import com.welnemex.android.network.interceptor.AuthenticationInterceptor
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Proving the user's credentials again before a high-risk action. */
@RunWith(RobolectricTestRunner::class)
class HighRiskAuthorizationJobTest {

    private val bank = SignedInBank("high-risk-users")
    private val tokenTable = TokenTable(object : SchedulerProvider {})
    private val institutionTable = InstitutionTable(trampolineSchedulers)
    private val institutionLinkTable = InstitutionLinkTable(trampolineSchedulers)
    /**
     * The database manager registers the token, institution and link tables under this test's own
     * database name and version.
     */
    private val manager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = RuntimeEnvironment.getApplication()
            databaseTables = listOf(tokenTable, institutionTable, institutionLinkTable)
            name = "high-risk-test"
            version = 201
        },
        TableRegistry()
    )
    /**
     * The interceptor and the service share this token source, so a JWT stored here is what both
     * send.
     */
    private val tokens = TokenLocalDataSource(SqliteTokenDao(manager, tokenTable))
    private val institutions = SqliteInstitutionLocalDataSource(
        SqliteInstitutionDao(
            manager,
            SqliteInstitutionLinkLocalDataSource(SqliteInstitutionLinkDao(manager, institutionLinkTable, object : DateUtil.CurrentTimeProvider {})),
            institutionTable,
        )
    )
    /**
     * A clock built from the interface's defaults, shared by the interceptor, the service and the
     * timestamps given to updateJwt.
     */
    private val time = object : DateUtil.CurrentTimeProvider {}
    private val client = OkHttpClient.Builder()
        .addInterceptor(AuthenticationInterceptor({ tokens }, { time }, { "grip-test" }, { "app" }, { "secret" }))
        .build()
    private val service = HighRiskAuthorizationService.newInstance(
        bank.api(HighRiskApi::class.java, HighRiskApi, client), bank.requireCurrentUser, tokens, time, GripBus(), bank.errorHandler
    )

    @After
    fun stop() {
        bank.close()
        manager.closeDatabase()
    }

    @Test
    fun theScreenAsksForThePasswordAndAuthorizesTheRightOne() {
        // Signs in on the server and stores the returned token, the second value of the pair,
        // along with the current elapsed realtime; without it the view model's calls would carry
        // no token.
        tokens.updateJwt(bank.server.bank.signIn("alice", "alice-pass-1").second, time.elapsedRealtime())
        val viewModel = InternalHighRiskAuthorizationViewModel(
            service, bank.requireCurrentUser, GetPrimaryInstitutionUseCase(institutions), bank.dispatchers,
        )
        val results = mutableListOf<HighRiskAuthorizationResult>()
        // Collects every result the screen emits; the list must stay empty until authorization
        // succeeds.
        viewModel.authorizationResult.observeForever { results += it }

        // The check finds a challenge, so the screen moves to password entry with the username
        // already filled in.
        viewModel.checkHighRiskAuthorization()
        settle()
        assertEquals(HighRiskAuthorizationStep.PasswordEntry, viewModel.viewState.value.step)
        assertEquals("alice", viewModel.viewState.value.username)

        // A wrong password leaves an inline error, clears the password field and emits no result.
        viewModel.onUpdatePassword("guess")
        viewModel.requestHighRiskAuthorization()
        settle()
        assertNotNull(viewModel.viewState.value.inlineError)
        assertEquals("", viewModel.viewState.value.password)
        assertTrue(results.isEmpty())

        viewModel.onUpdatePassword("alice-pass-1")
        viewModel.requestHighRiskAuthorization()
        settle()
        // Exactly one Authorized result is emitted, the server records the stored token as
        // authorized, and a new check then finds no challenge.
        assertEquals(listOf<HighRiskAuthorizationResult>(HighRiskAuthorizationResult.Authorized), results)
        assertTrue(bank.server.bank.highRiskAuthorized(tokens.jwt()))
        assertEquals(HighRiskCheckResult.NoChallenge, runBlocking { service.checkHighRiskAuthorization() })
    }

    @Test
    fun aLockedUserIsToldSo() = runBlocking {
        tokens.updateJwt(bank.server.bank.signIn("alice", "alice-pass-1").second, time.elapsedRealtime())
        val users = bank.server.bank.users
        // Replaces the user's JSON with a copy whose status is Locked; adding a pair to the map
        // overrides any existing status key.
        users[bank.alice] = kotlinx.serialization.json.JsonObject(users.getValue(bank.alice) + ("status" to JsonPrimitive("Locked")))

        // The correct password is used, so the Locked result can only come from the user's status.
        assertEquals(HighRiskRequestResult.Locked, service.requestHighRiskAuthorization(HighRiskAuthorizationRequest("alice", "alice-pass-1")))
    }
}
