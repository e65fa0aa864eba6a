/*
 * Signs alice in, then adds a new agreement to the institution's data while she is signed in. It
 * simulates leaving and returning: the main activity stops and restarts, and the passcode screen
 * that opens is answered with SIGN_IN_PASSCODE. Once the passcode finishes and no work is running,
 * the main screen resumes, the agreement dialog is accepted, and the test waits for the bank's
 * record of alice's acceptance to carry the new agreement id.
 */
package com.welnemex.grip.shell

import android.view.View
import bankserver.text
import com.welnemex.grip.R
import com.welnemex.grip.SIGN_IN_PASSCODE
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.PasscodeActivity
import com.welnemex.grip.attachProcessLifecycle
import com.welnemex.grip.enterDigit
import com.welnemex.grip.eula.EulaDialogFragment
import com.welnemex.grip.idleUntil
import com.welnemex.grip.nextStartedActivity
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.workRunning
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A user agreement that the bank publishes while the user is signed in is prompted for and accepted. */
@RunWith(RobolectricTestRunner::class)
class EulaFromStartTest {

    companion object { @JvmField @ClassRule val standIn = StandInBank.rule() }

    @Test
    fun aNewAgreementIsAcceptedOnComingBackToTheApp() {
        // attachProcessLifecycle is called before sign-in; the test relies on it for the app to
        // treat stopping and restarting main as leaving and coming back.
        attachProcessLifecycle()
        val main = signInFromStart()
        val bank = StandInBank.bank
        bank.institution = JsonObject(bank.institution + ("eula" to buildJsonObject {
            put("id", "eula-2025-06")
            put("text", "Sample Bank's terms, as of June.")
            put("date", "2025-06-01T00:00:00Z")
        }))
        // the person leaves the app and comes back: the passcode, whose success syncs, then the main screen again
        main.pause().stop()
        // The condition is never true, so this idles for the whole 1_500 timeout before main
        // resumes.
        idleUntil(1_500) { false }
        main.restart().resume()
        // The intent main started on resuming is built into the passcode activity, and main is
        // stopped behind it as it would be on a device.
        val passcode = Robolectric.buildActivity(PasscodeActivity::class.java, nextStartedActivity()).setup()
        main.pause().stop()
        SIGN_IN_PASSCODE.forEach { enterDigit(passcode.get().window.decorView, it) }
        // The wait also needs no work running, so the sync that a successful passcode starts has
        // fetched the new agreement before main resumes.
        idleUntil { passcode.get().isFinishing && !workRunning() }
        passcode.pause().stop()
        main.restart().resume()

        // The lambda looks the dialog up again on each call, since it may not exist yet when the
        // wait begins.
        val prompt = { main.get().supportFragmentManager.findFragmentByTag("eulaDialog") as? EulaDialogFragment }
        idleUntil { prompt()?.view != null }
        val view = checkNotNull(prompt()?.view) { "no user agreement prompt" }
        // The checkbox is clicked only when shown, so the test passes whether or not the dialog
        // asks for it.
        view.findViewById<View>(R.id.accept_checkbox).takeIf { it.isShown }?.performClick()
        view.findViewById<View>(R.id.accept_button).performClick()
        val accepted = { bank.users.values.first { it.text("username") == "alice" }["lastEulaAcceptance"]?.jsonObject?.text("eulaId") }
        idleUntil { accepted() == "eula-2025-06" }
        assertEquals("eula-2025-06", accepted())
    }
}
