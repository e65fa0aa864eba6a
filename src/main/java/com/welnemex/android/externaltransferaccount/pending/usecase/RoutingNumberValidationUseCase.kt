/*
 * Checks a routing number with the server and returns the institution name when it is known. run
 * overrides SingleUseCase's run and takes the routing number as its String params. A 200 gives
 * Valid, or Failure when the body can't be read; a 404 gives Invalid; any other code gives Failure
 * after the error handler has seen it.
 */
package com.welnemex.android.externaltransferaccount.pending.usecase

import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.externaltransferaccount.shared.network.NetworkRoutingNumberInfo
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.bodyOrFailure
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Looks a routing number up, giving the name of the bank it belongs to.
 */
class RoutingNumberValidationUseCase(
    private val api: ExternalTransferAccountsApi,
    private val apiErrorHandler: DefaultApiErrorHandler,
    dispatcherProvider: DispatcherProvider,
) : SingleUseCase<String, RoutingNumberValidationUseCase.Result>(dispatcherProvider) {

    sealed class Result {
        data class Valid(val institutionName: String) : Result()
        object Invalid : Result()
        object Failure : Result()
    }

    override suspend fun run(params: String): Result {
        val response: WelnemexResponse = api.validateRoutingNumber(params).await()
        return when (response.code) {
            200 -> response.bodyOrFailure(NetworkRoutingNumberInfo.serializer())
                .fold({ Result.Failure }, { Result.Valid(it.institutionName) })
            // An unknown routing number is an answer, not a failure.
            404 -> Result.Invalid
            else -> {
                // Only this branch reports to the error handler; a 404 or an unreadable 200 body
                // does not.
                apiErrorHandler.handleResponse(response)
                Result.Failure
            }
        }
    }
}
