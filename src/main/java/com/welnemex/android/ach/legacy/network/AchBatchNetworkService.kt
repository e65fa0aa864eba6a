/*
 * Declares the three suspending server calls of the legacy batch flow: listing a user's batches,
 * fetching one batch by id, and initiating one. Initiation reports failure as the left side of an
 * Either and success as its right side.
 */
package com.welnemex.android.ach.legacy.network

import arrow.core.Either
import com.welnemex.android.ach.legacy.model.BatchInitiationRequest
import com.welnemex.android.ach.legacy.usecase.BatchInitiationError
import com.welnemex.android.ach.legacy.usecase.GetAchBatchResult
import com.welnemex.android.ach.legacy.usecase.GetAchBatchesResult
import com.welnemex.android.ach.legacy.usecase.SuccessfulBatchInitiation
import com.welnemex.android.user.model.UserId

interface AchBatchNetworkService {
    suspend fun getAchBatches(userId: UserId): GetAchBatchesResult

    suspend fun getAchBatch(userId: UserId, batchId: String): GetAchBatchResult

    suspend fun initiateAchBatch(
        userId: UserId,
        batchId: String,
        request: BatchInitiationRequest,
    ): Either<BatchInitiationError, SuccessfulBatchInitiation>
}
