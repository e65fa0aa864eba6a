package com.welnemex.android.account

import com.welnemex.android.account.view.AccountReorderFragment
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
import com.welnemex.grip.waitForTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account jobs (25, 27, 28, 31) reached from the start: signed in, through the drawer and the screens that follow. */
@RunWith(RobolectricTestRunner::class)
class AccountsFromStartTest {

    companion object {
        @JvmField @ClassRule val standIn = StandInBank.rule(accountsSeed)
    }

    private fun accounts(): MainActivity = signInFromStart().get().also {
        clickDrawerItem(it, "Accounts")
        waitForTexts("Everyday Checking", "Rainy Day Savings")
    }

    @Test
    fun drawerListsTheAccounts() {
        accounts()
        waitForTexts("Everyday Checking", "Rainy Day Savings", "Rewards Card")
    }

    @Test
    fun searchFindsAnAccountByName() {
        val main = accounts()
        main.toolbar.menu.performIdentifierAction(R.id.search, 0)
        typeInto(main.getString(R.string.search), "Rainy")
        idleUntil { "Everyday Checking" !in shownTexts() }
        waitForTexts("Rainy Day Savings")
        assertFalse(shownTexts().toString(), "Everyday Checking" in shownTexts())
        // a search that matches no account says so
        typeInto(main.getString(R.string.search), "Holiday")
        waitForTexts(main.getString(R.string.no_matching_accounts))
    }

    @Test
    fun organizeShowsTheAccountsInOrder() {
        val main = accounts()
        clickWhenShown(main.getString(R.string.organize)) // the list footer's button
        idleUntil { currentScreen(main) is AccountReorderFragment }
        waitForTexts("Everyday Checking", "Rainy Day Savings")
        val order = shownTexts().filter { it in listOf("Everyday Checking", "Rainy Day Savings") }
        assertEquals(listOf("Everyday Checking", "Rainy Day Savings"), order)
    }

    @Test
    fun openAnAccountSearchesInstitutionsToConnect() {
        val main = signInFromStart().get()
        clickDrawerItem(main, main.getString(R.string.open_account))
        clickWhenShown(main.getString(R.string.connect_an_account))
        typeInto(main.getString(R.string.institution_search_hint), "Harbor")
        waitForTexts("Harbor Savings Bank")
        assertFalse("River City Credit Union" in shownTexts())
    }
}
