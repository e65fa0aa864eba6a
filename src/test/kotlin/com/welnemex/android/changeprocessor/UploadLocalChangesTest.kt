/*
 * Drives one preference change through the sync layer from end to end. The pieces are a local
 * database with a signed-in user, a BankServer whose base URL feeds both the API setting and a
 * Retrofit UserApi, and a SyncLayer whose only change processor handles user preferences.
 * Connectivity comes from a BehaviorSubject that starts at NOT_CONNECTED, so the test decides when
 * the layer goes online. It checks that nothing reaches the server while offline, then pushes
 * CONNECTED and polls the stored sync status until it returns to NONE.
 */
package com.welnemex.android.changeprocessor

import bankserver.BankServer
import com.welnemex.android.database.LocalUserDatabase
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.testRetrofit
import com.welnemex.android.user.model.UserPreferencesSyncStatus
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.UpdateRunningBalanceEnabledUseCase
import com.welnemex.android.user.usecase.UserPreferencesChangeProcessor
import com.welnemex.android.utils.ConnectionStatus
import com.welnemex.android.utils.ConnectivityMonitor
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import io.reactivex.subjects.BehaviorSubject
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A preference changed on the device goes to the server once the sync layer is online. */
@RunWith(RobolectricTestRunner::class)
class UploadLocalChangesTest {

    private val alice = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"
    /**
     * The server starts while the test instance is being built. Its base URL is stored in
     * ApiServiceVariables.welnemexUrl before the SyncLayer below is created, because Kotlin runs
     * property initializers from top to bottom.
     */
    private val server = BankServer.start().also { ApiServiceVariables.welnemexUrl = it.baseUrl }
    private val db = LocalUserDatabase("upload-test")
    /**
     * A BehaviorSubject replays its latest value to each new subscriber. The sync layer therefore
     * sees NOT_CONNECTED as soon as it subscribes and stays offline until the test calls onNext.
     */
    private val connectivity = BehaviorSubject.createDefault(ConnectionStatus.NOT_CONNECTED)
    private val syncLayer = SyncLayer(
        object : ConnectivityMonitor {
            override fun observeConnectivity() = connectivity
        },
        db.schedulers,
        listOf(
            CoroutineChangeProcessor(
                UserPreferencesChangeProcessor(
                    RequireCurrentUserUseCase(db.users),
                    testRetrofit(server.baseUrl).create(UserApi::class.java),
                    db.preferences,
                    DefaultApiErrorHandler(GripBus())
                ),
                object : DispatcherProvider {}
            )
        )
    )

    @After
    fun stop() {
        // Teardown goes from user to dependency: first the sync layer, then the server it uploads
        // to, then the database it reads from.
        syncLayer.stop()
        server.stop()
        db.manager.closeDatabase()
    }

    /**
     * Reads the server's copy of the user's mobile preferences with a plain OkHttp call, outside
     * the app's API stack. use closes the response, and body!! throws if the response has no body.
     */
    private fun serverPreferences(): String = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + "users/$alice/preferences/mobile").build()
    ).execute().use { it.body!!.string() }

    @Test
    fun aChangeMadeOfflineIsSentWhenTheDeviceComesOnline() {
        // Sign-in comes before the layer starts and before the preference changes, so the change
        // belongs to this user while the device is still offline.
        db.signIn(alice, "alice")
        syncLayer.start()
        UpdateRunningBalanceEnabledUseCase(db.preferences).run(true)

        // The fixed pause gives the layer time to upload if it wrongly did so while offline. The
        // server still answering {} and the local status staying UPDATED show that it did not.
        Thread.sleep(300)
        assertEquals("{}", serverPreferences())
        assertEquals(UserPreferencesSyncStatus.UPDATED, db.preferences.getUserPreferences().syncStatus)

        connectivity.onNext(ConnectionStatus.CONNECTED)
        // Polls every 20 ms for up to 10 seconds until the status drops back to NONE. On timeout
        // the loop just ends, and the assertion below reports the failure.
        val end = System.currentTimeMillis() + 10_000
        while (db.preferences.getUserPreferences().syncStatus != UserPreferencesSyncStatus.NONE &&
            System.currentTimeMillis() < end
        ) Thread.sleep(20)

        assertEquals(UserPreferencesSyncStatus.NONE, db.preferences.getUserPreferences().syncStatus)
        assertTrue(db.preferences.getUserPreferences().runningBalanceEnabled)
        // The server body must match exactly, so the server holds only the changed field.
        assertEquals("""{"runningBalanceEnabled":true}""", serverPreferences())
    }
}
