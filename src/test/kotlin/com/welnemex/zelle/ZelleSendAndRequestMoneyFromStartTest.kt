/*
 * Walks the send and request flows through MainActivity under Robolectric the way a user taps
 * them, and checks each outcome in StandInBank's bank records, which the whole class shares.
 * openZelle signs in and opens the Zelle drawer item. requestOf goes on from there through the
 * contact, amount and review pages, and leaves it to the caller to check the confirmation or error
 * page. Each step waits with idleUntil for the text or view the next step needs. The request test
 * also signs in a second profile, so a single test covers both sides of a request.
 */
package com.welnemex.zelle

import android.view.View
import android.widget.EditText
import bankserver.text
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.activity.SignInActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.idleUntil
import com.welnemex.grip.nextStartedActivity
import com.welnemex.grip.openMain
import com.welnemex.grip.scrollTo
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.signInThrough
import com.welnemex.grip.slideDrawer
import com.welnemex.grip.tap
import com.welnemex.grip.typeInto
import com.welnemex.grip.waitForTexts
import com.welnemex.zelle.ui.R as ZelleR
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Sending and requesting money with Zelle as a person does it: the overview's button, a contact, an amount, the review, the confirmation. */
@RunWith(RobolectricTestRunner::class)
class ZelleSendAndRequestMoneyFromStartTest {

    @Test
    fun `alice sends Bob an amount of her own from checking with her note, which reaches his account, and the confirmation shows`() {
        // Both balances are read first; because the bank is shared, only the change in each is
        // checked.
        val alicesBalance = BigDecimal(StandInBank.bank.accounts.getValue(ALICE_CHECKING).text("balance"))
        val bobsBalance = BigDecimal(StandInBank.bank.accounts.getValue(BOB_CHECKING).text("balance"))
        val main = openZelle()
        idleUntil { "Send money" in main.texts() }
        clickText(main.window.decorView, "Send money")
        idleUntil { "Bob Baker" in main.texts() }
        clickText(main.window.decorView, "Bob Baker")

        // The hint mentioning the available balance marks the amount page as ready.
        idleUntil { main.findViewById<EditText>(ZelleR.id.input_text)?.hint?.contains("available") == true }
        val amount = main.findViewById<EditText>(ZelleR.id.input_text)
        val next = main.findViewById<View>(ZelleR.id.send_button)
        assertFalse("an empty amount can't be sent", next.isEnabled)
        amount.setText("12.34")
        // Typing an amount enables the button.
        assertTrue(next.isEnabled)
        tap(next)

        idleUntil { "Send \$12.34" in main.texts() }
        assertTrue(main.texts().toString(), "To Bob Baker" in main.texts())
        typeInto(main.getString(ZelleR.string.notes_optional), "Lunch")
        tap(main.findViewById(ZelleR.id.bottom_button))
        idleUntil { "Payment sent" in main.texts() }
        // compareTo ignores scale, so 12.34 matches however the bank scales it; single fails if
        // more than one payment has that amount.
        assertEquals("Lunch", StandInBank.bank.zelle.payments.single { it.amount.compareTo(BigDecimal("12.34")) == 0 }.note)
        assertTrue(main.texts().toString(), "\$12.34 sent" in main.texts() && main.texts().any { it.startsWith("Confirmation: ") })
        // Compared as plain strings, so the bank's text must match in scale as well as in value.
        assertEquals(alicesBalance.subtract(BigDecimal("12.34")).toPlainString(), StandInBank.bank.accounts.getValue(ALICE_CHECKING).text("balance"))
        assertEquals(bobsBalance.add(BigDecimal("12.34")).toPlainString(), StandInBank.bank.accounts.getValue(BOB_CHECKING).text("balance"))

        // Done returns to the activity list.
        tap(main.findViewById(ZelleR.id.bottom_button))
        idleUntil { main.findViewById<View>(ZelleR.id.activity_list) != null }
    }

    /** Alice asks Bob for $20 to her enrolled email with a note; the request reaches Bob, who reads the note and pays it with his own. */
    @Test
    fun `alice's request of her own amount from Bob is sent, shows its id, and Bob sees it with her note and pays it with his`() {
        val main = requestOf("Bob Baker", "20", note = "Pizza night")
        idleUntil { "Request sent" in main.texts() }
        // Found by the requester's token; single fails if there are none or several.
        val request = StandInBank.bank.zelle.requests.values.single { it.fromToken.value == "alice@example.com" }
        // The confirmation page shows the id the bank gave the request.
        assertTrue(main.texts().toString(), "Confirmation: ${request.id}" in main.texts() && "Requested \$20" in main.texts())
        tap(main.findViewById(ZelleR.id.bottom_button))
        idleUntil { main.findViewById<View>(ZelleR.id.activity_list) != null }
        main.onBackPressedDispatcher.onBackPressed() // to the dashboard, whose drawer adds a profile
        slideDrawer(main, main.navigationDrawerView, open = false) // the drawer's close after its Zelle item, which no frame advanced
        // Adding a profile starts SignInActivity, and nextStartedActivity supplies that intent to
        // build it.
        clickDrawerItem(main, "Add profile")
        // Bob signs in through that activity, and openMain returns his MainActivity.
        val bob = openMain(signInThrough(Robolectric.buildActivity(SignInActivity::class.java, nextStartedActivity()).setup(), "bob", "bob-pass-2")).get()
        clickDrawerItem(bob, bob.getString(R.string.send_money_with_zelle))
        idleUntil { bob.findViewById<View>(ZelleR.id.activity_list) != null }
        scrollTo(bob.findViewById(ZelleR.id.activity_list), "Alice Archer") // below the send and request buttons
        // Bob sees the amount as $20.00 although Alice typed 20.
        assertTrue(bob.texts().toString(), "Requested from you" in bob.texts() && "\$20.00" in bob.texts())
        clickText(bob.window.decorView, "Alice Archer")
        idleUntil { "Pizza night" in bob.texts() } // the request's detail
        assertTrue(bob.texts().toString(), "Pizza night" in bob.texts())
        clickText(bob.window.decorView, bob.getString(ZelleR.string.zelle_review_and_send))
        idleUntil { bob.texts().any { it.startsWith("Send \$20") } }
        typeInto(bob.getString(ZelleR.string.notes_optional), "Thanks!")
        tap(bob.findViewById(ZelleR.id.bottom_button))
        idleUntil { "Payment sent" in bob.texts() }
        // checkNotNull fails the test if the request holds no payment id; the payment it names
        // must carry Bob's note.
        assertEquals("Thanks!", StandInBank.bank.zelle.payments.single { it.id == checkNotNull(request.paymentId) }.note)
    }

    @Test
    fun `a request the bank refuses, of Carol, whom no one here enrolled, shows the flow's dialog`() {
        // Carol has not enrolled, so the bank refuses the request.
        val main = requestOf("Carol Chen", "5")
        waitForTexts(main.getString(ZelleR.string.zelle_there_was_a_problem))
        // No request for 5 was stored; compareTo ignores scale.
        assertTrue(StandInBank.bank.zelle.requests.values.none { it.amount.compareTo(BigDecimal(5)) == 0 })
    }

    /** Alice's way from the overview's button through a contact and an amount to the request's review, where she types [note] if any and taps its button. */
    private fun requestOf(contact: String, amount: String, note: String? = null): MainActivity {
        val main = openZelle()
        idleUntil { "Request money" in main.texts() }
        clickText(main.window.decorView, "Request money")
        idleUntil { contact in main.texts() }
        clickText(main.window.decorView, contact)
        // On a request, the amount page's hint shows the email Alice receives at, which marks the
        // page as loaded.
        idleUntil { main.findViewById<EditText>(ZelleR.id.input_text)?.hint?.contains("alice@example.com") == true }
        main.findViewById<EditText>(ZelleR.id.input_text).setText(amount)
        tap(main.findViewById(ZelleR.id.send_button))
        // \$$amount puts a literal dollar sign before the amount, so 20 gives Request $20.
        idleUntil { "Request \$$amount" in main.texts() }
        assertTrue(main.texts().toString(), "From $contact" in main.texts())
        // The note is typed only when one is given.
        note?.let { typeInto(main.getString(ZelleR.string.notes_optional), it) }
        tap(main.findViewById(ZelleR.id.bottom_button))
        // Returns right after the tap, so the caller waits for the outcome itself.
        return main
    }

    private fun openZelle(): MainActivity {
        // Called with no arguments, it signs in the user whom the request checks show to be Alice.
        val main = signInFromStart().get()
        clickDrawerItem(main, main.getString(R.string.send_money_with_zelle))
        return main
    }

    private fun MainActivity.texts() = shownTexts(window.decorView)

    companion object {
        private const val ALICE_CHECKING = "a1000000-0000-4000-8000-000000000001"
        private const val BOB_CHECKING = "b2000000-0000-4000-8000-000000000001"

        @JvmField @ClassRule val standIn = StandInBank.rule()
    }
}
