/*
 * Drives bill-payment use cases end to end. Create, update and delete go through
 * KtorPaymentNetworkService to the session's server, while GetPaymentUseCase reads back only from
 * the SQLite payment store. SignedInSession holds the database, HTTP client, error handler and
 * server, and session.close() in @After releases them. The sync tests build Retrofit PaymentApi
 * clients against the same server. They check what each sync writes to SharedPreferences or to the
 * payment tables. Schedules are set relative to today, so dates move with the clock.
 */
package com.welnemex.android.payment

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.payment.FuturePaymentTable
import com.welnemex.android.database.payment.PaymentTable
import com.welnemex.android.database.payment.SqlitePaymentDao
import com.welnemex.android.database.payment.SqlitePaymentLocalDataSource
import com.welnemex.android.network.testRetrofit
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.FundModel
import com.welnemex.android.payment.network.PaymentApi
import com.welnemex.android.payment.persistence.SharedPreferencesPaymentsConfigurationLocalDataSource
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetFundModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.SyncPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.SyncPaymentsUseCase
import com.welnemex.android.database.user.SqliteUpdatedSinceLocalDataSource
import com.welnemex.android.sharedpreferences.SharedPreferencesEtagRepository
import com.welnemex.android.sharedpreferences.VersionModel
import com.welnemex.android.user.model.UserId
import java.time.Clock
import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.android.payment.model.PaymentPartnerStatus
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency
import com.welnemex.android.payment.model.PaymentUpdates
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.payment.network.KtorPaymentNetworkService
import com.welnemex.android.payment.usecase.CreatePaymentUseCase
import com.welnemex.android.payment.usecase.DeletePaymentResult
import com.welnemex.android.payment.usecase.DeletePaymentUseCase
import com.welnemex.android.payment.usecase.GetPaymentUseCase
import com.welnemex.android.payment.usecase.SubmitPaymentResult
import com.welnemex.android.payment.usecase.UpdatePaymentUseCase
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Make, change and cancel a bill payment against the stand-in server, kept in the local database. */
@RunWith(RobolectricTestRunner::class)
class BillPaymentJobTest {

    /**
     * The same table objects go both to the session and to the DAO, so the data source and the
     * session work on one set of tables.
     */
    private val paymentTable = PaymentTable(trampolineSchedulers)
    private val futurePaymentTable = FuturePaymentTable(trampolineSchedulers)
    private val session = SignedInSession("bill-payment-test", paymentTable, futurePaymentTable)
    private val local = SqlitePaymentLocalDataSource(SqlitePaymentDao(session.databaseManager, paymentTable, futurePaymentTable))
    private val service = KtorPaymentNetworkService(session.httpClient, session.errorHandler)
    /**
     * The three write use cases share the local store and the service, which is how get can
     * observe what they wrote.
     */
    private val create = CreatePaymentUseCase(session.requireCurrentUser, local, service)
    private val update = UpdatePaymentUseCase(session.requireCurrentUser, local, service)
    private val delete = DeletePaymentUseCase(session.requireCurrentUser, local, service)
    private val get = GetPaymentUseCase(local)

    /**
     * Computed once per instance from the device clock. A date a week ahead keeps a payment
     * SCHEDULED, unlike the same-day payment in the processed test.
     */
    private val nextWeek = LocalDate.now().plusWeeks(1)
    /**
     * Uses the same payee, source account and comment every time, with STANDARD single scheduling
     * by default. Only the amount and the schedule vary. allowDuplicate is false, so two identical
     * calls collide.
     */
    private fun payPowerCompany(amount: String, schedule: PaymentSchedule = PaymentSchedule.SingleSchedule(nextWeek, RushOption.STANDARD)) =
        PaymentUpdates(
            payeeId = PayeeId("p-0001"), payableFromAccountId = AccountId("a1000000-0000-4000-8000-000000000001"),
            amount = BigDecimal(amount), schedule = schedule, comment = "May bill", memo = null, rushAddress = null,
            allowDuplicate = false,
        )

    @After
    fun stop() = session.close()

    @Test
    fun aScheduledPaymentIsStoredChangedAndCancelled() = runBlocking {
        // The cast fails the test on any result other than Success. The stored copy must equal the
        // payment the server returned.
        val made = create.createPayment(payPowerCompany("42.50")) as SubmitPaymentResult.Success
        assertEquals(PaymentPartnerStatus.SCHEDULED, made.payment.status)
        assertEquals(made.payment, get.observePayment(made.payment.id).first())

        // The update keeps the payment's id. Reading the amount back shows the local row now
        // carries 50.00, not 42.50.
        val changed = update.updatePayment(made.payment.id, payPowerCompany("50.00")) as SubmitPaymentResult.Success
        assertEquals(made.payment.id, changed.payment.id)
        assertEquals(BigDecimal("50.00"), get.observePayment(made.payment.id).first()!!.amount)

        assertEquals(DeletePaymentResult.Success, delete.deletePayment(made.payment.id))
        // After deletion, observing the id emits null, so first() returns null instead of waiting.
        assertNull(get.observePayment(made.payment.id).first())
    }

    @Test
    fun syncStoresTheInstitutionsBillPayRules() = runBlocking {
        // A fresh random UUID is passed for each run. Before any sync, managing recurring payments
        // reads false.
        val configuration = SharedPreferencesPaymentsConfigurationLocalDataSource(RuntimeEnvironment.getApplication(), UUID.randomUUID())
        assertFalse(GetManageRecurringPaymentsConfigurationUseCase(configuration)())

        val api = testRetrofit(session.server.baseUrl).create(PaymentApi::class.java)
        val sync = SyncPaymentsConfigurationUseCase(api, session.errorHandler, configuration, session.requireCurrentUser)
        // Success here means the rules were fetched and stored, as the three reads below confirm.
        assertEquals(SyncPaymentsConfigurationUseCase.Result.Success, sync.run())

        assertTrue(GetManageRecurringPaymentsConfigurationUseCase(configuration)())
        assertEquals(DateModel.PROCESSING_DATE, GetDateModelPaymentsConfigurationUseCase(configuration)())
        assertEquals(FundModel.GOOD_FUNDS, GetFundModelPaymentsConfigurationUseCase(configuration)())
    }

    @Test
    fun syncBringsInPaymentsMadeElsewhereAndDropsCancelledOnes() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // A random id keys the etag repository and its VersionModel for this run only.
        val localUserId = UUID.randomUUID()
        val sync = SyncPaymentsUseCase(
            testRetrofit(session.server.baseUrl).create(PaymentApi::class.java), session.errorHandler, local,
            session.requireCurrentUser, SqliteUpdatedSinceLocalDataSource(session.userDao),
            SharedPreferencesEtagRepository(context, localUserId, VersionModel(context, localUserId)), Clock.systemUTC(),
        )
        val alice = UserId(ALICE)
        // Both payments are made through the service directly, which has no handle on the local
        // store. Only a sync can bring them in.
        val kept = service.createPayment(alice, payPowerCompany("11.00")) as SubmitPaymentResult.Success
        val cancelled = service.createPayment(alice, payPowerCompany("12.00")) as SubmitPaymentResult.Success

        assertEquals(SyncPaymentsUseCase.Result.Success, sync.run())
        assertEquals(kept.payment, get.observePayment(kept.payment.id).first())

        // Cancelled on the server only. The next sync must drop the local copy and leave the kept
        // payment unchanged.
        service.deletePayment(alice, cancelled.payment.id)
        assertEquals(SyncPaymentsUseCase.Result.Success, sync.run())
        assertNull(get.observePayment(cancelled.payment.id).first())
        assertEquals(kept.payment, get.observePayment(kept.payment.id).first())
    }

    @Test
    fun aRecurringScheduleSurvivesTheRoundTrip() = runBlocking {
        val monthly = PaymentSchedule.RecurringSchedule(
            RecurringScheduleFrequency.TwiceMonthly(1, 15), nextWeek, PaymentExpiration.Occurrences(6), emptyList(),
        )
        val made = create.createPayment(payPowerCompany("20.00", monthly)) as SubmitPaymentResult.Success

        assertEquals(monthly, get.observePayment(made.payment.id).first()!!.schedule)
    }

    @Test
    fun theSamePaymentTwiceIsADuplicateUntilAllowed() = runBlocking {
        // The result is not checked. This call only seeds the server with an identical payment.
        create.createPayment(payPowerCompany("42.50"))

        // The same payee, account, amount and date with allowDuplicate false is refused. Copying
        // the request with allowDuplicate true lets the identical payment through.
        assertEquals(SubmitPaymentResult.DuplicatePayment, create.createPayment(payPowerCompany("42.50")))
        assertTrue(create.createPayment(payPowerCompany("42.50").copy(allowDuplicate = true)) is SubmitPaymentResult.Success)
    }

    @Test
    fun aProcessedPaymentCannotBeCancelledAndStaysStored() = runBlocking {
        // Scheduled for today, so the server reports it PROCESSED at once instead of SCHEDULED.
        val today = PaymentSchedule.SingleSchedule(LocalDate.now(), RushOption.STANDARD)
        val made = create.createPayment(payPowerCompany("10.00", today)) as SubmitPaymentResult.Success
        assertEquals(PaymentPartnerStatus.PROCESSED, made.payment.status)

        // The delete is refused as a bill-pay error, and the local row stays exactly as created.
        assertTrue(delete.deletePayment(made.payment.id) is DeletePaymentResult.BillPayError)
        assertEquals(made.payment, get.observePayment(made.payment.id).first())
    }
}
