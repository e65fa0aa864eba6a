/*
 * Builds a signed-in session with SQLite tables. Through payee sync and payment creation it makes
 * one real payment against the session's server, then drives PaymentNounViewModel as the
 * conversation's payment picker. The view model lists payments together with their payee and
 * account, and onPaymentClicked adds a payment to, or removes it from, an in-memory draft
 * repository for the conversation. Because the use cases run on IO and main dispatchers, each step
 * waits with settleUntil for the view state before it asserts. Teardown cancels the job given to
 * the add and remove use cases and closes the session.
 */
package com.welnemex.android.conversations.noun

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.testAccount
import com.welnemex.android.conversations.noun.payment.ObserveDisplayPaymentNounsUseCase
import com.welnemex.android.conversations.noun.payment.PaymentNounViewModel
import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.account.SqliteAccountDao
import com.welnemex.android.database.account.SqliteAccountLocalDataSource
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
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.usecase.SyncPayeesUseCase
import com.welnemex.android.payment.SignedInSession
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.model.PaymentUpdates
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.payment.network.KtorPaymentNetworkService
import com.welnemex.android.payment.persistence.SharedPreferencesPaymentsConfigurationLocalDataSource
import com.welnemex.android.payment.settleUntil
import com.welnemex.android.payment.trampolineSchedulers
import com.welnemex.android.payment.usecase.CreatePaymentUseCase
import com.welnemex.android.payment.usecase.SubmitPaymentResult
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.attachable.persistence.DraftAttachablesRepository
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.ConversationId
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Ask us about this: the payment picker of a conversation lists the user's payments with
 * their payee and account, and a tap puts the payment on the conversation's draft or takes it off.
 */
@RunWith(RobolectricTestRunner::class)
class AskAboutAPaymentTest {

    private val accountTable = AccountTable(trampolineSchedulers)
    private val payeeTable = PayeeTable(trampolineSchedulers)
    private val paymentTable = PaymentTable(trampolineSchedulers)
    private val futurePaymentTable = FuturePaymentTable(trampolineSchedulers)
    /**
     * The session provides the database manager, server, HTTP client, error handler and
     * current-user lookup used below. The tables are handed to it so the data sources below are
     * built on its database manager.
     */
    private val session = SignedInSession("ask-about-a-payment-test", accountTable, payeeTable, paymentTable, futurePaymentTable)
    private val accounts = SqliteAccountLocalDataSource(SqliteAccountDao(session.databaseManager, accountTable))
    private val payees = SqlitePayeeLocalDataSource(SqlitePayeeDao(session.databaseManager, payeeTable))
    private val payments = SqlitePaymentLocalDataSource(SqlitePaymentDao(session.databaseManager, paymentTable, futurePaymentTable))
    private val configuration = SharedPreferencesPaymentsConfigurationLocalDataSource(RuntimeEnvironment.getApplication(), UUID.randomUUID())
    private val drafts = DraftAttachablesRepository()
    /**
     * Shared by the add and remove use cases and cancelled in teardown.
     */
    private val job = Job()
    private val logger = object : Logger {
        override fun log(message: String) = Unit
        // logError rethrows, so an error any use case reports is thrown from the thread that
        // logged it instead of being dropped.
        override fun logError(throwable: Throwable) = throw throwable
    }
    private val conversation = ConversationId("conversation-1")
    private val checking = AccountId("a1000000-0000-4000-8000-000000000001")

    @After
    fun stop() {
        job.cancel()
        session.close()
    }

    /**
     * Stores one account under the given id, syncs payees from the server, and creates a single
     * standard payment of 42.50 to payee p-0001, four days out, from checking. The cast fails the
     * test unless creation succeeds. The payment always names checking, so passing another id
     * makes the stored account differ from the payment's account.
     */
    private fun payElectric(accountOnDevice: String = checking.id) = runBlocking {
        accounts.updateAccounts(listOf(testAccount(accountOnDevice, "Everyday checking")))
        val payeeService = PayeeApiService(testRetrofit(session.server.baseUrl).create(PayeeApi::class.java), session.errorHandler)
        // Payee sync must succeed first, so the local payee table holds the payee that the picker
        // shows next to the payment.
        assertEquals(SyncPayeesUseCase.Result.Success, SyncPayeesUseCase(payeeService, payees, session.requireCurrentUser).run())
        (CreatePaymentUseCase(session.requireCurrentUser, payments, KtorPaymentNetworkService(session.httpClient, session.errorHandler)).createPayment(
            PaymentUpdates(PayeeId("p-0001"), checking, BigDecimal("42.50"),
                PaymentSchedule.SingleSchedule(LocalDate.now().plusDays(4), RushOption.STANDARD), null, null, null, false)
        ) as SubmitPaymentResult.Success).payment
    }

    /**
     * Connects the view model to the draft repository through the get, add and remove use cases,
     * and to the payment, account, payee and configuration sources. observeForever keeps viewState
     * active with no lifecycle owner, so its value keeps updating.
     */
    private fun picker() = PaymentNounViewModel(
        RuntimeEnvironment.getApplication(),
        conversation,
        GetAttachablesUseCase(drafts, Schedulers.io(), AndroidSchedulers.mainThread(), logger),
        AddAttachableUseCase(drafts, Dispatchers.IO, Dispatchers.Main, logger, job),
        RemoveAttachableUseCase(drafts, Dispatchers.IO, Dispatchers.Main, logger, job),
        ObserveDisplayPaymentNounsUseCase(payments, accounts, payees, configuration),
        object : DispatcherProvider {},
    ).also { it.viewState.observeForever { } }

    /**
     * Takes the current attachables of the conversation and keeps only the values that fold's
     * first branch yields; entries that fall to the second branch become null and are dropped.
     */
    private fun draft() = drafts.getAttachables(conversation).blockingFirst().mapNotNull { it.fold({ noun -> noun }, { null }) }

    @Test
    fun aPaymentIsListedAndATapAttachesItToTheDraftOrTakesItOff() {
        val payment = payElectric()
        val picker = picker()
        // Waits for the list to fill, because the view model loads it on background dispatchers.
        settleUntil { picker.viewState.value.payments.isNotEmpty() }
        val shown = picker.viewState.value.payments.single()
        assertEquals("Electric", shown.payee.nickname)
        assertEquals("Everyday checking", shown.account.name)

        // The first tap adds the payment to the draft.
        picker.onPaymentClicked(shown)
        settleUntil { picker.viewState.value.selectedPayments.isNotEmpty() }
        val noun = draft().single()
        // The draft entry refers to the payment by its id, along with the source and type that the
        // picker assigns.
        assertEquals(listOf("Welnemex", "Payment", payment.id.id), listOf(noun.source, noun.type, noun.referenceId))
        assertEquals(setOf(payment.id), picker.viewState.value.selectedPayments)

        // A second tap on the same payment takes it off again.
        picker.onPaymentClicked(shown)
        settleUntil { picker.viewState.value.selectedPayments.isEmpty() }
        assertTrue(draft().isEmpty())
    }

    @Test
    fun aPaymentFromAnAccountNotOnTheDeviceIsLeftOut() {
        // The payment still names checking, but only an account with a different id is stored, so
        // no stored account matches it.
        payElectric(accountOnDevice = "another-account")
        val picker = picker()
        // Waits for loading to end instead of for a non-empty list, because this list is expected
        // to stay empty.
        settleUntil { !picker.viewState.value.isLoading }
        assertTrue(picker.viewState.value.payments.isEmpty())
    }
}
