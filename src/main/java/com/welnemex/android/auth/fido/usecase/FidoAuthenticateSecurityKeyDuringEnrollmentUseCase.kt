/*
 * Authenticates a security key during enrollment in three steps: it fetches a challenge from the
 * service, asks the key for an assertion over parameters built from that challenge, then sends the
 * assertion to the service for verification. Each step's outcome is mapped onto this class's own
 * Result, and any non-success outcome returns at once, so a later step runs only after the earlier
 * ones succeed. The same assertion parameters feed both the key call and the verify request.
 */
package com.welnemex.android.auth.fido.usecase

import com.welnemex.android.auth.fido.securitykey.SecurityKey
import com.welnemex.android.fido.mappings.toAuthenticatorGetAssertionParameters
import com.welnemex.android.fido.mappings.toFidoVerifyRequest
import com.welnemex.android.fido.model.AuthenticatorGetAssertionParameters
import com.welnemex.android.fido.model.AuthenticatorGetAssertionResponse
import com.welnemex.android.fido.model.error.FidoAuthenticationFailure
import com.welnemex.android.fido.usecase.GetFidoAuthenticationChallengeUseCase
import com.welnemex.android.fido.usecase.VerifySecurityKeyWithServiceDuringEnrollmentUseCase

class FidoAuthenticateSecurityKeyDuringEnrollmentUseCase(
    val getFidoAuthenticationChallengeUseCase: GetFidoAuthenticationChallengeUseCase,
    val verifySecurityKeyWithServiceDuringEnrollmentUseCase: VerifySecurityKeyWithServiceDuringEnrollmentUseCase,
    val authenticatorGetAssertionUseCase: AuthenticatorGetAssertionUseCase
) {

    /**
     * Returns inside the when branches end run early, so only the success branches produce a value
     * for the next step.
     */
    suspend fun run(securityKey: SecurityKey): Result {
        val authenticatorGetAssertionParameters = when (val getFidoAuthenticationChallengeResult =
            getFidoAuthenticationChallengeUseCase.run()) {
            is GetFidoAuthenticationChallengeUseCase.Result.Success ->
                getFidoAuthenticationChallengeResult.authenticationChallenge.toAuthenticatorGetAssertionParameters()
                    .fold({ fidoAuthenticationFailure -> return Result.Failure(fidoAuthenticationFailure) }, { it })
            // Having no enrolled tokens is reported as a Failure, while the unauthorized and
            // generic outcomes map to their own Result objects.
            GetFidoAuthenticationChallengeUseCase.Result.NoEnrolledFidoTokens -> return Result.Failure(
                FidoAuthenticationFailure.NoEnrolledFidoTokens
            )
            is GetFidoAuthenticationChallengeUseCase.Result.UnauthorizedUser -> return Result.UnauthorizedUser
            is GetFidoAuthenticationChallengeUseCase.Result.GenericFailure -> return Result.GenericFailure
        }
        val authenticatorGetAssertionResponse =
            when (val authenticatorGetAssertionResult = authenticatorGetAssertionUseCase.run(
                securityKey,
                authenticatorGetAssertionParameters
            )) {
                is AuthenticatorGetAssertionUseCase.Result.Success -> authenticatorGetAssertionResult.response
                is AuthenticatorGetAssertionUseCase.Result.Failure -> return Result.Failure(
                    FidoAuthenticationFailure.U2FAuthenticationFailure(authenticatorGetAssertionResult.u2fError)
                )
                is AuthenticatorGetAssertionUseCase.Result.NotConnected -> return Result.Failure(
                    FidoAuthenticationFailure.NotConnected
                )
            }
        // The parameters are passed again because the verify request is built from both the
        // response and the parameters that the response answered.
        return verifySecurityKey(authenticatorGetAssertionParameters, authenticatorGetAssertionResponse)
    }

    private suspend fun verifySecurityKey(
        authenticatorGetAssertionParameters: AuthenticatorGetAssertionParameters,
        authenticatorGetAssertionResponse: AuthenticatorGetAssertionResponse
    ): Result {
        val fidoVerifyRequest = authenticatorGetAssertionResponse.toFidoVerifyRequest(authenticatorGetAssertionParameters)

        // Each service outcome maps to a matching Result; only Failure is wrapped, in
        // ServiceVerificationFailure carrying the service's enrollment error.
        return when (val verifySecurityKeyWithServiceDuringEnrollmentResult =
            verifySecurityKeyWithServiceDuringEnrollmentUseCase.run(fidoVerifyRequest)) {

            is VerifySecurityKeyWithServiceDuringEnrollmentUseCase.Result.Success ->
                Result.Success(verifySecurityKeyWithServiceDuringEnrollmentResult.username)
            is VerifySecurityKeyWithServiceDuringEnrollmentUseCase.Result.Failure ->
                Result.Failure(
                    FidoAuthenticationFailure.ServiceVerificationFailure(
                        verifySecurityKeyWithServiceDuringEnrollmentResult.fidoVerificationServiceEnrollmentError
                    )
                )
            is VerifySecurityKeyWithServiceDuringEnrollmentUseCase.Result.NeedsHighRiskAuth -> Result.NeedsHighRiskAuth
            is VerifySecurityKeyWithServiceDuringEnrollmentUseCase.Result.UnauthorizedUser -> Result.UnauthorizedUser
            is VerifySecurityKeyWithServiceDuringEnrollmentUseCase.Result.GenericFailure -> Result.GenericFailure
        }
    }

    sealed class Result {
        /**
         * username is copied from the service's success result and may be null.
         */
        data class Success(val username: String?) : Result()
        data class Failure(val fidoAuthenticationFailure: FidoAuthenticationFailure) : Result()
        object NeedsHighRiskAuth : Result()
        object UnauthorizedUser : Result()
        object GenericFailure : Result()
    }
}
