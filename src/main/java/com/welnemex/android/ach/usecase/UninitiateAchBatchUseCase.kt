/*
 * Asks the network service to uninitiate a batch for the current user and reduces the Either reply
 * to Success or Failure, which drops any error detail.
 */
package com.welnemex.android.ach.usecase

import arrow.core.Either
import com.welnemex.android.ach.model.AchBatchId
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Takes an initiated batch back, so it is ready to edit or initiate again.
 */
class UninitiateAchBatchUseCase(
    private val achNetworkService: AchNetworkService,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) {

    sealed class Result {
        object Success : Result()

        object Failure : Result()
    }

    /**
     * The current user is fetched on every call. Left becomes Failure and Right becomes Success,
     * whatever either one holds.
     */
    suspend fun run(batchId: AchBatchId): Result =
        when (achNetworkService.uninitiateAchBatch(UserId(requireCurrentUserUseCase.run().welnemexId), batchId)) {
            is Either.Left -> Result.Failure
            is Either.Right -> Result.Success
        }
}
