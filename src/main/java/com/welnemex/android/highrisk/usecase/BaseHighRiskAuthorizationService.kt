/*
 * Asks the server whether the current user must pass a high-risk challenge, and submits that
 * user's username and password to get an elevated token. Both methods first resolve the current
 * user's welnemexId, then await the API call and turn its HTTP status code into a result value.
 * Statuses the method does not handle go to the shared error handler before it returns
 * GenericError. A successful request stores the token from the Authorization response header in
 * the token data source.
 */
package com.welnemex.android.highrisk.usecase

import arrow.core.Either
import com.welnemex.android.highrisk.network.HighRiskApi
import com.welnemex.android.highrisk.network.NetworkCredentials
import com.welnemex.android.highrisk.network.NetworkHighRiskAuthorizationRequest
import com.welnemex.android.highrisk.network.NetworkHighRiskChallengeResponse
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.model.ForbiddenReason
import com.welnemex.android.network.model.ForbiddenResponseBody
import com.welnemex.android.network.model.reason
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.GripBus

class BaseHighRiskAuthorizationService(
    val api: HighRiskApi,
    val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    val tokenLocalDataSource: TokenLocalDataSource,
    val timeProvider: DateUtil.CurrentTimeProvider,
    val bus: GripBus,
    val errorHandler: DefaultApiErrorHandler
) : HighRiskAuthorizationService {
    override suspend fun checkHighRiskAuthorization(): HighRiskCheckResult {
        val user = requireCurrentUserUseCase.run()
        val welnemexId = user.welnemexId

        val welnemexResponse = api.highRiskAuthorizationCheck(welnemexId).await()

        return when (welnemexResponse.code) {
            202 -> {
                // A 202 carries a challenge body; if it cannot be deserialized, Either.catch turns
                // the exception into GenericError without calling the error handler.
                Either.catch { welnemexResponse.body(NetworkHighRiskChallengeResponse.serializer()) }.fold({
                    HighRiskCheckResult.GenericError
                }) {
                    // Only the MUST_VERIFY_USERNAME_PASSWORD challenge type is recognised; any
                    // other string yields GenericError.
                    when (it.challengeType) {
                        "MUST_VERIFY_USERNAME_PASSWORD" -> HighRiskCheckResult.MustVerifyUsernamePassword
                        else -> HighRiskCheckResult.GenericError
                    }
                }
            }
            204 -> {
                // A 204 means no challenge is required for this user.
                HighRiskCheckResult.NoChallenge
            }
            else -> {
                errorHandler.handleResponse(welnemexResponse)
                HighRiskCheckResult.GenericError
            }
        }
    }

    override suspend fun requestHighRiskAuthorization(request: HighRiskAuthorizationRequest): HighRiskRequestResult {
        val user = requireCurrentUserUseCase.run()
        val welnemexId = user.welnemexId

        val requestBody = request.toNetwork()

        val welnemexResponse = api.highRiskAuthorizationRequest(welnemexId, requestBody).await()

        return when (welnemexResponse.code) {
            204 -> {
                // On 204 the new token is read from the Authorization header; if the header is
                // missing, the result is GenericError and nothing is stored.
                val newToken = welnemexResponse.headers["Authorization"]

                when (newToken) {
                    null -> {
                        HighRiskRequestResult.GenericError
                    }
                    else -> {
                        // The token is saved together with the elapsed-realtime reading taken when
                        // the response was handled.
                        tokenLocalDataSource.updateHighPriorityJwt(newToken, timeProvider.elapsedRealtime())
                        HighRiskRequestResult.Success
                    }
                }
            }
            401 -> {
                // A 401 maps straight to Unauthorized without calling the error handler.
                HighRiskRequestResult.Unauthorized
            }
            403 -> {
                // A 403 body is parsed for a reason; a parse failure gives GenericError without
                // calling the error handler.
                Either.catch { welnemexResponse.body(ForbiddenResponseBody.serializer()) }.fold({
                    HighRiskRequestResult.GenericError
                }) {
                    when (it.reason) {
                        // Only the Locked reason gets its own result; any other 403 reason is
                        // passed to the error handler and reported as GenericError.
                        ForbiddenReason.Locked -> {
                            HighRiskRequestResult.Locked
                        }
                        else -> {
                            errorHandler.handleResponse(welnemexResponse)
                            HighRiskRequestResult.GenericError
                        }
                    }
                }
            }
            else -> {
                errorHandler.handleResponse(welnemexResponse)
                HighRiskRequestResult.GenericError
            }
        }
    }

    /**
     * Copies the domain request's username and password into the nested credentials object of the
     * network body.
     */
    private fun HighRiskAuthorizationRequest.toNetwork(): NetworkHighRiskAuthorizationRequest {
        return NetworkHighRiskAuthorizationRequest(
            credentials = NetworkCredentials(
                username = this@toNetwork.username,
                password = this@toNetwork.password
            )
        )
    }
}
