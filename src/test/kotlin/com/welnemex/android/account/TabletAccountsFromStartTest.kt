/*
 * Runs the signed-in app under Robolectric with tablet qualifiers: landscape, 1280 by 800 dp. One
 * bank serves the whole class, seeded from accountsSeed with ads turned on. panes polls until the
 * expected fragment is current and both of its panes show the wanted texts together. marked reads
 * which rows carry a visible, coloured selection indicator. One test checks the dashboard's
 * two-column card layout and toolbar. The other walks accounts, transactions, transaction search
 * and account search, checking list and details side by side.
 */
package com.welnemex.android.account

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.aggtransfer.readableTexts
import com.welnemex.android.account.view.AccountDualPaneFragment
import com.welnemex.android.account.view.AccountSearchDualPaneFragment
import com.welnemex.android.dashboard.assertBarButtonReads
import com.welnemex.android.transaction.view.TransactionDualPaneFragment
import com.welnemex.android.transaction.view.TransactionSearchDualPaneFragment
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.typeInto
import com.welnemex.grip.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * On a tablet's screen: the dashboard's tablet configuration, and the drawer's Accounts, their transactions and both
 * searches show a list and the chosen details side by side.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class TabletAccountsFromStartTest {

    companion object {
        /**
         * The replace only works while the seed's JSON contains that exact compact text. If it
         * doesn't match, the seed stays unchanged and ads stay off, so the ad wait in the
         * dashboard test never succeeds.
         */
        @JvmField @ClassRule val standIn = StandInBank.rule(accountsSeed.replace("\"adsEnabled\":false", "\"adsEnabled\":true"))
    }

    /** Waits until [main] shows the dual pane [screen] with [listed] in its pane [list] and [details] in its pane [detail] at once. */
    private fun panes(main: MainActivity, screen: Class<*>, list: Int, detail: Int, listed: List<String>, details: List<String>) {
        // A pane that is missing or not shown counts as showing no texts.
        fun shown(id: Int) = main.findViewById<View?>(id)?.takeIf { it.isShown }?.let(::shownTexts).orEmpty()
        // Both panes are read in the same check, so texts left over from an earlier state of one
        // pane cannot satisfy it alone.
        fun both() = screen.isInstance(currentScreen(main)) && shown(list).containsAll(listed) && shown(detail).containsAll(details)
        idleUntil(done = ::both)
        // Re-checking after the wait gives a failure message with the current screen and both
        // panes' texts.
        assertTrue("${currentScreen(main)}: ${shown(list)} | ${shown(detail)}", both())
    }

    /** The texts of the rows under the pane [list] whose selected indicator shows in a colour. */
    private fun marked(main: MainActivity, list: Int, name: Int): List<String> = main.findViewById<View>(list).views()
        .filter { it.id == R.id.selected_indicator && it.isShown && ((it.background as? ColorDrawable)?.alpha ?: 0) > 0 }
        .mapNotNull { (it.parent as View).findViewById<TextView>(name)?.text?.toString() }.toList()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the menu button is read as drawn
    fun theDashboardShowsTheTabletsCardConfiguration() {
        val main = signInFromStart().get()
        // Only the recycler's direct children count as cards. They are sorted by adapter position
        // because child order need not match list order.
        fun cards() = main.findViewById<RecyclerView>(R.id.dashboardRecycler).let { list -> list.views().filter { it.parent == list }.sortedBy(list::getChildAdapterPosition).toList() }
        // Waiting for the ad image to be shown keeps the assertions from running before the ad
        // card is bound.
        idleUntil { cards().any { it.findViewById<View?>(R.id.ad_image)?.isShown == true } }
        // the ad card comes after the first three cards (a phone's after two), in the right of the two columns
        val cards = cards()
        val ad = cards.indexOfFirst { it.findViewById<View?>(R.id.ad_image) != null }
        // The x coordinate of the view's left edge on screen.
        fun left(view: View) = IntArray(2).also(view::getLocationOnScreen)[0]
        assertEquals(3, ad)
        // The first card's right edge must not pass the second card's left edge, so the two cards
        // sit side by side. For example, x 0 with width 600 against x 640 gives 600 ≤ 640. The ad
        // card's left edge must then equal the second card's.
        assertTrue(left(cards[0]) + cards[0].width <= left(cards[1]) && left(cards[ad]) == left(cards[1]))
        // the accounts' cards read on their colour
        assertTrue(main.findViewById<View>(R.id.accountsList).views().filter { it.id == R.id.dashboard_account_balance && it.isShown }.flatMap { readableTexts(it.parent as View) }.toList().containsAll(listOf("Everyday Checking", "Rainy Day Savings")))
        assertEquals(main.getString(R.string.drawer_open), main.toolbar.navigationContentDescription)
        // The toolbar's background colour must be fully transparent.
        assertEquals(0, Color.alpha((main.toolbar.background as ColorDrawable).color))
        assertBarButtonReads(main)
    }

    @Test
    fun accountsTheirTransactionsAndTheSearchesShowTheChosenDetailsBesideTheList() {
        val main = signInFromStart().get()
        // Opening Accounts should show the list with the first account already chosen and marked.
        clickDrawerItem(main, "Accounts")
        // the list and the first account's details
        panes(main, AccountDualPaneFragment::class.java, R.id.account_list_frame, R.id.account_details_frame, listOf("Everyday Checking", "Rainy Day Savings"), listOf("00001234"))
        assertEquals(listOf("Everyday Checking"), marked(main, R.id.account_list_frame, R.id.account_name))
        // Choosing the savings account moves the mark to it and swaps in its details.
        clickText(main.findViewById(R.id.account_list_frame), "Rainy Day Savings")
        panes(main, AccountDualPaneFragment::class.java, R.id.account_list_frame, R.id.account_details_frame, listOf("Everyday Checking"), listOf("00005678"))
        assertEquals(listOf("Rainy Day Savings"), marked(main, R.id.account_list_frame, R.id.account_name))

        // The checking account is chosen again, so its transactions open from its details pane.
        clickText(main.findViewById(R.id.account_list_frame), "Everyday Checking")
        clickText(main.findViewById(R.id.account_details_frame), main.getString(R.string.transactions))
        // An empty details list means only the transaction list is awaited here.
        panes(main, TransactionDualPaneFragment::class.java, R.id.transaction_list_frame, R.id.transaction_details_frame, listOf("Corner Grocery", "Payroll Deposit"), listOf())
        clickText(main.findViewById(R.id.transaction_list_frame), "Payroll Deposit")
        panes(main, TransactionDualPaneFragment::class.java, R.id.transaction_list_frame, R.id.transaction_details_frame, listOf("Corner Grocery"), listOf("Payroll Deposit"))
        assertEquals(listOf("Payroll Deposit"), marked(main, R.id.transaction_list_frame, R.id.display_name))

        // The search opens through the toolbar menu's search action. The query is then typed into
        // the field found by its search text.
        main.toolbar.menu.performIdentifierAction(R.id.search, 0)
        typeInto(main.getString(R.string.search), "Power")
        panes(main, TransactionSearchDualPaneFragment::class.java, R.id.search_list_frame, R.id.transaction_details_frame, listOf("City Power and Light"), listOf())
        clickText(main.findViewById(R.id.search_list_frame), "City Power and Light")
        // Choosing the search result shows its amount and payee in the details pane beside the
        // results.
        panes(main, TransactionSearchDualPaneFragment::class.java, R.id.search_list_frame, R.id.transaction_details_frame, listOf("City Power and Light"), listOf("-$120.00", "City Power and Light"))

        // back through the transactions to the accounts, the checking still chosen
        repeat(3) {
            if (currentScreen(main) !is AccountDualPaneFragment) main.onBackPressedDispatcher.onBackPressed()
            idleUntil(2_000) { currentScreen(main) is AccountDualPaneFragment }
        }
        panes(main, AccountDualPaneFragment::class.java, R.id.account_list_frame, R.id.account_details_frame, listOf("Rainy Day Savings"), listOf("00001234"))
        // Searching from the account screen should swap in the account search screen, which keeps
        // the same list and details panes.
        main.toolbar.menu.performIdentifierAction(R.id.search, 0)
        typeInto(main.getString(R.string.search), "Rainy")
        clickText(main.findViewById(R.id.account_list_frame), "Rainy Day Savings")
        panes(main, AccountSearchDualPaneFragment::class.java, R.id.account_list_frame, R.id.account_details_frame, listOf("Rainy Day Savings"), listOf("00005678"))
    }
}
