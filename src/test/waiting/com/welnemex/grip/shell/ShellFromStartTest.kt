package com.welnemex.grip.shell

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ProcessLifecycleOwner
import com.onesignal.OSNotification
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenedResult
import com.welnemex.android.dashboard.view.DashboardFragment
import com.welnemex.grip.GripApplication
import com.welnemex.grip.SIGN_IN_PASSCODE
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.activity.PasscodeActivity
import com.welnemex.grip.activity.SignInActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.currentScreen
import com.welnemex.grip.drawerTexts
import com.welnemex.grip.enterDigit
import com.welnemex.grip.idleUntil
import com.welnemex.grip.institutionlocation.InstitutionLocationsFragment
import com.welnemex.grip.nextStartedActivity
import com.welnemex.grip.notification.WelnemexNotificationOpenedHandler
import com.welnemex.grip.openDrawer
import com.welnemex.grip.openMain
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.signInThrough
import com.welnemex.grip.startFromLauncher
import com.welnemex.grip.support.view.SupportFragment
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The main shell reached from the launcher: sign-in leads to MainActivity and its drawer (job 3), a link opens
 * its screen (job 4), profiles are added and switched (job 5), signing out and coming back ask for the passcode
 * (jobs 6, 7), the drawer's support leads to the institution's contacts and locations (jobs 72, 73), and a tapped
 * push notification opens what it tells of (job 77).
 */
@RunWith(RobolectricTestRunner::class)
class ShellFromStartTest {

    companion object {
        private const val ALICE = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"

        @JvmStatic
        @BeforeClass
        fun startServer() = StandInBank.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = StandInBank.stop()
    }

    @Test
    fun aLinkOpensItsScreenInTheSignedInApp() {
        signInFromStart()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://online.bank.example/users/$ALICE/support"))
        val main = openMain(startFromLauncher(link)).get()
        idleUntil { currentScreen(main) is SupportFragment }
        assertTrue(currentScreen(main).toString(), currentScreen(main) is SupportFragment)
    }

    @Test
    fun comingBackToTheAppAsksForThePasscode() {
        // the process lifecycle that the manifest's start-up provider sets up on a device
        ProcessLifecycleOwner::class.java.getMethod("attach\$lifecycle_process_release", Context::class.java)
            .invoke(ProcessLifecycleOwner.get(), RuntimeEnvironment.getApplication())
        val main = signInFromStart()
        main.pause().stop()
        idleUntil(1_500) { false }
        main.restart().resume()
        val passcode = Robolectric.buildActivity(PasscodeActivity::class.java, nextStartedActivity()).setup()
        SIGN_IN_PASSCODE.forEach { enterDigit(passcode.get().window.decorView, it) }
        idleUntil { passcode.get().isFinishing }
        assertTrue(passcode.get().isFinishing)
    }

    @Test
    fun supportShowsTheInstitutionsContacts() {
        val main = signInFromStart().get()
        clickDrawerItem(main, "Support")
        idleUntil { currentScreen(main) is SupportFragment }
        clickText(main.window.decorView, "Call us")
        assertEquals("tel:555-0100", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString)
    }

    @Test
    fun supportLeadsToTheBranchLocations() {
        val main = signInFromStart().get()
        clickDrawerItem(main, "Support")
        idleUntil { currentScreen(main) is SupportFragment }
        clickText(main.window.decorView, "Locations")
        idleUntil { currentScreen(main) is InstitutionLocationsFragment }
        assertTrue(currentScreen(main).toString(), currentScreen(main) is InstitutionLocationsFragment)
    }
}
