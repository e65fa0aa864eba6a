package com.welnemex.android.changeprocessor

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
import com.welnemex.android.network.testRetrofit
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.UserPreferencesSyncStatus
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.UpdateRunningBalanceEnabledUseCase
import com.welnemex.android.user.usecase.UserPreferencesChangeProcessor
import com.welnemex.android.utils.ConnectionStatus
import com.welnemex.android.utils.ConnectivityMonitor
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 79: a preference changed on the device goes to the server once the sync layer is online. */
@RunWith(RobolectricTestRunner::class)
class UploadLocalChangesTest {

    private val alice = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"
    private val server = BankServer.start().also { ApiServiceVariables.welnemexUrl = it.baseUrl }
    private val context = RuntimeEnvironment.getApplication()
    private val userManager = SharedPreferencesUserManager(context.getSharedPreferences("users", Context.MODE_PRIVATE))
    private val localUser = userManager.createBlankUserEntry().also { userManager.addUser(it) }
    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.trampoline()
        override fun single() = Schedulers.trampoline()
    }
    private val userTable = UserTable(schedulers)
    private val preferencesTable = UserPreferencesTable(schedulers)
    private val databaseManager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = context
            databaseTables = listOf(userTable, preferencesTable)
            name = "upload-test"
            version = 201
        },
        TableRegistry()
    )
    private val userDao = SqliteUserDao(userManager, localUser.localId(), databaseManager, userTable)
    private val preferences = SqliteUserPreferencesLocalDataSource(
        SqliteUserPreferencesDao(databaseManager, preferencesTable, object : DateUtil.CurrentTimeProvider {})
    )
    private val connectivity = BehaviorSubject.createDefault(ConnectionStatus.NOT_CONNECTED)
    private val syncLayer = SyncLayer(
        object : ConnectivityMonitor {
            override fun observeConnectivity() = connectivity
        },
        schedulers,
        listOf(
            CoroutineChangeProcessor(
                UserPreferencesChangeProcessor(
                    RequireCurrentUserUseCase(SqliteUserLocalDataSource(userDao)),
                    testRetrofit(server.baseUrl).create(UserApi::class.java),
                    preferences,
                    DefaultApiErrorHandler(GripBus())
                ),
                object : DispatcherProvider {}
            )
        )
    )

    @After
    fun stop() {
        syncLayer.stop()
        server.stop()
        databaseManager.closeDatabase()
    }

    private fun serverPreferences(): String = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + "users/$alice/preferences/mobile").build()
    ).execute().use { it.body!!.string() }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun aChangeMadeOfflineIsSentWhenTheDeviceComesOnline() {
        userDao.updateUser(
            UserVo(
                alice, null, "Alice", null, "Archer", null, null, null, null, "alice",
                Address("1 Elm Street", null, city = "Springfield", state = "IL", zip = "62701"),
                UserType.INDIVIDUAL, 0L, null, true, null
            )
        )
        syncLayer.start()
        UpdateRunningBalanceEnabledUseCase(preferences).run(true)

        Thread.sleep(300)
        assertEquals("{}", serverPreferences())
        assertEquals(UserPreferencesSyncStatus.UPDATED, preferences.getUserPreferences().syncStatus)

        connectivity.onNext(ConnectionStatus.CONNECTED)
        waitFor { preferences.getUserPreferences().syncStatus == UserPreferencesSyncStatus.NONE }

        assertEquals(UserPreferencesSyncStatus.NONE, preferences.getUserPreferences().syncStatus)
        assertTrue(preferences.getUserPreferences().runningBalanceEnabled)
        assertEquals("""{"runningBalanceEnabled":true}""", serverPreferences())
    }
}
