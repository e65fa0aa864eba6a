package com.welnemex.android.highrisk

import com.welnemex.android.account.SignedInBank
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.database.network.SqliteTokenDao
import com.welnemex.android.database.network.TokenTable
import com.welnemex.android.highrisk.network.HighRiskApi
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 40: proving the user's credentials again before a high-risk action. */
@RunWith(RobolectricTestRunner::class)
class HighRiskAuthorizationJobTest {

    private val bank = SignedInBank("high-risk-users")
    private val tokenTable = TokenTable(object : SchedulerProvider {})
    private val manager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = RuntimeEnvironment.getApplication()
            databaseTables = listOf(tokenTable)
            name = "high-risk-test"
            version = 201
        },
        TableRegistry()
    )
    private val tokens = TokenLocalDataSource(SqliteTokenDao(manager, tokenTable))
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
    fun theRightPasswordLetsTheSessionActAndAWrongOneDoesNot() = runBlocking {
        tokens.updateJwt(bank.server.bank.signIn("alice", "alice-pass-1").second, time.elapsedRealtime())
        assertEquals(HighRiskCheckResult.MustVerifyUsernamePassword, service.checkHighRiskAuthorization())

        assertEquals(HighRiskRequestResult.Unauthorized, service.requestHighRiskAuthorization(HighRiskAuthorizationRequest("alice", "guess")))
        assertEquals(HighRiskRequestResult.Success, service.requestHighRiskAuthorization(HighRiskAuthorizationRequest("alice", "alice-pass-1")))

        assertTrue(bank.server.bank.highRiskAuthorized(tokens.jwt()))
        assertEquals(HighRiskCheckResult.NoChallenge, service.checkHighRiskAuthorization())
    }

    @Test
    fun aLockedUserIsToldSo() = runBlocking {
        tokens.updateJwt(bank.server.bank.signIn("alice", "alice-pass-1").second, time.elapsedRealtime())
        val users = bank.server.bank.users
        users[bank.alice] = kotlinx.serialization.json.JsonObject(users.getValue(bank.alice) + ("status" to JsonPrimitive("Locked")))

        assertEquals(HighRiskRequestResult.Locked, service.requestHighRiskAuthorization(HighRiskAuthorizationRequest("alice", "alice-pass-1")))
    }
}
