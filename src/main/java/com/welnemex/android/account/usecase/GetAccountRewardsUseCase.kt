/*
 * Loads the reward data of one account for the current user and sorts the reply into Success,
 * NoRewards or Failure. The request is keyed by the user's welnemexId and the account id, and only
 * a 200 reply has its body read.
 */
package com.welnemex.android.account.usecase

import arrow.core.Either

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountRewards
import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

import java.net.HttpURLConnection

class GetAccountRewardsUseCase(
  private val accountApi: AccountApi,
  private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
  private val errorHandler: DefaultApiErrorHandler,
  dispatchers: DispatcherProvider
) : SingleUseCase<AccountId, GetAccountRewardsResult>(dispatchers) {
  override suspend fun run(params: AccountId): GetAccountRewardsResult {
    val user = requireCurrentUserUseCase.run()
    val response = accountApi.getAccountRewards(user.welnemexId, params.id).await()
    return when (response.code) {
      HttpURLConnection.HTTP_OK -> {
        // Either.catch turns an exception thrown while reading the body into Failure instead of
        // letting it leave run.
        Either.catch { response.body(AccountRewards::class.java) }
          .fold(
            {
              GetAccountRewardsResult.Failure
            },
            { rewards ->
              if (rewards.rewardRequirements.isNotEmpty()) {
                GetAccountRewardsResult.Success(rewards)
              } else {
                GetAccountRewardsResult.NoRewards
              }
            }
          )
      }

      // A 404 is treated like a 200 without any reward requirements.
      HttpURLConnection.HTTP_NOT_FOUND -> GetAccountRewardsResult.NoRewards
      else -> {
        // Any status other than 200 or 404, such as 500, reaches the shared error handler before
        // Failure is returned.
        errorHandler.handleResponse(response)
        GetAccountRewardsResult.Failure
      }
    }
  }
}
