package com.welnemex.android.message

import android.Manifest
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.welnemex.android.ach.view.AchDualPaneFragment
import com.welnemex.android.aggtransfer.assertBar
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
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.reachable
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

/** On a tablet's screen the message center, ACH batches and the organization's users show the chosen row's details beside the list (issue 50). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class TabletMessagesFromStartTest {

    companion object { @JvmField @ClassRule val standIn = StandInBank.rule() }

    /** Taps [row] in the list pane [list] and waits for [detail] in the details pane [details]; the row is marked chosen. */
    private fun choose(main: MainActivity, list: Int, details: Int, row: String, detail: String) {
        fun pane(id: Int) = currentScreen(main)!!.requireView().findViewById<View>(id)
        clickText(pane(list), row)
        idleUntil { detail in shownTexts(pane(details)) }
        assertTrue(shownTexts(pane(details)).toString(), detail in shownTexts(pane(details)))
        assertTrue(shownTexts(pane(list)).toString(), row in shownTexts(pane(list)))
        val marked = pane(list).views().filter { it.isActivated && it.isShown && ((it.background?.current as? ColorDrawable)?.alpha ?: 0) > 0 }
            .map(::shownTexts).toList()
        assertEquals(1, marked.size)
        assertTrue(marked.toString(), row in marked.single())
    }

    @Test
    fun messagesShowTheChosenMessageAlertAndConversationBesideTheList() {
        val main = signInFromStart().get()
        goOnline()
        clickDrawerItem(main, "Messages")
        idleUntil { currentScreen(main) is MessageDualPaneFragment && "Welcome" in shownTexts(main.window.decorView) }
        choose(main, R.id.list_frame, R.id.details_frame, "Welcome", "Welcome")
        choose(main, R.id.list_frame, R.id.details_frame, "Low balance", "Your checking balance fell below $100.00.")
        choose(main, R.id.list_frame, R.id.details_frame, "Yes, it is active until 2029.", "Yes, it is active until 2029.")
    }

    /** Job 56 on a tablet: Photo's Take photo opens the camera in the conversation's pane, the bar kept; back closes it and leaves the conversation. */
    @Test
    fun backWithTheCameraOpenLeavesTheConversationInMessages() {
        val main = signInFromStart().get()
        goOnline()
        clickDrawerItem(main, "Messages")
        slideDrawer(main, main.navigationDrawerView, open = false)
        idleUntil { currentScreen(main) is MessageDualPaneFragment && "Welcome" in shownTexts(main.window.decorView) }
        choose(main, R.id.list_frame, R.id.details_frame, "Yes, it is active until 2029.", "Yes, it is active until 2029.")
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        val pane = { currentScreen(main)!!.requireView().findViewById<View>(R.id.details_frame) }
        tap(photoSheet(pane()).findViewById(R.id.take_photo))
        idleUntil { pane().findViewById<View>(R.id.shutter)?.let(::reachable) == true }
        assertTrue("the bar above the camera", main.toolbar.isShown)

        pressBack(main::dispatchKeyEvent)
        idleUntil { currentScreen(main) !is MessageDualPaneFragment || pane().findViewById<View>(R.id.shutter) == null }
        assertTrue(currentScreen(main).toString(), currentScreen(main) is MessageDualPaneFragment)
        idleUntil { pane().findViewById<View>(R.id.input)?.let(::reachable) == true }
        assertTrue(shownTexts(pane()).toString(), reachable(pane().findViewById(R.id.input)) && pane().findViewById<View>(R.id.shutter) == null)
    }

    @Test
    fun achPaymentsShowTheChosenBatchBesideTheList() {
        val main = signInFromStart("carol", "carol-pass-3").get()
        clickDrawerItem(main, main.getString(R.string.payments))
        clickText(main.navigationDrawerView, main.getString(R.string.ach_payments))
        idleUntil { currentScreen(main) is AchDualPaneFragment && "December payroll" in shownTexts(main.window.decorView) }
        choose(main, R.id.ach_list_container, R.id.ach_details_container, "December payroll", main.getString(R.string.initiate))
    }

    @Test
    fun manageUsersShowsTheChosenUsersOverviewBesideTheList() {
        val main = signInFromStart("carol", "carol-pass-3").get()
        main.developerOptionsManager.welnemexBizUserManagement = true // as BusinessFromStartTest turns it on in the developer options
        clickDrawerItem(main, main.getString(R.string.settings))
        tap(main, main.getString(R.string.manage_users))
        idleUntil { currentScreen(main) is OrganizationUserDualPaneFragment }
        choose(main, R.id.user_list, R.id.user_details_container, "Carol Cole", "carol@mail.example")
        choose(main, R.id.user_list, R.id.user_details_container, "Evan Ellis", "evan@mail.example")
        assertBar(main, R.string.manage_users, R.string.navigate_up)
    }
}
