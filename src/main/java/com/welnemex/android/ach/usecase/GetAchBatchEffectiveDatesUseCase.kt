/*
 * Fetches the effective dates of one ACH batch for the current user. A right value maps to Success
 * with its non-empty date list, and any left value maps to Failure, which keeps no error detail.
 */
package com.welnemex.android.ach.usecase

import arrow.core.NonEmptyList
import com.welnemex.android.ach.model.AchBatchId
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import java.time.LocalDate

class GetAchBatchEffectiveDatesUseCase(
        private val achNetworkService: AchNetworkService,
        private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) {
    suspend fun run(batchId: AchBatchId): Result =
            achNetworkService.getAchBatchEffectiveDates(
                    userId = UserId(requireCurrentUserUseCase.run().welnemexId),
                    batchId = batchId,
            )
            .fold(
                    ifRight = { Result.Success(it) },
                    ifLeft = { Result.Failure },
            )

    /**
     * Success always carries at least one date, so callers need no empty-list case.
     */
    sealed class Result {
        data class Success(val effectiveDates: NonEmptyList<LocalDate>) : Result()
        object Failure : Result()
    }
}
