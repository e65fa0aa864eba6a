package com.welnemex.android.payment

import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institution.SqliteInstitutionDao
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkDao
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkLocalDataSource
import com.welnemex.android.database.institution.SqliteInstitutionLocalDataSource
import com.welnemex.android.database.payee.PayeeTable
import com.welnemex.android.database.payee.SqlitePayeeDao
import com.welnemex.android.database.payee.SqlitePayeeLocalDataSource
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.network.testRetrofit
import com.welnemex.android.payment.navigation.PaymentDestinations.Payments
import com.welnemex.android.payment.navigation.PaymentsStartDestination
import com.welnemex.android.payment.network.PaymentApi
import com.welnemex.android.payment.network.RetrofitBillPayNetworkService
import com.welnemex.android.payment.persistence.BillPayLoginLocalDataSource
import com.welnemex.android.payment.presentation.PaymentRoutingViewModel
import com.welnemex.android.payment.usecase.GetBillPayConfigurationUseCase
import com.welnemex.android.payment.usecase.PaymentRoutingUseCase
import com.welnemex.android.payment.usecase.PostBillPayEnrollmentUseCase
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Where the payments flow opens, from the enrollment state at the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PaymentsRoutingJobTest {

    private val institutionTable = InstitutionTable(trampolineSchedulers)
    private val institutionLinkTable = InstitutionLinkTable(trampolineSchedulers)
    private val payeeTable = PayeeTable(trampolineSchedulers)
    /**
     * Signs in as BOB with the username bob, not the default user.
     */
    private val session = SignedInSession("payments-routing-test", institutionTable, institutionLinkTable, payeeTable, userId = BOB, username = "bob")
    /**
     * The institution store is built here with a fixed clock instead of the session helper's
     * default one.
     */
    private val institutions = SqliteInstitutionLocalDataSource(
        SqliteInstitutionDao(
            session.databaseManager,
            SqliteInstitutionLinkLocalDataSource(
                SqliteInstitutionLinkDao(session.databaseManager, institutionLinkTable, object : DateUtil.CurrentTimeProvider {
                    // A fixed current time, so link timestamps never depend on the wall clock.
                    override fun currentTime() = 10L
                })
            ),
            institutionTable,
        )
    )
    private val dispatchers = object : DispatcherProvider {}
    /**
     * Both routing and enrollment go through this service to the session's server.
     */
    private val service = RetrofitBillPayNetworkService(testRetrofit(session.server.baseUrl).create(PaymentApi::class.java), session.errorHandler)
    private val routing = PaymentRoutingUseCase(
        RequirePrimaryInstitutionUseCase(institutions),
        SqlitePayeeLocalDataSource(SqlitePayeeDao(session.databaseManager, payeeTable)),
        object : BillPayLoginLocalDataSource {
            // Fixed at true and never changed by these tests.
            override var hasLoggedIntoBillPay = true
        },
        GetBillPayConfigurationUseCase(session.requireCurrentUser, service, dispatchers),
    )

    @After
    fun stop() = session.close()

    private fun firstDirection(start: PaymentsStartDestination): NavDslDirection {
        val viewModel = PaymentRoutingViewModel(start, routing, dispatchers)
        var direction: NavDslDirection? = null
        // The cast throws if the first event is anything but a To navigation.
        viewModel.navigation.observeForever { direction = (it as NavigationLiveEvent.Navigation.To).direction }
        // Waits up to about three seconds for the first direction.
        settleUntil { direction != null }
        // !! throws if no direction arrived within the wait.
        return direction!!
    }

    @Test
    fun anUnenrolledUserIsSentToEnrollmentAndOnceEnrolledToTheLanding() {
        // The institution allows bill pay enrollment, so an unenrolled user can be sent to
        // enrollment.
        runBlocking { institutions.updatePrimaryInstitution(testPrimaryInstitution(billPayEnrollment = true)) }

        // BOB starts unenrolled at the server, so the landing's routing sends him to enrollment.
        assertEquals(Payments.Routing.toEnrollment, firstDirection(PaymentsStartDestination.PaymentsLanding).route)

        // Enrolls BOB at the server before routing is asked again.
        runBlocking { PostBillPayEnrollmentUseCase(session.requireCurrentUser, service, dispatchers).run(Unit) }
        // The second view model reads the new enrollment and routes to the landing with its Args.
        assertEquals(
            NavDslDirection(Payments.Routing.toPaymentsLanding, Payments.PaymentsLanding.Args),
            firstDirection(PaymentsStartDestination.PaymentsLanding),
        )
    }

    @Test
    fun anUnreadableEnrollmentOffersARetry() {
        runBlocking { institutions.updatePrimaryInstitution(testPrimaryInstitution(billPayEnrollment = true)) }
        // With the server stopped, reading the bill pay configuration fails.
        session.server.stop()

        // Even the payment details start ends at the configuration error, with a retry offered and
        // the view model's request code.
        assertEquals(
            NavDslDirection(
                Payments.Routing.toConfigurationError,
                Payments.ConfigurationError.Args(canRetry = true, PaymentRoutingViewModel.CONFIGURATION_ERROR_REQUEST),
            ),
            firstDirection(PaymentsStartDestination.PaymentDetails("pay-1")),
        )
    }
}
