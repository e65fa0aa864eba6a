package com.welnemex.grip.shell

import bankserver.BankServer
import com.welnemex.grip.StandInBank
import com.welnemex.grip.nextStartedActivity
import com.welnemex.grip.openMain
import com.welnemex.grip.signInThrough
import com.welnemex.grip.startSignIn
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 10: when the bank wants a newer app than this one, the first sync sends the user to the store. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateFromStartTest {

    companion object {
        @JvmField @ClassRule val standIn = StandInBank.rule(
            BankServer.defaultSeed().replace("\"rpId\":", "\"app\": {\"minimumVersions\": {\"android\": 2147483647}}, \"rpId\":")
        )
    }

    @Test
    fun anOutdatedAppIsSentToTheStore() {
        // the sync that sign-in starts finds the update due on the sign-in screens or on the main screen
        val next = signInThrough(startSignIn(), "alice", "alice-pass-1")
        val store = if (next.component == null) next else run { openMain(next); nextStartedActivity() }
        assertEquals("market://details?id=${RuntimeEnvironment.getApplication().packageName}", store.dataString)
    }
}
