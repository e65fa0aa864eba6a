/*
 * Tests the rules the send and accept flows rely on, mostly through the real use cases and
 * Retrofit services against a ZelleTestBank built fresh for each test. sendMoney wraps a state in
 * a new SendMoneyFlowStorage, runs SendPaymentUseCase, and returns both the storage and the
 * result, so a test can check what was stored as well as what was returned. Refused or invalid
 * payments must leave no trace: no confirmation id, no change in balance, no payment and no sync.
 * The storage test runs three updates on threads that race each other, many times over, to show
 * that none of them overwrites another.
 */
package com.welnemex.zelle

import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.account.domain.GetPrimaryAccountUseCase
import com.welnemex.zelle.core.account.persistence.AccountDataSource
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.contact.domain.GetContactUseCase
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.Name
import com.welnemex.zelle.core.contact.model.enrolledName
import com.welnemex.zelle.core.contact.model.namesMismatch
import com.welnemex.zelle.core.contact.network.ZelleContactsService
import com.welnemex.zelle.core.payment.network.SendPaymentResult
import com.welnemex.zelle.core.payment.network.ZellePaymentsService
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.request.network.ZelleRequestsService
import com.welnemex.zelle.core.sendmoney.data.SendMoneyFlowStorage
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedFundingAccountUseCase
import com.welnemex.zelle.core.sendmoney.domain.SendPaymentUseCase
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenComparator
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.core.token.network.ZelleTokensService
import com.welnemex.zelle.ui.acceptrequest.AcceptRequestFlowStorage
import com.welnemex.zelle.ui.acceptrequest.AcceptRequestUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchContactUseCase
import com.welnemex.zelle.ui.common.extensions.TokenSyntax
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import java.math.BigDecimal
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZelleRulesTest {
    /**
     * Fresh for each test, so every test starts with no payments and zero syncs; the payment
     * test's final check relies on this.
     */
    private val t = ZelleTestBank()
    private val tokens = GetAvailableTokensUseCase(t.userIdStorage, ZelleTokensService(t.retrofit))
    private val accounts = GetAvailableAccountsUseCase(t.accounts)
    private val bob = Contact(Token(TokenType.PHONE, "5550100200"), "Bob", "Baker", hasMadePayment = false)

    @After
    fun stop() = t.server.stop()

    /**
     * The user id source can be swapped so the payment is sent on behalf of a user the bank does
     * not know.
     */
    private fun sendMoney(state: SendMoneyFlowStorage.State, userIdStorage: UserIdStorage = t.userIdStorage) =
        SendMoneyFlowStorage(state).let { storage ->
            storage to runBlocking {
                SendPaymentUseCase(userIdStorage, storage, ZellePaymentsService(t.retrofit), t.syncUtil).run()
            }
        }

    @Test
    fun `tokens sort phones first, then emails, then the rest, each by value ignoring case`() {
        // Phones sort first, then emails, then other tokens; within each type the sort is by value
        // ignoring case, so Amy comes before bob because a precedes b.
        val sorted = listOf(
            Token(TokenType.UNKNOWN, "x"),
            Token(TokenType.EMAIL, "bob@x.com"),
            Token(TokenType.PHONE, "5550000002"),
            Token(TokenType.EMAIL, "Amy@x.com"),
            Token(TokenType.PHONE, "5550000001"),
        ).sortedWith(TokenComparator())
        assertEquals(listOf("5550000001", "5550000002", "Amy@x.com", "bob@x.com", "x"), sorted.map { it.value })
        // Tokens that differ only in case compare equal.
        assertEquals(0, TokenComparator().compare(Token(TokenType.EMAIL, "Bob@x"), Token(TokenType.EMAIL, "bob@x")))
    }

    @Test
    fun `typed text becomes an email, a US mobile number or an unknown token`() {
        // The anonymous object takes TokenSyntax's default members, so toTokenType can be used
        // inside with.
        val syntax = object : TokenSyntax {}
        with(syntax) {
            assertEquals(TokenType.EMAIL, "ann@example.com".toTokenType())
            // Spaces, brackets, dashes and a leading +1 still read as a phone.
            assertEquals(TokenType.PHONE, "+1 (555) 010-0200".toTokenType())
            // Seven digits are too few to count as a phone, so the result is UNKNOWN.
            assertEquals(TokenType.UNKNOWN, "555-0100".toTokenType())
            assertEquals(TokenType.UNKNOWN, "Bob".toTokenType())
        }
        // An 11-digit phone starting with 1 is shown as its last ten digits in (xxx) xxx-xxxx
        // form; an email is shown unchanged.
        assertEquals("(555) 010-0200", Token(TokenType.PHONE, "15550100200").formattedValue)
        assertEquals("ann@example.com", Token(TokenType.EMAIL, "ann@example.com").formattedValue)
    }

    @Test
    fun `a name differing from the enrolled Zelle name is a mismatch, case aside`() {
        // bob is built without a zelleName, and that counts as no mismatch.
        assertFalse(bob.namesMismatch)
        // Differences in case alone are not a mismatch.
        assertFalse(bob.copy(zelleName = Name("BOB", "baker")).namesMismatch)
        // A different first name with a null last name mismatches, and enrolledName shows just the
        // first name.
        val other = bob.copy(zelleName = Name("Robert", null))
        assertEquals("Robert", other.enrolledName)
        assertTrue(other.namesMismatch)
    }

    @Test
    fun `the funding account is the stored one, else the stored id, else the primary account`() = runBlocking {
        val primary = GetPrimaryAccountUseCase(accounts, tokens)
        // from lets a test swap the source of accounts, which the failing case below does.
        fun select(fundingAccountId: AccountId?, fundingAccount: com.welnemex.zelle.core.common.model.Account?, from: GetAvailableAccountsUseCase = accounts) =
            SendMoneyFlowStorage(SendMoneyFlowStorage.State(bob, BigDecimal.TEN, fundingAccountId, fundingAccount, null, null))
                .let { runBlocking { GetSelectedFundingAccountUseCase(it, from, primary).run() } }

        // A stored account wins even when the stored id names a different account.
        assertEquals(GetSelectedFundingAccountUseCase.Result.Success(t.savings), select(t.checking.id, t.savings))
        // With no stored account, the stored id is looked up among the available accounts.
        assertEquals(GetSelectedFundingAccountUseCase.Result.Success(t.savings), select(t.savings.id, null))
        // alice@example.com, her only enrolled token, receives into checking.
        assertEquals(GetSelectedFundingAccountUseCase.Result.Success(t.checking), select(AccountId("closed"), null))
        // When the accounts source throws, the selection returns Error instead of passing the
        // exception on.
        val failing = GetAvailableAccountsUseCase(object : AccountDataSource {
            override suspend fun getAccounts() = error("database closed")
        })
        assertEquals(GetSelectedFundingAccountUseCase.Result.Error, select(t.savings.id, null, failing))
    }

    @Test
    fun `a payment needs contact, amount and account, and a refused one records nothing`() {
        // A complete state; each case below changes one part of it.
        val full = SendMoneyFlowStorage.State(bob, BigDecimal("25.00"), t.checking.id, t.checking, null, null)
        // A missing amount throws IllegalArgumentException instead of returning Error.
        val missingAmount = runCatching { sendMoney(full.copy(amount = null)) }.exceptionOrNull()
        assertTrue(missingAmount is IllegalArgumentException)

        // An amount the bank refuses returns Error, leaves confirmationId null and leaves checking
        // at 2500.00.
        val (storage, result) = sendMoney(full.copy(amount = BigDecimal("1000000.00")))
        assertEquals(SendPaymentResult.Error, result)
        assertEquals(null, storage.currentState.confirmationId)
        assertEquals("2500.00", t.balance(t.checking.id.value))

        // A user id the bank does not know is refused as well.
        val stranger = object : UserIdStorage {
            override suspend fun getUserId() = "no-such-user"
        }
        assertEquals(SendPaymentResult.Error, sendMoney(full, stranger).second)
        // Neither refusal recorded a payment or ran a sync.
        assertEquals(0 to 0, t.server.bank.zelle.payments.size to t.syncs)
    }

    @Test
    fun `a requestor who is not among the contacts is missing, and accepting needs an account`() = runBlocking {
        val storage = AcceptRequestFlowStorage(RequestId("zr-2"))
        val carl = Contact(Token(TokenType.EMAIL, "carl@example.org"), "Carl", "", hasMadePayment = false)
        // The request is put into storage directly, so the contact load works from its requestor.
        storage.updateRequest(Request(RequestId("zr-2"), BigDecimal.ONE, carl, null))
        val getContact = GetOrFetchContactUseCase(storage, GetContactUseCase(t.userIdStorage, ZelleContactsService(t.retrofit)))
        // A requestor who is not among the contacts gives Missing, not a failure.
        assertEquals(GetOrFetchContactUseCase.Result.Missing, getContact.run(Unit))

        val accept = AcceptRequestUseCase(t.userIdStorage, storage, ZelleRequestsService(t.retrofit), t.syncUtil)
        // Storage holds no funding account, so accepting throws IllegalArgumentException instead
        // of returning Error.
        assertTrue(runCatching { accept.run(Unit) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun `the loads of a request to pay, stored side by side, keep each other's results`() = repeat(2000) {
        val storage = AcceptRequestFlowStorage(RequestId("zr-1"))
        val request = Request(RequestId("zr-1"), BigDecimal.ONE, bob, null)
        // The latch holds back all three threads until every one is started, so their updates run
        // as close together as possible.
        val start = CountDownLatch(1)
        listOf({ storage.updateRequest(request) }, { storage.updateContact(bob) }, { storage.updateNotice("Reg D") })
            .map { thread { start.await(); it() } }.also { start.countDown() }.forEach { it.join() }
        // Each update must survive the other two.
        assertEquals(Triple(request, bob, "Reg D"), storage.currentState.run { Triple(this.request, contact, notice) })
    }
}
