/*
 * Exercises adding, renaming, deleting and syncing payees against the session's server, reading
 * every result back from the local SQLite payee store. The fields form one chain: the tables go
 * into the session, the session's database manager backs the local source, and the Retrofit
 * service plus the current-user supplier feed each use case. As a result, all use cases in a test
 * share one local store and one server. The first three tests start from create(water) cast to
 * Success, so a refused create fails as a ClassCastException. The fourth adds its payee through
 * the company form instead.
 */
package com.welnemex.android.payment

import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase
import com.welnemex.android.payee.navigation.PayeeSelectionType
import com.welnemex.android.payee.presentation.PayeeCreationFields
import com.welnemex.android.payee.presentation.PayeeCreationPayeeInfoViewModel
import com.welnemex.android.payee.presentation.PayeeInfoSubmission
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.payee.PayeeTable
import com.welnemex.android.database.payee.SqlitePayeeDao
import com.welnemex.android.database.payee.SqlitePayeeLocalDataSource
import com.welnemex.android.database.payment.FuturePaymentTable
import com.welnemex.android.database.payment.PaymentTable
import com.welnemex.android.database.payment.SqlitePaymentDao
import com.welnemex.android.database.payment.SqlitePaymentLocalDataSource
import com.welnemex.android.network.testRetrofit
import com.welnemex.android.payee.PayeeApi
import com.welnemex.android.payee.PayeeApiService
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payee.model.PayeeUpdates
import com.welnemex.android.payee.usecase.DeletePayeeUseCase
import com.welnemex.android.payee.usecase.EditPayeeUseCase
import com.welnemex.android.payee.usecase.ObservePayeeUseCase
import com.welnemex.android.payee.usecase.PayeeCreationUseCase
import com.welnemex.android.payee.usecase.PayeeUpdateResult
import com.welnemex.android.payee.usecase.SyncPayeesUseCase
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.model.PaymentUpdates
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.payment.network.KtorPaymentNetworkService
import com.welnemex.android.payment.usecase.CreatePaymentUseCase
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Add (through the payee info form), change and delete a payee at the stand-in server, kept in the local database. */
@RunWith(RobolectricTestRunner::class)
class PayeeJobTest {

    private val payeeTable = PayeeTable(trampolineSchedulers)
    private val paymentTable = PaymentTable(trampolineSchedulers)
    private val futurePaymentTable = FuturePaymentTable(trampolineSchedulers)
    /**
     * The same three table objects go to the session here and to the DAOs below, so the session's
     * database manager and the DAOs work on shared tables.
     */
    private val session = SignedInSession("payee-test", payeeTable, paymentTable, futurePaymentTable)
    private val local = SqlitePayeeLocalDataSource(SqlitePayeeDao(session.databaseManager, payeeTable))
    /**
     * Retrofit is pointed at the session server's base URL, so every payee call reaches that
     * server, and its errors go through the session's error handler.
     */
    private val service = PayeeApiService(testRetrofit(session.server.baseUrl).create(PayeeApi::class.java), session.errorHandler)
    private val create = PayeeCreationUseCase(session.requireCurrentUser, local, service)
    private val edit = EditPayeeUseCase(session.requireCurrentUser, local, service)
    /**
     * Unlike create and edit, the delete use case takes the service first and the user supplier
     * last.
     */
    private val delete = DeletePayeeUseCase(service, local, session.requireCurrentUser)
    /**
     * Observing reads only the local store. Assertions made through it show what was stored on the
     * device, not what the server holds.
     */
    private val observe = ObservePayeeUseCase(local)
    // A company payee has no routing number to look up.
    private val routingNumbers = RoutingNumberValidationUseCase(
        testRetrofit(session.server.baseUrl).create(ExternalTransferAccountsApi::class.java), session.errorHandler, object : DispatcherProvider {},
    )

    /**
     * The default pay-from account must stay non-null because the scheduled-payment test reads it
     * with !!.
     */
    private val water = PayeeUpdates(
        name = "County Water", nickname = null, defaultPayFromAccount = AccountId("a1000000-0000-4000-8000-000000000001"),
        payeeType = PayeeType.CompanyElectronic("W-77", "Alice Doe", "5550100", PayeeAddress("1 Main St", null, "Springfield", "IL", "62701")),
    )

    /**
     * Closing the session after each test keeps its server and database from leaking into the next
     * test.
     */
    @After
    fun stop() = session.close()

    @Test
    fun anAddedPayeeIsStoredRenamedAndDeleted() = runBlocking {
        // first() takes the flow's current value. The !! fails the test if the created payee never
        // reached the local store.
        val added = create(water) as PayeeUpdateResult.Success
        assertEquals(water.payeeType, observe.observe(added.payee.id).first()!!.payeeType)

        // Only the nickname differs from the stored payee. The edit's result is not checked; the
        // read that follows proves the change landed locally.
        edit(added.payee.id, water.copy(nickname = "Water"))
        assertEquals("Water", observe.observe(added.payee.id).first()!!.nickname)

        // Passing false is enough here because no payment exists for this payee. After the delete,
        // the local flow emits null.
        assertEquals(DeletePayeeUseCase.Result.Success, delete(added.payee.id, deletePendingPayments = false))
        assertNull(observe.observe(added.payee.id).first())
    }

    @Test
    fun aPayeeWithScheduledPaymentsIsDeletedOnlyWithThem() = runBlocking {
        val added = create(water) as PayeeUpdateResult.Success
        // The payment store shares the session's database. Payments go through the Ktor client
        // rather than Retrofit.
        val payments = SqlitePaymentLocalDataSource(SqlitePaymentDao(session.databaseManager, paymentTable, futurePaymentTable))
        // A single payment dated five days from today is still pending when the delete is asked
        // for.
        CreatePaymentUseCase(session.requireCurrentUser, payments, KtorPaymentNetworkService(session.httpClient, session.errorHandler))
            .createPayment(
                PaymentUpdates(added.payee.id, water.defaultPayFromAccount!!, BigDecimal("30.00"),
                    PaymentSchedule.SingleSchedule(LocalDate.now().plusDays(5), RushOption.STANDARD), null, null, null, false)
            )

        // While that payment exists, a delete that keeps pending payments is refused. Passing true
        // removes the payments along with the payee.
        assertEquals(DeletePayeeUseCase.Result.PaymentsPendingError, delete(added.payee.id, deletePendingPayments = false))
        assertEquals(DeletePayeeUseCase.Result.Success, delete(added.payee.id, deletePendingPayments = true))
    }

    @Test
    fun syncKeepsExactlyTheServersPayees() = runBlocking {
        val added = create(water) as PayeeUpdateResult.Success
        // Deleting through the service alone removes the payee on the server but leaves its local
        // row, so only the sync below can clear it.
        service.deletePayee(com.welnemex.android.user.model.UserId(ALICE), added.payee.id, false)

        // Sync makes the local store match the server. The payee deleted above disappears, and a
        // payee the server already held (never created in this test) now appears locally.
        assertEquals(SyncPayeesUseCase.Result.Success, SyncPayeesUseCase(service, local, session.requireCurrentUser).run())
        assertNull(observe.observe(added.payee.id).first())
        assertTrue(local.readPayees().any { it.name == "City Power and Light" })
    }

    @Test
    fun theCompanyFormAddsItsPayeeOnceNameAndAddressAreWhole() {
        // The form is set to the Company type, so it asks for a name and an address.
        val form = PayeeCreationPayeeInfoViewModel(PayeeSelectionType.Company, routingNumbers, create, object : DispatcherProvider {})
        form.onNameChanged("County Gas")
        form.onStreetOneChanged("2 Main St")
        form.onCityChanged("Springfield")
        // The state is typed in lower case; the stored payee checked at the end holds it in upper
        // case.
        form.onStateChanged("il")
        form.onZipChanged("627")
        // With a three-digit zip, name, street, city and state are all set, so the address is the
        // group reported as missing.
        assertEquals(PayeeInfoSubmission.Missing(PayeeCreationFields.Address), form.viewState.value.isSubmissionEnabled())
        form.onZipChanged("62701")
        // Submitting runs asynchronously. settleUntil waits until the success event carries a
        // value, which is the new payee's name.
        form.onSubmissionClicked()

        settleUntil { form.navigateToSuccess.value != null }
        assertEquals("County Gas", form.navigateToSuccess.value)
        val stored = runBlocking { local.readPayees() }.single { it.name == "County Gas" }
        // A payee added through the company form is stored as a check payee holding only the
        // address, with no second street line.
        assertEquals(PayeeType.CompanyCheck(null, PayeeAddress("2 Main St", null, "Springfield", "IL", "62701"), null, null), stored.payeeType)
    }
}
