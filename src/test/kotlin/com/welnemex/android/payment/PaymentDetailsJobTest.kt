/*
 * Drives the payment-detail and payee-detail view models against the session's server, with local
 * stores for accounts, payees and payments sharing the session's database. Before each test, a
 * primary institution is stored and payees are synced from the server, so the payee with id p-0001
 * exists locally. Each test then schedules a payment to that payee through payElectric and builds
 * a view model. It attaches an empty observer so the LiveData emits, and waits with settleUntil
 * before asserting, because loading and deleting finish asynchronously.
 */
package com.welnemex.android.payment

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.ObserveAccountUseCase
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
import com.welnemex.android.payee.usecase.DeletePayeeUseCase
import com.welnemex.android.payee.usecase.ObservePayeeUseCase
import com.welnemex.android.payee.usecase.SyncPayeesUseCase
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.model.PaymentUpdates
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.payment.network.KtorPaymentNetworkService
import com.welnemex.android.payment.persistence.SharedPreferencesPaymentsConfigurationLocalDataSource
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewModel
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewState
import com.welnemex.android.payment.presentation.paymentdetails.BasePaymentDetailViewModel
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelState.PaymentDetailChildViewState
import com.welnemex.android.payment.usecase.CreatePaymentUseCase
import com.welnemex.android.payment.usecase.DeletePaymentUseCase
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetFundModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetPaymentUseCase
import com.welnemex.android.payment.usecase.ObservePayeeDetailsViewStateUseCase
import com.welnemex.android.payment.usecase.SubmitPaymentResult
import com.welnemex.android.utils.DispatcherProvider
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A payment's details and a payee's details, each deleted at the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PaymentDetailsJobTest {

    private val accountTable = AccountTable(trampolineSchedulers)
    private val institutionTable = InstitutionTable(trampolineSchedulers)
    private val institutionLinkTable = InstitutionLinkTable(trampolineSchedulers)
    private val payeeTable = PayeeTable(trampolineSchedulers)
    private val paymentTable = PaymentTable(trampolineSchedulers)
    private val futurePaymentTable = FuturePaymentTable(trampolineSchedulers)
    /**
     * All six tables go to the session, so every local source below works on tables its database
     * knows.
     */
    private val session = SignedInSession(
        "payment-details-test", accountTable, institutionTable, institutionLinkTable, payeeTable, paymentTable, futurePaymentTable,
    )
    private val institutions = session.institutions(institutionTable, institutionLinkTable)
    private val accounts = SqliteAccountLocalDataSource(SqliteAccountDao(session.databaseManager, accountTable))
    private val payees = SqlitePayeeLocalDataSource(SqlitePayeeDao(session.databaseManager, payeeTable))
    private val payments = SqlitePaymentLocalDataSource(SqlitePaymentDao(session.databaseManager, paymentTable, futurePaymentTable))
    private val payeeService = PayeeApiService(testRetrofit(session.server.baseUrl).create(PayeeApi::class.java), session.errorHandler)
    /**
     * Payments reach the server through the session's Ktor client, while payees go through
     * Retrofit.
     */
    private val paymentService = KtorPaymentNetworkService(session.httpClient, session.errorHandler)
    /**
     * Each test instance gets a fresh random UUID for the payments configuration.
     */
    private val configuration = SharedPreferencesPaymentsConfigurationLocalDataSource(RuntimeEnvironment.getApplication(), UUID.randomUUID())
    private val dispatchers = object : DispatcherProvider {}
    /**
     * This id must be among the payees the server returns on sync; the tests expect its nickname
     * to be Electric.
     */
    private val electric = PayeeId("p-0001")

    @Before
    fun storePayeeAndPayment() = runBlocking {
        institutions.updatePrimaryInstitution(testPrimaryInstitution())
        // If the sync fails, every test stops here, before any view model is built.
        assertEquals(SyncPayeesUseCase.Result.Success, SyncPayeesUseCase(payeeService, payees, session.requireCurrentUser).run())
    }

    @After
    fun stop() = session.close()

    /**
     * Schedules a standard single payment dated four days from today to the synced payee and
     * returns it. The amount string goes through BigDecimal, so "42.50" keeps two decimal places.
     * The cast fails the test unless creation succeeded.
     */
    private fun payElectric(amount: String) = runBlocking {
        (CreatePaymentUseCase(session.requireCurrentUser, payments, paymentService).createPayment(
            PaymentUpdates(electric, AccountId("a1000000-0000-4000-8000-000000000001"), BigDecimal(amount),
                PaymentSchedule.SingleSchedule(LocalDate.now().plusDays(4), RushOption.STANDARD), null, null, null, false)
        ) as SubmitPaymentResult.Success).payment
    }

    @Test
    fun aScheduledPaymentIsShownAndDeletedFromItsDetails() {
        val payment = payElectric("42.50")
        // The detail view model loads the payment by id and joins it with the payee, the account,
        // the primary institution and three configuration use cases built from the same
        // configuration source.
        val viewModel = BasePaymentDetailViewModel(
            GetDateModelPaymentsConfigurationUseCase(configuration),
            GetFundModelPaymentsConfigurationUseCase(configuration),
            GetManageRecurringPaymentsConfigurationUseCase(configuration),
            ObservePrimaryInstitutionUseCase(institutions),
            ObservePayeeUseCase(payees),
            ObserveAccountUseCase(accounts),
            dispatchers,
            payment.id,
            DeletePaymentUseCase(session.requireCurrentUser, payments, paymentService),
            GetPaymentUseCase(payments),
        )
        viewModel.viewState.observeForever { }
        // The state starts as something other than SingleDetail. Waiting for that type means the
        // payment and its payee were both read.
        settleUntil { viewModel.viewState.value.viewState is PaymentDetailChildViewState.SingleDetail }

        val details = viewModel.viewState.value.viewState as PaymentDetailChildViewState.SingleDetail
        // The payee name is a string provider, so it is resolved with the application context
        // before comparing.
        assertEquals("Electric", details.payeeName?.provideString(RuntimeEnvironment.getApplication()))
        assertTrue(details.editEnabled)
        assertTrue(viewModel.viewState.value.deleteEnabled)

        // Clicking delete only opens a confirmation dialog. The positive button then starts the
        // deletion, whose end shows as the Success state.
        viewModel.onDeleteClicked()
        assertNotNull(viewModel.viewState.value.dialogState)
        viewModel.onDialogClicked(DialogButton.POSITIVE, null)
        settleUntil { viewModel.viewState.value.viewState is PaymentDetailChildViewState.Success }
        assertTrue(viewModel.viewState.value.viewState is PaymentDetailChildViewState.Success)
    }

    @Test
    fun aPayeeWithAScheduledPaymentIsDeletedOnlyWhenItsPaymentsGoToo() {
        payElectric("18.00")
        // The payee-detail view model reads the payee, its payments, the payments configuration
        // and the institutions through one use case.
        val viewModel = PayeeDetailsViewModel(
            electric,
            ObservePayeeDetailsViewStateUseCase(payees, payments, configuration, institutions),
            DeletePayeeUseCase(payeeService, payees, session.requireCurrentUser),
            dispatchers,
        )
        viewModel.viewState.observeForever { }
        // Waiting only for initialized could assert before the payment list arrives, so the wait
        // also needs a non-empty list.
        settleUntil { viewModel.viewState.value.initialized && viewModel.viewState.value.payments.isNotEmpty() }
        assertEquals("Electric", viewModel.viewState.value.payee?.payee?.nickname)
        // single() also proves the payee has exactly one listed payment.
        assertEquals(BigDecimal("18.00"), viewModel.viewState.value.payments.single().payment.amount)

        var deleted = false
        // The flag turns true only when the view model signals that the payee was deleted.
        viewModel.navigateToSuccessScreen.observeForever { deleted = true }
        viewModel.onDeletePayeeClicked()
        // The first confirmation meets the pending payment, so the view model shows the
        // pending-payments dialog instead of deleting.
        viewModel.onDeleteConfirmed()
        settleUntil { viewModel.viewState.value.showDialog is PayeeDetailsViewState.DialogType.DeletePayeeWithPendingPayments }

        // Confirming that second dialog deletes the payee along with its payment. After that the
        // state holds no payee.
        viewModel.onDeleteConfirmed()
        settleUntil { deleted }
        assertTrue(deleted)
        assertNull(viewModel.viewState.value.payee)
    }
}
