/*
 * Sends a phone number and its country code for enrollment, then turns each network result into
 * the matching case of this class's own Result, keeping the enrollment id and phone number on
 * success.
 */
package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.PhoneEnrollmentResult
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class TwoFactorEnrollPhoneAuthUseCase(
    private val networkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider,
) : SingleUseCase<TwoFactorEnrollPhoneAuthUseCase.Params, TwoFactorEnrollPhoneAuthUseCase.Result>(dispatcherProvider) {

    /**
     * Both fields go to enrollViaPhone unchanged, as two separate arguments.
     */
    data class Params(val phoneNumber: String, val countryCode: String)

    /**
     * An exhaustive when with no else: a new PhoneEnrollmentResult case stops compilation until it
     * is mapped here, and each case maps to the one of the same name.
     */
    override suspend fun run(params: Params): Result =
        when (val result = networkService.enrollViaPhone(params.phoneNumber, params.countryCode)) {
            is PhoneEnrollmentResult.Success -> Result.Success(result.enrollmentId, result.phoneNumber)
            PhoneEnrollmentResult.NeedsHighRisk -> Result.NeedsHighRisk
            PhoneEnrollmentResult.UnableToEnroll -> Result.UnableToEnroll
            PhoneEnrollmentResult.DoSError -> Result.DoSError
            PhoneEnrollmentResult.UnauthorizedUser -> Result.UnauthorizedUser
            PhoneEnrollmentResult.InvalidPhoneNumber -> Result.InvalidPhoneNumber
            PhoneEnrollmentResult.DuplicatePhoneNumber -> Result.DuplicatePhoneNumber
            PhoneEnrollmentResult.GenericFailure -> Result.GenericFailure
        }

    sealed class Result {
        /**
         * phoneNumber is whatever the network result carried and may be null.
         */
        data class Success(val enrollmentId: EnrollmentId, val phoneNumber: String?) : Result()
        object NeedsHighRisk : Result()
        object UnableToEnroll : Result()
        object DoSError : Result()
        object UnauthorizedUser : Result()
        object InvalidPhoneNumber : Result()
        object DuplicatePhoneNumber : Result()
        object GenericFailure : Result()
    }
}
