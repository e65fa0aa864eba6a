package com.welnemex.grip.shell

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import bankserver.bool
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
import com.welnemex.grip.openMain
import com.welnemex.grip.pressFooter
import com.welnemex.grip.reachable
import com.welnemex.grip.password.SignInPasswordManagementFragment
import com.welnemex.grip.setUpTwoFactorByText
import com.welnemex.grip.signInThrough
import com.welnemex.grip.signin.username.SignInUsernameManagementFragment
import com.welnemex.grip.startSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the bank asks of a sign-in before the app opens, reached from the launcher: a code sent to an enrolled two-factor
 * method, or a first method to set up (job 14), a new password and username (job 17), for users the stand-in is seeded
 * to ask them of; after a refused code, password or passcode (job 19) the step's field and button still show.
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
}
