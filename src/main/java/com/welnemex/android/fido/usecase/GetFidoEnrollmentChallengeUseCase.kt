/*
 * Requests a FIDO enrollment challenge from the two-factor network service and mirrors its three
 * outcomes in a local Result.
 */
package com.welnemex.android.fido.usecase

import com.welnemex.android.fido.model.PublicKeyCredential
import com.welnemex.android.fido.model.result.FidoEnrollmentChallengeResult
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService

class GetFidoEnrollmentChallengeUseCase(
    private val twoFactorNetworkService: TwoFactorNetworkService
) {
    suspend fun run(): Result =
        when (val result = twoFactorNetworkService.retrieveFidoEnrollmentChallenge()) {
            is FidoEnrollmentChallengeResult.Success -> Result.Success(result.enrollmentChallenge)
            FidoEnrollmentChallengeResult.GenericFailure -> Result.GenericFailure
            FidoEnrollmentChallengeResult.UnauthorizedUser -> Result.UnauthorizedUser
        }

    sealed class Result {
        data class Success(
            val publicKeyCredential: PublicKeyCredential
        ) : Result()
        /**
         * Objects without payload, matched by identity.
         */
        object UnauthorizedUser : Result()
        object GenericFailure : Result()
    }
}
