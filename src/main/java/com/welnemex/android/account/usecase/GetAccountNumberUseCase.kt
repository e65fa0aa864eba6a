/*
 * Fetches the number of one account for the current user and maps the HTTP status of the reply to
 * a GetAccountNumberResult. run first resolves the current user, then calls the account API with
 * that user's welnemexId and the account id, awaits the reply and branches on its status code.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountNumber
import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.reportBadRequest
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.SingleUseCase

import java.net.HttpURLConnection

class GetAccountNumberUseCase(
  private val accountApi: AccountApi,
  private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
  private val errorHandler: DefaultApiErrorHandler,
  dispatchers: DispatcherProvider
) : SingleUseCase<AccountId, GetAccountNumberResult>(dispatchers) {
  override suspend fun run(params: AccountId): GetAccountNumberResult {
    // The user must be resolved first because its welnemexId is part of the request.
    val user = requireCurrentUserUseCase.run()
    val transitAccountNumberResponse =
      accountApi.getAccountNumber(user.welnemexId, params.id).await()
    return when (transitAccountNumberResponse.code) {
      HttpURLConnection.HTTP_OK -> GetAccountNumberResult.Success(
        transitAccountNumberResponse.body(AccountNumber::class.java)
      )
      HttpURLConnection.HTTP_NOT_FOUND -> GetAccountNumberResult.UnmaskedNotAvailable
      // A 400 is logged as a bad request and returns Invalid, without going through the shared
      // error handler.
      HttpURLConnection.HTTP_BAD_REQUEST -> GetAccountNumberResult.Invalid.also {
        Logs.reportBadRequest(transitAccountNumberResponse)
      }
      else -> {
        // Any other status goes to the shared error handler before Failure is returned.
        errorHandler.handleResponse(transitAccountNumberResponse)
        GetAccountNumberResult.Failure
      }
    }
  }
}
