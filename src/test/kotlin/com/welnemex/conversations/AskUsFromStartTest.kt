/*
 * Each test signs in from the start, goes online, opens an account's, a transaction's or a
 * payment's details by tapping shown texts, and then passes to startAndSend. That helper taps the
 * sheet's start action, sends a message, and reads the resulting conversation history back from
 * the bank. The bank lives in a class rule shared by every test here, so startAndSend first
 * records the conversations that already exist and reads only the new ones. Expected elements are
 * compared as sorted (type, id or text) pairs, so the order in which the noun and the message
 * arrive does not matter.
 */
package com.welnemex.conversations

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.conversations.R
import com.welnemex.android.account.R as AccountR
import com.welnemex.android.account.view.AccountDetailsFragment
import com.welnemex.android.common.ui.NavigationDebounce
import com.welnemex.android.message.view.WelnemexMobileConversationsFragment
import com.welnemex.android.payment.view.PaymentDetailFragment
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.clickWhenShown
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.scrollTo
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.views
import com.welnemex.grip.waitForTexts
import com.welnemex.grip.windows
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * "Ask us about this" on an account's, a transaction's or a payment's details starts a conversation with what is asked about,
 * which reaches the bank with the user's message, and whose card there opens what it names.
 */
@RunWith(RobolectricTestRunner::class)
class AskUsFromStartTest {

    /**
     * As a class rule, one bank serves all three tests, and conversations pile up across them.
     */
    companion object { @JvmField @ClassRule val standIn = StandInBank.rule() }

    /**
     * Starts the conversation from the open sheet, sends [text], reads the noun's row ([title]) in the conversation and
     * answers the elements that reach the bank, each as (type, id or text).
     */
    private fun startAndSend(main: MainActivity, text: String, title: String): List<Pair<String, String>> {
        val bank = StandInBank.bank
        // The keys are copied under the bank's lock, so conversations made before this call are
        // left out of sent.
        val earlier = synchronized(bank) { bank.conversations.keys.toSet() }
        // The sheet opened by the ask row is a dialog, and it is tapped through its own window.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.start_a_conversation))
        idleUntil { (currentScreen(main) as? WelnemexMobileConversationsFragment)?.view?.findViewById<EditText>(R.id.input) != null }

        val screen = currentScreen(main)!!.requireView()
        screen.findViewById<EditText>(R.id.input).setText(text)
        screen.findViewById<View>(R.id.send).performClick()
        // The lambda is read again on each poll. Each history element is an object with a single
        // entry keyed by its type.
        val sent = {
            synchronized(bank) { bank.conversations.filterKeys { it !in earlier }.values.toList() }
                .flatMap { it.getValue("history").jsonArray }.map { it.jsonObject.entries.single() }
                .map { (type, element) ->
                    val fields = element.jsonObject
                    // A noun becomes (entityType, entityId), and any other element becomes
                    // ("text", its text, or empty when there is none).
                    if (type.endsWith(".Noun")) fields.getValue("entityType").jsonPrimitive.content to fields.getValue("entityId").jsonPrimitive.content
                    else "text" to fields["text"]?.jsonPrimitive?.content.orEmpty()
                }
        }
        // the noun and the message each go, whichever is sent first
        idleUntil(20_000) { sent().size >= 2 }
        // The noun's row in the conversation shows its title, for example Everyday Checking.
        idleUntil { title in shownTexts(screen) }
        assertTrue(shownTexts(screen).toString(), title in shownTexts(screen))
        // Sorting by the first value puts "Account", "Payment" or "Transaction" before "text",
        // because uppercase letters compare below lowercase.
        return sent().sortedBy { it.first }
    }

    @Test
    fun askingAboutAnAccountStartsAConversationThatReachesTheBank() {
        val main = signInFromStart().get()
        // goOnline gives the shadow network the internet capability and calls the registered
        // callbacks, so the chat's sync proceeds.
        goOnline()
        idleUntil { "Everyday Checking" in shownTexts(main.window.decorView) }
        clickText(currentScreen(main)!!.requireView(), "Everyday Checking")
        // the details' menu lays out the rows that fit on the screen
        idleUntil { currentScreen(main)?.view?.findViewById<RecyclerView>(AccountR.id.account_details_menu) != null }
        val menu = currentScreen(main)!!.requireView().findViewById<RecyclerView>(AccountR.id.account_details_menu)
        scrollTo(menu, "Ask us about this account")
        clickText(menu, "Ask us about this account")

        assertEquals(listOf("Account" to "a1000000-0000-4000-8000-000000000001", "text" to "Is this account open?"),
            startAndSend(main, "Is this account open?", "Everyday Checking"))

        // its card in the conversation opens its details, whose type and title read above its button, which opens the account
        clickText(currentScreen(main)!!.requireView(), "Everyday Checking")
        waitForTexts("View account details")
        val sheet = windows().last()
        // getLocationOnScreen fills x and y into the array, and index 1 is y. The lookup uses the
        // first TextView whose text is exactly the given string, and a smaller y is higher on the
        // screen.
        val top = { text: String -> IntArray(2).also(sheet.views().first { it is TextView && it.text == text }::getLocationOnScreen)[1] }
        // Both the type and the title must start higher than the button.
        assertTrue("the sheet's type and title read below its button", listOf("Account", "Everyday Checking").all { top(it) < top("View account details") })
        clickText(sheet, "View account details")
        // The account details screen must be current and show the account's name before the final
        // assertion.
        idleUntil { (currentScreen(main) as? AccountDetailsFragment)?.view?.let { "Everyday Checking" in shownTexts(it) } == true }
        assertTrue(shownTexts().toString(), currentScreen(main) is AccountDetailsFragment && "Everyday Checking" in shownTexts(currentScreen(main)!!.requireView()))
    }

    @Test
    fun askingAboutAPaymentStartsAConversationThatReachesTheBank() {
        val main = signInFromStart().get()
        goOnline()
        clickDrawerItem(main, main.getString(com.welnemex.grip.R.string.bill_pay))
        // The dollar sign is escaped so Kotlin does not read it as a template.
        clickWhenShown("\$120.00")
        idleUntil { currentScreen(main) is PaymentDetailFragment }
        clickWhenShown("Ask us about this payment")

        assertEquals(listOf("Payment" to "pm-0001", "text" to "Was this paid?"), startAndSend(main, "Was this paid?", "Electric"))
    }

    @Test
    fun askingAboutATransactionStartsAConversationThatReachesTheBank() {
        val main = signInFromStart().get()
        goOnline()
        idleUntil { "Everyday Checking" in shownTexts(main.window.decorView) }
        clickText(currentScreen(main)!!.requireView(), "Everyday Checking")
        idleUntil { currentScreen(main)?.view?.findViewById<RecyclerView>(AccountR.id.account_details_menu) != null }
        clickText(currentScreen(main)!!.requireView().findViewById(AccountR.id.account_details_menu), "Transactions")
        clickWhenShown("Corner Grocery")
        // a person's pause: the tap on "Transactions" holds off app-wide navigation taps for half a second
        waitForTexts("Ask us about this transaction")
        // Advancing the main looper's clock by DEBOUNCE_MILLIS moves the next tap past the
        // hold-off, without actually sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NavigationDebounce.DEBOUNCE_MILLIS))
        clickWhenShown("Ask us about this transaction")

        assertEquals(listOf("Transaction" to "t-0001", "text" to "Was this charged twice?"), startAndSend(main, "Was this charged twice?", "Corner Grocery"))
    }
}
