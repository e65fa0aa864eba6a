package com.welnemex.android.fscc

import arrow.core.left
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.fscc.model.GetCreditCardAccountDetailsResult
import com.welnemex.android.fscc.persistence.InMemoryCreditCardDetailsRepository
import com.welnemex.android.fscc.usecase.GetCreditCardDetailsUseCase
import com.welnemex.android.fscc.usecase.SubmitImmediatePaymentUseCase
import com.welnemex.android.payment.SignedInSession
import com.welnemex.android.sync.usecase.SyncUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Job 45: paying a credit card now from one of the user's accounts, through the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ImmediateCardPaymentJobTest {

    private val checking = AccountId("a1000000-0000-4000-8000-000000000001")
    private val rewardsCard = AccountId("a1000000-0000-4000-8000-000000000003")
    private val session = SignedInSession("fscc-payment-test")
    private val service = KtorFSCCPaymentNetworkService(session.httpClient, session.errorHandler)
    private val getDetails = GetCreditCardDetailsUseCase(service, session.requireCurrentUser, InMemoryCreditCardDetailsRepository())
    private var syncs = 0
    private val submit = SubmitImmediatePaymentUseCase(service, session.requireCurrentUser, getDetails, object : SyncUtil {
        override fun sync() {
            syncs++
        }
    })

    @After
    fun stop() = session.close()

    @Test
    fun aPaymentLowersWhatIsOwedAndRefreshesTheCard() = runBlocking {
        val result = submit.run(rewardsCard, checking.left(), BigDecimal("50.25"))

        assertTrue(result is SubmitImmediatePaymentUseCase.Result.Success)
        assertTrue((result as SubmitImmediatePaymentUseCase.Result.Success).refreshedSuccessfully)
        assertEquals(1, syncs)
        val details = getDetails.run(rewardsCard) as GetCreditCardAccountDetailsResult.Success
        assertEquals(0, BigDecimal("400.00").compareTo(details.creditCardDetails.currentBalance))
    }

    @Test
    fun aPaymentTheServerRefusesIsAFailureWithoutSync() = runBlocking {
        // More than the checking account holds.
        val result = submit.run(rewardsCard, checking.left(), BigDecimal("1000000"))

        assertEquals(SubmitImmediatePaymentUseCase.Result.FailedToSubmitPayment, result)
        assertEquals(0, syncs)
    }

    @Test
    fun anAccountTheServerDoesNotKnowIsNotFound() = runBlocking {
        assertEquals(GetCreditCardAccountDetailsResult.CreditCardAccountNotFoundError, getDetails.run(AccountId("no-such-account")))
    }
}
