package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.ExternalAuthAppEnrollmentResult
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Enrolls an authenticator app under the nickname given; the result carries the secret the app
 * is set up with.
 */
class TwoFactorEnrollmentExternalAppUseCase(
    private val twoFactorNetworkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider,
) : SingleUseCase<String, ExternalAuthAppEnrollmentResult>(dispatcherProvider) {

    override suspend fun run(params: String): ExternalAuthAppEnrollmentResult =
        twoFactorNetworkService.enrollViaExternalAuthApp(params)
}
