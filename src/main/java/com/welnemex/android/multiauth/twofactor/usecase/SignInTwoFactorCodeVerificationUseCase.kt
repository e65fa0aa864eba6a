/*
 * Verifies a two-factor code during sign-in and maps the network answer onto this use case's
 * Result. A successful sign-in goes through the sign-in processor, whose Either picks between
 * Success with the username and ExistingUserFound with the local user id. Recovery and new-user
 * enrollment also succeed, the latter with an empty username. Every other answer maps to the case
 * of the same name.
 */
package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethodResult
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.util.UUID

/**
 * Verifies a two-factor code during sign-in. A verified code signs the user in: the sign-in is
 * stored, unless another user on this device already has that user id. During enrollment the
 * method just verified becomes the default one, with its delivery method.
 */
class SignInTwoFactorCodeVerificationUseCase(
    private val twoFactorNetworkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider,
    private val signInSuccessProcessor: SignInSuccessProcessor,
) : SingleUseCase<SignInTwoFactorCodeVerificationUseCase.Params, SignInTwoFactorCodeVerificationUseCase.Result>(dispatcherProvider) {

    data class Params(
        val method: VerifyAuthMethod,
        val verificationCode: String,
        val shouldRememberDevice: Boolean?,
        val isEnrollment: Boolean,
        val deliveryMethod: DeliveryMethod?,
        val nuDetectPayload: String,
    )

    /**
     * All six params go to the network service in order and unchanged; the nuDetect payload is
     * non-null here, unlike in the settings use case. For a sign-in, a Left from the processor
     * gives ExistingUserFound. A Right gives Success with the user's username, or an empty string
     * when that is null.
     */
    override suspend fun run(params: Params): Result =
        when (val result = twoFactorNetworkService.verifyViaAuthMethod(
            params.method,
            params.verificationCode,
            params.shouldRememberDevice,
            params.isEnrollment,
            params.deliveryMethod,
            params.nuDetectPayload,
        )) {
            is VerifyAuthMethodResult.SuccessfulSignIn ->
                signInSuccessProcessor.processSuccess(result.successfulSignIn).fold(
                    { existing -> Result.ExistingUserFound(existing.existingUserId) },
                    { Result.Success(result.successfulSignIn.user.username.orEmpty()) },
                )
            is VerifyAuthMethodResult.SuccessfulRecovery -> Result.Success(result.username)
            /**
             * New-user enrollment gives no username, so Success carries an empty string, the same
             * value a sign-in with a null username gives.
             */
            VerifyAuthMethodResult.SuccessfulNewUserEnrollment -> Result.Success("")
            VerifyAuthMethodResult.MustEnrollIn2FA -> Result.MustEnrollIn2FA
            VerifyAuthMethodResult.UnauthorizedUser -> Result.UnauthorizedUser
            VerifyAuthMethodResult.DoSError -> Result.DoSError
            VerifyAuthMethodResult.IncorrectCode -> Result.IncorrectCode
            VerifyAuthMethodResult.AuthyUserNotEnrolled -> Result.AuthyUserNotEnrolled
            VerifyAuthMethodResult.NeedsHighRiskAuth -> Result.NeedsHighRiskAuth
            VerifyAuthMethodResult.GenericFailure -> Result.GenericFailure
        }

    sealed class Result {
        data class Success(val username: String) : Result()
        /**
         * Carries the UUID from the processor's Left value instead of a username.
         */
        data class ExistingUserFound(val localUserId: UUID) : Result()
        object MustEnrollIn2FA : Result()
        object UnauthorizedUser : Result()
        object DoSError : Result()
        object IncorrectCode : Result()
        object AuthyUserNotEnrolled : Result()
        object NeedsHighRiskAuth : Result()
        object GenericFailure : Result()
    }
}
