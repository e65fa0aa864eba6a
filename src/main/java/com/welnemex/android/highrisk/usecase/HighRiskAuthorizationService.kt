/*
 * Defines the contract for checking whether the current user faces a high-risk challenge and for
 * sending credentials to clear it. A companion factory builds the network-backed implementation.
 */
package com.welnemex.android.highrisk.usecase

import com.welnemex.android.highrisk.network.HighRiskApi
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.GripBus

interface HighRiskAuthorizationService {
    suspend fun checkHighRiskAuthorization(): HighRiskCheckResult

    suspend fun requestHighRiskAuthorization(request: HighRiskAuthorizationRequest): HighRiskRequestResult

    companion object {
        /**
         * Passes its six dependencies to BaseHighRiskAuthorizationService in the same order. The
         * return type is the concrete class rather than the interface, so callers can also reach
         * that class's public dependency properties.
         */
        fun newInstance(
            api: HighRiskApi,
            requireCurrentUserUseCase: RequireCurrentUserUseCase,
            tokenLocalDataSource: TokenLocalDataSource,
            timeProvider: DateUtil.CurrentTimeProvider,
            bus: GripBus,
            errorHandler: DefaultApiErrorHandler
        ): BaseHighRiskAuthorizationService {
            return BaseHighRiskAuthorizationService(api, requireCurrentUserUseCase, tokenLocalDataSource, timeProvider, bus, errorHandler)
        }
    }
}
