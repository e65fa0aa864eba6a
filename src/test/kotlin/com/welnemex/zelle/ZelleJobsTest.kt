/*
 * Runs the accept-request and activity jobs end to end through their use cases and Retrofit
 * services against ZelleTestBank, then reads its server's bank records to check what was stored.
 * JUnit builds a new test instance for every test, so each test gets its own ZelleTestBank with
 * the seeded request zr-1 and untouched balances, and the server is stopped afterwards. The accept
 * test fills one AcceptRequestFlowStorage with the request, the contact and the funding account
 * before it accepts, because AcceptRequestUseCase works from that storage. The activity test reads
 * activity, sends a payment through SendPaymentUseCase, and reads activity again to find the new
 * entry.
 */
package com.welnemex.zelle

import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.activity.domain.GetActivityUseCase
import com.welnemex.zelle.core.activity.model.Activity
import com.welnemex.zelle.core.activity.model.ActivityId
import com.welnemex.zelle.core.activity.network.GetActivityResult
import com.welnemex.zelle.core.activity.network.ZelleActivityService
import com.welnemex.zelle.core.account.domain.GetPrimaryAccountUseCase
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.contact.domain.GetContactUseCase
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.network.ZelleContactsService
import com.welnemex.zelle.core.payment.network.ZellePaymentsService
import com.welnemex.zelle.core.request.domain.GetRequestUseCase
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.request.network.AcceptRequestResult
import com.welnemex.zelle.core.request.network.ZelleRequestsService
import com.welnemex.zelle.core.sendmoney.data.SendMoneyFlowStorage
import com.welnemex.zelle.core.sendmoney.domain.SendPaymentUseCase
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.core.token.network.ZelleTokensService
import com.welnemex.zelle.ui.acceptrequest.AcceptRequestFlowStorage
import com.welnemex.zelle.ui.acceptrequest.AcceptRequestUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchContactUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchFundingAccountUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchRequestAndContactUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchRequestUseCase
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Zelle jobs through their use cases and services, against the bank stand-in. */
@RunWith(RobolectricTestRunner::class)
class ZelleJobsTest {
    /**
     * A new bank for each test instance, so payments, syncs and balances from one test never show
     * in another.
     */
    private val t = ZelleTestBank()
    private val zelle = t.server.bank.zelle
    private val tokens = GetAvailableTokensUseCase(t.userIdStorage, ZelleTokensService(t.retrofit))
    private val accounts = GetAvailableAccountsUseCase(t.accounts)
    /**
     * The primary account is chosen from the available accounts and the user's enrolled tokens;
     * the funding load below resolves to t.checking through it.
     */
    private val primary = GetPrimaryAccountUseCase(accounts, tokens)
    private val bob = Contact(Token(TokenType.PHONE, "5550100200"), "Bob", "Baker", hasMadePayment = false)

    /**
     * Stopping the server after each test lets the next test's ZelleTestBank start its own.
     */
    @After
    fun stop() = t.server.stop()

    @Test
    fun `accepting a request pays it once from the primary account`() = runBlocking {
        val storage = AcceptRequestFlowStorage(RequestId("zr-1"))
        val requestsService = ZelleRequestsService(t.retrofit)
        // Both loads write into the same storage, which the accept step reads later.
        val requestAndContact = GetOrFetchRequestAndContactUseCase(
            GetOrFetchRequestUseCase(storage, GetRequestUseCase(t.userIdStorage, requestsService)),
            GetOrFetchContactUseCase(storage, GetContactUseCase(t.userIdStorage, ZelleContactsService(t.retrofit))),
        ).run(this)
        val funding = GetOrFetchFundingAccountUseCase(storage, primary).run(this)

        // The cast throws if the load did not succeed, which fails the test at this line.
        val loaded = requestAndContact as GetOrFetchRequestAndContactUseCase.Result.Success
        // Comparing pairs checks the amount and the first name in one assert; the contact is
        // nullable, so a contact that did not load shows up here as null.
        assertEquals(BigDecimal("30.00") to "Bob", loaded.request.amount to loaded.contact?.firstName)
        assertEquals(GetOrFetchFundingAccountUseCase.Result.Success(t.checking), funding)

        val accept = AcceptRequestUseCase(t.userIdStorage, storage, requestsService, t.syncUtil)
        val result = accept.run(Unit)

        // The payment id that accept stored must match both the returned result and the id the
        // bank attached to zr-1.
        assertEquals(AcceptRequestResult.Success(storage.currentState.paymentId!!), result)
        assertEquals(storage.currentState.paymentId!!.value, zelle.requests.getValue("zr-1").paymentId)
        // 2470.00 is checking's 2500.00 less the 30.00 request.
        assertEquals("2470.00", t.balance(t.checking.id.value))
        // A successful accept syncs exactly once.
        assertEquals(1, t.syncs)
        // Accepting the same request a second time returns Error, so it is paid only once.
        assertEquals(AcceptRequestResult.Error, accept.run(Unit))
    }

    @Test
    fun `activity shows the request waiting to be paid and the money sent`() = runBlocking {
        val getActivity = GetActivityUseCase(t.userIdStorage, ZelleActivityService(t.retrofit))
        // The cast fails the test on any result other than Success.
        val before = (getActivity() as GetActivityResult.Success).activities
        // Before anything is sent, the only activity is the seeded request zr-1, pending and from
        // Bob Baker.
        assertEquals(listOf(ActivityId.RequestId("zr-1")), before.map { it.id })
        assertEquals(Activity.Status.PENDING to "Bob Baker", before.single().status to before.single().name)

        val storage = SendMoneyFlowStorage(SendMoneyFlowStorage.State(bob, BigDecimal("12.00"), t.checking.id, t.checking, null, null))
        SendPaymentUseCase(t.userIdStorage, storage, ZellePaymentsService(t.retrofit), t.syncUtil).run()

        // The new payment is expected at the head of the list, ahead of the older request.
        val sent = (getActivity() as GetActivityResult.Success).activities.first()
        // Its activity id carries the confirmation id that SendPaymentUseCase stored.
        assertEquals(ActivityId.PaymentId(storage.currentState.confirmationId!!.value), sent.id)
        assertEquals(Activity.Direction.SENT to Activity.Status.COMPLETED, sent.direction to sent.status)
        assertEquals(BigDecimal("12.00") to "Bob Baker", sent.amount to sent.name)
    }
}
