package com.welnemex.zelle

import bankserver.ZelleBank
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.account.domain.GetPrimaryAccountUseCase
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.contact.domain.GetContactUseCase
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.network.ZelleContactsService
import com.welnemex.zelle.core.payment.network.SendPaymentResult
import com.welnemex.zelle.core.payment.network.ZellePaymentsService
import com.welnemex.zelle.core.request.domain.GetRequestUseCase
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.request.network.AcceptRequestResult
import com.welnemex.zelle.core.request.network.ZelleRequestsService
import com.welnemex.zelle.core.sendmoney.data.SendMoneyFlowStorage
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedFundingAccountUseCase
import com.welnemex.zelle.core.sendmoney.domain.SendPaymentUseCase
import com.welnemex.zelle.core.token.domain.DeleteTokenUseCase
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.domain.UpdateTokenUseCase
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.core.token.network.DeleteTokenResult
import com.welnemex.zelle.core.token.network.GetTokensResult
import com.welnemex.zelle.core.token.network.ZelleTokensService
import com.welnemex.zelle.ui.acceptrequest.AcceptRequestFlowStorage
import com.welnemex.zelle.ui.acceptrequest.AcceptRequestUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchContactUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchFundingAccountUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchRequestAndContactUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchRequestUseCase
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Zelle jobs through their use cases and services, against the Zelle endpoints' state. */
class ZelleJobsTest {
    private val t = ZelleTestBank()
    private val user = t.bank.user(t.userId)
    private val tokens = GetAvailableTokensUseCase(t.userIdStorage, ZelleTokensService(t.retrofit))
    private val accounts = GetAvailableAccountsUseCase(t.accounts)
    private val primary = GetPrimaryAccountUseCase(accounts, tokens)
    private val ann = Contact(Token(TokenType.EMAIL, "ann@example.com"), "Ann", "Lee", hasMadePayment = true)

    @Test
    fun `send money pays the recipient from the chosen account and records the confirmation`() = runBlocking {
        val storage = SendMoneyFlowStorage(
            SendMoneyFlowStorage.State(ann, BigDecimal("25.50"), t.savings.id, null, "Lunch", null),
        )
        val funding = GetSelectedFundingAccountUseCase(storage, accounts, primary).run()
        assertEquals(GetSelectedFundingAccountUseCase.Result.Success(t.savings), funding)

        val result = SendPaymentUseCase(t.userIdStorage, storage, ZellePaymentsService(t.retrofit), t.syncUtil).run()

        val payment = user.payments.single()
        assertEquals(SendPaymentResult.Success(storage.currentState.confirmationId!!), result)
        assertEquals(payment.id, storage.currentState.confirmationId!!.value)
        assertEquals(ZelleBank.Token("EMAIL", "ann@example.com"), payment.token)
        assertEquals(BigDecimal("25.50"), payment.amount)
        assertEquals("sav-1" to "Lunch", payment.fundingAccountId to payment.note)
        assertEquals(1, t.syncs)
    }

    @Test
    fun `accepting a request pays it from the primary account`() = runBlocking {
        val bob = ZelleBank.Contact(ZelleBank.Token("PHONE", "5551234567"), "Bob", "Ray")
        user.contacts += bob
        user.requests["r-1"] = ZelleBank.Request("r-1", bob, BigDecimal("40.00"), "Tickets")
        user.enrolled[ZelleBank.Token("EMAIL", "me@example.com")] = t.checking.id.value
        val storage = AcceptRequestFlowStorage(RequestId("r-1"))
        val requestsService = ZelleRequestsService(t.retrofit)
        val requestAndContact = GetOrFetchRequestAndContactUseCase(
            GetOrFetchRequestUseCase(storage, GetRequestUseCase(t.userIdStorage, requestsService)),
            GetOrFetchContactUseCase(storage, GetContactUseCase(t.userIdStorage, ZelleContactsService(t.retrofit))),
        ).run(this)
        val funding = GetOrFetchFundingAccountUseCase(storage, primary).run(this)

        val loaded = requestAndContact as GetOrFetchRequestAndContactUseCase.Result.Success
        assertEquals(BigDecimal("40.00") to "Bob", loaded.request.amount to loaded.contact?.firstName)
        assertEquals(GetOrFetchFundingAccountUseCase.Result.Success(t.checking), funding)

        val result = AcceptRequestUseCase(t.userIdStorage, storage, requestsService, t.syncUtil).run(Unit)

        val payment = user.payments.single()
        assertEquals(AcceptRequestResult.Success(storage.currentState.paymentId!!), result)
        assertEquals(payment.id, user.requests.getValue("r-1").paymentId)
        assertEquals("chk-1" to BigDecimal("40.00"), payment.fundingAccountId to payment.amount)
        assertEquals(1, t.syncs)
        // An accepted request can't be paid twice.
        assertEquals(AcceptRequestResult.Error, AcceptRequestUseCase(t.userIdStorage, storage, requestsService, t.syncUtil).run(Unit))
    }

    @Test
    fun `tokens are listed phone first, moved to another account and deleted`() = runBlocking {
        user.enrolled[ZelleBank.Token("EMAIL", "me@example.com")] = t.checking.id.value
        user.enrolled[ZelleBank.Token("PHONE", "5550001111")] = t.checking.id.value
        user.unenrolled[ZelleBank.Token("EMAIL", "old@example.com")] = 2 to 0
        val service = ZelleTokensService(t.retrofit)

        val listed = tokens() as GetTokensResult.Success
        assertEquals(listOf(TokenType.PHONE, TokenType.EMAIL), listed.enrolledTokens.map { it.token.type })
        assertEquals(2, listed.unenrolledTokens.single().numPendingPayments)

        val phone = listed.enrolledTokens.first()
        assertTrue(UpdateTokenUseCase(t.userIdStorage, service)(phone, t.savings.id))
        assertEquals("sav-1", user.enrolled[ZelleBank.Token("PHONE", "5550001111")])

        val email = listed.enrolledTokens.last()
        assertEquals(DeleteTokenResult.Success, DeleteTokenUseCase(t.userIdStorage, service)(email))
        assertEquals(listOf(phone.token), (tokens() as GetTokensResult.Success).enrolledTokens.map { it.token })
        assertEquals(DeleteTokenResult.Error, DeleteTokenUseCase(t.userIdStorage, service)(email))
    }
}
