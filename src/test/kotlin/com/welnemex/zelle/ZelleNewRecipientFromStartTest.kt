/*
 * Drives MainActivity under Robolectric from sign-in to a finished payment to a recipient the
 * signed-in user has no contact for, then checks the outcome in StandInBank's bank records.
 * openZelle signs in, opens the Zelle drawer item and waits for its home page. idleUntil then
 * waits between the later steps until the next page's text or view appears. Adding a new
 * recipient, or paying a request made from an unknown token, asks for the password through
 * authorize before the flow goes on. One bank serves both tests through a class rule, so each test
 * reads balances before it acts and checks differences rather than fixed amounts.
 */
package com.welnemex.zelle

import android.view.View
import android.widget.EditText
import bankserver.ZelleBank
import bankserver.text
import com.welnemex.android.aggtransfer.assertReadable
import com.welnemex.android.settings.authorize
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.idleUntil
import com.welnemex.grip.scrollTo
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.slideDrawer
import com.welnemex.grip.tap
import com.welnemex.grip.typeInto
import com.welnemex.grip.views
import com.welnemex.zelle.ui.activity.ActivityAvatarView
import com.welnemex.zelle.ui.R as ZelleR
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Paying someone who isn't among the person's contacts: the step-up asks for the password first. */
@RunWith(RobolectricTestRunner::class)
class ZelleNewRecipientFromStartTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the page's Select contact is read from the drawn page
    fun `alice pays dan, typed in the recipients' search, after her password and his name, and the bank holds it for his email`() {
        // Read before acting: the bank is shared by the class, so the starting balance depends on
        // which test ran first.
        val alicesBalance = balance(ALICE_CHECKING)
        val main = openZelle("alice", "alice-pass-1")
        clickText(main.window.decorView, "Send money")
        // An email typed into the contact search is offered as a new recipient.
        typeInto(main.getString(ZelleR.string.zelle_search_contacts), "dan@example.org")
        clickText(main.window.decorView, main.getString(ZelleR.string.zelle_add_recipient))
        // Adding a recipient is stepped up, so the password prompt comes before the name fields.
        authorize(main, "alice-pass-1")
        typeInto(main.getString(ZelleR.string.zelle_first_name), "Dan")
        typeInto(main.getString(ZelleR.string.zelle_last_name), "Dunn")
        slideDrawer(main, main.navigationDrawerView, open = false) // the drawer's slide ends, as a person sees it, with no scrim
        assertReadable(main.getString(ZelleR.string.zelle_select_contact)) // the device-contact pick shows on the page
        // The typed email carries over to the new-recipient page.
        assertTrue(main.texts().toString(), "dan@example.org" in main.texts())
        clickText(main.window.decorView, main.getString(ZelleR.string.zelle_continue))

        // The amount field's hint mentions the available balance only once the amount page is up,
        // so the text is set after that.
        idleUntil { main.findViewById<EditText>(ZelleR.id.input_text)?.hint?.contains("available") == true }
        main.findViewById<EditText>(ZelleR.id.input_text).setText("7.50")
        tap(main.findViewById(ZelleR.id.send_button))
        // The review page shows the amount in its title; the backslash escapes Kotlin's template
        // sign.
        idleUntil { "Send \$7.50" in main.texts() }
        assertTrue(main.texts().toString(), "To Dan Dunn" in main.texts())
        tap(main.findViewById(ZelleR.id.bottom_button))
        idleUntil { "Payment sent" in main.texts() }
        // single fails unless exactly one payment went to that email token, so a duplicate payment
        // would also fail here.
        val payment = StandInBank.bank.zelle.payments.single { it.token == ZelleBank.Token("EMAIL", "dan@example.org") }
        // A payment to an email that has not enrolled stays PENDING, yet the next check shows it
        // has already left her balance.
        assertEquals(BigDecimal("7.50") to "PENDING", payment.amount to payment.status)
        assertEquals(alicesBalance.subtract(BigDecimal("7.50")), balance(ALICE_CHECKING))
        // her activity shows him by his email, a contact with no name: his avatar holds no letters of it
        tap(main.findViewById(ZelleR.id.bottom_button))
        // Waiting for the confirmation to leave keeps the list lookup from running against the old
        // page.
        idleUntil { "Payment sent" !in main.texts() }
        idleUntil { main.findViewById<View>(ZelleR.id.activity_list) != null }
        scrollTo(main.findViewById(ZelleR.id.activity_list), "dan@example.org")
        // The avatar is picked as the one whose row, its parent, shows the email.
        val avatar = main.findViewById<View>(ZelleR.id.activity_list).views().filterIsInstance<ActivityAvatarView>()
            .single { "dan@example.org" in shownTexts(it.parent as View) }
        // all is true on an empty list, so an avatar that shows no text at all passes as well.
        assertTrue(shownTexts(avatar).toString(), shownTexts(avatar).all { it.isBlank() })
    }

    /** Alice asked Bob for $15 to alice.home@example.com (seed.json), an email Bob doesn't have among his contacts. */
    @Test
    fun `bob pays alice's request from her home email, not among his contacts, after his password`() {
        val bobsBalance = balance(BOB_CHECKING)
        val bob = openZelle("bob", "bob-pass-2")
        // The seeded request lies below the send and request buttons, so the list is scrolled to
        // it first.
        idleUntil { bob.findViewById<View>(ZelleR.id.activity_list) != null }
        scrollTo(bob.findViewById(ZelleR.id.activity_list), "Alice Archer")
        clickText(bob.window.decorView, "Alice Archer")
        idleUntil { "Concert tickets" in bob.texts() }
        clickText(bob.window.decorView, bob.getString(ZelleR.string.zelle_review_and_send))
        // Paying to a token that is not among his contacts triggers the same password step.
        authorize(bob, "bob-pass-2")
        // startsWith accepts the amount however its cents are shown.
        idleUntil { bob.texts().any { it.startsWith("Send \$15") } }
        tap(bob.findViewById(ZelleR.id.bottom_button))
        idleUntil { "Payment sent" in bob.texts() }
        // The request records the id of the payment that paid it; getValue throws if zr-2 is
        // missing.
        val paymentId = StandInBank.bank.zelle.requests.getValue("zr-2").paymentId
        // The payment goes to the email named in the request.
        assertEquals(ZelleBank.Token("EMAIL", "alice.home@example.com"), StandInBank.bank.zelle.payments.single { it.id == paymentId }.token)
        assertEquals(bobsBalance.subtract(BigDecimal("15.00")), balance(BOB_CHECKING))
    }

    /**
     * get() returns the MainActivity that sign-in ends on.
     */
    private fun openZelle(username: String, password: String): MainActivity {
        val main = signInFromStart(username, password).get()
        clickDrawerItem(main, main.getString(R.string.send_money_with_zelle))
        idleUntil { "Send money" in main.texts() }
        return main
    }

    /**
     * The bank holds balances as text, so they are parsed to BigDecimal for the arithmetic.
     */
    private fun balance(accountId: String) = BigDecimal(StandInBank.bank.accounts.getValue(accountId).text("balance"))

    private fun MainActivity.texts() = shownTexts(window.decorView)

    companion object {
        private const val ALICE_CHECKING = "a1000000-0000-4000-8000-000000000001"
        private const val BOB_CHECKING = "b2000000-0000-4000-8000-000000000001"

        // A single bank for the whole class, which is why both tests measure balance changes
        // instead of fixed values.
        @JvmField @ClassRule val standIn = StandInBank.rule()
    }
}
