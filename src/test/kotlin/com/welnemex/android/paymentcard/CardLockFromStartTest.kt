package com.welnemex.android.paymentcard

import bankserver.text
import com.welnemex.android.payment.clickSwitch
import com.welnemex.android.payment.clickWhenShown
import com.welnemex.android.payment.screen
import com.welnemex.android.payment.shownTexts
import com.welnemex.android.paymentcard.view.CardManagementDetailsFragment
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.idleUntil
import com.welnemex.grip.signInFromStart
import kotlinx.serialization.json.JsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 52 reached from the start (waits: the click on the account details' "Card management" row is sometimes
 * lost, the details stay shown; the same steps pass in CardsFromStartTest's alerts test).
 */
@RunWith(RobolectricTestRunner::class)
class CardLockFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StandInBank.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = StandInBank.stop()
    }

    @Test
    fun anAccountsCardIsOpenedFromItsCardManagementAndLocked() {
        val main = signInFromStart().get()
        clickWhenShown("Everyday Checking")
        idleUntil { "\$2,500.00" in shownTexts() }
        clickWhenShown("Card management")
        clickWhenShown("Debit Card")
        screen<CardManagementDetailsFragment>(main)
        idleUntil { "Active" in shownTexts() }
        assertTrue(shownTexts().toString(), clickSwitch())
        clickWhenShown(main.getString(R.string.lock_card))
        idleUntil { "Locked" in shownTexts() }
        assertTrue(shownTexts().toString(), "Locked" in shownTexts())
        assertEquals("Locked", (StandInBank.bank.cards.getValue("c-0001")["display"] as JsonObject).text("displayFriendlyStatus"))
    }
}
