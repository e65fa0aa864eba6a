/*
 * Signs in against a class-wide StandInBank and exercises the shell: the drawer, adding and
 * switching profiles, signing out, tapped and received pushes, deep links, the passcode after the
 * app is stopped, the support contacts and map, and the review prompt. Pushes are given to the
 * app's own OneSignal handlers as hand-built OSNotification objects, and the activity each one
 * starts is read back from Robolectric. Most checks call idleUntil on a condition and then assert
 * the same condition, with the shown texts or screen as the failure message.
 */
package com.welnemex.grip.shell

import android.content.Context
import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.findNavController
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.aggtransfer.assertBar
import com.welnemex.android.aggtransfer.assertOverflowIconReads
import com.welnemex.android.aggtransfer.barTexts
import com.welnemex.android.dashboard.navigation.DashboardDestinations
import com.onesignal.OSNotification
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.onesignal.ReceivedNotificationEvent
import com.welnemex.android.appreview.AppEvent
import com.welnemex.android.dashboard.view.DashboardFragment
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.SIGN_IN_PASSCODE
import com.welnemex.grip.ShadowGoogleApiAvailability
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.activity.PasscodeActivity
import com.welnemex.grip.activity.SignInActivity
import com.welnemex.grip.appreview.AppReviewDialogFragment
import com.welnemex.grip.attachProcessLifecycle
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.currentScreen
import com.welnemex.grip.drawerTexts
import com.welnemex.grip.enterDigit
import com.welnemex.grip.idleUntil
import com.welnemex.grip.institutionlocation.InstitutionLocationsFragment
import com.welnemex.grip.manager.SharedPreferencesAppEventManager
import com.welnemex.grip.nextStartedActivity
import com.welnemex.grip.notification.WelnemexNotificationOpenedHandler
import com.welnemex.grip.notification.WelnemexRemoteNotificationReceivedHandler
import com.welnemex.grip.openDrawer
import com.welnemex.grip.openMain
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.signInThrough
import com.welnemex.grip.startup.StartupActivity
import com.welnemex.conversations.goOnline
import com.welnemex.grip.startFromLauncher
import com.welnemex.grip.support.view.SupportFragment
import com.welnemex.grip.views
import com.welnemex.grip.waitForTexts
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Taps a notification that OneSignal built from a push's [data], as the device shows it; answers the screen that it starts. */
internal fun tapNotification(vararg data: Pair<String, String>): Intent {
    // Only the additional data and the Android id are overridden. The pairs become a JSONObject,
    // and a key given twice keeps its later value.
    val notification = object : OSNotification() {
        override fun getAdditionalData() = JSONObject(mapOf(*data))
        override fun getAndroidNotificationId() = 1
    }
    // The opened result carries action type Opened with a null action id.
    WelnemexNotificationOpenedHandler(RuntimeEnvironment.getApplication())
        .notificationOpened(OSNotificationOpenedResult(notification, OSNotificationAction(OSNotificationAction.ActionType.Opened, null)))
    // The started intent is returned unopened, so the caller decides how to start it; for example,
    // the tests below open MainActivity from it or check that it names StartupActivity.
    return nextStartedActivity()
}

/**
 * The main shell reached from the launcher: sign-in leads to MainActivity and its drawer, each link opens
 * its screen, profiles are added and switched, signing out and coming back ask for the passcode,
 * the app review prompt shows, the drawer's support leads to the institution's contacts and
 * locations, and a tapped push notification opens what it tells of, for its own user.
 */
@RunWith(RobolectricTestRunner::class)
class ShellFromStartTest {

    companion object {
        /**
         * Links and pushes carry ALICE's id for the signed-in user, while a push carrying BOB's id
         * is expected to start StartupActivity.
         */
        private const val ALICE = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"
        private const val BOB = "2e6f8d3b-0c9a-4b7f-84d3-2b3c4d5e6f70"

        /**
         * This is the default seed, held by one bank for all the tests in the class.
         */
        @JvmField @ClassRule val standIn = StandInBank.rule()
    }

    @Test
    fun signInLeadsToTheMainShell() {
        val main = signInFromStart().get()
        assertTrue(currentScreen(main) is DashboardFragment)
        openDrawer(main)
        val items = drawerTexts(main)
        // containsAll ignores order and extra items, so items such as "Add profile" don't fail it.
        assertTrue(items.toString(), items.containsAll(listOf("Dashboard", "Accounts", "Messages", "Support")))
    }

    @Test
    fun aSecondProfileIsAddedAndSwitchedTo() {
        val main = signInFromStart().get()
        clickDrawerItem(main, "Add profile")
        // The SignInActivity is built from the intent that "Add profile" started, so it gets
        // whatever extras the drawer put on it.
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, nextStartedActivity()).setup()
        val bobs = openMain(signInThrough(signIn, "bob", "bob-pass-2")).get()
        clickDrawerItem(bobs, "Switch profiles")
        // `single` fails unless the switch sheet is the only DialogFragment, and its rows are read
        // from the dialog's own window.
        val sheet = bobs.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val rows = sheet.dialog!!.window!!.decorView
        // Picking alice's row starts MainActivity, and alice becomes the active user again.
        clickText(rows, shownTexts(rows).first { it.contains("Alice") })
        assertEquals(MainActivity::class.java.name, nextStartedActivity().component?.className)
        val users = (RuntimeEnvironment.getApplication() as GripApplication).userSessionManager.userManager
        assertEquals("alice", users.activeUser.orNull()?.username?.orNull())
    }

    @Test
    fun signingOutAsksForThePasscode() {
        val main = signInFromStart().get()
        clickDrawerItem(main, "Sign out")
        // The activity that sign-out started is opened, and the activity that this one starts must
        // be PasscodeActivity.
        openMain(nextStartedActivity())
        assertEquals(PasscodeActivity::class.java.name, nextStartedActivity().component?.className)
    }

    @Test
    fun aTappedNotificationOpensWhatItTellsOf() {
        signInFromStart()
        goOnline()
        // Each Triple holds the started intent, the texts that must all show, and the bar title's
        // string id. The conversation has a null title, so its bar isn't checked.
        val opened = listOf(
            Triple(tapNotification("type" to "Alert", "userId" to ALICE, "alertId" to "a-0001"), listOf("Your checking balance fell below \$100.00."), R.string.alerts),
            Triple(tapNotification("type" to "Message", "userId" to ALICE, "messageId" to "m-0001"), listOf("Welcome"), R.string.messages),
            // a conversation shows its history at the bank, the earlier question too, not only its newest answer
            Triple(tapNotification("type" to "Conversation", "userId" to ALICE, "conversationId" to "cv-0001"), listOf("Is my card still active?", "Yes, it is active until 2029."), null),
        )
        for ((intent, texts, title) in opened) {
            // Each intent gets a new MainActivity, so the one from signInFromStart isn't reused.
            val main = openMain(intent).get()
            idleUntil { shownTexts(main.window.decorView).containsAll(texts) }
            assertTrue(shownTexts(main.window.decorView).toString(), shownTexts(main.window.decorView).containsAll(texts))
            // an alert and a message have their own bar, which reads, with the up arrow
            title?.let { assertBar(main, it, R.string.navigate_up) }
        }
        // another user's alert starts from the launcher's screen, which signs that user in first
        assertEquals(StartupActivity::class.java.name, tapNotification("type" to "Alert", "userId" to BOB, "alertId" to "a-0002").component?.className)
    }

    @Test
    fun aReceivedPushWithoutAUserIdIsStillShown() {
        signInFromStart()
        // The data has no userId key, and the test only needs the handler to complete the event
        // with any value.
        val push = ReceivedNotificationEvent(object : OSNotification() {
            override fun getAdditionalData() = JSONObject(mapOf("type" to "Message", "messageId" to "m-0001"))
        })
        WelnemexRemoteNotificationReceivedHandler().remoteNotificationReceived(RuntimeEnvironment.getApplication(), push)
        assertTrue(push.completedWith != null)
    }

    @Test
    fun oneSignalPassesReceivedNotificationsToTheAppsHandler() {
        // what OneSignal's set-up does on a device: it takes the manifest's notification service extension
        Class.forName("com.onesignal.OSNotificationController").getDeclaredMethod("setupNotificationServiceExtension", Context::class.java)
            .apply { isAccessible = true }.invoke(null, RuntimeEnvironment.getApplication())
        // Both the set-up method and this field are reached by reflection and made accessible, and
        // null is passed as the receiver of each. The handler's class name is the failure message.
        val handler = OneSignal::class.java.getDeclaredField("remoteNotificationReceivedHandler").apply { isAccessible = true }.get(null)
        assertTrue(handler?.javaClass?.name, handler is WelnemexRemoteNotificationReceivedHandler)
    }

    @Test
    fun eachLinkOpensItsScreenInTheSignedInApp() {
        signInFromStart()
        // Each path under alice's link maps to the nav destination it must reach, with the phone
        // ids (isTablet = false) for the messages and profile screens.
        mapOf(
            "support" to InstitutionDestinations.Support.id,
            "payments" to PaymentDestinations.Payments.id,
            "messages" to MessageDestinations.MessageList.id(isTablet = false),
            "organize-dashboard" to DashboardDestinations.OrganizeDashboardFlow.id,
            "settings/profile" to SettingsDestinations.CoreUserProfile.id(isTablet = false),
            "settings/external-accounts" to AccountDestinations.AccountProcessContainer.id,
        ).forEach { (path, destination) ->
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://online.bank.example/users/$ALICE/$path"))
            // Each link starts the app from the launcher, and the activity is paused and stopped
            // before the next link.
            val main = openMain(startFromLauncher(link))
            // The hierarchy includes the parent graphs, so a destination that is a nested graph's
            // id matches too. A null current destination gives an empty list.
            val shown = { main.get().findNavController(R.id.fragment_frame).currentDestination?.hierarchy.orEmpty().map { it.id }.toList() }
            idleUntil { destination in shown() }
            assertTrue("$path: ${currentScreen(main.get())}", destination in shown())
            main.pause().stop()
        }
    }

    @Test
    fun comingBackToTheAppAsksForThePasscode() {
        attachProcessLifecycle()
        val main = signInFromStart()
        main.pause().stop()
        // The condition is never true, so this only waits out the whole 1_500 limit while the app
        // is stopped.
        idleUntil(1_500) { false }
        main.restart().resume()
        val passcode = Robolectric.buildActivity(PasscodeActivity::class.java, nextStartedActivity()).setup()
        // The passcode activity finishing after the digits is taken as the passcode's acceptance.
        SIGN_IN_PASSCODE.forEach { enterDigit(passcode.get().window.decorView, it) }
        idleUntil { passcode.get().isFinishing }
        assertTrue(passcode.get().isFinishing)
    }

    @Test
    @Config(qualifiers = "h1000dp") // the whole support list on the screen (Robolectric's default is 470dp high)
    fun supportShowsTheInstitutionsContacts() {
        val main = signInFromStart().get()
        clickDrawerItem(main, "Support")
        idleUntil { currentScreen(main) is SupportFragment }
        clickText(main.window.decorView, "Call us")
        // The dial intent is read from the application's shadow, since "Call us" starts it through
        // the system rather than through the shell.
        assertEquals("tel:555-0100", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString)
    }

    @Test
    @Config(qualifiers = "h1000dp", shadows = [ShadowGoogleApiAvailability::class]) // a device with Play services
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the spinner's arrow is read as drawn
    fun supportLeadsToTheBranchLocationsAroundTheDevice() {
        val app = RuntimeEnvironment.getApplication()
        // Permissions and the simulated fix are set before sign-in, so the locations screen finds
        // the device's position when it opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val device = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.80; longitude = -89.65; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(device) // in Springfield, far from the map's first view
        val main = signInFromStart().get()
        clickDrawerItem(main, "Support")
        idleUntil { currentScreen(main) is SupportFragment }
        clickText(main.window.decorView, "Locations")
        idleUntil { currentScreen(main) is InstitutionLocationsFragment }
        // the toolbar's spinner turns the map into the list of the locations that the bank gave for the device's position
        val spinner = main.toolbar.views().filterIsInstance<Spinner>().first()
        // its word and its arrow read on the bar
        idleUntil { "All locations" in shownTexts(main.toolbar) }
        assertTrue(barTexts(main).toString(), "All locations" in barTexts(main))
        // The cast fails if the toolbar's background isn't a plain ColorDrawable, and its colour
        // is what the arrow must read against.
        assertOverflowIconReads(spinner, (main.toolbar.background as ColorDrawable).color)
        // The index of the "List" item is looked up rather than assumed, and `first` fails if the
        // spinner has no such item.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == "List" })
        waitForTexts("Main Street Branch", "Westside Branch", "Capitol ATM", "Airport ATM")
    }

    @Test
    fun anAccountRenamedEarlierLeadsToTheReviewPrompt() {
        // a rename counted on this device before (as RenameAccountViewModel counts one) is enough for the prompt
        SharedPreferencesAppEventManager(RuntimeEnvironment.getApplication()).incrementEventCount(AppEvent.SUCCESSFUL_ACCOUNT_RENAME)
        val main = signInFromStart().get()
        // The lambda looks the dialog up again on each call, since the prompt appears only after
        // sign-in settles.
        val prompt = { main.supportFragmentManager.fragments.filterIsInstance<AppReviewDialogFragment>().firstOrNull()?.dialog }
        idleUntil { prompt() != null }
        val decor = checkNotNull(prompt()) { "no review prompt" }.window!!.decorView
        // the prompt has a title, and "Rate now" stands on a fill of another colour than its word
        assertTrue(decor.findViewById<TextView>(R.id.title).text.isNotBlank())
        val rate = decor.findViewById<AppCompatButton>(R.id.rate_now)
        // A null tint list makes the left side null, which differs from any text colour, so then
        // only a non-null background is checked. With a tint list, its colour for the current
        // state must differ from the text's; 0 is used if no colour matches.
        assertTrue(rate.background != null && rate.supportBackgroundTintList?.getColorForState(rate.drawableState, 0) != rate.currentTextColor)
        clickText(decor, "Rate now")
        // The prompt must send the user to the store page for this app's own package name.
        assertEquals("market://details?id=${main.packageName}", nextStartedActivity().dataString)
    }
}
