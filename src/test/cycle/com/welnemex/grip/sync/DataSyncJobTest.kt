package com.welnemex.grip.sync

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import bankserver.BankServer
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.grip.GripApplication
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 76 as the app joins it: the session's [com.welnemex.android.sync.usecase.SyncUtil] enqueues
 * the user's sync work, [SyncWorker] runs the session's sync runner, and what the stand-in bank
 * holds lands in the signed-in user's database.
 */
@RunWith(RobolectricTestRunner::class)
class DataSyncJobTest {

    companion object {
        private lateinit var server: BankServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = BankServer.start()
            System.setProperty("grip.apiUrl", server.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty("grip.apiUrl")
            server.stop()
        }
    }

    @Test
    fun aSyncStoresTheBanksDataForTheSignedInUser() = runBlocking {
        val application = RuntimeEnvironment.getApplication() as GripApplication
        val session = application.requireUserComponent()
        val localUserId = application.userManager.activeUser.orNull()!!.localId()
        // sign-in leaves the user's id and username; the sync fills in the rest
        session.userLocalDataSource.updateUser(
            UserVo("1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f", null, null, null, null, null, null, null, null, "alice",
                null, UserType.INDIVIDUAL, 0L, null, false, null)
        )

        session.syncUtil.sync()

        val work = WorkManager.getInstance(application).getWorkInfosForUniqueWork("${localUserId}Sync")
        val deadline = System.currentTimeMillis() + 20_000
        while (work.get().any { !it.state.isFinished } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work.get().map { it.state })
        assertEquals("Sample Bank", session.institutionLocalDataSource.getPrimaryInstitution()?.name)
        assertEquals("Alice", session.userLocalDataSource.getUser()?.firstName)
    }
}
