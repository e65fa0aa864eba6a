package com.welnemex.android.payment

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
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
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payee.model.PayeeUpdates
import com.welnemex.android.payee.usecase.PayeeCreationUseCase
import com.welnemex.android.payee.usecase.PayeeUpdateResult
import com.welnemex.android.payee.usecase.SyncPayeesUseCase
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.model.PaymentUpdates
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.payment.navigation.PaymentDestinations.Payments
import com.welnemex.android.payment.network.KtorPaymentNetworkService
import com.welnemex.android.payment.persistence.SharedPreferencesPaymentsConfigurationLocalDataSource
import com.welnemex.android.payment.presentation.payeedetails.displayName
import com.welnemex.android.payment.presentation.payeelist.PayeeFilter
import com.welnemex.android.payment.presentation.payeelist.PaymentsLandingViewModel
import com.welnemex.android.payment.usecase.CreatePaymentUseCase
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase
import com.welnemex.android.payment.usecase.SubmitPaymentResult
import com.welnemex.android.utils.DispatcherProvider
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The payments landing lists the payees and payments kept from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PaymentsLandingJobTest {

    /**
     * The tables use trampoline schedulers, so their reads finish before the next line runs.
     */
    private val institutionTable = InstitutionTable(trampolineSchedulers)
    private val institutionLinkTable = InstitutionLinkTable(trampolineSchedulers)
    private val payeeTable = PayeeTable(trampolineSchedulers)
    private val paymentTable = PaymentTable(trampolineSchedulers)
    private val futurePaymentTable = FuturePaymentTable(trampolineSchedulers)
    /**
     * The session holds the server, the database made of these tables and the signed-in user.
     */
    private val session = SignedInSession(
        "payments-landing-test", institutionTable, institutionLinkTable, payeeTable, paymentTable, futurePaymentTable,
    )
    /**
     * The institution store over this session's database, which the landing reads the primary
     * institution from.
     */
    private val institutions = session.institutions(institutionTable, institutionLinkTable)
    /**
     * The payee and payment stores share the session's databaseManager, so the landing sees the
     * rows that the use cases write.
     */
    private val payees = SqlitePayeeLocalDataSource(SqlitePayeeDao(session.databaseManager, payeeTable))
    private val payments = SqlitePaymentLocalDataSource(SqlitePaymentDao(session.databaseManager, paymentTable, futurePaymentTable))
    /**
     * A Retrofit client aimed at this session's server, with the session's error handler.
     */
    private val payeeService = PayeeApiService(testRetrofit(session.server.baseUrl).create(PayeeApi::class.java), session.errorHandler)
    /**
     * Built with a new random UUID each time the test class is instantiated.
     */
    private val configuration = SharedPreferencesPaymentsConfigurationLocalDataSource(RuntimeEnvironment.getApplication(), UUID.randomUUID())

    /**
     * Runs after each test, stopping the server and closing the database.
     */
    @After
    fun stop() = session.close()

    /**
     * The DispatcherProvider overrides nothing, so the view model gets the interface's defaults.
     */
    private fun landing() = PaymentsLandingViewModel(
        ObservePaymentLandingListsUseCase(payees, payments, configuration, ObservePrimaryInstitutionUseCase(institutions)),
        object : DispatcherProvider {},
    )

    @Test
    fun theLandingListsSyncedPayeesAndTheirPaymentsAndSearchesAndFiltersThem() {
        runBlocking {
            // The primary institution is stored first, because the landing observes it.
            institutions.updatePrimaryInstitution(testPrimaryInstitution())
            // The sync must succeed, so the bank's payees are in the payee table before the
            // landing reads them.
            assertEquals(SyncPayeesUseCase.Result.Success, SyncPayeesUseCase(payeeService, payees, session.requireCurrentUser).run())
            // The cast throws unless the result is Success, which fails the test at this step.
            PayeeCreationUseCase(session.requireCurrentUser, payees, payeeService)(
                PayeeUpdates(
                    name = "Bob Baker", nickname = "Bob", defaultPayFromAccount = AccountId("a1000000-0000-4000-8000-000000000001"),
                    payeeType = PayeeType.PersonCheck("5550101", PayeeAddress("2 Elm St", null, "Springfield", "IL", "62701"), null, "Bob Baker"),
                )
            ) as PayeeUpdateResult.Success
            // Makes a 42.50 payment to p-0001, three days ahead, with standard rush; as with the
            // payee, the cast fails the test unless the result is Success.
            CreatePaymentUseCase(session.requireCurrentUser, payments, KtorPaymentNetworkService(session.httpClient, session.errorHandler))
                .createPayment(
                    PaymentUpdates(com.welnemex.android.payee.model.PayeeId("p-0001"), AccountId("a1000000-0000-4000-8000-000000000001"),
                        BigDecimal("42.50"), PaymentSchedule.SingleSchedule(LocalDate.now().plusDays(3), RushOption.STANDARD), null, null, null, false)
                ) as SubmitPaymentResult.Success
        }
        val viewModel = landing()
        // Observing keeps the LiveData active, so its state is produced at all.
        viewModel.viewState.observeForever { }
        // Waits until loading ends and the payment has arrived. The stores can report before every
        // list is filled, so loaded alone is not enough.
        settleUntil { viewModel.viewState.value.loaded && viewModel.viewState.value.activity.isNotEmpty() }

        val state = viewModel.viewState.value
        // The synced payee and the one created here, in the order the landing lists them.
        assertEquals(listOf("Bob", "Electric"), state.payees.map { it.nickname })
        // The payment is listed under its payee's nickname.
        assertEquals("Electric", state.activity.single().displayName())
        assertEquals(BigDecimal("42.50"), state.activity.single().payment.amount)
        assertTrue(state.addPayeeEnabled)

        // The lowercase query still matches Electric and drops Bob.
        viewModel.onSearchChanged("elec")
        assertEquals(listOf("Electric"), viewModel.viewState.value.payees.map { it.nickname })
        // Clears the search first, so the filter acts on the full payee list.
        viewModel.onClearSearch()
        viewModel.onFilterClicked()
        assertTrue(viewModel.viewState.value.showFilterDialog)
        viewModel.onPayeeFilterSelected(PayeeFilter.PEOPLE)
        // PEOPLE keeps only Bob, the payee made with a person check type.
        assertEquals(listOf("Bob"), viewModel.viewState.value.payees.map { it.nickname })

        var direction: NavigationLiveEvent.Navigation? = null
        // Records the latest navigation event sent after the payment click.
        viewModel.navigation.observeForever { direction = it }
        viewModel.onPaymentClicked(state.activity.single().payment.id)
        // The cast throws unless the event is a To navigation.
        assertEquals(Payments.PaymentsLanding.toPaymentDetails, (direction as NavigationLiveEvent.Navigation.To).direction.route)
    }
}
