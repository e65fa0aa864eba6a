/*
 * Fetches the offset accounts of one ACH batch for the current user. A right value maps to Success
 * with its non-empty account list, and any left value maps to Failure, which keeps no error
 * detail.
 */
package com.welnemex.android.ach.usecase

import arrow.core.NonEmptyList
import com.welnemex.android.ach.model.AchBatchId
import com.welnemex.android.ach.model.AchOffsetAccount
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class GetAchBatchOffsetAccountsUseCase(
        private val achNetworkService: AchNetworkService,
        private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) {
    suspend fun run(batchId: AchBatchId): Result =
            achNetworkService.getAchBatchOffsetAccounts(
                    userId = UserId(requireCurrentUserUseCase.run().welnemexId),
                    batchId = batchId,
            )
            .fold(
                    ifRight = { Result.Success(it) },
                    ifLeft = { Result.Failure },
            )

    /**
     * Success always holds at least one account, so callers handle only these two outcomes.
     */
    sealed class Result {
        data class Success(val offsetAccounts: NonEmptyList<AchOffsetAccount>) : Result()
        object Failure : Result()
    }
}
