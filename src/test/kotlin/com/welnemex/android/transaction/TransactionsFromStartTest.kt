package com.welnemex.android.transaction

import com.welnemex.android.account.shown
import com.welnemex.android.account.tap
import com.welnemex.android.account.typeInto
import com.welnemex.android.account.waitForTexts
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.idleUntil
import com.welnemex.grip.signInFromStart
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The transaction jobs (33, 35) reached from the start: signed in, accounts in the drawer, an account's transactions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // the transactions below the account's header on the screen (Robolectric's default is 470dp high)
class TransactionsFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StandInBank.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = StandInBank.stop()
    }

    private fun checkingTransactions(): MainActivity = signInFromStart().get().also {
        clickDrawerItem(it, "Accounts")
        tap(it, "Everyday Checking")
        tap(it, it.getString(R.string.transactions))
        waitForTexts(it, "Corner Grocery", "Payroll Deposit", "City Power and Light")
    }

    @Test
    fun accountDetailsListTheAccountsTransactions() {
        assertFalse(shown(checkingTransactions()).contains("Coffee House"))
    }

    @Test
    fun searchFindsTransactionsByName() {
        val main = checkingTransactions()
        main.toolbar.menu.performIdentifierAction(R.id.search, 0)
        typeInto(main, main.getString(R.string.search), "Grocery")
        idleUntil { "Payroll Deposit" !in shown(main) }
        waitForTexts(main, "Corner Grocery")
        assertFalse(shown(main).toString(), "Payroll Deposit" in shown(main))
    }
}
