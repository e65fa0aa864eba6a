/*
 * Runs the device and profile network services against a local BankServer started for each test.
 * The server's base URL is written into ApiServiceVariables.welnemexUrl as it starts. The current
 * user is read from a real user table under Robolectric, keyed by a blank local user entry added
 * to shared preferences. Each test therefore writes the user row first, since
 * RequireCurrentUserUseCase reads it. Server state is set up and inspected with raw OkHttp calls,
 * separately from the Ktor client the services use. stop() stops the server and closes the
 * database.
 */
package com.welnemex.android.device

import android.content.Context
import arrow.core.left
import arrow.core.right
import bankserver.BankServer
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.database.user.SqliteUserDao
import com.welnemex.android.database.user.SqliteUserLocalDataSource
import com.welnemex.android.database.user.UserTable
import com.welnemex.android.device.model.DeleteDeviceError
import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.device.usecase.DeleteCurrentDeviceUseCase
import com.welnemex.android.device.usecase.DeleteDeviceUseCase
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.user.KtorUserProfileNetworkService
import com.welnemex.android.user.model.UserPhoneNumber
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.network.UserProfileError
import com.welnemex.android.user.usecase.GetUserPhoneNumbersUseCase
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserAndDeviceJobsTest {

    private val alice = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"
    /**
     * The global URL is set as the server starts, before any field below is built.
     */
    private val server = BankServer.start().also { ApiServiceVariables.welnemexUrl = it.baseUrl }
    private val context = RuntimeEnvironment.getApplication()
    private val userManager = SharedPreferencesUserManager(context.getSharedPreferences("users", Context.MODE_PRIVATE))
    /**
     * The blank entry is stored at once, and its localId keys every DAO this test builds over the
     * user table.
     */
    private val localUser = userManager.createBlankUserEntry().also { userManager.addUser(it) }
    private val userTable = UserTable(object : SchedulerProvider {})
    private val databaseManager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = context
            databaseTables = listOf(userTable)
            name = "device-test"
            version = 201
        },
        TableRegistry()
    )
    private val requireCurrentUser = RequireCurrentUserUseCase(
        SqliteUserLocalDataSource(SqliteUserDao(userManager, localUser.localId(), databaseManager, userTable))
    )
    private val client = HttpClient(OkHttp) { expectSuccess = false }
    /**
     * The device and profile services share one Ktor client; each has its own
     * DefaultApiErrorHandler.
     */
    private val service = KtorDeviceNetworkService(client, DefaultApiErrorHandler(GripBus()))
    private val profileService = KtorUserProfileNetworkService(client, DefaultApiErrorHandler(GripBus()))

    @After
    fun stop() {
        server.stop()
        databaseManager.closeDatabase()
    }

    /**
     * Fetches the user's device list as raw text, so checks on it are substring tests.
     */
    private fun serverDevices(): String = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + "users/$alice/devices/v2").build()
    ).execute().use { it.body!!.string() }

    @Test
    fun removingAnotherDeviceDeletesItsRegistrationOnTheServer() = runBlocking {
        SqliteUserDao(userManager, localUser.localId(), databaseManager, userTable).updateUser(
            UserVo(alice, null, "Alice", null, null, null, null, null, null, "alice", null,
                UserType.INDIVIDUAL, 0, null, true, null)
        )
        // Registers a device straight on the server and pulls jwtDeviceRegistrationId out of the
        // JSON with a regex. If no match is found, !! fails the test.
        val registration = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl + "users/$alice/devices")
                .post("""{"deviceId":"tablet"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().use { Regex("\"jwtDeviceRegistrationId\":\"([^\"]+)\"").find(it.body!!.string())!!.groupValues[1] }

        val result = DeleteDeviceUseCase(requireCurrentUser, service).run(DeviceRegistrationId(registration))

        assertEquals(Unit.right(), result)
        // The text "tablet" no longer appearing means the registration was deleted on the server.
        assertEquals(false, serverDevices().contains("tablet"))
    }

    @Test
    fun phoneNumbersComeFromTheServerAndAnUnknownUserIsAnError() = runBlocking {
        val dao = SqliteUserDao(userManager, localUser.localId(), databaseManager, userTable)
        val user = UserVo(alice, null, null, null, null, null, null, null, null, "alice", null,
            UserType.INDIVIDUAL, 0, null, true, null)
        dao.updateUser(user)
        val dispatchers = object : DispatcherProvider {}
        val getPhoneNumbers = GetUserPhoneNumbersUseCase(requireCurrentUser, profileService, dispatchers)

        // orNull turns a Left into null, so a failure shows up as null against the expected list.
        assertEquals(listOf(UserPhoneNumber("Mobile", "555-0101")), getPhoneNumbers.run(Unit).orNull()?.toList())

        // Clears the user table, then writes the same user under an id the server does not know.
        // The profile call then fails with UserProfileError.
        databaseManager.database.delete(userTable.name, null, null)
        dao.updateUser(user.copy(welnemexId = "00000000-0000-4000-8000-000000000000"))
        assertEquals(UserProfileError.left(), getPhoneNumbers.run(Unit))
    }

    @Test
    fun anUnreachableServerIsANetworkError() = runBlocking {
        SqliteUserDao(userManager, localUser.localId(), databaseManager, userTable).updateUser(
            UserVo(alice, null, null, null, null, null, null, null, null, "alice", null,
                UserType.INDIVIDUAL, 0, null, false, null)
        )
        // The server is stopped before the call, so the request cannot connect; the use case must
        // report this as NetworkError.
        server.stop()

        assertEquals(DeleteDeviceError.NetworkError.left(), DeleteCurrentDeviceUseCase(requireCurrentUser, service).run())
    }
}
