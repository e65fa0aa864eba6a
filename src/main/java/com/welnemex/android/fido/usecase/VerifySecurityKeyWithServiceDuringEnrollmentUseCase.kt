/*
 * Sends a FIDO verify request to the two-factor network service and turns each service outcome
 * into this class's own Result. Only a successful sign-in goes to the sign-in success processor
 * before its username is returned. Recoveries return their username directly, and error outcomes
 * map to Failure or to a matching object.
 */
package com.welnemex.android.fido.usecase

import arrow.core.Either

import com.welnemex.android.fido.model.FidoVerifyRequest
import com.welnemex.android.fido.model.error.FidoServiceVerificationError
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethodResult
import com.welnemex.android.signin.usecase.SignInSuccessProcessor

/**
 * Use case for when verifying with the server that a security key
 * has been enrolled as an authentication method.
 */
class VerifySecurityKeyWithServiceDuringEnrollmentUseCase(
    private val twoFactorNetworkService: TwoFactorNetworkService,
    val signInSuccessProcessor: SignInSuccessProcessor
) {
    /**
     * Success carries a username only for sign-in and recovery; it is null after a new-user
     * enrollment.
     */
    sealed class Result {
        data class Success(val username: String?) : Result()
        data class Failure(
            val fidoVerificationServiceEnrollmentError: FidoServiceVerificationError
        ) : Result()
        object NeedsHighRiskAuth : Result()
        object UnauthorizedUser : Result()
        object GenericFailure : Result()
    }

    suspend fun run(fidoVerifyRequest: FidoVerifyRequest): Result = when (
        val result = twoFactorNetworkService.verifyFido(fidoVerifyRequest)
    ) {
        is VerifyAuthMethodResult.SuccessfulSignIn -> {
            val processResult = signInSuccessProcessor.processSuccess(result.successfulSignIn)
            // error throws IllegalStateException, so a Left from the processor leaves run as an
            // exception instead of a Result.
            if (processResult is Either.Left) {
                error(
                    "Existing user should not be detected from the settings flow, " +
                            "as this would be the active user."
                )
            }
            Result.Success(result.successfulSignIn.user.username)
        }
        is VerifyAuthMethodResult.SuccessfulRecovery ->
            Result.Success(result.username)

        VerifyAuthMethodResult.SuccessfulNewUserEnrollment -> Result.Success(null)
        // Only the DoS and incorrect-code outcomes are wrapped in Failure with an error type.
        VerifyAuthMethodResult.DoSError ->
            Result.Failure(FidoServiceVerificationError.DoSError)

        VerifyAuthMethodResult.IncorrectCode ->
            Result.Failure(FidoServiceVerificationError.IncorrectCode)
        VerifyAuthMethodResult.NeedsHighRiskAuth -> Result.NeedsHighRiskAuth
        VerifyAuthMethodResult.UnauthorizedUser -> Result.UnauthorizedUser
        // These three service outcomes collapse into one GenericFailure, so callers cannot tell
        // them apart.
        VerifyAuthMethodResult.MustEnrollIn2FA,
        VerifyAuthMethodResult.AuthyUserNotEnrolled,
        VerifyAuthMethodResult.GenericFailure -> Result.GenericFailure
    }
}
