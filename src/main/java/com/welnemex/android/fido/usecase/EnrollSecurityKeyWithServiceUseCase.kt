/*
 * Enrolls a FIDO security key by sending the request to the two-factor network service once and
 * turning its outcome into this class's own Result. Four service errors are folded into Failure,
 * each carrying a matching FidoServiceEnrollmentError. High-risk authorization, unauthorized user
 * and generic failure stay separate objects that callers can branch on.
 */
package com.welnemex.android.fido.usecase

import com.welnemex.android.fido.model.FidoEnrollmentRequest
import com.welnemex.android.fido.model.error.FidoServiceEnrollmentError
import com.welnemex.android.fido.model.result.FidoEnrollmentResult
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod

class EnrollSecurityKeyWithServiceUseCase(
    private val twoFactorNetworkService: TwoFactorNetworkService
) {
    /**
     * Suspends for the single network call, with no retry or caching here. The when is an
     * expression with no else branch, so every FidoEnrollmentResult case must be listed for this
     * to compile.
     */
    suspend fun run(
        fidoEnrollmentRequest: FidoEnrollmentRequest
    ): Result =
        when (
            val result = twoFactorNetworkService.enrollFido(
                fidoEnrollmentRequest
            )
        ) {
            is FidoEnrollmentResult.Success -> Result.Success(result.fidoEnrollment)
            FidoEnrollmentResult.VerificationFailure -> Result.Failure(FidoServiceEnrollmentError.VerificationFailure)
            // Kept apart from Failure, so callers can tell a request needing extra authorization
            // from one the service rejected.
            FidoEnrollmentResult.NeedsHighRiskAuthorization -> Result.NeedsHighRiskAuth
            FidoEnrollmentResult.DuplicateNickname -> Result.Failure(FidoServiceEnrollmentError.DuplicateNickname)
            FidoEnrollmentResult.UnauthorizedUser -> Result.UnauthorizedUser
            FidoEnrollmentResult.GenericFailure -> Result.GenericFailure
            FidoEnrollmentResult.MissingRegistration -> Result.Failure(FidoServiceEnrollmentError.MissingRegistration)
            FidoEnrollmentResult.NicknameTooLong -> Result.Failure(FidoServiceEnrollmentError.NicknameTooLong)
        }

    /**
     * Failure holds the service errors as FidoServiceEnrollmentError values. The three objects
     * carry no payload and are matched by identity.
     */
    sealed class Result {
        data class Success(val fidoEnrollment: TwoFactorEnrolledMethod.TwoFactorFidoEnrollment) : Result()
        data class Failure(val fidoEnrollmentServiceEnrollmentError: FidoServiceEnrollmentError) : Result()
        object NeedsHighRiskAuth : Result()
        object UnauthorizedUser : Result()
        object GenericFailure : Result()
    }
}
