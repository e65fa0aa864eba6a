/*
 * Verifies a code entered from settings and folds the network answer into a smaller Result of
 * seven cases. A successful sign-in goes to the sign-in processor before Success is returned.
 * Recovery and new-user enrollment also count as Success.
 */
package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethodResult
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Verifies a code from settings: a new enrollment, or a high-risk transaction. When the server
 * answers with a signed-in user, that sign-in is stored as for any other.
 */
class SettingsTwoFactorVerificationUseCase(
    private val networkService: TwoFactorNetworkService,
    private val signInSuccessProcessor: SignInSuccessProcessor,
    dispatcherProvider: DispatcherProvider,
) : SingleUseCase<SettingsTwoFactorVerificationUseCase.Params, SettingsTwoFactorVerificationUseCase.Result>(dispatcherProvider) {

    data class Params(
        val method: VerifyAuthMethod,
        val code: String,
        val rememberDevice: Boolean?,
        val forHighRiskTransaction: Boolean,
        val defaultDeliveryMethod: DeliveryMethod?,
        val nuDetectPayload: String?,
    )

    /**
     * The fourth argument, which the sign-in use case fills from isEnrollment, is always false
     * here. A null nuDetect payload is sent as an empty string.
     */
    override suspend fun run(params: Params): Result =
        when (val result = networkService.verifyViaAuthMethod(
            params.method,
            params.code,
            params.rememberDevice,
            false,
            params.defaultDeliveryMethod,
            params.nuDetectPayload.orEmpty(),
        )) {
            is VerifyAuthMethodResult.SuccessfulSignIn -> {
                // Success is returned whatever the processor gives back, so unlike the sign-in use
                // case no existing-user case is reported.
                signInSuccessProcessor.processSuccess(result.successfulSignIn)
                Result.Success
            }
            is VerifyAuthMethodResult.SuccessfulRecovery,
            VerifyAuthMethodResult.SuccessfulNewUserEnrollment -> Result.Success
            VerifyAuthMethodResult.IncorrectCode -> Result.IncorrectCode
            VerifyAuthMethodResult.DoSError -> Result.DoSError
            VerifyAuthMethodResult.NeedsHighRiskAuth -> Result.NeedsHighRiskAuth
            VerifyAuthMethodResult.UnauthorizedUser -> Result.UnauthorizedUser
            VerifyAuthMethodResult.AuthyUserNotEnrolled -> Result.AuthyUserNotEnrolled
            /**
             * MustEnrollIn2FA has no case of its own here and reaches callers as GenericFailure.
             */
            VerifyAuthMethodResult.MustEnrollIn2FA,
            VerifyAuthMethodResult.GenericFailure -> Result.GenericFailure
        }

    sealed class Result {
        object Success : Result()
        object IncorrectCode : Result()
        object DoSError : Result()
        object NeedsHighRiskAuth : Result()
        object UnauthorizedUser : Result()
        object AuthyUserNotEnrolled : Result()
        object GenericFailure : Result()
    }
}
