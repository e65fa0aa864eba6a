/*
 * Submits an immediate payment to a credit card account from either an internal account or an
 * external transfer account. On success it refreshes the card's details and, for internal sources
 * only, runs a sync. The Either picks which submitImmediatePayment overload receives the source
 * id. A generic network error becomes FailedToSubmitPayment, while a failed detail refresh never
 * fails the payment and only sets refreshedSuccessfully to false.
 */
package com.welnemex.android.fscc.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.fscc.model.GetCreditCardAccountDetailsResult
import com.welnemex.android.fscc.model.ImmediatePaymentResult
import com.welnemex.android.fscc.network.FSCCPaymentNetworkService
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import java.math.BigDecimal
import java.time.LocalDate

class SubmitImmediatePaymentUseCase(
  private val fsccPaymentNetworkService: FSCCPaymentNetworkService,
  private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
  private val getCreditCardDetailsUseCase: GetCreditCardDetailsUseCase,
  private val syncUtil: SyncUtil
) {
  sealed class Result {
    data class Success(
      val effectiveDate: LocalDate,
      val confirmationNumber: String,
      val refreshedSuccessfully: Boolean // false if account was successfully paid but not subsequently refreshed
    ): Result()
    object FailedToSubmitPayment: Result()
  }

  suspend fun run(
    toAccountId: AccountId,
    fromAccountId: Either<AccountId, ExternalTransferAccountId>,
    amount: BigDecimal,
  ): Result {
    // The current user's welnemexId is wrapped as the UserId sent with the payment request.
    val currentUser = requireCurrentUserUseCase.run()
    val userId = UserId(currentUser.welnemexId)
    val response = when (fromAccountId) {
      is Either.Left -> fsccPaymentNetworkService.submitImmediatePayment(
        userId,
        toAccountId,
        fromAccountId.value,
        amount
      )

      is Either.Right -> fsccPaymentNetworkService.submitImmediatePayment(
        userId,
        toAccountId,
        fromAccountId.value,
        amount
      )
    }
    return when (response) {
      ImmediatePaymentResult.GenericError -> {
        Result.FailedToSubmitPayment
      }

      is ImmediatePaymentResult.Success -> {
        val accountDetailsResponse = getCreditCardDetailsUseCase.run(toAccountId)
        // Any details result other than Success counts as not refreshed, so an error here still
        // yields Result.Success with refreshedSuccessfully = false.
        val creditCardDetailsRefreshedSuccessfully = accountDetailsResponse is GetCreditCardAccountDetailsResult.Success
        // Only payments from an internal account (Left) trigger syncUtil.sync(); external-source
        // payments skip it.
        if (fromAccountId is Either.Left) {
          syncUtil.sync()
        }
        Result.Success(response.effectiveDate, response.confirmationNumber, creditCardDetailsRefreshedSuccessfully)
      }
    }
  }
}
