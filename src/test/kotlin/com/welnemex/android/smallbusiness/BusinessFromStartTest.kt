package com.welnemex.android.smallbusiness

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.aggtransfer.assertBar
import com.welnemex.android.aggtransfer.barTexts
import com.welnemex.android.common.ui.NavigationDebounce
import com.welnemex.android.settings.awaitText
import com.welnemex.android.settings.tap
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.slideDrawer
import com.welnemex.grip.views
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The business user's jobs, reached from the app's start: carol signs in, then the drawer and settings lead on. */
@RunWith(RobolectricTestRunner::class)
class BusinessFromStartTest {

    companion object {
        private const val CAROL = "3f7a9e4c-1dab-4c80-95e4-3c4d5e6f7081"

        @JvmField @ClassRule val standIn = StandInBank.rule()
    }

    private fun carol(): MainActivity = signInFromStart("carol", "carol-pass-3").get()

    /** Opens the drawer's Payments group and clicks its row [item]. */
    private fun openPaymentsItem(main: MainActivity, item: Int) {
        clickDrawerItem(main, main.getString(R.string.payments))
        clickText(main.navigationDrawerView, main.getString(item))
    }

    private fun clickButtonIn(view: View) {
        generateSequence(listOf(view)) { level -> level.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() } }
            .takeWhile { it.isNotEmpty() }.flatten().first { it.hasOnClickListeners() }.performClick()
    }

    /** Opens the choice that [row] offers and picks its first entry, a moment after the last tap (as a person taps). */
    private fun pickFirst(row: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NavigationDebounce.DEBOUNCE_MILLIS))
        val shown = ShadowDialog.getLatestDialog()
        row.performClick()
        idleUntil { ShadowDialog.getLatestDialog().let { it !== shown && it is AlertDialog && it.listView.count > 0 } }
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0))
        idleUntil { !ShadowDialog.getLatestDialog().isShowing }
    }

    @Test
    fun `ACH payments lists the organization's active batches`() {
        val main = carol()
        openPaymentsItem(main, R.string.ach_payments)
        idleUntil { "December payroll" in shownTexts(main.window.decorView) }
        assertTrue("December payroll" in shownTexts(main.window.decorView))
    }

    @Test
    fun `approving an ACH batch on an effective date initiates it at the bank`() {
        val main = carol()
        openPaymentsItem(main, R.string.approve_ach)
        assertBar(main, R.string.approve_ach, R.string.drawer_open) // the list, the batch and the success are titled
        clickText(main.window.decorView, "December payroll")
        idleUntil { main.findViewById<View?>(R.id.effective_date_container)?.hasOnClickListeners() == true } // the batch shown
        assertBar(main, R.string.approve_ach, R.string.navigate_up)
        pickFirst(main.findViewById(R.id.offset_account_container))
        pickFirst(main.findViewById(R.id.effective_date_container))
        clickButtonIn(main.findViewById(R.id.approve))
        fun readyBatches() = synchronized(StandInBank.bank) { StandInBank.bank.legacyAchBatches(CAROL).getValue("batches").jsonArray }
        idleUntil { readyBatches().isEmpty() }
        assertEquals(0, readyBatches().size)
        assertBar(main, R.string.approve_ach, R.string.navigate_up)
        clickText(main.window.decorView, main.getString(R.string.done)) // the success page, closed: the list is loaded again
        idleUntil(2_000) { "December payroll" in shownTexts(main.window.decorView) }
        assertTrue(main.findViewById<View>(R.id.ach_batches).isShown)
        assertFalse(shownTexts(main.window.decorView).toString(), "December payroll" in shownTexts(main.window.decorView))
    }

    @Test
    fun `approving a ready wire with the PIN sends it`() {
        val main = carol()
        openPaymentsItem(main, R.string.approve_wire)
        assertBar(main, R.string.approve_wire, R.string.drawer_open) // the list is titled before a wire is opened
        clickText(main.window.decorView, "Flour supplier")
        idleUntil { main.findViewById<EditText?>(R.id.pin)?.isShown == true }
        main.findViewById<EditText>(R.id.pin).setText("2468")
        clickButtonIn(main.findViewById(R.id.approve))
        fun wires() = synchronized(StandInBank.bank) { StandInBank.bank.wiresOf(CAROL).map { it.getValue("wireId").jsonPrimitive.content } }
        idleUntil { "wire-0001" !in wires() }
        assertEquals(listOf("wire-0002"), wires())
        clickText(main.window.decorView, main.getString(R.string.done)) // back on the lists, the drawer's Dashboard leads back
        slideDrawer(main, main.navigationDrawerView, open = false) // the drawer that led to the wires has slid shut
        clickDrawerItem(main, main.getString(R.string.dashboard))
        awaitText(main, "Hello, Carol")
    }

    @Test
    fun `developer options turn on user management, where an admin opens another member's permissions`() {
        val main = carol()
        // developer options on, as a tester's device has them (this production build's version screen doesn't turn them on)
        main.developerOptionsManager.developerOptionsEnabled = true
        clickDrawerItem(main, main.getString(R.string.settings))
        tap(main, main.getString(R.string.developer_options))
        slideDrawer(main, main.rightDrawer, open = true)
        clickText(main.rightDrawer, "Business user management")
        // the developer options' back arrow closes their drawer; the settings list reads the options when it is opened again
        main.findViewById<View>(R.id.right_drawer_toolbar).views().first { it.contentDescription == main.getString(R.string.navigate_up) }.performClick()
        slideDrawer(main, main.rightDrawer, open = false)
        clickDrawerItem(main, main.getString(R.string.dashboard))
        clickDrawerItem(main, main.getString(R.string.settings))
        tap(main, main.getString(R.string.manage_users))
        idleUntil { "Carol Cole" in shownTexts(main.window.decorView) }
        assertTrue("Carol Cole" in shownTexts(main.window.decorView))
        assertEquals(listOf(main.getString(R.string.manage_users)), barTexts(main)) // the page's own title, not the settings'

        // another member's overview, with the organization's summary and no retry beside it, then their permissions
        clickText(main.window.decorView, "Evan Ellis")
        idleUntil { "Cole Bakery LLC" in shownTexts(main.window.decorView) }
        assertEquals(listOf("Evan Ellis"), main.findViewById<View>(R.id.user_list).views().filter { it.isActivated && it.parent is RecyclerView }.map { shownTexts(it).first() }.toList()) // the chosen row marked
        assertTrue(main.getString(R.string.try_again) !in shownTexts(main.window.decorView))
        clickText(main.window.decorView, main.getString(R.string.permissions))
        idleUntil { "Wires" in shownTexts(main.window.decorView) }
        assertTrue(shownTexts(main.window.decorView).toString(), "Wires" in shownTexts(main.window.decorView))

        // back on the overview, one of the member's accounts leads to their permissions on that account
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NavigationDebounce.DEBOUNCE_MILLIS))
        assertEquals(listOf(main.getString(R.string.manage_users)), barTexts(main)) // not the permissions' user's name
        clickText(currentScreen(main)!!.requireView(), main.getString(R.string.accounts))
        idleUntil { "Business Checking" in shownTexts(main.window.decorView) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NavigationDebounce.DEBOUNCE_MILLIS))
        clickText(currentScreen(main)!!.requireView(), "Business Checking")
        fun screenTexts() = currentScreen(main)?.view?.let(::shownTexts).orEmpty()
        idleUntil { "Transfers" in screenTexts() }
        assertEquals(listOf("Transfers", "view"), screenTexts())
    }
}
