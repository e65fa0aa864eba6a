package com.welnemex.android.transfer

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welnemex.android.account.seedWith
import com.welnemex.android.aggtransfer.assertReadable
import com.welnemex.android.aggtransfer.barTexts
import com.welnemex.android.aggtransfer.readableTexts
import com.welnemex.android.account.standInBalance
import com.welnemex.android.externaltransferaccount.ui.fragment.CreateExternalTransferAccountFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.CreateExternalTransferAccountSuccessFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.ExternalTransferAccountDetailsFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.ExternalTransferAccountListFragment
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragment
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickWhenShown
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.transfer.member.MemberTransferFragment
import com.welnemex.grip.typeInto
import com.welnemex.grip.views
import com.welnemex.grip.waitForTexts
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The transfer jobs (36, 38, 39, 40) reached from the start: signed in, through the drawer's transfer rows. */
@RunWith(RobolectricTestRunner::class)
class TransfersFromStartTest {

    companion object {
        @JvmField @ClassRule val standIn = StandInBank.rule(seedWith(
            "memberToMemberTransfers" to true,
            "externalAccounts" to true,
            "externalTransferInbound" to true,
            "externalTransferOutbound" to true,
        ))
    }

    @Test
    fun drawerTransfersShowTheHubAndItsTransferForm() {
        val main = signInFromStart().get()
        clickDrawerItem(main, main.getString(R.string.transfers))
        waitForTexts(main.getString(R.string.scheduled_transfers), main.getString(R.string.make_a_transfer))
        clickWhenShown(main.getString(R.string.make_a_transfer))
        waitForTexts(main.getString(R.string.submit))
    }

    @Test
    fun memberTransferFromTheDrawerReachesTheOtherMember() {
        val bob = "2e6f8d3b-0c9a-4b7f-84d3-2b3c4d5e6f70"
        val bobsSavings = "b2000000-0000-4000-8000-000000000002"
        val before = standInBalance(bob, bobsSavings)
        val main = signInFromStart().get()
        clickDrawerItem(main, main.getString(R.string.member_transfer))
        idleUntil { (currentScreen(main) as? MemberTransferFragment)?.view?.findViewById<View>(R.id.from_account_name_balance_container)?.isShown == true }
        val form = currentScreen(main) as MemberTransferFragment
        form.fromAccountContainer.performClick()
        var dialog: AlertDialog? = null
        idleUntil { dialog = (form.childFragmentManager.fragments + form.parentFragmentManager.fragments)
            .firstNotNullOfOrNull { (it as? DialogFragment)?.dialog as? AlertDialog }; dialog?.listView?.childCount ?: 0 > 0 }
        dialog!!.listView.let { it.performItemClick(it.getChildAt(0), 0, 0) }
        val view = form.requireView()
        view.findViewById<EditText>(R.id.member_name_input).setText("Bob Baker")
        view.findViewById<EditText>(R.id.member_number_input).setText("100002")
        view.findViewById<EditText>(R.id.share_number_input).setText("1357")
        view.findViewById<EditText>(R.id.amount_input).setText("40.00")
        clickWhenShown(main.getString(R.string.submit))
        idleUntil { standInBalance(bob, bobsSavings) != before }
        assertEquals(before + BigDecimal("40.00"), standInBalance(bob, bobsSavings))
    }

    @Test
    fun highRiskStepRefusesAWrongPassword() {
        val main = addExternalAccountUpToThePassword()
        typeInto(main.getString(R.string.password), "not-the-password")
        clickWhenShown(main.getString(R.string.submit))
        waitForTexts(main.getString(R.string.incorrect_password)) // the screen stays, with its error until the person types
        assertTrue(currentScreen(main).toString(), currentScreen(main) is HighRiskAuthorizationFragment)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the added page's buttons are read from the drawn screen
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen, which shows the page to its last button
    fun externalAccountAddedFromTheHubShowsItsDetails() {
        val main = addExternalAccount()
        val viewDetails = main.getString(R.string.view_details).uppercase() // a link button shows its text in capitals
        waitForTexts(viewDetails)
        assertReadable(viewDetails)
        clickWhenShown(viewDetails)
        idleUntil { currentScreen(main) is ExternalTransferAccountDetailsFragment }
        waitForTexts(main.getString(R.string.deposit_verification_pending_message), "123456789")
        assertTrue(barTexts(main).toString(), main.getString(R.string.external_account) in barTexts(main))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun doneAfterAnExternalAccountIsAddedLeadsBackToTheList() {
        val main = addExternalAccount()
        waitForTexts(main.getString(R.string.done))
        assertReadable(main.getString(R.string.done))
        clickWhenShown(main.getString(R.string.done))
        idleUntil { currentScreen(main) !is CreateExternalTransferAccountSuccessFragment }
        assertTrue(currentScreen(main).toString(), currentScreen(main) is ExternalTransferAccountListFragment)
        assertTrue(barTexts(main).toString(), main.getString(R.string.external_accounts) in barTexts(main))
    }

    @Test
    fun aTransferFromTheFormEndsOnItsSuccessPage() {
        val alice = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"
        val savings = "a1000000-0000-4000-8000-000000000002"
        val before = standInBalance(alice, savings)
        val main = transferFromCheckingToSavings("30.00")
        waitForTexts(main.getString(R.string.transfer_scheduled))
        assertEquals(before + BigDecimal("30.00"), standInBalance(alice, savings))
    }

    @Test
    fun aMonthlyTransferShowsInTheHubAfterItsSuccessPage() {
        val main = transferFromCheckingToSavings("12.34", R.string.monthly)
        clickWhenShown(main.getString(R.string.ok))
        waitForTexts("\$12.34 to Rainy Day Savings") // the hub's scheduled list, read again as it shows
        // its edit form: the accounts, which it keeps, read on the page, and the amount field has its label
        clickWhenShown("\$12.34 to Rainy Day Savings")
        val from = "${main.getString(R.string.transfer_from)}: Everyday Checking"
        waitForTexts(from)
        assertTrue(from in readableTexts(main.window.decorView.views().first { it.id == R.id.transfer && it.isShown }))
        typeInto(main.getString(R.string.amount), "20.00")
    }

    @Test
    fun aTransferOfMoreThanTheAccountHoldsShowsTheBanksRefusal() {
        transferFromCheckingToSavings("99999.00")
        waitForTexts("Transfer not made", "The account can't cover the transfer.")
    }
}

/** Signs in and sends [amount] from the checking account to the savings through the drawer's transfer form (repeating at [frequency] if given), after the password. */
private fun transferFromCheckingToSavings(amount: String, frequency: Int? = null): MainActivity {
    val main = signInFromStart().get()
    clickDrawerItem(main, main.getString(R.string.transfers))
    clickWhenShown(main.getString(R.string.make_a_transfer))
    waitForTexts("${main.getString(R.string.transfer_from)}: Everyday Checking", "${main.getString(R.string.transfer_to)}: Rainy Day Savings")
    val form = main.findViewById<View>(R.id.transfer)
    val field = form.views().filterIsInstance<EditText>().first { it.isShown }
    field.setText(amount)
    // the amount field spans the form, so that the amount typed shows whole, as a person reads it
    assertEquals(form.width - form.paddingLeft - form.paddingRight, field.width)
    assertTrue("\"$amount\" is clipped", field.paint.measureText(amount) <= field.width - field.totalPaddingLeft - field.totalPaddingRight)
    frequency?.let { listOf(main.getString(R.string.more_options), main.getString(R.string.once), main.getString(it)).forEach(::clickWhenShown) }
    clickWhenShown(main.getString(R.string.submit))
    typeInto(main.getString(R.string.password), "alice-pass-1")
    clickWhenShown(main.getString(R.string.submit))
    return main
}

/** Signs in and adds an external account from the transfers hub, after the password, up to its success screen. */
private fun addExternalAccount(): MainActivity {
    val main = addExternalAccountUpToThePassword()
    typeInto(main.getString(R.string.password), "alice-pass-1")
    clickWhenShown(main.getString(R.string.submit))
    idleUntil { currentScreen(main) is CreateExternalTransferAccountFragment }
    typeInto(main.getString(R.string.account_name), "Other bank checking")
    typeInto(main.getString(R.string.account_number), "123456789")
    typeInto(main.getString(R.string.routing_number), "021000021")
    val submit = currentScreen(main)!!.requireView().findViewById<View>(R.id.submit)
    idleUntil { submit.isEnabled } // the routing number is looked up at the bank first, as a person waits for it
    submit.performClick()
    idleUntil { currentScreen(main) is CreateExternalTransferAccountSuccessFragment }
    assertTrue(currentScreen(main).toString(), currentScreen(main) is CreateExternalTransferAccountSuccessFragment)
    return main
}

/** Signs in and adds an external account from the transfers hub, up to the password that the form asks for first. */
private fun addExternalAccountUpToThePassword(): MainActivity {
    val main = signInFromStart().get()
    clickDrawerItem(main, main.getString(R.string.transfers))
    clickWhenShown(main.getString(R.string.external_accounts))
    idleUntil { currentScreen(main) is ExternalTransferAccountListFragment }
    clickWhenShown(main.getString(R.string.plus_add_external_account).uppercase()) // a link button shows its text in capitals
    idleUntil { currentScreen(main) is HighRiskAuthorizationFragment } // the form asks for the password first
    return main
}
