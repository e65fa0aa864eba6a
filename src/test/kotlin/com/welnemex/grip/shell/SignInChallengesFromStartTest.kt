package com.welnemex.grip.shell

import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import bankserver.bool
import bankserver.list
import bankserver.text
import com.welnemex.android.auth.twofactor.TwoFactorEnrolledAuthMethodSelectionFragment
import com.welnemex.android.auth.twofactor.TwoFactorIntroFragment
import com.welnemex.android.auth.twofactor.TwoFactorNavHostFragment
import com.welnemex.android.auth.twofactor.TwoFactorPhoneEnrollmentDeliveryFragment
import com.welnemex.android.auth.twofactor.TwoFactorPhoneEnrollmentFragment
import com.welnemex.android.auth.twofactor.TwoFactorSuccessFragment
import com.welnemex.android.auth.twofactor.TwoFactorVerificationFragment
import com.google.android.material.textfield.TextInputLayout
import com.welnemex.grip.R
import com.welnemex.grip.SIGN_IN_PASSCODE
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickText
import com.welnemex.grip.fragment.dialog.SecurityOptionsDialogFragment
import com.welnemex.grip.fragment.dialog.SecurityQuestionsDialogFragment
import com.welnemex.grip.fragment.dialog.VerifyUsernamePasswordDialogFragment
import com.welnemex.grip.idleUntil
import com.welnemex.grip.login.option.SignInOptionsFragment
import com.welnemex.grip.login.question.SignInQuestionsFragment
import com.welnemex.grip.openMain
import com.welnemex.grip.pressFooter
import com.welnemex.grip.pullToRefresh
import com.welnemex.grip.reachable
import com.welnemex.grip.password.SignInPasswordManagementFragment
import com.welnemex.grip.setUpTwoFactorByText
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.signInThrough
import com.welnemex.grip.signin.username.SignInUsernameManagementFragment
import com.welnemex.grip.startSignIn
import com.welnemex.grip.tap
import com.welnemex.grip.typeInto
import com.welnemex.grip.views
import com.welnemex.grip.waitForTexts
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the bank asks of a sign-in before the app opens, reached from the launcher: a code sent to an enrolled two-factor
 * method, or a first method to set up, a new password and username, for users the stand-in is seeded
 * to ask them of; after a refused code, password or passcode the step's field and button still show; also
 * a code sent by the channel the user chooses at sign-in, and what a sync's sign-in at another institution asks in the app.
 */
@RunWith(RobolectricTestRunner::class)
class SignInChallengesFromStartTest {

    companion object { @JvmField @ClassRule val standIn = StandInBank.rule() }

    private fun standIn(username: String) = StandInBank.bank.users.values.single { it.text("username") == username }

    /** Types [text] into [field] once [screen] shows it to a person, then presses [button] (which waits while the text is checked). */
    private fun typeAndSubmit(met: MutableList<Fragment>, screen: Fragment, field: Int, text: String, button: Int) {
        val edit = screen.requireView().findViewById<EditText>(field)?.takeIf(::reachable) ?: return
        if (edit.text.toString() != text) edit.setText(text)
        if (screen !in met) met += screen
        pressFooter(screen.requireView().findViewById(button))
    }

    /** The screen that the sign-in's two-factor graph shows in [host], or [host]. */
    private fun twoFactorScreen(host: Fragment) = (host as? TwoFactorNavHostFragment)?.childFragmentManager?.primaryNavigationFragment ?: host

    @Test
    fun aNewPasswordAndUsernameAreSetBeforeTheApp() {
        val met = mutableListOf<Fragment>()
        var rulesShown: Boolean? = null
        openMain(
            signInThrough(startSignIn(), "ken", "ken-pass-11") { screen ->
                when (screen) {
                    // first a password without a digit, which the bank refuses: the form stays, its rules a tap away
                    is SignInPasswordManagementFragment -> {
                        val refused = !screen.requireView().findViewById<TextInputLayout>(R.id.new_password).error.isNullOrEmpty()
                        if (refused && rulesShown == null) clickText(screen.requireView(), screen.getString(R.string.password_rules))
                            .also { rulesShown = screen.requireView().findViewById<View>(R.id.password_rules).isShown }
                        typeAndSubmit(met, screen, R.id.new_password_edit_text, if (rulesShown == null) "ken-new-pass" else "ken-new-pass-12", R.id.update)
                    }
                    is SignInUsernameManagementFragment -> typeAndSubmit(met, screen, R.id.username_edit_text, "ken.king", R.id.update)
                }
                false
            }
        )
        assertEquals(listOf(SignInPasswordManagementFragment::class, SignInUsernameManagementFragment::class), met.map { it::class })
        assertEquals(true, rulesShown)
        assertEquals("ken-new-pass-12", standIn("ken.king").text("password"))
    }

    @Test
    fun aCodeSentToTheEnrolledEmailSignsInAfterAWrongCodeAndAPasscodeThatDidNotMatch() {
        val enrollment = StandInBank.bank.enrollmentsOf(standIn("judy").text("id")!!).single().text("id")!!
        val met = mutableListOf<Fragment>()
        var refused = false
        // the passcode's second entry doesn't match the first: the pad stays under the error, and the passcode is entered again
        openMain(
            signInThrough(startSignIn(), "judy", "judy-pass-10", passcodeDigits = "13572468" + SIGN_IN_PASSCODE + SIGN_IN_PASSCODE) { host ->
                when (val screen = twoFactorScreen(host)) {
                    is TwoFactorEnrolledAuthMethodSelectionFragment ->
                        if (screen !in met) clickText(screen.requireView(), "judy@mail.example").also { met += screen }
                    // a wrong code first, which the bank refuses; the field and button stay for the code read from the mail
                    is TwoFactorVerificationFragment -> StandInBank.bank.sentCodes[enrollment]?.let { code ->
                        refused = refused || screen.requireView().findViewById<View>(R.id.error_banner).isShown
                        typeAndSubmit(met, screen, R.id.verify_code_edit_text, if (refused) code else "000000", R.id.verify_button)
                    }
                }
                false
            }
        )
        assertEquals(listOf(TwoFactorEnrolledAuthMethodSelectionFragment::class, TwoFactorVerificationFragment::class), met.map { it::class })
        assertTrue(refused)
    }

    @Test
    fun aUserWithoutTwoFactorSetsUpAPhoneAtSignIn() {
        val ivan = standIn("ivan").text("id")!!
        val met = mutableListOf<Fragment>()
        val step: (Fragment) -> Boolean = { host ->
            val screen = twoFactorScreen(host)
            // the code is read from the text message the bank sent to the new phone
            val code = { StandInBank.bank.enrollmentsOf(ivan).singleOrNull()?.let { StandInBank.bank.sentCodes[it.text("id")] } }
            if (screen !in met && setUpTwoFactorByText(screen, "2025550112", code)) met += screen
            false
        }
        val signIn = startSignIn()
        // the phone screen offers the device's numbers in Google's picker; it is closed and the number typed
        assertEquals("com.google.android.gms.auth.api.credentials.PICKER", signInThrough(signIn, "ivan", "ivan-pass-12", onStep = step).action)
        openMain(signInThrough(signIn.restart().resume(), "ivan", "ivan-pass-12", onStep = step))
        assertEquals(
            listOf(
                TwoFactorIntroFragment::class, TwoFactorPhoneEnrollmentFragment::class, TwoFactorPhoneEnrollmentDeliveryFragment::class,
                TwoFactorVerificationFragment::class, TwoFactorSuccessFragment::class,
            ),
            met.map { it::class },
        )
        assertEquals(true, StandInBank.bank.enrollmentsOf(ivan).single().bool("verified"))
    }

    @Test
    fun aCodeSentByTheChosenChannelSignsIn() {
        val met = mutableListOf<Fragment>()
        openMain(
            signInThrough(startSignIn(), "leo", "leo-pass-15") { screen ->
                val view = screen.requireView()
                when (screen) {
                    // the bank offers a text message and an email; the email is chosen
                    is SignInOptionsFragment -> view.findViewById<ListView>(R.id.sign_in_options_list).let { list ->
                        val row = (0 until list.childCount).firstOrNull { "l***@mail.example" in shownTexts(list.getChildAt(it)) }
                        if (row != null && screen !in met) {
                            list.performItemClick(list.getChildAt(row), row, 0)
                            tap(view.findViewById(R.id.sign_in_options_submit))
                            met += screen
                        }
                    }
                    // the question asks the code that the mail brought
                    is SignInQuestionsFragment -> StandInBank.bank.sentCodes["leo-email"]?.takeIf { screen !in met }?.let { code ->
                        view.findViewById<ListView>(R.id.sign_in_questions_list).getChildAt(0)?.findViewById<EditText>(R.id.answer)?.let {
                            it.setText(code)
                            tap(view.findViewById(R.id.sign_in_questions_submit))
                            met += screen
                        }
                    }
                }
                false
            }
        )
        assertEquals(listOf(SignInOptionsFragment::class, SignInQuestionsFragment::class), met.map { it::class })
    }

    @Test
    fun aSyncAsksAgainForTheChangedPasswordOfAnotherInstitutionThenForItsCode() {
        val main = signInFromStart("mia", "mia-pass-16").get()
        val bank = StandInBank.bank
        val mia = standIn("mia").text("id")!!
        // the bank holds the password that mia had before she changed it at Lakeside Bank: the next sync, pulled down, asks it
        bank.updateUser(mia, JsonObject(mapOf("institutionLogins" to Json.parseToJsonElement(
            """[{"institutionId": "9e1a7c00-0000-4000-8000-000000000004", "username": "mia-lakeside", "password": "lakeside-pass-0"}]"""
        ))))
        pullToRefresh(main)
        val met = mutableListOf<DialogFragment>()
        // the dialog of the sync's sign-in that shows next, a new one each time
        fun next(): AlertDialog {
            idleUntil { main.supportFragmentManager.fragments.any { it is DialogFragment && it !in met && it.dialog?.isShowing == true } }
            return main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().first { it !in met && it.dialog?.isShowing == true }
                .also { met += it }.dialog as AlertDialog
        }
        val submit = { dialog: AlertDialog -> tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE)) }
        fun answer(dialog: AlertDialog, code: String) {
            val field = dialog.window!!.decorView.views().filterIsInstance<EditText>().first()
            idleUntil { reachable(field) }
            field.setText(code)
            submit(dialog)
        }
        // the password, typed below the username that the bank holds
        val verify = next()
        assertEquals("mia-lakeside", verify.window!!.decorView.views().filterIsInstance<EditText>().first().text.toString())
        typeInto(main.getString(R.string.password), "lakeside-pass-1")
        submit(verify)
        // the channel of the code, then the code: a wrong one first, which the dialog says when it asks again
        val options = next().also { it.listView.let { list -> idleUntil { list.childCount == 2 }; list.performItemClick(list.getChildAt(0), 0, 0) } }
        submit(options)
        answer(next(), "000000")
        answer(next().also { waitForTexts(main.getString(R.string.sign_in_incorrect_answers)) }, bank.sentCodes.getValue("lakeside-sms"))
        val sync = bank.tasks.values.last { it.userId == mia && it.kind == "Sync" }
        idleUntil { sync.ended }
        assertEquals(
            listOf(VerifyUsernamePasswordDialogFragment::class, SecurityOptionsDialogFragment::class, SecurityQuestionsDialogFragment::class, SecurityQuestionsDialogFragment::class),
            met.map { it::class },
        )
        assertTrue(sync.ended)
        assertEquals("lakeside-pass-1", standIn("mia").list("institutionLogins").single().text("password"))
    }
}
