/*
 * Fetches a FIDO authentication challenge from the two-factor network service and maps each
 * service outcome one-to-one onto a local Result, so callers depend only on this use case's types.
 */
package com.welnemex.android.fido.usecase

import com.welnemex.android.fido.model.FidoAuthenticationChallenge
import com.welnemex.android.fido.model.result.FidoAuthenticationChallengeResult
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService

class GetFidoAuthenticationChallengeUseCase(
    private val twoFactorNetworkService: TwoFactorNetworkService
) {
    /**
     * Each call makes one fresh service request. The smart cast on Success exposes the challenge,
     * and the other three cases carry no data.
     */
    suspend fun run(): Result =
        when (val result = twoFactorNetworkService.retrieveFidoAuthenticationChallenge()) {
            is FidoAuthenticationChallengeResult.Success -> Result.Success(result.authenticationChallenge)
            FidoAuthenticationChallengeResult.NoEnrolledFidoTokens -> Result.NoEnrolledFidoTokens
            FidoAuthenticationChallengeResult.UnauthorizedUser -> Result.UnauthorizedUser
            FidoAuthenticationChallengeResult.GenericFailure -> Result.GenericFailure
        }

    sealed class Result {
        data class Success(
            val authenticationChallenge: FidoAuthenticationChallenge
        ) : Result()
        object NoEnrolledFidoTokens : Result()
        object UnauthorizedUser : Result()
        object GenericFailure : Result()
    }
}
