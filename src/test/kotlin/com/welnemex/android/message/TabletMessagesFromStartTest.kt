/*
 * Signs in through the app's real start on a 1280dp-wide landscape configuration, where the
 * message center, ACH payments and organization users open as dual-pane screens. Each test checks
 * that choosing a row fills the details pane and highlights that row alone. choose taps a row and
 * then defers to shows, which waits for both the detail text and a single highlighted row before
 * asserting. A failure message names the current screen and the pane's texts. The four message
 * tests go online first; the ACH and user tests do not.
 */
package com.welnemex.android.message

import android.Manifest
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.account.view.AccountDualPaneFragment
import com.welnemex.android.ach.view.AchDualPaneFragment
import com.welnemex.android.aggtransfer.assertBar
import com.welnemex.android.dashboard.view.DashboardFragment
import com.welnemex.android.message.view.MessageDualPaneFragment
import com.welnemex.android.organization.view.OrganizationUserDualPaneFragment
import com.welnemex.android.settings.tap
import com.welnemex.conversations.goOnline
import com.welnemex.conversations.photoSheet
import com.welnemex.conversations.pressBack
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.clickWhenShown
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.openMain
import com.welnemex.grip.reachable
import com.welnemex.grip.shell.tapNotification
import com.welnemex.grip.scrollTo
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.slideDrawer
import com.welnemex.grip.tap
import com.welnemex.grip.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** On a tablet's screen the message center, ACH batches and the organization's users show the chosen row's details beside the list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class TabletMessagesFromStartTest {

    /**
     * As a ClassRule the bank is set up once for the whole class, so every test here shares it.
     */
    companion object { @JvmField @ClassRule val standIn = StandInBank.rule() }

    /** Taps [row] in the list pane [list] and waits for [detail] in the details pane [details]; the row is marked chosen. */
    private fun choose(main: MainActivity, list: Int, details: Int, row: String, detail: String) {
        // The list pane is found by id inside the current screen's view, so that screen must
        // already be showing; !! fails the test when no screen is current.
        clickText(currentScreen(main)!!.requireView().findViewById(list), row)
        shows(main, list, details, row, detail)
    }

    /** Waits for [detail] in the details pane [details] and for [row], the one row marked chosen in the list pane [list]. */
    private fun shows(main: MainActivity, list: Int, details: Int, row: String, detail: String) {
        // Looks the pane up afresh on every call and yields null while no screen or view is
        // present, because idleUntil re-evaluates it across screen changes.
        fun pane(id: Int) = currentScreen(main)?.view?.findViewById<View>(id)
        // A row counts as marked only when it is activated, shown and drawn with a ColorDrawable
        // of non-zero alpha; any other background counts as alpha 0. Each marked row becomes its
        // list of shown texts, so the row label can be searched for in it.
        fun marked() = pane(list)?.views().orEmpty().filter { it.isActivated && it.isShown && ((it.background?.current as? ColorDrawable)?.alpha ?: 0) > 0 }
            .map(::shownTexts).toList()
        // Waits until both conditions hold at once: the detail text is in the pane, and exactly
        // one marked row contains the label. The asserts after it repeat the checks with messages
        // describing what was found.
        idleUntil { pane(details)?.let { detail in shownTexts(it) } == true && marked().singleOrNull()?.contains(row) == true }
        assertTrue("${currentScreen(main)}: ${pane(details)?.let(::shownTexts)}", pane(details)?.let { detail in shownTexts(it) } == true)
        assertEquals(1, marked().size)
        assertTrue(marked().toString(), row in marked().single())
    }

    @Test
    fun messagesShowTheChosenMessageAlertAndConversationBesideTheList() {
        val main = signInFromStart().get()
        goOnline()
        clickDrawerItem(main, "Messages")
        idleUntil { currentScreen(main) is MessageDualPaneFragment && "Welcome" in shownTexts(main.window.decorView) }
        // For a message, its title serves as both the row label and the detail text.
        choose(main, R.id.list_frame, R.id.details_frame, "Welcome", "Welcome")
        // This and each later choose also prove the previous row lost its mark, because shows
        // accepts only one marked row.
        choose(main, R.id.list_frame, R.id.details_frame, "Low balance", "Your checking balance fell below $100.00.")
        choose(main, R.id.list_frame, R.id.details_frame, "Yes, it is active until 2029.", "Yes, it is active until 2029.")
    }

    /** On a tablet: the dashboard's alert and conversation, and a pushed message, open in Messages' details pane, their row marked. */
    @Test
    fun theDashboardsAlertAndConversationAndAPushedMessageShowInTheDetailsPane() {
        val main = signInFromStart().get()
        goOnline()
        // Each round taps a dashboard item and checks that Messages' panes show its row and
        // detail. It then goes back, so the next round starts from the dashboard again.
        for ((row, listed, detail) in listOf(
            Triple("Low balance", "Low balance", "Your checking balance fell below $100.00."),
            Triple("Conversation", "Yes, it is active until 2029.", "Yes, it is active until 2029."),
        )) {
            idleUntil { currentScreen(main) is DashboardFragment }
            clickText(currentScreen(main)!!.requireView(), row)
            shows(main, R.id.list_frame, R.id.details_frame, listed, detail)
            // Back returns to the dashboard, which the next round's idleUntil waits for.
            main.onBackPressedDispatcher.onBackPressed()
        }
        // Opens the app from a tapped notification of type Message naming m-0001; shows then runs
        // against the activity that opens, not the earlier one.
        val pushed = openMain(tapNotification("type" to "Message", "userId" to "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f", "messageId" to "m-0001")).get()
        shows(pushed, R.id.list_frame, R.id.details_frame, "Welcome", "Welcome")
    }

    /** On a tablet: Accounts' pane, an account's Ask us about this account, Start a conversation shows that conversation beside the list. */
    @Test
    fun askingAboutAnAccountShowsTheNewConversationInTheDetailsPane() {
        val main = signInFromStart().get()
        goOnline()
        clickDrawerItem(main, "Accounts")
        idleUntil { currentScreen(main) is AccountDualPaneFragment }
        clickText(main.findViewById(R.id.account_list_frame), "Rainy Day Savings")
        // Waits until the chosen account's details pane shows 00005678 before using its menu.
        idleUntil { main.findViewById<View?>(R.id.account_details_frame)?.let { "00005678" in shownTexts(it) } == true }
        val menu = main.findViewById<RecyclerView>(R.id.account_details_menu)
        scrollTo(menu, "Ask us about this account")
        clickText(menu, "Ask us about this account")
        // Start a conversation is tapped once its text is on screen, which moves to Messages with
        // a new conversation about the account.
        clickWhenShown(main.getString(R.string.start_a_conversation))
        idleUntil { currentScreen(main) is MessageDualPaneFragment }
        // The new conversation's row is the one marked, and its pane names the account.
        shows(main, R.id.list_frame, R.id.details_frame, "New conversation", "Rainy Day Savings")
    }

    /** On a tablet: Photo's Take photo opens the camera in the conversation's pane, the bar kept; back closes it and leaves the conversation. */
    @Test
    fun backWithTheCameraOpenLeavesTheConversationInMessages() {
        val main = signInFromStart().get()
        goOnline()
        clickDrawerItem(main, "Messages")
        // The drawer is slid shut so it no longer covers the panes.
        slideDrawer(main, main.navigationDrawerView, open = false)
        idleUntil { currentScreen(main) is MessageDualPaneFragment && "Welcome" in shownTexts(main.window.decorView) }
        choose(main, R.id.list_frame, R.id.details_frame, "Yes, it is active until 2029.", "Yes, it is active until 2029.")
        // Camera permission is granted through Robolectric's shadow application before Take photo,
        // so opening the camera does not stop on a request.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        // A function rather than a value, so each use finds the details frame in whatever view the
        // current screen has at that moment.
        val pane = { currentScreen(main)!!.requireView().findViewById<View>(R.id.details_frame) }
        tap(photoSheet(pane()).findViewById(R.id.take_photo))
        // The camera counts as open once its shutter view is reachable.
        idleUntil { pane().findViewById<View>(R.id.shutter)?.let(::reachable) == true }
        assertTrue("the bar above the camera", main.toolbar.isShown)

        // Back is sent as a key event through dispatchKeyEvent, not through the back-pressed
        // dispatcher.
        pressBack(main::dispatchKeyEvent)
        // Stops waiting when either the screen is left or the shutter is gone, so the next assert
        // can report a wrong screen instead of timing out here.
        idleUntil { currentScreen(main) !is MessageDualPaneFragment || pane().findViewById<View>(R.id.shutter) == null }
        assertTrue(currentScreen(main).toString(), currentScreen(main) is MessageDualPaneFragment)
        // The conversation's input is reachable again with no shutter, which shows the
        // conversation, not the camera, is back in the pane.
        idleUntil { pane().findViewById<View>(R.id.input)?.let(::reachable) == true }
        assertTrue(shownTexts(pane()).toString(), reachable(pane().findViewById(R.id.input)) && pane().findViewById<View>(R.id.shutter) == null)
    }

    @Test
    fun achPaymentsShowTheChosenBatchBesideTheList() {
        // Signs in with a second user's credentials rather than the defaults.
        val main = signInFromStart("carol", "carol-pass-3").get()
        clickDrawerItem(main, main.getString(R.string.payments))
        clickText(main.navigationDrawerView, main.getString(R.string.ach_payments))
        idleUntil { currentScreen(main) is AchDualPaneFragment && "December payroll" in shownTexts(main.window.decorView) }
        choose(main, R.id.ach_list_container, R.id.ach_details_container, "December payroll", main.getString(R.string.initiate))
    }

    @Test
    fun manageUsersShowsTheChosenUsersOverviewBesideTheList() {
        val main = signInFromStart("carol", "carol-pass-3").get()
        // Turns user management on through the developer options before Settings is opened.
        main.developerOptionsManager.welnemexBizUserManagement = true // as BusinessFromStartTest turns it on in the developer options
        clickDrawerItem(main, main.getString(R.string.settings))
        tap(main, main.getString(R.string.manage_users))
        idleUntil { currentScreen(main) is OrganizationUserDualPaneFragment }
        // Two rows in turn, so the second choose also checks that the mark moved off the first
        // row.
        choose(main, R.id.user_list, R.id.user_details_container, "Carol Cole", "carol@mail.example")
        choose(main, R.id.user_list, R.id.user_details_container, "Evan Ellis", "evan@mail.example")
        // After the choices, the bar still carries the Manage users title and the up navigation.
        assertBar(main, R.string.manage_users, R.string.navigate_up)
    }
}
