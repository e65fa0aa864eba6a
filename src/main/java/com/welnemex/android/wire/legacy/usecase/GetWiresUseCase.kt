package com.welnemex.android.wire.legacy.usecase

import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.wire.legacy.network.WireNetworkService

class GetWiresUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val wireNetworkService: WireNetworkService
) {
    /**
     * Fetches wires for the current user's welnemexId. The service's result is returned as it is.
     */
    suspend fun run(): GetWiresResult {
        val user = requireCurrentUserUseCase.run()
        val id = UserId(user.welnemexId)
        return wireNetworkService.getWires(id)
    }
}
