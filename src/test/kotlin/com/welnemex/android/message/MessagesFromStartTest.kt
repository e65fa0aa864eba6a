package com.welnemex.android.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.message.view.AlertDetailsFragment
import com.welnemex.android.message.view.MessageListFragment
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.scrollTo
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.views
import com.welnemex.grip.windows
import com.welnemex.conversations.goOnline
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The message center (job 55) as a person reaches it after signing in: the drawer's "Messages"
 * lists the bank's messages, alerts and conversations, an alert opens on its own screen, and
 * deleting it there goes back to the list once.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesFromStartTest {

    companion object { @JvmField @ClassRule val standIn = StandInBank.rule() }

    @Test
    fun theDrawersMessagesListTheBanksMessagesAndAlertsAndOpenAnAlert() {
        val main = signInFromStart().get()
        clickDrawerItem(main, "Messages")
        idleUntil { currentScreen(main) is MessageListFragment && "Low balance" in shownTexts(main.window.decorView) }
        val list = currentScreen(main)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        scrollTo(list, "Welcome")
        assertTrue(shownTexts(list).toString(), "Welcome" in shownTexts(list))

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
    }
}
