package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.EmailEnrollmentResult
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Enrolls the given email address as a two-factor method; a code is then sent to it.
 */
class TwoFactorEnrollEmailAuthUseCase(
    private val networkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider,
) : SingleUseCase<String, EmailEnrollmentResult>(dispatcherProvider) {

    override suspend fun run(params: String): EmailEnrollmentResult = networkService.enrollViaEmail(params)
}
