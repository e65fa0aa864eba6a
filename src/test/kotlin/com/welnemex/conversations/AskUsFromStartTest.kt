package com.welnemex.conversations

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.example.conversations.R
import com.welnemex.android.account.R as AccountR
import com.welnemex.android.message.view.WelnemexMobileConversationsFragment
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickText
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.scrollTo
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** "Ask us about this" on an account's details starts a conversation (job 57). */
@RunWith(RobolectricTestRunner::class)
class AskUsFromStartTest {

    companion object { @JvmField @ClassRule val standIn = StandInBank.rule() }

    @Test
    fun askingAboutAnAccountStartsAConversationThatReachesTheBank() {
        val main = signInFromStart().get()
        goOnline()
        idleUntil { "Everyday Checking" in shownTexts(main.window.decorView) }
        clickText(currentScreen(main)!!.requireView(), "Everyday Checking")
        // the details' menu lays out the rows that fit on the screen
        idleUntil { currentScreen(main)?.view?.findViewById<RecyclerView>(AccountR.id.account_details_menu) != null }
        val menu = currentScreen(main)!!.requireView().findViewById<RecyclerView>(AccountR.id.account_details_menu)
        scrollTo(menu, "Ask us about this account")
        clickText(menu, "Ask us about this account")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.start_a_conversation))
        idleUntil { (currentScreen(main) as? WelnemexMobileConversationsFragment)?.view?.findViewById<EditText>(R.id.input) != null }

        val screen = currentScreen(main)!!.requireView()
        screen.findViewById<EditText>(R.id.input).setText("Is this account open?")
        screen.findViewById<View>(R.id.send).performClick()
        val bank = StandInBank.bank
        val started = { synchronized(bank) { bank.conversations.values.filter { it["conversationId"]?.jsonPrimitive?.content != "cv-0001" } } }
        idleUntil(20_000) { started().isNotEmpty() }

        val history = started().single().getValue("history").jsonArray.map { it.jsonObject.values.single().jsonObject }
        assertEquals(listOf("Is this account open?"), history.mapNotNull { it["text"]?.jsonPrimitive?.content })
    }
}
