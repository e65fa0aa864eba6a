package com.welnemex.android.account

import android.widget.EditText
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.account.RenameAccountFragment
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionFragment
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.signInFromStart
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account details jobs (26, 29, 30, 32, 75) reached from the start: signed in, the drawer's accounts, an account. */
@RunWith(RobolectricTestRunner::class)
class AccountDetailsFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = startStandInWith("documents" to true, "externalAccounts" to true, links = listOf(
            buildJsonObject { put("id", "open"); put("linkType", "AccountOpening"); put("title", "Open a savings account"); put("description", "Open one online") },
        ))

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
    fun accountDetailsShowItsBalance() {
        waitForTexts(checking(), "Everyday Checking", "$2,500.00")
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
