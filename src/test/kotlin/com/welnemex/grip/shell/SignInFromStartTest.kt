/*
 * Drives the app's sign-in and the dialogs that follow it through Robolectric against StandInBank,
 * one test per path: a locked account, a sync refused because the bank's systems hold an older
 * password, an expired password, security questions and the user agreement. Each test either
 * starts sign-in with startSignIn or signs alice in from the launcher with signInFromStart. It
 * then polls the UI with idleUntil before asserting, because screens and dialogs appear only after
 * background work settles. The two sync tests first change alice's status at the bank so the next
 * pulled sync is refused. The agreement test reads back what bob's sign-in stored at the bank.
 */
package com.welnemex.grip.shell

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import bankserver.text
import com.welnemex.android.aggtransfer.assertReadable
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView
import com.welnemex.android.dashboard.assertBarButtonReads
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.idleUntil
import com.welnemex.grip.login.SignInCredentialsFragment
import com.welnemex.grip.login.question.SignInQuestionsFragment
import com.welnemex.grip.clickText
import com.welnemex.grip.openMain
import com.welnemex.grip.password.ExpiredPasswordDialogFragment
import com.welnemex.grip.password.SyncCredentialsDialogFragment
import com.welnemex.grip.pullToRefresh
import com.welnemex.grip.reachable
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.waitForTexts
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInScreen
import com.welnemex.grip.signInThrough
import com.welnemex.grip.signin.eula.SignInUserAgreementFragment
import com.welnemex.grip.startSignIn
import com.welnemex.grip.submitCredentials
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The sign-in flow's variants reached from the launcher, each with a user of its own, and a signed-in user's
 * credentials that the bank's other systems no longer hold or whose password expired.
 */
@RunWith(RobolectricTestRunner::class)
class SignInFromStartTest {

    companion object { @JvmField @ClassRule val standIn = StandInBank.rule() }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the bar's close button is read as drawn over the institution's image
    fun aLockedAccountIsToldSoAndGoesNoFurther() {
        // The credentials fragment appears only after background work, so the test waits for it
        // before reading the bar's close button.
        val signIn = startSignIn()
        idleUntil { signInScreen(signIn) is SignInCredentialsFragment }
        assertBarButtonReads(signIn.get(), R.string.cancel_adding_profile)
        // dave's credentials are expected to bring up the locked-account message rather than any
        // next screen.
        submitCredentials(signInScreen(signIn)!!.requireView(), "dave", "dave-pass-4")
        val locked = signIn.get().getString(R.string.account_locked_message)
        idleUntil { locked in shownTexts(signIn.get().window.decorView) }
        // The assertion's message lists every text on screen, so a failure shows what was shown
        // instead of the locked message.
        assertTrue(shownTexts(signIn.get().window.decorView).toString(), locked in shownTexts(signIn.get().window.decorView))
        // The flow went no further: the current screen is still the credentials fragment.
        assertTrue(signInScreen(signIn) is SignInCredentialsFragment)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the button's word and its look are read from the drawn dialog
    fun aWrongPasswordInTheOutOfSyncDialogIsToldSoAndTheRightOneClosesIt() {
        val main = signInFromStart().get()
        val bank = StandInBank.bank
        // Finds alice's record by username and takes its id, since updateUser is keyed by id; the
        // !! fails the test at once if the record has no id.
        val alice = bank.users.values.first { it.text("username") == "alice" }.text("id")!!
        // the bank's other systems hold the password from before: the next sync, pulled down on the dashboard, is refused
        bank.updateUser(alice, JsonObject(mapOf("status" to JsonPrimitive("CredentialsOutOfSync"))))
        pullToRefresh(main)
        // This is a lambda, so each call re-reads the fragment manager; takeIf keeps the fragment
        // only while its dialog is showing, so null covers both never shown and dismissed.
        val dialog = { main.supportFragmentManager.fragments.filterIsInstance<SyncCredentialsDialogFragment>().firstOrNull()?.takeIf { it.dialog?.isShowing == true } }
        idleUntil { dialog() != null }
        val view = checkNotNull(dialog()) { "no credentials dialog" }.requireView()
        // the dialog says whose sign-in it asks for, and its password field takes the password
        val message = view.findViewById<TextView>(R.id.text)
        idleUntil { reachable(message) }
        // takeIf turns unreachable text into null, so the comparison fails instead of passing on
        // text a person cannot see.
        assertEquals(main.getString(R.string.sync_credentials_messages, "alice"), message.text.toString().takeIf { reachable(message) })
        // the name it asks for is the bold part
        val text = message.text as Spanned
        // Maps every bold StyleSpan to the substring it covers; the result must be exactly
        // ["alice"], so both an extra bold run and a missing span fail.
        assertEquals(listOf("alice"), text.getSpans(0, text.length, StyleSpan::class.java).filter { it.style == Typeface.BOLD }
            .map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        assertTrue(reachable(view.findViewById(R.id.password_edit_text)))
        // the message comes before the button, whose word reads on it, and which looks otherwise until a password is typed
        val submit = view.findViewById<View>(R.id.submit)
        // A smaller top means the message sits above the submit button.
        assertTrue(message.top < submit.top)
        // Draws the button into a fresh ARGB bitmap of its own size and samples the pixel at (1,
        // 1) as a fingerprint of its look; createBitmap throws if the button has zero width or
        // height.
        fun look() = Bitmap.createBitmap(submit.width, submit.height, Bitmap.Config.ARGB_8888).also { submit.draw(Canvas(it)) }.getPixel(1, 1)
        val disabled = look()
        // Typing a password is what should enable submit, and the wait below holds until it does.
        view.findViewById<EditText>(R.id.password_edit_text).setText("alice-pass-0")
        idleUntil { submit.isEnabled }
        // The enabled button must draw a different pixel at (1, 1) from the disabled one.
        assertNotEquals(disabled, look())
        assertReadable(main.getString(R.string.submit))
        clickText(view, main.getString(R.string.submit))
        // alice-pass-0 is refused, and the dialog stays open showing the incorrect-password
        // message.
        waitForTexts(main.getString(R.string.sync_credentials_incorrect_password))
        // A second try in the same dialog uses alice-pass-1, the password the next test also signs
        // alice in with, and that try closes the dialog.
        view.findViewById<EditText>(R.id.password_edit_text).setText("alice-pass-1")
        clickText(view, main.getString(R.string.submit))
        idleUntil { dialog() == null }
        assertEquals(null, dialog())
    }

    @Test
    fun anExpiredPasswordIsChangedInItsDialogAndTheNewOneSignsIn() {
        val main = signInFromStart().get()
        val bank = StandInBank.bank
        // The same id lookup as above; the expired-password status is set on this record.
        val alice = bank.users.values.first { it.text("username") == "alice" }.text("id")!!
        // the password expired at the bank: the next sync, pulled down on the dashboard, is refused
        bank.updateUser(alice, JsonObject(mapOf("status" to JsonPrimitive("PasswordNeedsReset"))))
        pullToRefresh(main)
        // Like the sync dialog lookup above, this yields null both before the dialog shows and
        // after it is dismissed.
        val dialog = { main.supportFragmentManager.fragments.filterIsInstance<ExpiredPasswordDialogFragment>().firstOrNull()?.takeIf { it.dialog?.isShowing == true } }
        idleUntil { dialog() != null }
        val view = checkNotNull(dialog()) { "no expired password dialog" }.requireView()
        waitForTexts(main.getString(R.string.your_password_has_expired))
        // The fields are filled only once the content view is shown, after the dialog's own
        // loading.
        idleUntil { view.findViewById<View>(R.id.content_view).isShown }
        view.findViewById<EditText>(R.id.current_password_edit_text).setText("alice-pass-1")
        view.findViewById<EditText>(R.id.new_password_edit_text).setText("alice-pass-9")
        idleUntil { view.findViewById<BodyFooterButtonView>(R.id.submit).isButtonEnabled } // once the bank checked it against the rules
        clickText(view, main.getString(R.string.submit))
        idleUntil { dialog() == null }
        // If the dialog is still open, the failure message lists its texts, which show any error
        // it reported.
        assertEquals(shownTexts(view).toString(), null, dialog())
        // The bank itself now signs alice in with alice-pass-9 under the same id, so the change
        // reached the bank and not only the dialog.
        assertEquals(alice, bank.signIn("alice", "alice-pass-9").first.text("id"))
    }

    @Test
    fun securityQuestionsAreAnsweredBeforeTheApp() {
        // Answers are keyed by the exact question text shown; getValue throws on any question not
        // in this map, failing the test.
        val answers = mapOf("What was the name of your first pet?" to "Rex", "In what city were you born?" to "Springfield")
        // signInThrough adds each screen it passes to this list.
        val passed = mutableListOf<Fragment>()
        // The block returns ready, which is true only on the questions screen once the list has
        // one row per answer (two here). Only then are all rows filled and the form submitted.
        openMain(
            signInThrough(startSignIn(), "erin", "erin-pass-5", passed) { screen ->
                val list = screen.requireView().findViewById<ListView>(R.id.sign_in_questions_list)
                (screen is SignInQuestionsFragment && list.childCount == answers.size).also { ready ->
                    if (ready) {
                        (0 until list.childCount).map(list::getChildAt).forEach { row ->
                            val question = row.findViewById<TextView>(R.id.question).text.toString()
                            row.findViewById<EditText>(R.id.answer).setText(answers.getValue(question))
                        }
                        screen.requireView().findViewById<View>(R.id.sign_in_questions_submit).performClick()
                    }
                }
            }
        )
        // The questions screen must be among those passed, so a sign-in that skipped it fails.
        assertTrue(passed.any { it is SignInQuestionsFragment })
    }

    @Test
    fun theUserAgreementIsAcceptedAtSignIn() {
        val passed = mutableListOf<Fragment>()
        openMain(signInThrough(startSignIn(), "bob", "bob-pass-2", passed))
        assertTrue(passed.any { it is SignInUserAgreementFragment })
        val bob = StandInBank.bank.users.values.first { it.text("username") == "bob" }
        // The id of the agreement bob accepted is read from his record at the bank, so the
        // acceptance was sent to the bank.
        assertEquals("eula-2024-01", bob.getValue("lastEulaAcceptance").jsonObject.text("eulaId"))
    }
}
