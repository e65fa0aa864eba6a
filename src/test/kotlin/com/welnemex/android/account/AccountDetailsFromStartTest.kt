/*
 * Drives the app under Robolectric against a StandInBank seeded with accountsSeed: sign-in, then
 * the drawer's Accounts, then into an account's details. Most tests begin with accounts() or
 * checking(). These chain sign-in, the drawer and a tap on an account, and wait for texts at each
 * step so that the next tap lands on a shown screen. Tests then tap rows of the details and wait
 * on texts, views or the current fragment. Tests that change the bank's institution put the saved
 * one back in a finally block, because every test in the class shares the same bank.
 */
package com.welnemex.android.account

import com.welnemex.android.aggtransfer.barTexts
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import com.welnemex.android.account.view.AccountBalancesInformationDialogFragment
import com.welnemex.android.common.ui.NavigationDebounce
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.account.RenameAccountFragment
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionFragment
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickWhenShown
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.nodes
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.views
import com.welnemex.grip.waitForTexts
import com.welnemex.zelle.ui.R as ZelleR
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The account details jobs (26, 29, 30, 32, 75) reached from the start: signed in, the drawer's accounts, an account. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // the whole details menu on the screen (Robolectric's default is 470dp high)
class AccountDetailsFromStartTest {

    companion object {
        @JvmField @ClassRule val standIn = StandInBank.rule(accountsSeed)
    }

    /**
     * Returns the activity only once the list has loaded, so callers can tap a row straight away.
     */
    private fun accounts(): MainActivity = signInFromStart().get().also {
        clickDrawerItem(it, "Accounts")
        waitForTexts("Everyday Checking", "Rewards Card") // not the savings, which the rename test renames
    }

    /**
     * Tapping a row opens that account's details; Transactions and Settings appearing shows that
     * its menu is up.
     */
    private fun checking(): MainActivity = accounts().also {
        clickWhenShown("Everyday Checking")
        waitForTexts("Transactions", "Settings")
    }

    @Test
    fun accountDetailsShowItsBalance() {
        val main = checking()
        // Waits for both the account name and its seeded balance, as formatted on the details
        // screen.
        waitForTexts("Everyday Checking", "$2,500.00")
        // a deposit account has no card payment nor autopay
        assertFalse(main.findViewById<View>(R.id.pay_button).isShown || main.findViewById<View>(R.id.manage_auto_pay).isShown)
    }

    @Test
    fun theBalanceOfADepositAccountOpensTheBalancesSheet() {
        val main = checking()
        clickWhenShown("$2,500.00")
        // Looks among the child fragments of whatever fills fragment_frame, and counts the sheet
        // only while its dialog is showing. The !! fails the test if fragment_frame holds no
        // fragment.
        val shown = { main.supportFragmentManager.findFragmentById(R.id.fragment_frame)!!.childFragmentManager.fragments
            .any { it is AccountBalancesInformationDialogFragment && it.dialog?.isShowing == true } }
        // assertTrue repeats the same check, so the test fails if the sheet is not up when
        // idleUntil returns.
        idleUntil(done = shown)
        assertTrue(shown())
    }

    @Test
    fun theBalancesSheetOfAnAccountAtAnotherInstitutionSaysItsBalancesMayLag() {
        // Signs in as mia rather than the default user, since her accounts include Lakeside
        // Checking at an institution other than the bank's own.
        val main = signInFromStart("mia", "mia-pass-16").get()
        clickDrawerItem(main, "Accounts")
        clickWhenShown("Lakeside Checking")
        waitForTexts("Transactions", "Settings")
        clickWhenShown("$410.00")
        waitForTexts("Balances from Lakeside Bank may not include recent activity.")
    }

    @Test
    fun savingAClearedLowBalanceThresholdShowsTheUpdateError() {
        // Keeps the seeded institution so the finally block can restore it for the other tests in
        // the class.
        val seeded = StandInBank.bank.institution
        // Copies the institution and its abilities, replacing only alertsEnabled with false. The
        // test relies on this to make the save end in the update error.
        StandInBank.bank.institution = JsonObject(seeded + ("abilities" to JsonObject(seeded.getValue("abilities").jsonObject + ("alertsEnabled" to JsonPrimitive(false)))))
        try {
            val main = checking()
            clickWhenShown("Settings")
            clickWhenShown(main.getString(R.string.low_balance_alert))
            waitForTexts(main.getString(R.string.alert_if_below))
            // The threshold is a Compose field, so this walks every RootForTest under the window
            // and their unmerged semantics nodes. It picks the first editable text that reads
            // "0.00".
            val threshold = main.window.decorView.views().filterIsInstance<RootForTest>()
                .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.nodes() }
                .first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "0.00" }
            // Clears the field through its SetText semantics action; the !! fails the test if the
            // node offers no such action.
            threshold.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
            clickWhenShown(main.getString(R.string.save).uppercase()) // a link button shows its text in capitals
            waitForTexts("We couldn't update your account. Please try again.")
        } finally {
            StandInBank.bank.institution = seeded
        }
    }

    @Test
    fun renameFromAccountSettingsRenamesTheAccount() {
        val main = accounts()
        clickWhenShown("Rainy Day Savings") // a deposit account: only debt, deposit and investment accounts can be renamed
        clickWhenShown("Settings")
        clickWhenShown(main.getString(R.string.rename).uppercase()) // a link button shows its text in capitals
        // Waits until the rename screen is current, so the view lookup below finds its EditText.
        idleUntil { currentScreen(main) is RenameAccountFragment }
        // Sets the new name directly on the field rather than typing it.
        currentScreen(main)!!.requireView().findViewById<EditText>(R.id.new_account_name_edit_text).setText("Holiday Fund")
        clickWhenShown(main.getString(R.string.save))
        idleUntil { currentScreen(main) !is RenameAccountFragment } // back on the account's settings, under its new name
        waitForTexts("Holiday Fund")
    }

    @Test
    fun rewardsShowTheRequirements() {
        val main = checking()
        clickWhenShown(main.getString(R.string.rewards))
        waitForTexts("Everyday Rewards", "Debit card purchases")
    }

    @Test
    fun zelleAndDepositCheckInTheMenuOpenTheirScreens() {
        val main = checking()
        clickWhenShown(main.getString(R.string.send_money_with_zelle))
        // activity_list belongs to the Zelle UI module's R, so its presence shows the Zelle screen
        // has opened.
        idleUntil { main.findViewById<View?>(ZelleR.id.activity_list) != null }
        assertTrue(main.findViewById<View?>(ZelleR.id.activity_list) != null)
        // Returns to the details. The main looper is then idled through NavigationDebounce's
        // window so that the next tap is not dropped as too soon after the last.
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NavigationDebounce.DEBOUNCE_MILLIS))
        clickWhenShown(main.getString(R.string.deposit_check))
        // Deposit check counts as open once its amount field is shown.
        idleUntil { main.findViewById<View?>(R.id.deposit_check_amount_populator)?.isShown == true }
        assertTrue(main.findViewById<View?>(R.id.deposit_check_amount_populator)?.isShown == true)
    }

    @Test
    fun alertPreferencesLeadToTheAccountsAlerts() {
        val main = checking()
        clickWhenShown(main.getString(R.string.alert_preferences))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NavigationDebounce.DEBOUNCE_MILLIS)) // a tap after the app's double-tap guard
        clickWhenShown(main.getString(R.string.alerts_and_protections)) // the first row of the account's alert categories
        idleUntil { currentScreen(main) is AccountAlertsAndProtectionFragment }
        // The message names the current screen if the assertion fails.
        assertTrue(currentScreen(main).toString(), currentScreen(main) is AccountAlertsAndProtectionFragment)
    }

    @Test
    fun documentsAfterTheDisclosureAndTheDeliveryChoicesListTheAccountsDocumentsFilteredByYear() {
        val main = checking()
        clickWhenShown("Statements and documents")
        waitForTexts("By enrolling you agree to receive your statements and notices electronically.")
        clickWhenShown(main.getString(R.string.accept))
        clickWhenShown(main.getString(R.string.save)) // the delivery choices, which lead on to the list
        waitForTexts("November statement", "Year-end summary")
        // The bar's title must read Documents; the message lists the bar's texts otherwise.
        assertTrue(barTexts(main).toString(), main.getString(R.string.documents) in barTexts(main))
        clickWhenShown(main.getString(R.string.filters))
        // The test expects the November statement to fall outside 2025 and the year-end summary
        // inside it.
        clickWhenShown("2025")
        clickWhenShown(main.getString(R.string.apply))
        // Waits for the November statement to leave first, since both documents were shown before
        // the filter was applied.
        idleUntil { "November statement" !in shownTexts() }
        waitForTexts("Year-end summary")
        assertFalse("November statement" in shownTexts())
    }
}
