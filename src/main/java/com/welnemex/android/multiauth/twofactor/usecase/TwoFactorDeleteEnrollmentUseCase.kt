/*
 * Maps each kind of enrolled method to the server's AuthMethod and deletes it there, then touches
 * the local cache only after a server success, so a failed delete leaves the cached method in
 * place.
 */
package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeleteAuthMethodResult
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Removes an enrolled method on the server and, once it is gone there, from the cached
 * enrollments. Methods enrolled once per user (Authy, Symantec, FIDO) are removed by method alone.
 */
class TwoFactorDeleteEnrollmentUseCase(
    private val networkService: TwoFactorNetworkService,
    private val enrollmentsRepository: TwoFactorEnrollmentsRepository,
    dispatcherProvider: DispatcherProvider,
) : SingleUseCase<TwoFactorEnrolledMethod, DeleteAuthMethodResult>(dispatcherProvider) {

    override suspend fun run(params: TwoFactorEnrolledMethod): DeleteAuthMethodResult {
        // With no else branch, this when must name every subtype, so a new enrolled-method type
        // will not compile until it is mapped here. Email, phone and authenticator-app deletes
        // carry the enrollment id, while the once-per-user kinds pass null.
        val result = when (params) {
            is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment -> networkService.deleteEnrollment(AuthMethod.EMAIL, params.id)
            is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment -> networkService.deleteEnrollment(AuthMethod.WELNEMEX_OTP, params.id)
            is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment -> networkService.deleteEnrollment(AuthMethod.TOTP, params.id)
            is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment -> networkService.deleteEnrollment(AuthMethod.AUTHY, null)
            is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment -> networkService.deleteEnrollment(AuthMethod.SYMANTEC_VIP, null)
            is TwoFactorEnrolledMethod.TwoFactorFidoEnrollment -> networkService.deleteEnrollment(AuthMethod.FIDO, null)
        }
        // Any result other than SUCCESS leaves the cache as it was.
        if (result == DeleteAuthMethodResult.SUCCESS) {
            enrollmentsRepository.removeEnrolledMethod(params)
        }
        // Callers get the server's result unchanged, whether or not the cache was touched.
        return result
    }
}
