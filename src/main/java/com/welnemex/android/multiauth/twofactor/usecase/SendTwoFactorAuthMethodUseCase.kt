/*
 * Sends one code-sending request through the two-factor network service and maps its answer one to
 * one onto this use case's own Result. The dispatcher provider is handed to the SingleUseCase
 * base, and run holds all of the logic.
 */
package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.SendAuthMethod
import com.welnemex.android.multiauth.twofactor.model.SendAuthMethodResult
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Asks the server to send a verification code for the enrollment, by the delivery method given.
 */
class SendTwoFactorAuthMethodUseCase(
    private val twoFactorNetworkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider,
) : SingleUseCase<SendTwoFactorAuthMethodUseCase.Params, SendTwoFactorAuthMethodUseCase.Result>(dispatcherProvider) {

    data class Params(
        val verificationType: SendAuthMethod,
        val enrollmentId: String?,
        val deliveryMethod: DeliveryMethod?,
    )

    /**
     * A null enrollment id is sent as an empty string, while the delivery method passes through as
     * given, null included. Each network case maps to the Result case of the same name, and
     * MethodRejected keeps its withPhone value.
     */
    override suspend fun run(params: Params): Result =
        when (val result = twoFactorNetworkService.sendViaAuthMethod(
            params.verificationType,
            params.enrollmentId.orEmpty(),
            params.deliveryMethod,
        )) {
            SendAuthMethodResult.Success -> Result.Success
            SendAuthMethodResult.DosError -> Result.DosError
            SendAuthMethodResult.UnauthorizedUser -> Result.UnauthorizedUser
            SendAuthMethodResult.InvalidPhoneNumber -> Result.InvalidPhoneNumber
            is SendAuthMethodResult.MethodRejected -> Result.MethodRejected(result.withPhone)
            SendAuthMethodResult.UnknownDeliveryMethod -> Result.UnknownDeliveryMethod
            SendAuthMethodResult.EnrollmentNotFound -> Result.EnrollmentNotFound
            SendAuthMethodResult.AuthyUserNotEnrolled -> Result.AuthyUserNotEnrolled
            SendAuthMethodResult.GenericFailure -> Result.GenericFailure
        }

    /**
     * Nine cases, one per branch of the mapping above; only MethodRejected carries data, the phone
     * value from the network result.
     */
    sealed class Result {
        object Success : Result()
        object DosError : Result()
        object UnauthorizedUser : Result()
        object InvalidPhoneNumber : Result()
        data class MethodRejected(val withPhone: String) : Result()
        object UnknownDeliveryMethod : Result()
        object EnrollmentNotFound : Result()
        object AuthyUserNotEnrolled : Result()
        object GenericFailure : Result()
    }
}
