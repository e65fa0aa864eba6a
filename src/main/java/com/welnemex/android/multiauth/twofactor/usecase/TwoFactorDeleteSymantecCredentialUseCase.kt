/*
 * Both calls take the same SymantecCredentialId, so the server delete and the cache removal aim at
 * one token; on any other result the cache keeps that token.
 */
package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.DeleteSymantecTokenResult
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.SymantecCredentialId
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Removes one Symantec VIP token on the server and, once it is gone there, from the cached
 * enrollments.
 */
class TwoFactorDeleteSymantecCredentialUseCase(
    private val networkService: TwoFactorNetworkService,
    private val enrollmentsRepository: TwoFactorEnrollmentsRepository,
    dispatcherProvider: DispatcherProvider,
) : SingleUseCase<SymantecCredentialId, DeleteSymantecTokenResult>(dispatcherProvider) {

    override suspend fun run(params: SymantecCredentialId): DeleteSymantecTokenResult {
        val result = networkService.deleteSymantecCredential(params)
        // A failure or any other non-success answer skips the cache step and is still returned to
        // the caller as is.
        if (result == DeleteSymantecTokenResult.SUCCESS) {
            enrollmentsRepository.removeSymantecCredential(params)
        }
        return result
    }
}
