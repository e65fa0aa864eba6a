/*
 * Checks bill pay enrollment against the session's server for a user who starts out not enrolled.
 * The configuration read and the enrollment use the same Retrofit service and user supplier, so an
 * enrollment posted by one is seen by the next read. The screen test swaps in a sync counter to
 * check that enrolling triggers exactly one sync. The last test stops the server to show that both
 * calls report failure rather than throw.
 */
package com.welnemex.android.payment

import com.welnemex.android.payment.network.GetBillPayConfigurationResult
import com.welnemex.android.network.testRetrofit
import com.welnemex.android.payment.network.PaymentApi
import com.welnemex.android.payment.network.RetrofitBillPayNetworkService
import com.welnemex.android.payment.network.PostBillPayEnrollmentResult
import com.welnemex.android.payment.presentation.PaymentsEnrollmentViewModel
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.payment.usecase.GetBillPayConfigurationUseCase
import com.welnemex.android.payment.usecase.PostBillPayEnrollmentUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bill pay enrollment that payments routing reads, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PaymentsEnrollmentJobTest {

    /**
     * The session signs in with a user id and username other than its defaults; the first
     * assertion shows this user starts not enrolled.
     */
    private val session = SignedInSession("payments-enrollment-test", userId = BOB, username = "bob")
    private val service = RetrofitBillPayNetworkService(testRetrofit(session.server.baseUrl).create(PaymentApi::class.java), session.errorHandler)
    private val dispatchers = object : DispatcherProvider {}
    private val getConfiguration = GetBillPayConfigurationUseCase(session.requireCurrentUser, service, dispatchers)
    private val enroll = PostBillPayEnrollmentUseCase(session.requireCurrentUser, service, dispatchers)

    @After
    fun stop() = session.close()

    @Test
    fun enrollingMakesTheConfigurationReportEnrolled() = runBlocking {
        // Before enrolling, the configuration reports not enrolled and no single sign-on needed.
        assertEquals(GetBillPayConfigurationResult.Success(enrolled = false, ssoRequiredPostEnrollment = false), getConfiguration.run(Unit))

        assertEquals(PostBillPayEnrollmentResult.Success, enroll.run(Unit))

        assertEquals(GetBillPayConfigurationResult.Success(enrolled = true, ssoRequiredPostEnrollment = false), getConfiguration.run(Unit))
    }

    @Test
    fun theEnrollmentScreenEnrollsAndStartsASync() {
        var syncs = 0
        // This SyncUtil only counts calls, so the test can see how many syncs enrolling starts.
        val viewModel = PaymentsEnrollmentViewModel(enroll, object : SyncUtil {
            override fun sync() { syncs++ }
        })
        var enrolled = false
        viewModel.successfulEnrollment.observeForever { enrolled = true }

        viewModel.enroll()
        // Enrolling runs asynchronously; the success event sets the flag that settleUntil waits
        // on.
        settleUntil { enrolled }

        // By the time enrollment succeeds, exactly one sync has started and loading is off again.
        assertEquals(1, syncs)
        assertEquals(false, viewModel.viewState.value.loading)
        assertEquals(GetBillPayConfigurationResult.Success(enrolled = true, ssoRequiredPostEnrollment = false), runBlocking { getConfiguration.run(Unit) })
    }

    @Test
    fun withoutTheServerTheCheckIsAnErrorAndEnrollmentFails() = runBlocking {
        // With the server stopped, the configuration read returns Error and the enrollment returns
        // Failure rather than throwing.
        session.server.stop()

        assertEquals(GetBillPayConfigurationResult.Error, getConfiguration.run(Unit))
        assertEquals(PostBillPayEnrollmentResult.Failure, enroll.run(Unit))
    }
}
