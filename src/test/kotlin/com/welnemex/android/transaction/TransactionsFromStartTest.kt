/*
 * Drives the whole app under Robolectric from sign-in, through the drawer's Accounts row, to an
 * account's transactions, against one bank server that a class rule starts for all the tests. Most
 * tests start from checkingTransactions, which returns the activity only once the checking rows
 * have shown. The tag tests first rewrite the server's copy of one transaction with
 * tagCornerGroceryAtTheBank, then open the search with search. The checks cover row layout, search
 * by name and by tag, how a card charge's sign reads, the accessibility text of a rebound row, and
 * the tablet's dual-pane search.
 */
package com.welnemex.android.transaction

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import bankserver.text
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.clickWhenShown
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.pullToRefresh
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.tap
import com.welnemex.grip.typeInto
import com.welnemex.grip.views
import com.welnemex.grip.waitForTexts
import com.welnemex.grip.windows
import com.welnemex.android.transaction.databinding.TransactionListRowContentBinding
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.presentation.search.PagedSearchTransactionListAdapter
import com.welnemex.android.transaction.view.TransactionDetailsFragment
import com.welnemex.android.transaction.view.TransactionSearchDualPaneFragment
import com.welnemex.android.transaction.view.populateForSearch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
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

    /**
     * Waiting for all three rows means callers start from a loaded list, not from an empty or
     * loading screen.
     */
    private fun checkingTransactions(): MainActivity = signInFromStart().get().also {
        clickDrawerItem(it, "Accounts")
        clickWhenShown("Everyday Checking")
        clickWhenShown(it.getString(R.string.transactions))
        waitForTexts("Corner Grocery", "Payroll Deposit", "City Power and Light")
    }

    @Test
    fun accountDetailsListTheAccountsTransactions() {
        val main = checkingTransactions()
        // This name shows on the Rewards Card list in a later test, so it must not show among the
        // checking account's rows.
        assertFalse(shownTexts().contains("Coffee House"))
        // each row's name and amount stand apart
        val name = main.window.decorView.views().filterIsInstance<TextView>().first { it.id == R.id.display_name && it.text == "Corner Grocery" }
        val amount = (name.parent as View).findViewById<TextView>(R.id.amount)
        // Screen bounds, for example a view at (10, 200) that is 100 wide and 20 high gives
        // Rect(10, 200, 110, 220).
        fun View.bounds() = IntArray(2).also(::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
        assertFalse("${name.bounds()} ${amount.bounds()}", Rect.intersects(name.bounds(), amount.bounds()))
    }

    @Test
    fun searchFindsTransactionsByName() {
        val main = checkingTransactions()
        main.toolbar.menu.performIdentifierAction(R.id.search, 0)
        typeInto(main.getString(R.string.search), "Grocery")
        // Waiting for the other row to disappear first keeps the next checks from passing on the
        // unfiltered list.
        idleUntil { "Payroll Deposit" !in shownTexts() }
        waitForTexts("Corner Grocery")
        assertFalse(shownTexts().toString(), "Payroll Deposit" in shownTexts())
        // a search that matches no transaction says so
        typeInto(main.getString(R.string.search), "Holiday")
        // A search with no match must show the empty-state message rather than an empty list.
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
        // Texts are read only from the details fragment's view, so the list behind it cannot
        // satisfy the check.
        fun details() = (currentScreen(main) as? TransactionDetailsFragment)?.view?.let(::shownTexts).orEmpty()
        idleUntil { details().any { it.endsWith("32.75") } }
        assertTrue(details().toString(), "\$32.75" in details() && "-\$32.75" !in details())
    }

    /** Gives Corner Grocery [tags] at the bank. */
    private fun tagCornerGroceryAtTheBank(vararg tags: String) = synchronized(StandInBank.bank) {
        // Inside the lock on the bank, the transaction with id t-0001 is rebuilt with its tags key
        // replaced; with no arguments its tags become an empty array.
        StandInBank.bank.transactions.replaceAll { if (it.text("id") == "t-0001") JsonObject(it + ("tags" to JsonArray(tags.map(::JsonPrimitive)))) else it }
    }

    /** Opens the search of [main]'s shown account and gives its list, once it lists [texts]. */
    private fun search(main: MainActivity, vararg texts: String): RecyclerView {
        main.toolbar.menu.performIdentifierAction(R.id.search, 0)
        // The list counts only while shown, so a search list that is hidden or not yet attached is
        // ignored.
        fun list() = main.findViewById<RecyclerView?>(R.id.search_list)?.takeIf { it.isShown }
        // With no texts given, containsAll is true as soon as the list shows.
        idleUntil { list()?.let(::shownTexts)?.containsAll(texts.toList()) == true }
        return checkNotNull(list()) { "no search list" }
    }

    @Test
    fun aSearchByATagThatNoTransactionCarriesAnyMoreFindsNone() {
        tagCornerGroceryAtTheBank("Groceries")
        val main = checkingTransactions()
        search(main, "Groceries", "Payroll Deposit")
        tap(main.findViewById(R.id.filter_options_bar))
        // The filter options open in a new window, so the tag is clicked in the topmost window.
        idleUntil { windows().size > 1 }
        clickText(windows().last(), "Groceries")
        idleUntil { "Payroll Deposit" !in shownTexts() }
        waitForTexts("Corner Grocery")
        // the tag is taken off at the bank and the search pulled to refresh: the chosen tag is on no transaction now
        tagCornerGroceryAtTheBank()
        pullToRefresh(main)
        // This wait ends on either outcome, so the assertion below can fail instead of the wait
        // timing out.
        idleUntil { "Corner Grocery" !in shownTexts() || "Payroll Deposit" in shownTexts() }
        // Both rows absent means the chosen tag still filters the list, while no transaction
        // carries it after the refresh.
        assertFalse(shownTexts().toString(), "Corner Grocery" in shownTexts() || "Payroll Deposit" in shownTexts())
    }

    @Test
    fun aSearchRowBoundAgainToAnUntaggedTransactionReadsNoTagsLabel() {
        tagCornerGroceryAtTheBank("Groceries")
        val main = checkingTransactions()
        val list = search(main, "Groceries", "Payroll Deposit")
        // The first adapter in the ConcatAdapter is the paged search adapter, and its snapshot
        // gives the untagged Payroll Deposit item.
        val payroll = ((list.adapter as ConcatAdapter).adapters[0] as PagedSearchTransactionListAdapter).snapshot().items
            .first { it.displayTransaction.transaction.displayName.orNull() == "Payroll Deposit" }
        // the row that showed the tagged transaction, bound again as the list recycles it
        val row = TransactionListRowContentBinding.bind(list.views().first { it.id == R.id.status && (it as TextView).text == "Groceries" }.parent as View)
        // Binding an untagged transaction into that row is the case a recycled row meets while
        // scrolling.
        row.populateForSearch(payroll.displayTransaction, isSelected = false)
        // The text that accessibility services read must not contain the tags label once the row
        // is rebound.
        val read = row.status.createAccessibilityNodeInfo().text.toString()
        assertFalse(read, main.getString(R.string.tags) in read)
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun theTabletSearchOpenedWithoutArgumentsListsTransactions() {
        val main = signInFromStart().get()
        // Navigating by destination id alone opens the dual-pane search with no arguments.
        main.findNavController(R.id.fragment_frame).navigate(TransactionDestinations.TransactionSearchDualPane.id)
        idleUntil { currentScreen(main) is TransactionSearchDualPaneFragment }
        waitForTexts("Corner Grocery")
    }
}
