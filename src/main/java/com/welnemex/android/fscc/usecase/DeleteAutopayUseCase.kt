/*
 * Removes the credit card account's autopay for the signed-in user and then fetches the card's
 * details again, reporting whether that fetch worked alongside the outcome of the delete.
 */
package com.welnemex.android.fscc.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.fscc.model.DeleteAutoPayResult
import com.welnemex.android.fscc.model.GetCreditCardAccountDetailsResult
import com.welnemex.android.fscc.network.FSCCPaymentNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Deletes the current auto pay from the credit card account
 */
class DeleteAutopayUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val networkService: FSCCPaymentNetworkService,
    private val getCreditCardDetailsUseCase: GetCreditCardDetailsUseCase,
) {

    suspend fun run(
        toAccountId: AccountId
    ): Result {
        val currentUser = requireCurrentUserUseCase.run()
        // The network call needs the current user's id, so the user lookup has to come first.
        when (networkService.deleteAutopay(UserId(currentUser.welnemexId), toAccountId)) {
            DeleteAutoPayResult.Success -> {
                // Update refreshed autopay
                val refreshedCCDetails = getCreditCardDetailsUseCase.run(toAccountId)
                // A delete that went through but whose fetch then fails still gives
                // Success(false), not a failure.
                return Result.Success(refreshedSuccessfully = refreshedCCDetails is GetCreditCardAccountDetailsResult.Success)
            }
            DeleteAutoPayResult.Failure -> {
                // The card details are not fetched again on this path.
                return Result.FailedToEditAutopay
            }
        }
    }

    sealed class Result {

        data class Success(val refreshedSuccessfully: Boolean) : Result()

        /**
         * Named FailedToEditAutopay, but it is what a failed delete returns.
         */
        object FailedToEditAutopay : Result()
    }
}
