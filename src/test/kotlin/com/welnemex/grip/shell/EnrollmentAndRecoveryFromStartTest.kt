package com.welnemex.grip.shell

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import bankserver.BankServer
import bankserver.text
import com.google.android.material.textfield.TextInputLayout
import com.welnemex.android.auth.twofactor.TwoFactorNavHostFragment
import com.welnemex.android.auth.twofactor.TwoFactorPhoneEnrollmentFragment
import com.welnemex.android.auth.twofactor.TwoFactorVerificationFragment
import com.welnemex.android.settings.awaitText
import com.welnemex.android.settings.standIn
import com.welnemex.android.settings.tap
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.TestGripApplication
import com.welnemex.grip.activity.SignInActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.idleUntil
import com.welnemex.grip.login.SignInCredentialsFragment
import com.welnemex.grip.nextStartedActivity
import com.welnemex.grip.openMain
import com.welnemex.grip.pressFooter
import com.welnemex.grip.pullToRefresh
import com.welnemex.grip.reachable
import com.welnemex.grip.setUpTwoFactorByText
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInScreen
import com.welnemex.grip.signInThrough
import com.welnemex.grip.startFromLauncher
import com.welnemex.grip.startSignIn
import com.welnemex.grip.sync.SyncWorker
import com.welnemex.grip.user.enrollment.EnrollmentCredentialsFragment
import com.welnemex.grip.user.enrollment.UserLookupFragment
import com.welnemex.grip.user.recovery.RecoveryLookupFragment
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionFragment
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentFragment
import com.welnemex.grip.user.recovery.RecoveryPasswordResetFragment
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * A member's first enrollment and account recovery, reached from the launcher, against a bank that
 * lets members enroll themselves and recover their accounts; the recovered device is "This device" in Settings.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentAndRecoveryFromStartTest {

    companion object {
        @JvmField
        @ClassRule
        val standIn = StandInBank.rule(
            BankServer.defaultSeed().replace("\"selfEnrollment\": false", "\"selfEnrollment\": true")
                .replace("\"rpId\":", "\"hasAccountRecovery\": true, \"rpId\":")
                .replace("\"accountIdentifierLabelText\": \"Account number\"", "\"accountIdentifierLabelText\": \"Share account number\"")
        )
    }

    @Test
    fun aMemberEnrollsThroughTwoFactorAndSignsInWithTheChosenCredentials() {
        val signIn = startSignIn()
        var credentials: Fragment? = null
        idleUntil { signInScreen(signIn).also { credentials = it }?.view?.findViewById<View>(R.id.sign_in_credentials_enroll)?.isShown == true }
        credentials!!.requireView().findViewById<View>(R.id.sign_in_credentials_enroll).performClick()
        val passed = mutableListOf(credentials!!)
        openMain(signInPast(signIn, passed) { screen -> enrollmentStep(screen) })
        assertTrue(passed.any { it is UserLookupFragment })
        // the lookup's fields say what to type, the account number as the institution calls it
        assertEquals(listOf(signIn.get().getString(R.string.member_number), "Share account number"), lookupHints)
        assertTrue(twoFactorScreens.any { it is TwoFactorVerificationFragment })
        val frank = StandInBank.bank.signIn("frank.fox", "frank-pass-6").first
        assertEquals("100006", frank.text("memberNumber"))
    }

    @Test
    fun aLockedAccountIsRecoveredByTheMailedLinkAndANewPassword() {
        val main = signInFromStart().get()
        val syncs = WorkQuery.Builder.fromTags(listOf(SyncWorker::class.java.name)).addStates(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING)).build()
        idleUntil(30_000) { WorkManager.getInstance(main).getWorkInfos(syncs).get().isEmpty() }
        val bank = StandInBank.bank
        val alice = bank.users.values.first { it.text("username") == "alice" }
        // the bank locks the account (as after wrong passwords elsewhere): the next sync, pulled down on the dashboard, is refused
        synchronized(bank) { bank.users[alice.text("id")!!] = JsonObject(alice + ("status" to JsonPrimitive("Locked"))) }
        pullToRefresh(main)
        var locked: DialogFragment? = null
        idleUntil { (main.supportFragmentManager.findFragmentByTag("accountLockedDialog") as? DialogFragment).also { locked = it }?.dialog?.isShowing == true }
        (checkNotNull(locked) { "no account locked dialog" }.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val recovery = Robolectric.buildActivity(SignInActivity::class.java, nextStartedActivity()).setup()
        val account = bank.accounts.values.first { it.text("userId") == alice.text("id") }.text("accountNumber")!!
        // a number that isn't one of alice's accounts first: the bank finds no one
        var refused = false
        idleUntil {
            val screen = signInScreen(recovery)
            val view = screen?.view
            when (screen) {
                is RecoveryLookupFragment -> {
                    lookupHints = hints(view!!)
                    if (recovery.get().getString(R.string.recovery_user_not_enrolled) in shownTexts(view!!)) refused = true
                    view.findViewById<EditText>(R.id.identifier).setText("alice@mail.example")
                    view.findViewById<EditText>(R.id.account_number).setText(if (refused) account else "00000000")
                    pressFooter(view.findViewById(R.id.next))
                }
                is RecoveryMagicLinkChannelSelectionFragment -> view!!.findViewById<View>(R.id.email_layout).performClick()
            }
            screen is RecoveryMagicLinkSentFragment
        }
        assertTrue(refused && signInScreen(recovery) is RecoveryMagicLinkSentFragment)
        // (the account number's wording is the stored institution's, which the lock's sign-out may have removed by now:
        // enrollment checks it)
        assertEquals(recovery.get().getString(R.string.recovery_identifier_hint), lookupHints?.first())
        recovery.pause().stop()

        // the link in alice's mail, tapped: the launcher opens it (what the app met before is not this job's: Robolectric's
        // text measuring refuses the sign-in's precomputed agreement text, which a device takes)
        TestGripApplication.uncaught = null
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://online.bank.example/forgot/" + bank.magicLinks.keys.single()))
        val reset = Robolectric.buildActivity(SignInActivity::class.java, startFromLauncher(link)).setup()
        val passed = mutableListOf<Fragment>()
        val recovered = openMain(signInPast(reset, passed) { screen -> recoveryStep(screen) }).get()
        assertTrue(passed.any { it is RecoveryPasswordResetFragment })
        // nothing ended the app on its way from the link to the dashboard, and the new password's screen named whose account it is
        TestGripApplication.uncaught?.let { throw AssertionError("the app ended on an uncaught exception", it) }
        assertEquals(recovered.getString(R.string.password_username_label, "alice"), resetUsername)
        assertEquals(alice.text("id"), bank.signIn("alice", "alice-new-7").first.text("id"))
        // the link told the bank this device's id: Settings -> Devices marks its registration; a tablet of alice's
        // offers Remove
        standIn("alice", "alice-new-7", "users/{u}/devices", "POST", """{"deviceId":"tablet-7","deviceInfo":{"brand":"Acme","model":"Tab 7","os":"Android"}}""")
        clickDrawerItem(recovered, recovered.getString(R.string.settings))
        tap(recovered, recovered.getString(R.string.security_settings))
        tap(recovered, recovered.getString(R.string.devices_row_text))
        awaitText(recovered, recovered.getString(R.string.this_device))
        awaitText(recovered, recovered.getString(R.string.remove).uppercase())
    }

    /** The hints of the last lookup screen's identifier and account number fields. */
    private var lookupHints: List<String>? = null

    private fun hints(lookup: View) = listOf(R.id.identifier_layout, R.id.account_number_layout).map { lookup.findViewById<TextInputLayout>(it).hint.toString() }

    /** The username that the new password's screen shows. */
    private var resetUsername: String? = null

    /** The recovered user's two-factor, then the new password; answers whether the screen is done with. */
    private fun recoveryStep(screen: Fragment): Boolean = when (screen) {
        is RecoveryPasswordResetFragment -> {
            screen.requireView().findViewById<TextView>(R.id.user_name).takeIf(::reachable)?.let { resetUsername = it.text.toString() }
            val password = screen.requireView().findViewById<EditText>(R.id.new_password_edit_text)
            if (password.text.isEmpty() && reachable(password)) password.setText("alice-new-7")
            pressFooter(screen.requireView().findViewById(R.id.update))
        }
        else -> enrollmentStep(screen)
    }

    /**
     * Passes the sign-in screens with [onStep] as [signInThrough] does; the phone number picker that two-factor's phone
     * screen opens is closed, and the number typed.
     */
    private fun signInPast(signIn: ActivityController<SignInActivity>, passed: MutableList<Fragment>, onStep: (Fragment) -> Boolean): Intent {
        var next = signInThrough(signIn, "", "", passed, onStep = onStep)
        while (next.component == null && twoFactorScreens.none { it is TwoFactorPhoneEnrollmentFragment }) {
            signIn.restart().resume()
            next = signInThrough(signIn, "", "", passed, onStep = onStep)
        }
        return next
    }

    /** The two-factor screens acted on, each once. */
    private val twoFactorScreens = mutableListOf<Fragment>()

    /** Acts on an enrollment screen as the member does; answers whether the screen is done with. */
    private fun enrollmentStep(screen: Fragment): Boolean {
        val view = screen.requireView()
        return when (screen) {
            is UserLookupFragment -> {
                lookupHints = hints(view)
                view.findViewById<EditText>(R.id.identifier).setText("100006")
                view.findViewById<EditText>(R.id.account_number).setText("00006060")
                view.findViewById<EditText>(R.id.email).setText("frank@mail.example")
                view.findViewById<EditText>(R.id.phone_number).setText("555-0106")
                pressFooter(view.findViewById(R.id.next))
            }
            is TwoFactorNavHostFragment -> false.also {
                screen.childFragmentManager.primaryNavigationFragment?.takeIf { it.isResumed && it !in twoFactorScreens }
                    ?.let { if (setUpTwoFactorByText(it, "5550106") { StandInBank.bank.sentCodes.values.singleOrNull() }) twoFactorScreens += it }
            }
            is EnrollmentCredentialsFragment -> {
                val username = view.findViewById<EditText>(R.id.username)
                // typed once the form shows, as a person types
                if (username.text.isEmpty() && reachable(username)) {
                    username.setText("frank.fox")
                    view.findViewById<EditText>(R.id.password).setText("frank-pass-6")
                }
                pressFooter(view.findViewById(R.id.next))
            }
            else -> false
        }
    }
}
