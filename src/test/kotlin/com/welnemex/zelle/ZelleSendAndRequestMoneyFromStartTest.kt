package com.welnemex.zelle

import android.view.View
import android.widget.EditText
import bankserver.text
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.idleUntil
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.zelle.ui.R as ZelleR
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sending and requesting money with Zelle as a person does it: the overview's button, a contact, an amount, the review. */
@RunWith(RobolectricTestRunner::class)
class ZelleSendAndRequestMoneyFromStartTest {

    @Test
    fun `alice sends Bob an amount of her own from checking, which reaches his account, and the confirmation shows`() {
        val bobsBalance = BigDecimal(StandInBank.bank.accounts.getValue(BOB_CHECKING).text("balance"))
        val main = openZelle()
        idleUntil { "Send money" in main.texts() }
        clickText(main.window.decorView, "Send money")
        idleUntil { "Bob Baker" in main.texts() }
        clickText(main.window.decorView, "Bob Baker")

        idleUntil { main.findViewById<EditText>(ZelleR.id.input_text)?.hint?.contains("available") == true }
        val amount = main.findViewById<EditText>(ZelleR.id.input_text)
        val next = main.findViewById<View>(ZelleR.id.send_button)
        assertFalse("an empty amount can't be sent", next.isEnabled)
        amount.setText("12.34")
        assertTrue(next.isEnabled)
        next.performClick()

        idleUntil { "Send \$12.34" in main.texts() }
        assertTrue(main.texts().toString(), "To Bob Baker" in main.texts())
        main.findViewById<View>(ZelleR.id.bottom_button).performClick()
        idleUntil { "Payment sent" in main.texts() }
        assertTrue(main.texts().toString(), "\$12.34 sent" in main.texts() && main.texts().any { it.startsWith("Confirmation: ") })
        assertEquals("2487.66", StandInBank.bank.accounts.getValue(ALICE_CHECKING).text("balance"))
        assertEquals(bobsBalance.add(BigDecimal("12.34")).toPlainString(), StandInBank.bank.accounts.getValue(BOB_CHECKING).text("balance"))

        main.findViewById<View>(ZelleR.id.bottom_button).performClick()
        idleUntil { main.findViewById<View>(ZelleR.id.activity_list) != null }
    }

    /** No call of the app makes a request, so the flow ends at its review, whose button stays off. */
    @Test
    fun `alice's request of her own amount from Bob goes as far as its review, to her enrolled email`() {
        val main = openZelle()
        idleUntil { "Request money" in main.texts() }
        clickText(main.window.decorView, "Request money")
        idleUntil { "Bob Baker" in main.texts() }
        clickText(main.window.decorView, "Bob Baker")

        idleUntil { main.findViewById<EditText>(ZelleR.id.input_text)?.hint?.contains("alice@example.com") == true }
        val next = main.findViewById<View>(ZelleR.id.send_button)
        assertFalse("an empty amount can't be asked", next.isEnabled)
        main.findViewById<EditText>(ZelleR.id.input_text).setText("20")
        next.performClick()

        idleUntil { "Request \$20" in main.texts() }
        assertTrue(main.texts().toString(), "From Bob Baker" in main.texts())
        assertFalse(main.findViewById<View>(ZelleR.id.bottom_button).isEnabled)
    }

    private fun openZelle(): MainActivity {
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
