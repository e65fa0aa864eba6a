package com.welnemex.grip.shell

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
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickText
import com.welnemex.grip.openMain
import com.welnemex.grip.password.SignInPasswordManagementFragment
import com.welnemex.grip.setUpTwoFactorByText
import com.welnemex.grip.signInThrough
import com.welnemex.grip.signin.username.SignInUsernameManagementFragment
import com.welnemex.grip.startSignIn
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the bank asks of a sign-in before the app opens, reached from the launcher: a code sent to an enrolled two-factor
 * method, or a first method to set up (job 14), a new password and username (job 17), for users the stand-in is seeded
 * to ask them of.
 */
@RunWith(RobolectricTestRunner::class)
class SignInChallengesFromStartTest {

    companion object { @JvmField @ClassRule val standIn = StandInBank.rule() }

    private fun standIn(username: String) = StandInBank.bank.users.values.single { it.text("username") == username }

    /** Types [text] into [field] the first time [screen] shows it, then presses [button] (which waits while the text is checked). */
    private fun typeAndSubmit(met: MutableList<Fragment>, screen: Fragment, field: Int, text: String, button: Int) {
        val edit = screen.requireView().findViewById<EditText>(field)?.takeIf { it.isShown } ?: return
        if (screen !in met) edit.setText(text).also { met += screen }
        screen.requireView().findViewById<BodyFooterButtonView>(button).clickButton()
    }

    /** The screen that the sign-in's two-factor graph shows in [host], or [host]. */
    private fun twoFactorScreen(host: Fragment) = (host as? TwoFactorNavHostFragment)?.childFragmentManager?.primaryNavigationFragment ?: host

    @Test
    fun aNewPasswordAndUsernameAreSetBeforeTheApp() {
        val met = mutableListOf<Fragment>()
        openMain(
            signInThrough(startSignIn(), "ken", "ken-pass-11") { screen ->
                when (screen) {
                    is SignInPasswordManagementFragment ->
                        typeAndSubmit(met, screen, R.id.new_password_edit_text, "ken-new-pass-12", R.id.update)
                    is SignInUsernameManagementFragment -> typeAndSubmit(met, screen, R.id.username_edit_text, "ken.king", R.id.update)
                }
                false
            }
        )
        assertEquals(listOf(SignInPasswordManagementFragment::class, SignInUsernameManagementFragment::class), met.map { it::class })
        assertEquals("ken-new-pass-12", standIn("ken.king").text("password"))
    }

    @Test
    fun aCodeSentToTheEnrolledEmailSignsIn() {
        val enrollment = StandInBank.bank.enrollmentsOf(standIn("judy").text("id")!!).single().text("id")!!
        val met = mutableListOf<Fragment>()
        openMain(
            signInThrough(startSignIn(), "judy", "judy-pass-10") { host ->
                when (val screen = twoFactorScreen(host)) {
                    is TwoFactorEnrolledAuthMethodSelectionFragment ->
                        if (screen !in met) clickText(screen.requireView(), "judy@mail.example").also { met += screen }
                    // the code is read from the mail the bank sent once the screen asked for it
                    is TwoFactorVerificationFragment -> StandInBank.bank.sentCodes[enrollment]?.let { code ->
                        typeAndSubmit(met, screen, R.id.verify_code_edit_text, code, R.id.verify_button)
                    }
                }
                false
            }
        )
        assertEquals(listOf(TwoFactorEnrolledAuthMethodSelectionFragment::class, TwoFactorVerificationFragment::class), met.map { it::class })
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
