package com.welnemex.grip.shell

import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickWhenShown
import com.welnemex.grip.nextStartedActivity
import com.welnemex.grip.openMain
import com.welnemex.grip.signInThrough
import com.welnemex.grip.startSignIn
import com.welnemex.grip.waitForTexts
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * When the bank wants a newer app than this one, the first sync sends the user to the store; when it moves
 * its users to another app, the sync tells them so and leads to that app.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateFromStartTest {

    companion object {
        @JvmField @ClassRule val standIn = StandInBank.rule()
    }

    /** What the bank answers the app about its versions and any move to another app (`institutions/{i}/app`). */
    private fun bankAnswers(app: String) = synchronized(StandInBank.bank) {
        StandInBank.bank.institution = JsonObject(StandInBank.bank.institution + ("app" to Json.parseToJsonElement(app)))
    }

    @Test
    fun anOutdatedAppIsSentToTheStore() {
        bankAnswers("""{"minimumVersions": {"android": 2147483647}}""")
        // the sync that sign-in starts finds the update due on the sign-in screens or on the main screen
        val next = signInThrough(startSignIn(), "alice", "alice-pass-1")
        val store = if (next.component == null) next else run { openMain(next); nextStartedActivity() }
        assertEquals("market://details?id=${RuntimeEnvironment.getApplication().packageName}", store.dataString)
    }

    @Test
    fun aMoveThatMustHappenLeadsToTheNewAppAndStaysOverThisOne() {
        val message = "Our app has moved: get the new one to keep banking with us."
        bankAnswers("""{"minimumVersions": {"android": 1}, "migration": {"message": "$message", "androidApp": "com.welnemex.next", "blockLevel": "hard"}}""")
        val signIn = startSignIn()
        waitForTexts(message)
        clickWhenShown(signIn.get().getString(R.string.get_the_new_app))
        assertEquals("market://details?id=com.welnemex.next", nextStartedActivity().dataString)
        waitForTexts(message)
    }
}
