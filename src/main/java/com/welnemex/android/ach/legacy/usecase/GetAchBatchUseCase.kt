package com.welnemex.android.ach.legacy.usecase

import com.welnemex.android.ach.legacy.network.AchBatchNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class GetAchBatchUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val achBatchNetworkService: AchBatchNetworkService
) {

    /**
     * Resolves the current user first, then fetches the batch for that user, identified by
     * welnemexId.
     */
    suspend fun run(batchId: String): GetAchBatchResult {
        val userVo = requireCurrentUserUseCase.run()
        val userId = UserId(userVo.welnemexId)
        return achBatchNetworkService.getAchBatch(userId, batchId)
    }
}
