/*
 * Enrolls a security key as a two-factor method in two stages: it registers the key under a
 * nickname, then authenticates with that same key. Only after both stages succeed does it store
 * the enrollment in the repository. Every outcome of either stage is mapped onto the shared Result
 * type, and a registration that does not succeed returns before any authentication is attempted.
 */
package com.welnemex.android.auth.fido.usecase

import com.welnemex.android.auth.fido.securitykey.SecurityKey
import com.welnemex.android.fido.model.error.FidoAuthenticationFailure
import com.welnemex.android.fido.model.error.FidoRegistrationFailure
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository

class FidoEnrollSecurityKeyUseCase(
    val fidoRegisterSecurityKeyUseCase: FidoRegisterSecurityKeyUseCase,
    val fidoAuthenticateSecurityKeyDuringEnrollmentUseCase: FidoAuthenticateSecurityKeyDuringEnrollmentUseCase,
    val enrollmentRepository: TwoFactorEnrollmentsRepository,
) {

    /**
     * Result merges the outcomes of both stages. RegistrationFailure and AuthenticationFailure
     * show which stage failed and carry that stage's failure detail. NeedsHighRiskAuth,
     * UnauthorizedUser and GenericFailure look the same whichever stage produced them.
     */
    sealed class Result {
        /**
         * The username comes from the authentication stage's result, not from registration, and
         * may be null.
         */
        data class Success(val username: String?) : Result()
        object NeedsHighRiskAuth : Result()
        object UnauthorizedUser : Result()
        object GenericFailure : Result()
        data class RegistrationFailure(val fidoRegistrationFailure: FidoRegistrationFailure) :
            Result()
        data class AuthenticationFailure(val fidoAuthenticationFailure: FidoAuthenticationFailure) :
            Result()
    }

    /**
     * Only a registration Success moves on to verification, passing along the fidoEnrollment it
     * produced; each other registration outcome is returned at once.
     */
    suspend fun run(
        securityKey: SecurityKey,
        nickname: String,
    ): Result = when (
        val result = fidoRegisterSecurityKeyUseCase.run(
            securityKey,
            nickname,
        )
    ) {
        FidoRegisterSecurityKeyUseCase.Result.NeedsHighRiskAuth -> Result.NeedsHighRiskAuth
        FidoRegisterSecurityKeyUseCase.Result.UnauthorizedUser -> Result.UnauthorizedUser
        FidoRegisterSecurityKeyUseCase.Result.GenericFailure -> Result.GenericFailure
        is FidoRegisterSecurityKeyUseCase.Result.Failure -> Result.RegistrationFailure(
            fidoRegistrationFailure = result.fidoRegistrationFailure
        )
        is FidoRegisterSecurityKeyUseCase.Result.Success -> verifyFidoRegistration(
            securityKey = securityKey,
            fidoEnrollment = result.fidoEnrollment,
        )
    }

    // Authenticates with the freshly registered key; the enrollment is saved only if that succeeds.
    private suspend fun verifyFidoRegistration(
        securityKey: SecurityKey,
        fidoEnrollment: TwoFactorEnrolledMethod.TwoFactorFidoEnrollment,
    ): Result = when (
        val result = fidoAuthenticateSecurityKeyDuringEnrollmentUseCase.run(
            securityKey
        )
    ) {
        is FidoAuthenticateSecurityKeyDuringEnrollmentUseCase.Result.Success -> {
            // The enrollment is stored before Success is built, so an exception from
            // addEnrolledMethod leaves run without returning any Result.
            enrollmentRepository.addEnrolledMethod(fidoEnrollment)
            Result.Success(result.username)
        }
        is FidoAuthenticateSecurityKeyDuringEnrollmentUseCase.Result.NeedsHighRiskAuth -> Result.NeedsHighRiskAuth
        is FidoAuthenticateSecurityKeyDuringEnrollmentUseCase.Result.UnauthorizedUser -> Result.UnauthorizedUser
        FidoAuthenticateSecurityKeyDuringEnrollmentUseCase.Result.GenericFailure -> Result.GenericFailure
        is FidoAuthenticateSecurityKeyDuringEnrollmentUseCase.Result.Failure -> Result.AuthenticationFailure(
            fidoAuthenticationFailure = result.fidoAuthenticationFailure
        )
    }
}
