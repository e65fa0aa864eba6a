/*
 * Passes the four Authy enrollment inputs straight to the network service and returns its result
 * without changing it.
 */
package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.AuthyEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Enrolls the user in Authy with an email address, a phone number and the way Authy sends codes.
 */
class TwoFactorEnrollmentAuthyUseCase(
    private val twoFactorNetworkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider,
) : SingleUseCase<TwoFactorEnrollmentAuthyUseCase.Params, AuthyEnrollmentResult>(dispatcherProvider) {

    /**
     * Each field goes to enrollViaAuthy unchanged in this order: email, phone, country code,
     * delivery method; nothing here checks their format.
     */
    data class Params(
        val email: String,
        val phone: String,
        val countryCode: String,
        val deliveryMethod: DeliveryMethod,
    )

    override suspend fun run(params: Params): AuthyEnrollmentResult =
        twoFactorNetworkService.enrollViaAuthy(params.email, params.phone, params.countryCode, params.deliveryMethod)
}
