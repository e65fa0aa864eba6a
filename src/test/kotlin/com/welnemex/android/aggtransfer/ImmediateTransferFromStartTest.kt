package com.welnemex.android.aggtransfer

import com.welnemex.android.account.standInBalance
import com.welnemex.android.account.startStandInWith
import com.welnemex.android.account.tap
import com.welnemex.android.account.typeInto
import com.welnemex.android.account.waitForTexts
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.signInFromStart
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 37 from the start: with no scheduled transfers at the institution, the drawer's transfers make an immediate one. */
@RunWith(RobolectricTestRunner::class)
class ImmediateTransferFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = startStandInWith("schedulableTransfers" to false)

        @JvmStatic
        @AfterClass
        fun stopServer() = StandInBank.stop()
    }

    @Test
    fun drawerTransfersMoveMoneyBetweenAccounts() {
        val alice = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"
        val savings = "a1000000-0000-4000-8000-000000000002"
        val before = standInBalance(alice, savings)
        val main = signInFromStart().get()
        clickDrawerItem(main, main.getString(R.string.transfers))
        tap(main, main.getString(R.string.make_a_transfer))
        tap(main, "Everyday Checking x1234")
        typeInto(main, main.getString(R.string.amount), "25.00")
        tap(main, "Rainy Day Savings x5678")
        tap(main, "Immediate")
        waitForTexts(main, main.getString(R.string.review_transfer))
        tap(main, main.getString(R.string.confirm))
        waitForTexts(main, main.getString(R.string.transfer_complete))
        assertEquals(before + BigDecimal("25.00"), standInBalance(alice, savings))
    }
}
