/*
 * Drives the payment process view model end to end under Robolectric, backed by SQLite tables and
 * a session that supplies the database, HTTP client, server and current user. Setup stores a
 * primary institution and a checking account and syncs payees from the session's server, so payee
 * selection has entries; teardown closes the session. Each test builds a view model through
 * process(), calls its handlers in the order a user taps, then waits with settleAt or settleUntil
 * for the view state before asserting. The tests cover a one-time payment, an edit followed by a
 * duplicate that must be confirmed, and a rush option cleared when the schedule turns monthly.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.testAccount
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.account.SqliteAccountDao
import com.welnemex.android.database.account.SqliteAccountLocalDataSource
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.payee.PayeeTable
import com.welnemex.android.database.payee.SqlitePayeeDao
import com.welnemex.android.database.payee.SqlitePayeeLocalDataSource
import com.welnemex.android.database.payment.FuturePaymentTable
import com.welnemex.android.database.payment.PaymentTable
import com.welnemex.android.database.payment.SqlitePaymentDao
import com.welnemex.android.database.payment.SqlitePaymentLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.network.testRetrofit
import com.welnemex.android.payee.PayeeApi
import com.welnemex.android.payee.PayeeApiService
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.usecase.SyncPayeesUseCase
import com.welnemex.android.payment.SignedInSession
import com.welnemex.android.payment.institutions
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentPartnerStatus
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.model.PaymentScheduleFrequency
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.payment.network.KtorPaymentNetworkService
import com.welnemex.android.payment.persistence.SharedPreferencesPaymentsConfigurationLocalDataSource
import com.welnemex.android.payment.settleUntil
import com.welnemex.android.payment.testPrimaryInstitution
import com.welnemex.android.payment.trampolineSchedulers
import com.welnemex.android.payment.usecase.CreatePaymentUseCase
import com.welnemex.android.payment.usecase.DeletePaymentUseCase
import com.welnemex.android.payment.usecase.GetAddRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetAvailableDeliveryOptionsUseCase
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetPaymentUseCase
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase
import com.welnemex.android.payment.usecase.UpdatePaymentUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.manager.SharedPreferencesAppEventManager
import com.welnemex.grip.payment.process.frequency.PaymentFrequency
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Make and change a bill payment through the payment process, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PaymentProcessJobTest {

    /**
     * The same table objects go to the session and to the DAOs below, so rows the view model's use
     * cases write are the rows the tests read back through payments.
     */
    private val accountTable = AccountTable(trampolineSchedulers)
    private val institutionTable = InstitutionTable(trampolineSchedulers)
    private val institutionLinkTable = InstitutionLinkTable(trampolineSchedulers)
    private val payeeTable = PayeeTable(trampolineSchedulers)
    private val paymentTable = PaymentTable(trampolineSchedulers)
    private val futurePaymentTable = FuturePaymentTable(trampolineSchedulers)
    /**
     * close() in stop() ends the session after every test.
     */
    private val session = SignedInSession(
        "payment-process-test", accountTable, institutionTable, institutionLinkTable, payeeTable, paymentTable, futurePaymentTable,
    )
    private val institutions = session.institutions(institutionTable, institutionLinkTable)
    private val accounts = SqliteAccountLocalDataSource(SqliteAccountDao(session.databaseManager, accountTable))
    private val payees = SqlitePayeeLocalDataSource(SqlitePayeeDao(session.databaseManager, payeeTable))
    private val payments = SqlitePaymentLocalDataSource(SqlitePaymentDao(session.databaseManager, paymentTable, futurePaymentTable))
    private val paymentService = KtorPaymentNetworkService(session.httpClient, session.errorHandler)
    /**
     * JUnit builds a new test instance per test method, so each test gets a freshly generated UUID
     * here.
     */
    private val configuration = SharedPreferencesPaymentsConfigurationLocalDataSource(RuntimeEnvironment.getApplication(), UUID.randomUUID())
    private val checking = AccountId("a1000000-0000-4000-8000-000000000001")
    /**
     * Every test selects or opens this payee, so it must be among the payees the setup sync
     * fetches from the server.
     */
    private val electric = PayeeId("p-0001")

    /**
     * Asserting the sync's Success here makes a failed payee fetch fail in setup instead of
     * showing up later as an empty payee list.
     */
    @Before
    fun storeAccountAndPayees() = runBlocking {
        // The primary institution feeds ObservePrimaryInstitutionUseCase, which process() passes
        // both on its own and inside the landing lists use case.
        institutions.updatePrimaryInstitution(testPrimaryInstitution())
        accounts.updateAccount(testAccount(checking.id, "Everyday Checking"))
        val payeeService = PayeeApiService(testRetrofit(session.server.baseUrl).create(PayeeApi::class.java), session.errorHandler)
        assertEquals(SyncPayeesUseCase.Result.Success, SyncPayeesUseCase(payeeService, payees, session.requireCurrentUser).run())
    }

    @After
    fun stop() = session.close()

    /**
     * The arguments to create pick where the process starts: none starts at PAYEE_SELECTION, a
     * payeeId goes straight to CONFIGURATION for that payee, and a paymentId opens that stored
     * payment at CONFIGURATION. The empty observer added with observeForever keeps viewState
     * observed for the rest of the test while the tests read its value.
     */
    private fun process(payeeId: PayeeId? = null, paymentId: PaymentId? = null) = PaymentProcessViewModel.Factory(
        GetAddRecurringPaymentsConfigurationUseCase(configuration),
        GetManageRecurringPaymentsConfigurationUseCase(configuration),
        ObservePrimaryInstitutionUseCase(institutions),
        ObservePaymentFromAccountsUseCase(accounts),
        ObservePaymentLandingListsUseCase(payees, payments, configuration, ObservePrimaryInstitutionUseCase(institutions)),
        SharedPreferencesAppEventManager(RuntimeEnvironment.getApplication()),
        object : DispatcherProvider {},
        GetAvailableDeliveryOptionsUseCase(session.requireCurrentUser, paymentService),
        CreatePaymentUseCase(session.requireCurrentUser, payments, paymentService),
        UpdatePaymentUseCase(session.requireCurrentUser, payments, paymentService),
        DeletePaymentUseCase(session.requireCurrentUser, payments, paymentService),
        GetPaymentUseCase(payments),
    ).create(payeeId, paymentId).create(BasePaymentProcessViewModel::class.java).also { it.viewState.observeForever { } }

    /**
     * A step counts as reached only once progressDialogMessage is also null, so any work behind a
     * progress message has ended. The assertion then reports the step actually shown if that step
     * never settled.
     */
    private fun BasePaymentProcessViewModel.settleAt(step: PaymentProcessStep) {
        settleUntil { viewState.value.step == step && viewState.value.progressDialogMessage == null }
        assertEquals(step, viewState.value.step)
    }

    @Test
    fun aPaymentToAChosenPayeeOnAChosenDayIsMade() {
        val viewModel = process()
        viewModel.settleAt(PaymentProcessStep.PAYEE_SELECTION)
        settleUntil { viewModel.viewState.value.payeeListState().payees.isNotEmpty() }
        viewModel.onPayeeSelected(electric)
        viewModel.settleAt(PaymentProcessStep.CONFIGURATION)
        // checking is the only account stored in setup, so configuration selects it without a
        // choice being made.
        assertEquals(checking, viewModel.viewState.value.accountId)

        // The comma is read as a grouping separator: "1,234.50" becomes the 1234.50 checked on the
        // stored payment.
        viewModel.onAmountUpdated("1,234.50")
        viewModel.onStartClicked()
        viewModel.onScheduleStartDateClicked()
        val day = LocalDate.now().plusDays(5)
        viewModel.onStartDateClicked(day)
        viewModel.onStartDateSubmitClicked()
        // The arrival date is derived from the chosen process date. With the delivery options this
        // server returns it is three days later, e.g. a process date five days out gives an
        // arrival eight days out.
        assertEquals(day.plusDays(3), viewModel.viewState.value.startArrivalDate)
        assertTrue(viewModel.viewState.value.paymentConfigurationState.submissionEnabled)

        viewModel.onSubmitClicked()
        viewModel.settleAt(PaymentProcessStep.SUCCESS)
        // single() also fails if the submission stored no payment or more than one.
        val made = runBlocking { payments.observePayments().first() }.single()
        assertEquals(BigDecimal("1234.50"), made.amount)
        assertEquals(day, made.processDate)
        assertEquals(PaymentPartnerStatus.SCHEDULED, made.status)
    }

    @Test
    fun anOpenedPaymentIsChangedAndTheSamePaymentAgainIsADuplicateUntilConfirmed() {
        val nextWeek = LocalDate.now().plusWeeks(1)
        // The payment is created through the use case, without the view model. The cast throws if
        // the result is not Success, so a failed creation stops the test here.
        val existing = runBlocking {
            (CreatePaymentUseCase(session.requireCurrentUser, payments, paymentService).createPayment(
                com.welnemex.android.payment.model.PaymentUpdates(
                    electric, checking, BigDecimal("42.50"), PaymentSchedule.SingleSchedule(nextWeek, RushOption.STANDARD),
                    "May bill", null, null, false,
                )
            ) as com.welnemex.android.payment.usecase.SubmitPaymentResult.Success).payment
        }
        val edit = process(paymentId = existing.id)
        edit.settleAt(PaymentProcessStep.CONFIGURATION)
        assertEquals(BigDecimal("42.50"), edit.viewState.value.amount)
        assertEquals(nextWeek, edit.viewState.value.startProcessDate)
        edit.onAmountUpdated("50.00")
        edit.onSubmitClicked()
        edit.settleAt(PaymentProcessStep.SUCCESS)
        // compareTo is used because BigDecimal equality also compares scale: BigDecimal("50") does
        // not equal BigDecimal("50.00"), but compareTo returns 0.
        assertEquals(0, BigDecimal("50").compareTo(runBlocking { payments.observePayment(existing.id).first() }!!.amount))

        // Same payee, amount 50.00 and process date as the payment just edited, which is what
        // brings up the duplicate dialog below.
        val again = process(payeeId = electric)
        again.settleAt(PaymentProcessStep.CONFIGURATION)
        again.onAmountUpdated("50.00")
        again.onStartClicked()
        again.onScheduleStartDateClicked()
        again.onStartDateClicked(nextWeek)
        again.onStartDateSubmitClicked()
        again.onSubmitClicked()
        settleUntil { again.viewState.value.paymentProcessDialog != null }
        assertEquals(PaymentProcessDialogType.DUPLICATE_PAYMENT, again.viewState.value.paymentProcessDialog?.type)
        // The positive button confirms the duplicate. The process then submits it, and the second
        // payment is stored alongside the first.
        again.onDialogClicked(DialogButton.POSITIVE)
        again.settleAt(PaymentProcessStep.SUCCESS)
        assertEquals(2, runBlocking { payments.observePayments().first() }.size)
    }

    @Test
    fun aRushedOneTimeStartIsClearedWhenThePaymentTurnsMonthlyAndOnlyThatDayIsOffered() {
        val viewModel = process(payeeId = electric)
        viewModel.settleAt(PaymentProcessStep.CONFIGURATION)
        viewModel.onStartClicked()
        // The !! and single() require delivery options to be loaded by now, with exactly one rush
        // choice offered for a one-time start.
        val overnight = viewModel.viewState.value.paymentStartDateState.availableDeliveryOptions!!.rushOptionChoices.single()
        viewModel.onRushOptionChoiceClicked(overnight)
        assertEquals(RushOption.OVERNIGHT, viewModel.viewState.value.rushOption)

        viewModel.onFrequencyClicked()
        viewModel.onFrequencySelected(PaymentFrequency.MONTHLY)
        viewModel.onDayOfMonthSelection(15)
        // Confirming day 15 of a monthly schedule must clear the one-time rush option and start
        // date; the asserts that follow check both.
        viewModel.onDayOfMonthConfirmed()
        val state = viewModel.viewState.value
        assertEquals(PaymentScheduleFrequency.RecurringScheduleFrequency.Monthly(15), state.frequency)
        assertNull(state.rushOption)
        assertNull(state.startProcessDate)

        viewModel.onStartClicked()
        val offered = viewModel.viewState.value.paymentStartDateState.selectableCalendarDates
        // The isNotEmpty check matters because all() is true on an empty list. Every offered date
        // must fall on the 15th.
        assertTrue(offered.isNotEmpty() && offered.all { it.dayOfMonth == 15 })
    }
}
