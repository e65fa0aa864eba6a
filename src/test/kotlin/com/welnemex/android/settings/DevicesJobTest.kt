/*
 * Tests DevicesViewModel against a real BankServer and a Robolectric user table. The view model
 * lists the current user's device registrations through DevicesViewStateUseCase, marks the one
 * whose id matches the DeviceProvider, and removes registrations through DeleteDeviceUseCase, both
 * over KtorDeviceNetworkService. Devices are registered directly over HTTP by register(), and the
 * user row is written through the DAO before the view model is built, since both use cases find
 * the user through the same RequireCurrentUserUseCase. Starting the server also writes its base
 * URL into ApiServiceVariables.welnemexUrl.
 */
package com.welnemex.android.settings

import android.content.Context
import android.os.Looper
import bankserver.BankServer
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.database.user.SqliteUserDao
import com.welnemex.android.database.user.SqliteUserLocalDataSource
import com.welnemex.android.database.user.UserTable
import com.welnemex.android.device.KtorDeviceNetworkService
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceInfo
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.device.usecase.DeleteDeviceUseCase
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.settings.presentation.devices.DevicesViewModel
import com.welnemex.android.settings.presentation.devices.RemoveDeviceActionState
import com.welnemex.android.settings.usecase.devices.DevicesViewStateUseCase
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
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
import org.robolectric.Shadows.shadowOf

/**
 * Registered devices (settings -> security -> devices): DevicesViewModel -> DevicesViewStateUseCase
 * and DeleteDeviceUseCase -> KtorDeviceNetworkService -> the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class DevicesJobTest {

    /**
     * This id is both the stored user's id and the path segment in register(), so the
     * registrations belong to the stored user.
     */
    private val alice = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"
    /**
     * A server is started for each test instance and stopped in stop().
     */
    private val server = BankServer.start().also { ApiServiceVariables.welnemexUrl = it.baseUrl }
    private val context = RuntimeEnvironment.getApplication()
    private val userManager = SharedPreferencesUserManager(context.getSharedPreferences("users", Context.MODE_PRIVATE))
    private val localUser = userManager.createBlankUserEntry().also { userManager.addUser(it) }
    private val userTable = UserTable(object : SchedulerProvider {})
    private val databaseManager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = context
            databaseTables = listOf(userTable)
            name = "devices-test"
            version = 201
        },
        TableRegistry()
    )
    /**
     * Both the test bodies (to seed the user) and requireCurrentUser use this DAO.
     */
    private val dao = SqliteUserDao(userManager, localUser.localId(), databaseManager, userTable)
    private val requireCurrentUser = RequireCurrentUserUseCase(SqliteUserLocalDataSource(dao))
    /**
     * With expectSuccess false, Ktor does not throw on non-2xx responses, so they reach the
     * service as ordinary responses.
     */
    private val service = KtorDeviceNetworkService(HttpClient(OkHttp) { expectSuccess = false }, DefaultApiErrorHandler(GripBus()))
    /**
     * The device id "phone" makes the "phone" registration the one reported as currentDeviceId.
     */
    private val thisDevice = object : DeviceProvider {
        override fun deviceId() = DeviceId("phone")
        override fun deviceInfo() = DeviceInfo("Pixel", "Google", "Android", "15", null, null, null, null, null)
    }

    @After
    fun stop() {
        server.stop()
        databaseManager.closeDatabase()
    }

    /**
     * Posts a registration without an Authorization header and closes the response without
     * checking its status. The model "Tab" is what the info-dialog assertion later looks for.
     */
    private fun register(deviceId: String) = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + "users/$alice/devices")
            .post("""{"deviceId":"$deviceId","deviceInfo":{"model":"Tab","os":"Android"}}""".toRequestBody("application/json".toMediaType()))
            .build()
    ).execute().close()

    private fun viewModel() = DevicesViewModel(
        DevicesViewStateUseCase(requireCurrentUser, service, thisDevice),
        DeleteDeviceUseCase(requireCurrentUser, service),
        object : DispatcherProvider {},
    )

    /**
     * Each of the 50 rounds runs the main looper's queued work and sleeps 20 ms, so responses from
     * the server can post back.
     */
    private fun settle() {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun devicesAreListedWithThisOneMarkedAndAnotherCanBeRemoved() {
        dao.updateUser(UserVo(alice, null, "Alice", null, null, null, null, null, null, "alice", null,
            UserType.INDIVIDUAL, 0, null, true, null))
        register("phone")
        register("tablet")

        val viewModel = viewModel()
        settle()
        val listed = viewModel.viewState.value
        assertEquals(false, listed.isLoading)
        // The ids are sorted before comparing, so the order in which the server returns them does
        // not matter.
        assertEquals(listOf("phone", "tablet"), listed.deviceRegistrations.map { it.deviceId.id }.sorted())
        assertEquals(DeviceId("phone"), listed.currentDeviceId)

        val tablet = listed.deviceRegistrations.first { it.deviceId.id == "tablet" }
        // Clicking a row opens an info dialog whose message includes the model sent by register(),
        // and onInfoDialogClicked clears it.
        viewModel.onItemClicked(tablet.deviceId)
        assertTrue(viewModel.viewState.value.infoDialog!!.message.contains("Tab"))
        viewModel.onInfoDialogClicked()
        assertEquals(null, viewModel.viewState.value.infoDialog)

        // Removal is keyed by the registration id, not by the device id.
        viewModel.onDeviceRemoved(tablet.deviceRegistrationId)
        settle()
        assertEquals(listOf("phone"), viewModel.viewState.value.deviceRegistrations.map { it.deviceId.id })
        // After a reload from the server the tablet is still absent, which shows the removal
        // reached the server and did not only change the local list.
        viewModel.onRetry()
        settle()
        assertEquals(listOf("phone"), viewModel.viewState.value.deviceRegistrations.map { it.deviceId.id })
    }

    @Test
    fun aFailedLoadIsAnErrorAndAFailedRemovalIsShownOnItsRow() {
        dao.updateUser(UserVo(alice, null, "Alice", null, null, null, null, null, null, "alice", null,
            UserType.INDIVIDUAL, 0, null, true, null))
        register("tablet")
        val viewModel = viewModel()
        settle()
        // single() throws unless the server returns exactly one registration.
        val tablet = viewModel.viewState.value.deviceRegistrations.single()

        // With the server stopped, the removal fails: the row stays in the list and its entry in
        // pendingRemovalState becomes SHOW_ERROR.
        server.stop()
        viewModel.onDeviceRemoved(tablet.deviceRegistrationId)
        settle()
        assertEquals(RemoveDeviceActionState.SHOW_ERROR, viewModel.viewState.value.pendingRemovalState[tablet.deviceRegistrationId])
        assertEquals(listOf(tablet), viewModel.viewState.value.deviceRegistrations)

        // A reload against the stopped server sets isError and empties the list.
        viewModel.onRetry()
        settle()
        assertEquals(true, viewModel.viewState.value.isError)
        assertEquals(emptyList<Any>(), viewModel.viewState.value.deviceRegistrations)
    }
}
