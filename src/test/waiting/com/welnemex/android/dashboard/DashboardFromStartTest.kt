package com.welnemex.android.dashboard

import android.view.View
import android.webkit.WebView
import com.welnemex.android.dashboard.view.DashboardFragment
import com.welnemex.android.dashboard.view.OrganizeDashboardFragment
import com.welnemex.android.dashboard.view.PluginCardActionFragment
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickText
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.activity.MainActivity
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The dashboard as a person meets it after signing in (job 22), organizing it (job 23) and a plugin
 * card's action (job 24), on the stand-in bank's data.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StandInBank.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = StandInBank.stop()

        const val ALICE = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"
    }

    private fun MainActivity.screenShows(text: String) = currentScreen(this)?.view?.let { text in shownTexts(it) } == true

    @Test
    fun signingInOpensTheDashboardWithTheUsersAccountsAndCards() {
        val main = signInFromStart().get()
        idleUntil { main.screenShows("Everyday Checking") && main.screenShows("Messages") }

        val shown = shownTexts(currentScreen(main)!!.requireView())
        assertTrue(currentScreen(main) is DashboardFragment)
        assertTrue(shown.toString(), "Everyday Checking" in shown && "Messages" in shown)
    }

    /** Organizes the dashboard: adds the card shown as [title] from the add card sheet and saves. */
    @Test
    fun aCardAddedWhileOrganizingIsSavedWithTheBank() {
        val main = signInFromStart().get()
        addCard(main, "Cards")

        val bank = StandInBank.bank
        val saved = synchronized(bank) { bank.dashboards.dashboard(ALICE, bank.institutionId) }
        val cards = saved.getValue("configuration").jsonObject.getValue("cards").jsonArray
            .map { it.jsonObject.getValue("id").jsonPrimitive.content }
        assertEquals(listOf("transactions", "messages", "transfers", "support", "cards"), cards)
        assertTrue(currentScreen(main) is DashboardFragment)
    }
}
