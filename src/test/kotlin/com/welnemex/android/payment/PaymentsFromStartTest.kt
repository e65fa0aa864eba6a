package com.welnemex.android.payment

import android.widget.EditText
import bankserver.text
import com.welnemex.android.account.seedWith
import com.welnemex.android.dashboard.view.DashboardFragment
import com.welnemex.android.fscc.view.CreateAutoPayFragment
import com.welnemex.android.payee.view.typeselection.PayeeCreationTypeSelectionFragment
import com.welnemex.android.payment.view.PaymentDetailFragment
import com.welnemex.android.payment.view.PaymentsLandingFragment
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickWhenShown
import com.welnemex.grip.idleUntil
import com.welnemex.grip.textLayout
import com.welnemex.grip.slideDrawer
import com.welnemex.grip.signin.payment.SignInBillPayQueryFragment
import com.welnemex.grip.startSignIn
import com.welnemex.grip.signInThrough
import com.welnemex.grip.pressFooter
import com.welnemex.grip.openMain
import com.welnemex.grip.clickText
import com.welnemex.grip.payment.process.PaymentProcessFragment
import com.welnemex.grip.payment.process.PaymentProcessStep
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.tap
import com.welnemex.grip.tapMenuRow
import com.welnemex.grip.typeInto
import com.welnemex.grip.views
import com.welnemex.grip.waitForTexts
import org.joda.time.LocalDate
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The payment jobs reached from the start: bill pay (41 to 43) through the drawer (each page that its routing picks
 * for the user: the landing, enrollment here or on bill pay's site, unavailable, an error), then the screens' own rows and
 * buttons; a credit card payment and autopay (45) through the dashboard's account and its details.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentsFromStartTest {

    companion object {
        /**
         * The bank's user id for the heidi sign-in; updateUser changes that user's record at the
         * bank by this id.
         */
        private const val HEIDI = "b15c7ecf-9fa0-4d8b-a4d2-142536475869"
        /**
         * A ClassRule has to be a public static field, hence JvmField inside the companion. One
         * bank, seeded with billPayEnrollment true, serves every test in the class.
         */
        @JvmField @ClassRule val standIn = StandInBank.rule(seedWith("billPayEnrollment" to true))
    }

    /**
     * Signs in as the default user and opens bill pay from the drawer. The returned activity is
     * what later string and view lookups go through.
     */
    private fun landing(): MainActivity = signInFromStart().get().also { clickDrawerItem(it, it.getString(R.string.bill_pay)) }

    @Test
    fun billPayInTheDrawerOpensTheLandingWithThePayeesAndPaymentsFromTheBank() {
        val main = landing()
        // The landing fills its lists only after the bank answers, so this waits for the payment
        // amount before asserting; asserting at once could meet an empty screen.
        idleUntil { "\$120.00" in shownTexts() }
        // The failure message is the whole list of shown texts, so a failing run shows what was on
        // screen instead.
        assertTrue(shownTexts().toString(), shownTexts().containsAll(listOf("Electric", "\$120.00")))
        clickWhenShown(main.getString(R.string.payees))
        // Waits until the payee's full name is shown on the payees tab, which the landing's first
        // view does not show.
        waitForTexts("City Power and Light")
    }

    @Test
    fun enrollingInBillPayLeadsOnToAddingAPayee() {
        // This user has not enrolled in bill pay, so the drawer's bill pay leads to the enrollment
        // page rather than the landing.
        val main = signInFromStart("bob", "bob-pass-2").get()
        clickDrawerItem(main, main.getString(R.string.bill_pay))
        clickWhenShown(main.getString(R.string.enroll))
        clickWhenShown(main.getString(R.string.add_a_payee)) // below the success page's picture on a small screen
        typeInto(main.getString(R.string.password), "bob-pass-2") // adding a payee asks for the password first
        clickWhenShown(main.getString(R.string.submit))
        // screen waits until the navigation host's current screen is this fragment type and throws
        // an AssertionError naming the shown screen if it never is.
        screen<PayeeCreationTypeSelectionFragment>(main)
    }

    @Test
    fun billPayOpensTheEnrollmentOnBillPaysSiteAsItsPageTellsIt() {
        val main = signInFromStart("grace", "grace-pass-13").get() // bill pay's own site finishes her enrollment
        clickDrawerItem(main, main.getString(R.string.bill_pay))
        // Routing picks the page that points to bill pay's own site; the check is that its message
        // is shown.
        waitForTexts(main.getString(R.string.payments_enroll_online_message))
    }

    @Test
    fun theDrawersTransfersLeavesTheEnrollmentOpenedFromTheTransfersHub() {
        // This user also lands on enrollment, so the test can check that the drawer still leads
        // away from the enrollment page.
        val main = signInFromStart("mia", "mia-pass-16").get()
        clickDrawerItem(main, main.getString(R.string.transfers))
        slideDrawer(main, main.navigationDrawerView, open = false) // the drawer that led to the hub has slid shut
        clickDrawerItem(main, main.getString(R.string.bill_pay))
        waitForTexts(main.getString(R.string.payments_enroll_message))
        main.drawer.openDrawer(main.navigationDrawerView) // swiped open from the edge: the page's bar shows an up arrow
        // Carries the opening slide through, so the drawer's rows can be tapped.
        slideDrawer(main, main.navigationDrawerView, open = true)
        clickText(main.navigationDrawerView, main.getString(R.string.transfers))
        // Reaching the transfer screen shows that the drawer's transfers row still works from the
        // enrollment page.
        waitForTexts(main.getString(R.string.make_a_transfer))
    }

    /** Runs [block] while the bank publishes its institution with [ability] set to [value]. */
    private fun withAbility(ability: String, value: Boolean, block: () -> Unit) {
        // Keeps the seeded institution, so it can be put back afterwards.
        val seeded = StandInBank.bank.institution
        // Map plus a pair replaces that key, so the new abilities object differs from the seeded
        // one only in [ability], and every other ability keeps its seeded value. getValue throws
        // if the institution has no abilities entry.
        StandInBank.bank.institution = JsonObject(seeded + ("abilities" to JsonObject(seeded.getValue("abilities").jsonObject + (ability to JsonPrimitive(value)))))
        // The finally restores the seeded institution even when block throws. Without it, the
        // changed ability would leak into later tests, because the bank is shared by the whole
        // class.
        try { block() } finally { StandInBank.bank.institution = seeded }
    }

    @Test
    fun billPayIsUnavailableWhereTheInstitutionEnrollsNoOneHere() = withAbility("billPayEnrollment", false) {
        val main = signInFromStart("grace", "grace-pass-13").get()
        clickDrawerItem(main, main.getString(R.string.bill_pay))
        // Both the unavailable title and its message must be shown.
        waitForTexts(main.getString(R.string.payments_unavailable), main.getString(R.string.payments_unavailable_message))
    }

    @Test
    fun billPaysOwnSignInOpensTheLandingOnceGiven() = withAbility("separateBillPayAccounts", true) {
        // && short-circuits, so the click on No runs only when the screen is the bill pay query
        // fragment; the lambda yields true for that screen and false for any other.
        val main = openMain(signInThrough(startSignIn(), "alice", "alice-pass-1") { screen ->
            screen is SignInBillPayQueryFragment && true.also { clickText(screen.requireView(), screen.getString(R.string.no)) }
        }).get() // at sign-in, no bill pay credentials given
        clickDrawerItem(main, main.getString(R.string.bill_pay))
        // No credentials were given at sign-in, so bill pay first asks for them.
        waitForTexts(main.getString(R.string.bill_pay_credentials_header))
        typeInto(main.getString(R.string.username_input_field_hint_comenity), "alice-bills")
        typeInto(main.getString(R.string.password), "bills-pass-1")
        // pressFooter reports whether the press happened, and asserting it fails the test here
        // rather than at the later wait.
        assertTrue(pressFooter(main.findViewById(R.id.submit_button)))
        // The landing's payment amount shows that the given credentials opened the landing.
        waitForTexts("\$120.00")
    }

    @Test
    fun billPayThatCantAnswerOffersToLeaveOrToRetry() {
        val main = signInFromStart("heidi", "heidi-pass-14").get()
        clickDrawerItem(main, main.getString(R.string.bill_pay))
        // Shuts the drawer, so the error page underneath is the one shown.
        slideDrawer(main, main.navigationDrawerView, open = false)
        waitForTexts(main.getString(R.string.payments_configuration_error_message))
        // Cancel leaves bill pay for the dashboard.
        clickWhenShown(main.getString(R.string.cancel))
        screen<DashboardFragment>(main) // left bill pay
        clickDrawerItem(main, main.getString(R.string.bill_pay))
        // Opening bill pay again shows the same error, so leaving did not clear it.
        waitForTexts(main.getString(R.string.payments_configuration_error_message))
        StandInBank.bank.updateUser(HEIDI, buildJsonObject { put("billPayDown", false) }) // bill pay answers again
        clickWhenShown(main.getString(R.string.retry))
        // After the retry, routing reaches this user's enrollment page.
        waitForTexts(main.getString(R.string.payments_enroll_message))
    }

    @Test
    fun aPaymentMadeFromTheLandingIsScheduled() {
        val main = landing()
        clickWhenShown(main.getString(R.string.make_a_payment))
        clickWhenShown("Electric")
        // Keeps the fragment so the test can drive its view model and read its state directly.
        val process = screen<PaymentProcessFragment>(main)
        assertFalse(shownTexts(main.toolbar).toString(), "Delete payment" in shownTexts(main.toolbar)) // no payment yet to delete
        // Waits for the configuration step before looking up the amount field.
        idleUntil { process.viewModel.viewState.value.step == PaymentProcessStep.CONFIGURATION }
        // Sets the amount on the first EditText that is shown; first throws if none is shown.
        process.requireView().views().filterIsInstance<EditText>().first { it.isShown }.setText("42.50")
        // the start date dialog: a day of the calendar, then its submit
        process.viewModel.onStartClicked()
        idleUntil { process.childFragmentManager.findFragmentByTag("currentFragment") != null } // the dialog is up
        // These view model calls stand in for the dialog's taps: pick a start date, choose a day,
        // then submit it.
        process.viewModel.onScheduleStartDateClicked()
        // Five days ahead, the same date later expected as the payment's processDate.
        process.viewModel.onStartDateClicked(LocalDate.now().plusDays(5))
        process.viewModel.onStartDateSubmitClicked()
        // adapter!! throws if the list has no adapter, and itemCount - 1 is its last row.
        process.paymentConfigurationView.run { scrollToPosition(adapter!!.itemCount - 1) } // as a person scrolls to the button
        // Clicks the button by the text the current state gives it, so the test follows whatever
        // wording that state supplies.
        clickWhenShown(process.viewModel.viewState.value.paymentConfigurationState.submissionButtonText.provideString(main))

        idleUntil { process.viewModel.viewState.value.step == PaymentProcessStep.SUCCESS }
        // Repeats the awaited condition as an assert, so a timed-out wait fails with expected and
        // actual steps.
        assertEquals(PaymentProcessStep.SUCCESS, process.viewModel.viewState.value.step)
        // single throws unless exactly one bank payment has the amount 42.50, which picks out the
        // payment just made.
        val made = StandInBank.bank.payments.single { it.text("amount") == "42.50" }
        // One list compare shows all four fields on a mismatch. If today were the first of a
        // month, processDate would be the sixth.
        assertEquals(listOf(ALICE, "p-0001", "Scheduled", LocalDate.now().plusDays(5).toString()),
            listOf("userId", "payeeId", "status", "processDate").map { made.text(it) })
    }

    @Test
    fun aPaymentOfTheLandingShowsItsDetails() {
        val main = landing()
        clickWhenShown("$120.00")
        screen<PaymentDetailFragment>(main)
        // Waits for the payment's memo on the details screen.
        waitForTexts("November bill")
    }

    /** A payment of [amount] to the first payee, scheduled at the bank a week from now. */
    private fun scheduledPayment(amount: String) = StandInBank.bank.pay(ALICE, buildJsonObject {
        put("payeeId", "p-0001")
        put("amount", amount)
        // A single (Once) payment starting seven days from today with the standard rush option.
        put("schedule", buildJsonObject { put("frequency", "Once"); put("startDate", LocalDate.now().plusDays(7).toString()); put("rushOption", "Standard") })
    })

    @Test
    fun aPaymentDeletedFromItsDetailsShowsItsDeletionAlone() {
        // Made at the bank before sign-in, so the landing loads it with the rest.
        val payment = scheduledPayment("33.00")
        val main = landing()
        clickWhenShown("$33.00")
        screen<PaymentDetailFragment>(main)
        // ?. lets a missing delete item count as not visible yet.
        idleUntil { main.toolbar.menu.findItem(R.id.delete_payment)?.isVisible == true }
        // Runs the delete item's action as a tap on it would.
        main.toolbar.menu.performIdentifierAction(R.id.delete_payment, 0)
        clickWhenShown(main.getString(R.string.delete))
        waitForTexts(main.getString(R.string.payment_has_been_deleted))
        idleUntil(2_000) { main.getString(R.string.we_re_sorry) in shownTexts() } // the local copy's removal is no failed load
        // The wait above gives the error page its chance to appear; this fails if it did.
        assertFalse(shownTexts().toString(), main.getString(R.string.we_re_sorry) in shownTexts())
        // The bank now holds this payment as Canceled, so the deletion reached the server; single
        // throws if the id matches no payment or more than one.
        assertEquals("Canceled", StandInBank.bank.payments.single { it.text("id") == payment.text("id") }.text("status"))
    }

    @Test
    fun aPaymentDeletedFromItsEditLeavesForTheLanding() {
        val payment = scheduledPayment("34.00")
        val main = landing()
        clickWhenShown("$34.00")
        clickWhenShown(main.getString(R.string.edit))
        screen<PaymentProcessFragment>(main)
        // Finds the overflow button by its content description; first throws if the toolbar has
        // none.
        tap(main.toolbar.views().first { it.contentDescription == "More options" })
        waitForTexts(main.getString(R.string.delete_payment))
        // Taps the delete row in the overflow menu that just opened.
        tapMenuRow(main.getString(R.string.delete_payment))
        waitForTexts(main.getString(R.string.are_you_sure_you_want_to_delete_this_payment))
        // The confirming button has the same text as the menu row.
        clickWhenShown(main.getString(R.string.delete_payment))
        screen<PaymentsLandingFragment>(main) // where the details' own delete leads, not back to the gone payment's details
        waitForTexts(main.getString(R.string.make_a_payment))
        idleUntil(2_000) { main.getString(R.string.oops_something_went_wrong_on_our_end_please_try_again) in shownTexts() }
        // As in the details test, the wait gives the error message time to show; the assert fails
        // if it did.
        assertFalse(shownTexts().toString(), main.getString(R.string.oops_something_went_wrong_on_our_end_please_try_again) in shownTexts())
        // The deletion from the edit screen also marks the payment Canceled at the bank.
        assertEquals("Canceled", StandInBank.bank.payments.single { it.text("id") == payment.text("id") }.text("status"))
    }

    @Test
    fun aCreditCardIsPaidFromItsAccountDetails() {
        val main = signInFromStart().get()
        // Opens the card's account details from the dashboard.
        clickWhenShown("Rewards Card")
        clickWhenShown(main.getString(R.string.pay)) // once the card's payment details are shown
        // Picks the minimum due as the amount to pay.
        clickWhenShown(main.getString(R.string.minimum_amount_due))
        clickWhenShown(main.getString(R.string.submit))

        waitForTexts(main.getString(R.string.payment_submitted))
        // The card's balance at the bank after the payment. getValue throws if the bank has no
        // account with this id.
        assertEquals("425.25", StandInBank.bank.accounts.getValue("a1000000-0000-4000-8000-000000000003").text("balance"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the choices' words are measured as drawn
    fun aCreditCardEnrollsInAutopayFromItsAccountDetails() {
        val main = signInFromStart().get()
        clickWhenShown("Rewards Card")
        clickWhenShown(main.getString(R.string.enroll)) // the card's autopay row, its button included
        // The autopay setup screen must open before its texts are measured.
        screen<CreateAutoPayFragment>(main)
        // the choices without an amount each lie on one line, in the width beside their radio button
        for (choice in listOf(R.string.statement_balance, R.string.minimum_amount_due).map(main::getString)) {
            // The choice's text is the assert message, so a failure names the choice that wrapped
            // onto a second line.
            assertEquals(choice, 1, textLayout(choice).lineCount)
        }
    }
}
