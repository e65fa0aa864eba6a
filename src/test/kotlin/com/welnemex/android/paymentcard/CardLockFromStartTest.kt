package com.welnemex.android.paymentcard

import bankserver.text
import com.welnemex.android.payment.clickSwitch
import com.welnemex.android.payment.screen
import com.welnemex.android.paymentcard.view.CardManagementDetailsFragment
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickWhenShown
import com.welnemex.grip.idleUntil
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.waitForTexts
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Card lock reached from the start (waits: the click on the account details' "Card management" row is sometimes
 * lost, the details stay shown; the same steps pass in CardsFromStartTest's alerts test).
 */
@RunWith(RobolectricTestRunner::class)
class CardLockFromStartTest {

    companion object { @JvmField @ClassRule val standIn = StandInBank.rule() }

    @Test
    fun anAccountsCardIsOpenedFromItsCardManagementAndLocked() {
        val main = signInFromStart().get()
        openDebitCard()
        screen<CardManagementDetailsFragment>(main)
        idleUntil { "Active" in shownTexts() }
        assertTrue(shownTexts().toString(), clickSwitch())
        clickWhenShown(main.getString(R.string.lock_card))
        waitForTexts("Locked")
        assertEquals("Locked", (StandInBank.bank.cards.getValue("c-0001")["display"] as JsonObject).text("displayFriendlyStatus"))
    }
}
