package com.welnemex.android.aggtransfer

import com.welnemex.android.account.standInBalance
import com.welnemex.android.account.seedWith
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickWhenShown
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.typeInto
import com.welnemex.grip.waitForTexts
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 37 from the start: with no scheduled transfers at the institution, the drawer's transfers make an immediate one. */
@RunWith(RobolectricTestRunner::class)
class ImmediateTransferFromStartTest {

    companion object {
        @JvmField @ClassRule val standIn = StandInBank.rule(seedWith("schedulableTransfers" to false))
    }

    @Test
    fun drawerTransfersMoveMoneyBetweenAccounts() {
        val alice = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"
        val savings = "a1000000-0000-4000-8000-000000000002"
        val before = standInBalance(alice, savings)
        val main = signInFromStart().get()
        clickDrawerItem(main, main.getString(R.string.transfers))
        clickWhenShown(main.getString(R.string.make_a_transfer))
        clickWhenShown("Everyday Checking x1234")
        typeInto(main.getString(R.string.amount), "25.00")
        clickWhenShown("Rainy Day Savings x5678")
        clickWhenShown("Immediate")
        waitForTexts(main.getString(R.string.review_transfer))
        clickWhenShown(main.getString(R.string.confirm))
        waitForTexts(main.getString(R.string.transfer_complete))
        assertEquals(before + BigDecimal("25.00"), standInBalance(alice, savings))
    }
}
