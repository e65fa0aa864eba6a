/*
 * Sets up automatic payment into a credit card account for the signed-in user, then fetches that
 * card's details again so the new autopay is reflected. The current user is looked up first
 * because the network call needs their id, and the fetch runs only after a successful create.
 */
package com.welnemex.android.fscc.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.fscc.model.CreateAutoPayResult
import com.welnemex.android.fscc.model.CreditCardAutoPayType
import com.welnemex.android.fscc.model.GetCreditCardAccountDetailsResult
import com.welnemex.android.fscc.network.FSCCPaymentNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Creates auto pay to the credit card account
 */
class CreateAutoPayUseCase(
    private val fsccPaymentNetworkService: FSCCPaymentNetworkService,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val getCreditCardDetailsUseCase: GetCreditCardDetailsUseCase,
) {

    /**
     * fromAccountId is either an internal AccountId (Left) or an ExternalTransferAccountId
     * (Right), passed to the network call unchanged.
     */
    suspend fun run(
        toAccountId: AccountId,
        fromAccountId: Either<AccountId, ExternalTransferAccountId>,
        paymentType: CreditCardAutoPayType,
    ): Result {

        val user = requireCurrentUserUseCase.run()

        // A failed create returns Failure with no fetch, while a successful one always yields
        // Success, even when the fetch afterwards fails.
        when (fsccPaymentNetworkService.createAutoPay(
            userId = UserId(user.welnemexId),
            toAccountId = toAccountId,
            paymentType = paymentType,
            fromAccountId = fromAccountId,
        )) {
            CreateAutoPayResult.Failure -> return Result.Failure
            CreateAutoPayResult.Success -> {
                // Refresh data
                val result = getCreditCardDetailsUseCase.run(toAccountId)
                // Only GetCreditCardAccountDetailsResult.Success counts as refreshed; for example,
                // a successful create followed by any other details result gives Success(false).
                return Result.Success(result is GetCreditCardAccountDetailsResult.Success)
            }
        }
    }

    sealed class Result {

        /**
         * A false value still means the autopay was created; only the follow-up fetch of card
         * details did not succeed.
         */
        data class Success(val refreshedSuccessfully: Boolean) : Result()

        object Failure : Result()
    }
}
