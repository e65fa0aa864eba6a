/*
 * Fetches credit card details for one account on behalf of the current user and records the
 * outcome in an in-memory cache. The current user's welnemexId is wrapped in a UserId and sent
 * with the account id to the network service, and the result is cached before it is returned
 * unchanged.
 */
package com.welnemex.android.fscc.usecase

import arrow.core.left
import arrow.core.right

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.fscc.model.GetCreditCardAccountDetailsResult
import com.welnemex.android.fscc.model.GetCreditCardAccountDetailsResult.CreditCardAccountNotFoundError
import com.welnemex.android.fscc.model.GetCreditCardAccountDetailsResult.GenericError
import com.welnemex.android.fscc.model.GetCreditCardAccountDetailsResult.Success
import com.welnemex.android.fscc.network.FSCCPaymentNetworkService
import com.welnemex.android.fscc.persistence.InMemoryCreditCardDetailsRepository
import com.welnemex.android.fscc.persistence.NonFsccAccount
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class GetCreditCardDetailsUseCase(
    private val fsccPaymentNetworkService: FSCCPaymentNetworkService,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val cache: InMemoryCreditCardDetailsRepository,
) {
    /**
     * Because also returns its receiver, callers always get the service result, even when nothing
     * is cached.
     */
    suspend fun run(accountId: AccountId): GetCreditCardAccountDetailsResult =
        requireCurrentUserUseCase.run()
            .welnemexId
            .let { welnemexId -> UserId(welnemexId) }
            .let { userId -> fsccPaymentNetworkService.getCreditCardAccountDetails(userId, accountId) }.also { result ->
                // Cache it for the future
                when (result) {
                    // A not-found result is stored as a left NonFsccAccount, which keeps it
                    // distinct from details stored as a right.
                    CreditCardAccountNotFoundError -> cache.putCreditCardAccountDetails(accountId, NonFsccAccount.left())
                    // A generic error caches nothing, leaving any earlier entry for this account
                    // in place.
                    GenericError -> Unit
                    is Success -> cache.putCreditCardAccountDetails(accountId, result.creditCardDetails.right())
                }
            }
}
