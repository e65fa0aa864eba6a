package com.welnemex.grip.sync

import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.grip.GripApplication
import com.welnemex.grip.StandInBank
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 76 as the app joins it: the session's sync runner, which [SyncWorker] runs for the user, puts
 * what the stand-in bank holds in the signed-in user's database.
 */
@RunWith(RobolectricTestRunner::class)
class DataSyncJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StandInBank.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = StandInBank.stop()
    }

    @Test
    fun aSyncStoresTheBanksDataForTheSignedInUser() = runBlocking {
        val application = RuntimeEnvironment.getApplication() as GripApplication
        val session = application.requireUserComponent()
        // sign-in leaves the user's id and username; the sync fills in the rest
        session.userLocalDataSource.updateUser(
            UserVo("1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f", null, null, null, null, null, null, null, null, "alice",
                null, UserType.INDIVIDUAL, 0L, null, false, null)
        )

        // what the session's SyncWorker runs for the user
        session.syncRunner.executeSync()

        assertEquals("Sample Bank", session.institutionLocalDataSource.getPrimaryInstitution()?.name)
        assertEquals("Alice", session.userLocalDataSource.getUser()?.firstName)
    }
}
