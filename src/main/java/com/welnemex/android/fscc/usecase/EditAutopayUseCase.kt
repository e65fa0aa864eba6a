/*
 * Changes the payment type and source account of the credit card's autopay for the signed-in user,
 * then fetches the card's details again. It follows the same sequence as the create and delete use
 * cases: user lookup, network call, and a fetch only when that call succeeds.
 */
package com.welnemex.android.fscc.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.fscc.model.CreditCardAutoPayType
import com.welnemex.android.fscc.model.EditAutoPayResult
import com.welnemex.android.fscc.model.GetCreditCardAccountDetailsResult
import com.welnemex.android.fscc.network.FSCCPaymentNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Edits the current auto pay for the credit card account
 */
class EditAutopayUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val networkService: FSCCPaymentNetworkService,
    private val getCreditCardDetailsUseCase: GetCreditCardDetailsUseCase,
) {

    /**
     * The parameter order here differs from the create use case, where paymentType comes after
     * fromAccountId.
     */
    suspend fun run(
        toAccountId: AccountId,
        paymentType: CreditCardAutoPayType,
        fromAccountId: Either<AccountId, ExternalTransferAccountId>
    ): Result {
        val currentUser = requireCurrentUserUseCase.run()
        // Arguments are positional here, unlike the named ones in the create use case, so their
        // order must match the parameter order of editAutopay.
        when (networkService.editAutopay(UserId(currentUser.welnemexId), toAccountId, paymentType, fromAccountId)) {
            EditAutoPayResult.Success -> {
                // Update refreshed autopay
                val refreshedCCDetails = getCreditCardDetailsUseCase.run(toAccountId)
                // Success(true) only when the fetch returns
                // GetCreditCardAccountDetailsResult.Success; the edit itself has already succeeded
                // either way.
                return Result.Success(refreshedSuccessfully = refreshedCCDetails is GetCreditCardAccountDetailsResult.Success)
            }
            EditAutoPayResult.Failure -> {
                // The fetch is skipped when the edit fails.
                return Result.FailedToEditAutopay
            }
        }
    }

    sealed class Result {

        data class Success(val refreshedSuccessfully: Boolean) : Result()

        object FailedToEditAutopay : Result()
    }
}
