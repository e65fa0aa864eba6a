package com.welnemex.android.transaction

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickWhenShown
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.typeInto
import com.welnemex.grip.views
import com.welnemex.grip.waitForTexts
import com.welnemex.android.transaction.view.TransactionDetailsFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The transaction jobs (33, 35) reached from the start: signed in, accounts in the drawer, an account's transactions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // the transactions below the account's header on the screen (Robolectric's default is 470dp high)
class TransactionsFromStartTest {

    companion object { @JvmField @ClassRule val standIn = StandInBank.rule() }

    private fun checkingTransactions(): MainActivity = signInFromStart().get().also {
        clickDrawerItem(it, "Accounts")
        clickWhenShown("Everyday Checking")
        clickWhenShown(it.getString(R.string.transactions))
        waitForTexts("Corner Grocery", "Payroll Deposit", "City Power and Light")
    }

    @Test
    fun accountDetailsListTheAccountsTransactions() {
        val main = checkingTransactions()
        assertFalse(shownTexts().contains("Coffee House"))
        // each row's name and amount stand apart
        val name = main.window.decorView.views().filterIsInstance<TextView>().first { it.id == R.id.display_name && it.text == "Corner Grocery" }
        val amount = (name.parent as View).findViewById<TextView>(R.id.amount)
        fun View.bounds() = IntArray(2).also(::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
        assertFalse("${name.bounds()} ${amount.bounds()}", Rect.intersects(name.bounds(), amount.bounds()))
    }

    @Test
    fun searchFindsTransactionsByName() {
        val main = checkingTransactions()
        main.toolbar.menu.performIdentifierAction(R.id.search, 0)
        typeInto(main.getString(R.string.search), "Grocery")
        idleUntil { "Payroll Deposit" !in shownTexts() }
        waitForTexts("Corner Grocery")
        assertFalse(shownTexts().toString(), "Payroll Deposit" in shownTexts())
        // a search that matches no transaction says so
        typeInto(main.getString(R.string.search), "Holiday")
        waitForTexts(main.getString(R.string.no_matching_transactions))
    }

    @Test
    fun aChargeOnTheCardReadsWithoutTheMinusOfAPayment() {
        val main = signInFromStart().get()
        clickDrawerItem(main, "Accounts")
        clickWhenShown("Rewards Card")
        clickWhenShown(main.getString(R.string.transactions))
        waitForTexts("Coffee House")
        // the bank's -32.75 is a charge, in its list and on its details
        assertTrue(shownTexts().toString(), "\$32.75" in shownTexts() && "-\$32.75" !in shownTexts())
        clickWhenShown("Coffee House")
        fun details() = (currentScreen(main) as? TransactionDetailsFragment)?.view?.let(::shownTexts).orEmpty()
        idleUntil { details().any { it.endsWith("32.75") } }
        assertTrue(details().toString(), "\$32.75" in details() && "-\$32.75" !in details())
    }
}
