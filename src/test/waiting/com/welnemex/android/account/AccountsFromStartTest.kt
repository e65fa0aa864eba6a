package com.welnemex.android.account

import android.widget.EditText
import com.welnemex.android.account.view.AccountReorderFragment
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.account.RenameAccountFragment
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionFragment
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.signInFromStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account jobs (25-32, 75) reached from the start: signed in, through the drawer and the screens that follow. */
@RunWith(RobolectricTestRunner::class)
class AccountsFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = startStandInWith("documents" to true, "externalAccounts" to true)

        @JvmStatic
        @AfterClass
        fun stopServer() = StandInBank.stop()
    }

    private fun accounts(): MainActivity = signInFromStart().get().also {
        clickDrawerItem(it, "Accounts")
        waitForTexts(it, "Everyday Checking", "Rainy Day Savings")
    }

    private fun checking(): MainActivity = accounts().also {
        tap(it, "Everyday Checking")
        waitForTexts(it, "Transactions", "Settings")
    }

    @Test
    fun drawerListsTheAccounts() {
        waitForTexts(accounts(), "Everyday Checking", "Rainy Day Savings", "Rewards Card")
    }

    @Test
    fun accountDetailsShowItsBalance() {
        waitForTexts(checking(), "Everyday Checking", "$2,500.00")
    }

    @Test
    fun searchFindsAnAccountByName() {
        val main = accounts()
        main.toolbar.menu.performIdentifierAction(R.id.search, 0)
        typeInto(main, main.getString(R.string.search), "Rainy")
        idleUntil { "Everyday Checking" !in shown(main) }
        waitForTexts(main, "Rainy Day Savings")
        assertFalse(shown(main).toString(), "Everyday Checking" in shown(main))
    }

    @Test
    fun organizeShowsTheAccountsInOrder() {
        val main = accounts()
        tap(main, main.getString(R.string.organize_accounts))
        idleUntil { currentScreen(main) is AccountReorderFragment }
        waitForTexts(main, "Everyday Checking", "Rainy Day Savings")
        val order = shown(main).filter { it in listOf("Everyday Checking", "Rainy Day Savings") }
        assertEquals(listOf("Everyday Checking", "Rainy Day Savings"), order)
    }

    @Test
    fun renameFromAccountSettingsRenamesTheAccount() {
        val main = accounts()
        tap(main, "Rewards Card")
        tap(main, "Settings")
        tap(main, main.getString(R.string.rename))
        idleUntil { currentScreen(main) is RenameAccountFragment }
        currentScreen(main)!!.requireView().findViewById<EditText>(R.id.new_account_name_edit_text).setText("Travel Card")
        tap(main, main.getString(R.string.save))
        clickDrawerItem(main, "Accounts")
        waitForTexts(main, "Travel Card", "Rainy Day Savings")
    }

    @Test
    fun rewardsShowTheRequirements() {
        val main = checking()
        tap(main, main.getString(R.string.rewards))
        waitForTexts(main, "Everyday Rewards", "Debit card purchases")
    }

    @Test
    fun openAnAccountSearchesInstitutionsToConnect() {
        val main = signInFromStart().get()
        clickDrawerItem(main, main.getString(R.string.open_account))
        tap(main, main.getString(R.string.connect_an_account))
        typeInto(main, main.getString(R.string.institution_search_hint), "Harbor")
        waitForTexts(main, "Harbor Savings Bank")
        assertFalse("River City Credit Union" in shown(main))
    }

    @Test
    fun alertPreferencesLeadToTheAccountsAlerts() {
        val main = checking()
        tap(main, main.getString(R.string.alert_preferences))
        idleUntil { currentScreen(main) is AccountAlertsAndProtectionFragment }
        assertTrue(currentScreen(main).toString(), currentScreen(main) is AccountAlertsAndProtectionFragment)
    }

    @Test
    fun documentsAskANewUserToAcceptTheDisclosure() {
        val main = checking()
        tap(main, "Statements and documents")
        waitForTexts(main, "By enrolling you agree to receive your statements and notices electronically.")
    }
}
