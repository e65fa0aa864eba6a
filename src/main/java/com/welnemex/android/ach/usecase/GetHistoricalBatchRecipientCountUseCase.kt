package com.welnemex.android.ach.usecase

import arrow.core.Either
import com.welnemex.android.ach.model.AchBatchHistoryEventId
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class GetHistoricalBatchRecipientCountUseCase(
  private val achNetworkService: AchNetworkService,
  private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) {
  sealed class Result {
    data class Success(val totalRecipients: Long) : Result()

    object Failure : Result()
  }

  /**
   * This follows the active-batch count but keys the request by a history event id. The request
   * goes to getHistoricalAchBatchRecipients with the same one-item first page, and only the total
   * is used.
   */
  suspend fun run(historicalBatchId: AchBatchHistoryEventId): Result {
    val pageSize = 1L // We only need the total number of useable results that can be fetched, here.
    val pageNumber = 1L // We only need the total number of useable results that can be fetched, here.

    val networkResult =
      requireCurrentUserUseCase
        .run()
        .let { user: UserVo -> UserId(user.welnemexId) }
        .let { userId: UserId ->
          achNetworkService.getHistoricalAchBatchRecipients(
            userId,
            historicalBatchId,
            pageSize,
            pageNumber
          )
        }

    // Error detail in the Left is discarded. Zero recipients still gives Success, because no range
    // check is applied to the total.
    return when (networkResult) {
      is Either.Right -> {
        val totalRecipients: Long = networkResult.value.totalNumberOfAvailableResults
        Result.Success(totalRecipients)
      }
      is Either.Left -> Result.Failure
    }
  }
}
