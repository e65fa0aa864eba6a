/*
 * Hands the credential id to the network service and returns its answer as is; nothing is cached
 * or checked here.
 */
package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.SymantecEnrollmentResult
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Enrolls the user in Symantec VIP with the credential id of their token.
 */
class TwoFactorSymantecEnrollmentUseCase(
    private val twoFactorNetworkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider,
) : SingleUseCase<String, SymantecEnrollmentResult>(dispatcherProvider) {

    /**
     * Unlike the delete use cases, no cache is updated on success.
     */
    override suspend fun run(params: String): SymantecEnrollmentResult =
        twoFactorNetworkService.enrollViaSymantec(params)
}
