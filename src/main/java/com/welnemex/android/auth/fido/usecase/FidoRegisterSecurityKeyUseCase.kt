/*
 * Registers a security key as a two-factor method in three ordered steps: fetch an enrollment
 * challenge from the service, have the key create a credential for that challenge, then send that
 * credential with the user's nickname back to the service. Each step's outcome is mapped into the
 * one sealed Result, and a step that does not succeed ends the flow before any later step runs.
 * Service outcomes such as an unauthorized user pass through as matching Result objects, while
 * error details are wrapped in a FidoRegistrationFailure.
 */
package com.welnemex.android.auth.fido.usecase

import com.welnemex.android.auth.fido.securitykey.SecurityKey
import com.welnemex.android.fido.mappings.toFidoEnrollmentRequest
import com.welnemex.android.fido.model.AuthenticatorMakeCredentialResponse
import com.welnemex.android.fido.model.error.FidoRegistrationFailure
import com.welnemex.android.fido.usecase.EnrollSecurityKeyWithServiceUseCase
import com.welnemex.android.fido.usecase.GetFidoEnrollmentChallengeUseCase
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod

class FidoRegisterSecurityKeyUseCase(
    val getFidoEnrollmentChallengeUseCase: GetFidoEnrollmentChallengeUseCase,
    val enrollSecurityKeyWithServiceUseCase: EnrollSecurityKeyWithServiceUseCase,
    val authenticatorMakeCredentialUseCase: AuthenticatorMakeCredentialUseCase,
) {
    /**
     * Callers handle these outcomes exhaustively; only Failure carries a typed reason, and the
     * objects carry none.
     */
    sealed class Result {

        data class Success(val fidoEnrollment: TwoFactorEnrolledMethod.TwoFactorFidoEnrollment) :
            Result()

        data class Failure(val fidoRegistrationFailure: FidoRegistrationFailure) : Result()
        object NeedsHighRiskAuth : Result()
        object UnauthorizedUser : Result()
        object GenericFailure : Result()
    }

    /**
     * Up to three suspending calls run in order; the key is only used after a challenge arrives,
     * so an unauthorized user never reaches the key.
     */
    suspend fun run(securityKey: SecurityKey, nickname: String): Result {
        return when (val getFidoEnrollmentChallengeResult = getFidoEnrollmentChallengeUseCase.run()) {
            is GetFidoEnrollmentChallengeUseCase.Result.Success -> {
                // The key builds its credential from the publicKeyCredential in the challenge just
                // fetched.
                val createCredentialResult = authenticatorMakeCredentialUseCase.run(

                securityKey = securityKey, publicKeyCredential =
                        getFidoEnrollmentChallengeResult.publicKeyCredential)

                when (createCredentialResult) {
                    is AuthenticatorMakeCredentialUseCase.Result.Success -> {
                        enrollSecurityKey(nickname, createCredentialResult.response)
                    }
                    is AuthenticatorMakeCredentialUseCase.Result.Failure -> {
                        // Key-side errors become U2FRegistrationFailure, which keeps them apart
                        // from ServiceEnrollmentFailure raised later by the service.
                        Result.Failure(
                            FidoRegistrationFailure.U2FRegistrationFailure(
                                createCredentialResult.u2fError
                            )
                        )
                    }
                    // A disconnected key is reported as a Failure rather than GenericFailure, so
                    // callers can tell it apart.
                    AuthenticatorMakeCredentialUseCase.Result.NotConnected -> {
                        Result.Failure(FidoRegistrationFailure.NotConnected)
                    }
                }
            }
            is GetFidoEnrollmentChallengeUseCase.Result.UnauthorizedUser -> Result.UnauthorizedUser
            is GetFidoEnrollmentChallengeUseCase.Result.GenericFailure -> Result.GenericFailure
        }
    }

    /**
     * Reached only once the key has produced a credential; the nickname is first used here, when
     * the request is built.
     */
    private suspend fun enrollSecurityKey(
        nickname: String,
        authenticatorMakeCredentialResponse: AuthenticatorMakeCredentialResponse
    ): Result {
        val fidoEnrollmentRequest =
            authenticatorMakeCredentialResponse.toFidoEnrollmentRequest(
                nickname = nickname
            )
        return when (val result =
            enrollSecurityKeyWithServiceUseCase.run(fidoEnrollmentRequest)) {
            is EnrollSecurityKeyWithServiceUseCase.Result.Success -> {
                Result.Success(result.fidoEnrollment)
            }
            is EnrollSecurityKeyWithServiceUseCase.Result.Failure -> {
                Result.Failure(
                    FidoRegistrationFailure.ServiceEnrollmentFailure(
                        result.fidoEnrollmentServiceEnrollmentError
                    )
                )
            }
            // NeedsHighRiskAuth can only come from this enrollment call, since the challenge fetch
            // has no such branch.
            EnrollSecurityKeyWithServiceUseCase.Result.NeedsHighRiskAuth -> {
                Result.NeedsHighRiskAuth
            }

            EnrollSecurityKeyWithServiceUseCase.Result.UnauthorizedUser -> {
                Result.UnauthorizedUser
            }

            EnrollSecurityKeyWithServiceUseCase.Result.GenericFailure -> {
                Result.GenericFailure
            }
        }
    }
}
