package com.welnemex.android.sync.usecase

import android.content.Context
import bankserver.BankServer
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.database.user.SqliteUserDao
import com.welnemex.android.database.user.SqliteUserLocalDataSource
import com.welnemex.android.database.user.SqliteUserPreferencesDao
import com.welnemex.android.database.user.SqliteUserPreferencesLocalDataSource
import com.welnemex.android.database.user.UserPreferencesTable
import com.welnemex.android.database.user.UserTable
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.gsonBuilder
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.retrofit
import com.welnemex.android.sharedpreferences.SharedPreferencesEtagRepository
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.sharedpreferences.VersionModel
import com.welnemex.android.user.model.UserPreferencesSyncStatus
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.SyncUserPreferencesUseCase
import com.welnemex.android.useragreement.model.InstitutionEulaVo
import com.welnemex.android.useragreement.network.UserAgreementApi
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.schedulers.Schedulers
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
import org.robolectric.RuntimeEnvironment

/** Job 76: each sync step fetches from the stand-in server and stores in the local database. */
@RunWith(RobolectricTestRunner::class)
class DataSyncTest {

    private val alice = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"
    private val server = BankServer.start().also { ApiServiceVariables.welnemexUrl = it.baseUrl }
    private val context = RuntimeEnvironment.getApplication()
    private val userManager = SharedPreferencesUserManager(context.getSharedPreferences("users", Context.MODE_PRIVATE))
    private val localUser = userManager.createBlankUserEntry().also { userManager.addUser(it) }
    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.trampoline()
    }
    private val userTable = UserTable(schedulers)
    private val preferencesTable = UserPreferencesTable(schedulers)
    private val databaseManager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = context
            databaseTables = listOf(userTable, preferencesTable)
            name = "sync-test"
            version = 201
        },
        TableRegistry()
    )
    private val userLocalDataSource =
        SqliteUserLocalDataSource(SqliteUserDao(userManager, localUser.localId(), databaseManager, userTable))
    private val requireCurrentUser = RequireCurrentUserUseCase(userLocalDataSource)
    private val preferences = SqliteUserPreferencesLocalDataSource(
        SqliteUserPreferencesDao(databaseManager, preferencesTable, object : DateUtil.CurrentTimeProvider {})
    )
    private val etags = SharedPreferencesEtagRepository(context, localUser.localId(), VersionModel(context, localUser.localId()))
    private val eulaManager = EulaManager(context, localUser.localId())
    private val errorHandler = DefaultApiErrorHandler(GripBus())

    private inline fun <reified T> api(conversions: NetworkConversionProvider): T = retrofit(
        server.baseUrl,
        gsonBuilder(conversions.serializers, conversions.deserializers).create(),
        WelnemexJsonBuilder.sharedJson,
        OkHttpClient(),
        object : DispatcherProvider {}
    ).create(T::class.java)

    private val userApi: UserApi = api(UserApi.Companion)

    @After
    fun stop() {
        server.stop()
        databaseManager.closeDatabase()
    }

    private fun serverGet(path: String): String = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + path).build()
    ).execute().use { it.body!!.string() }

    private fun signedInAlice() = runBlocking {
        userLocalDataSource.updateUser(
            UserVo(alice, null, null, null, null, null, null, null, null, "alice", null, UserType.INDIVIDUAL, 0L, null, false, null)
        )
    }

    @Test
    fun userAndPreferencesStepsStoreWhatTheServerHolds() = runBlocking {
        signedInAlice()
        eulaManager.updateEula(InstitutionEulaVo("eula-2024-01", "Terms", 0L))
        eulaManager.acceptEula("eula-2024-01")
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl + "users/$alice/preferences/mobile")
                .put("""{"runningBalanceEnabled":true}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().close()

        val syncUser = SyncUser(
            userApi, api(UserAgreementApi.Companion), etags, requireCurrentUser, userLocalDataSource,
            userManager, eulaManager, errorHandler
        )
        val syncPreferences = SyncUserPreferences(
            SyncUserPreferencesUseCase(userApi, errorHandler, requireCurrentUser, preferences, etags)
        )

        assertEquals(SyncResult.Success, syncUser.run())
        assertEquals(SyncResult.Success, syncPreferences.run())

        val user = requireCurrentUser.run()
        assertEquals("Alice", user.firstName)
        assertEquals("alice@mail.example", user.email)
        assertEquals("Springfield", user.address?.city)
        // the acceptance made on the device reached the server
        assertTrue(serverGet("users/$alice").contains("\"eulaId\":\"eula-2024-01\""))
        assertTrue(preferences.getUserPreferences().runningBalanceEnabled)
        assertEquals(UserPreferencesSyncStatus.NONE, preferences.getUserPreferences().syncStatus)
    }
}
