package com.welnemex.android.message

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.ActionBarContextView
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.aggtransfer.assertOverflowIconReads
import com.welnemex.android.aggtransfer.barTexts
import com.welnemex.android.aggtransfer.readableTexts
import com.welnemex.android.message.view.AlertDetailsFragment
import com.welnemex.android.message.view.MessageListFragment
import com.welnemex.android.message.view.WelnemexMobileConversationsFragment
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.reachable
import com.welnemex.grip.scrollTo
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.tap
import com.welnemex.grip.tapMenuRow
import com.welnemex.grip.views
import com.welnemex.grip.waitForTexts
import com.welnemex.grip.windows
import com.welnemex.conversations.goOnline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The message center as a person reaches it after signing in: the drawer's "Messages"
 * lists the bank's messages, alerts and conversations, an alert opens on its own screen, and
 * deleting it there goes back to the list once.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesFromStartTest {

    companion object { @JvmField @ClassRule val standIn = StandInBank.rule() }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the titles' widths are read as drawn
    fun theDrawersMessagesListTheBanksMessagesAndAlertsAndOpenAnAlert() {
        val main = signInFromStart().get()
        clickDrawerItem(main, "Messages")
        idleUntil { currentScreen(main) is MessageListFragment && "Low balance" in shownTexts(main.window.decorView) }
        val list = currentScreen(main)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        scrollTo(list, "Welcome")
        assertTrue(shownTexts(list).toString(), "Welcome" in shownTexts(list))
        // the bar's title shows whole
        assertEquals("cut letters of the title", 0, main.toolbar.views().filterIsInstance<TextView>().first { it.text == "Messages" }.layout.getEllipsisCount(0))
        // a row held down starts the multi-select, whose title, whole, and overflow icon read on its bar; Delete message in its overflow
        val welcome = (0 until list.childCount).map(list::getChildAt).first { "Welcome" in shownTexts(it) }
        val top = { view: View -> IntArray(2).also(view::getLocationInWindow)[1] }
        val (barTop, listTop) = top(main.toolbar) to top(list)
        assertTrue(reachable(welcome) && welcome.performLongClick())
        idleUntil { main.window.decorView.views().any { it is ActionBarContextView && it.isShown } }
        val mode = main.window.decorView.views().first { it is ActionBarContextView && it.isShown } as ActionBarContextView
        // its bar lies over the page's bar, no band opening above the list
        idleUntil(2_000) { false }
        assertEquals("the multi-select's bar's top", barTop + main.toolbar.paddingTop, top(mode))
        assertEquals("the list's top", listTop, top(list))
        assertTrue(readableTexts(mode).toString(), "1 item selected" in readableTexts(mode))
        assertEquals("cut letters of the title", 0, mode.views().filterIsInstance<TextView>().first { it.text == "1 item selected" }.layout.getEllipsisCount(0))
        val more = mode.views().first { it.contentDescription == "More options" }
        assertOverflowIconReads(more, (mode.background as? ColorDrawable)?.color ?: Color.WHITE)
        tap(more)
        waitForTexts("Delete message")
        assertTrue("Delete message" in readableTexts(windows().last()))
        mode.hideOverflowMenu()
        welcome.performLongClick()
        idleUntil { !mode.isShown }

        scrollTo(list, "Low balance")
        clickText(list, "Low balance")
        idleUntil { currentScreen(main) is AlertDetailsFragment && currentScreen(main)?.view != null }
        val details = shownTexts(currentScreen(main)!!.requireView())
        assertTrue(details.toString(), "Your checking balance fell below $100.00." in details)

        goOnline()
        currentScreen(main)!!.requireView().findViewById<View>(R.id.delete_button).performClick()
        var confirm: View? = null
        idleUntil { windows().drop(1).lastOrNull()?.views()?.firstOrNull { it is TextView && it.text == main.getString(R.string.delete) }.also { confirm = it } != null }
        confirm!!.performClick()
        // the bank takes the deletion before the screen has gone back, as on a busy device
        val bank = StandInBank.bank
        val deadline = System.currentTimeMillis() + 20_000
        while (synchronized(bank) { "a-0001" in bank.alerts } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(500)
        idleUntil(2_000) { false }
        assertTrue(synchronized(bank) { "a-0001" !in bank.alerts })
        assertTrue(currentScreen(main)?.javaClass?.simpleName, currentScreen(main) is MessageListFragment)

        // the bar's overflow holds New conversation, which starts one whose bar shows its title whole
        tap(main.toolbar.views().first { it.contentDescription == "More options" })
        waitForTexts("New conversation")
        tapMenuRow("New conversation")
        idleUntil { currentScreen(main) is WelnemexMobileConversationsFragment && "New conversation" in barTexts(main) }
        assertEquals("cut letters of the title", 0, main.toolbar.views().filterIsInstance<TextView>().first { it.text == "New conversation" }.layout.getEllipsisCount(0))
        tap(main.toolbar.views().first { it.contentDescription == "More options" })
        waitForTexts("Archive")
    }
}
