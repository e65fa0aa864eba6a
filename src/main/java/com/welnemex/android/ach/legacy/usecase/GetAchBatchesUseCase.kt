/*
 * Fetches the batch list for the signed-in user. It resolves the current user, builds a UserId
 * from its welnemexId and hands off to the network service, whose result is returned unchanged.
 */
package com.welnemex.android.ach.legacy.usecase

import com.welnemex.android.ach.legacy.network.AchBatchNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class GetAchBatchesUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val achBatchNetworkService: AchBatchNetworkService
) {

    suspend fun run(): GetAchBatchesResult {
        // Runs before the network call because the request needs the user's id.
        val userVo = requireCurrentUserUseCase.run()
        val userId = UserId(userVo.welnemexId)
        return achBatchNetworkService.getAchBatches(userId)
    }
}
