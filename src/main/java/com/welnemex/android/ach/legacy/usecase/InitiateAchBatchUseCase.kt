package com.welnemex.android.ach.legacy.usecase

import arrow.core.Either
import com.welnemex.android.ach.legacy.model.BatchInitiationRequest
import com.welnemex.android.ach.legacy.network.AchBatchNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class InitiateAchBatchUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val achBatchNetworkService: AchBatchNetworkService
) {

    /**
     * Left holds a BatchInitiationError and Right the successful initiation. The request is sent
     * for the current user, identified by welnemexId.
     */
    suspend fun run(
        batchId: String,
        request: BatchInitiationRequest
    ): Either<BatchInitiationError, SuccessfulBatchInitiation> {
        val userVo = requireCurrentUserUseCase.run()
        val userId = UserId(userVo.welnemexId)
        return achBatchNetworkService.initiateAchBatch(
            userId,
            batchId,
            request
        )
    }
}
