package com.welnemex.grip.shell

import android.widget.EditText
import androidx.fragment.app.Fragment
import bankserver.text
import com.welnemex.android.auth.twofactor.TwoFactorEnrolledAuthMethodSelectionFragment
import com.welnemex.android.auth.twofactor.TwoFactorNavHostFragment
import com.welnemex.android.auth.twofactor.TwoFactorVerificationFragment
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickText
import com.welnemex.grip.openMain
import com.welnemex.grip.password.SignInPasswordManagementFragment
import com.welnemex.grip.signInThrough
import com.welnemex.grip.signin.username.SignInUsernameManagementFragment
import com.welnemex.grip.startSignIn
import com.welnemex.grip.user.profile.SignInAggregationUserProfileFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the bank asks of a sign-in before the app opens, reached from the launcher: a code sent to an enrolled two-factor
 * method (job 14), a new password and username (job 17), for users the stand-in is seeded to ask them of.
 */
@RunWith(RobolectricTestRunner::class)
class SignInChallengesFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StandInBank.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = StandInBank.stop()
    }

    private fun standIn(username: String) = StandInBank.bank.users.values.single { it.text("username") == username }

    /** Types [text] into [field] the first time [screen] shows it, then presses [button] (which waits while the text is checked). */
    private fun typeAndSubmit(met: MutableList<Fragment>, screen: Fragment, field: Int, text: String, button: Int) {
        val edit = screen.requireView().findViewById<EditText>(field)?.takeIf { it.isShown } ?: return
        if (screen !in met) edit.setText(text).also { met += screen }
        screen.requireView().findViewById<BodyFooterButtonView>(button).clickButton()
    }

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
                when (val screen = (host as? TwoFactorNavHostFragment)?.childFragmentManager?.primaryNavigationFragment ?: host) {
                    is TwoFactorEnrolledAuthMethodSelectionFragment ->
                        if (screen !in met) clickText(screen.requireView(), "judy@mail.example").also { met += screen }
                    // the code is read from the mail the bank sent once the screen asked for it
                    is TwoFactorVerificationFragment -> StandInBank.bank.sentCodes[enrollment]?.let { code ->
                        typeAndSubmit(met, screen, R.id.verify_code_edit_text, code, R.id.verify_button)
                    }
                    // a user signed in by a code is stored as not verified, so sign-in shows the profile the bank holds
                    is SignInAggregationUserProfileFragment -> return@signInThrough screen.requireView()
                        .findViewById<BodyFooterButtonView>(R.id.submit).run { isButtonEnabled.also { if (it) clickButton() } }
                }
                false
            }
        )
        assertEquals(listOf(TwoFactorEnrolledAuthMethodSelectionFragment::class, TwoFactorVerificationFragment::class), met.map { it::class })
    }
}
