package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.SymantecAddTokenResult
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Adds one more Symantec VIP token, by its credential id, to a user already enrolled in Symantec.
 */
class TwoFactorSymantecAddTokenUseCase(
    private val twoFactorNetworkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider,
) : SingleUseCase<String, SymantecAddTokenResult>(dispatcherProvider) {

    override suspend fun run(params: String): SymantecAddTokenResult =
        twoFactorNetworkService.addSymantecToken(params)
}
