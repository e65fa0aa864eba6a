package com.welnemex.android.ach.usecase

import arrow.core.Either
import com.welnemex.android.ach.model.AchBatchId
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class GetActiveBatchRecipientCountUseCase(
  private val achNetworkService: AchNetworkService,
  private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) {
  sealed class Result {
    data class Success(val totalRecipients: Long) : Result()

    object Failure : Result()
  }

  suspend fun run(batchId: AchBatchId): Result {
    val pageSize = 1L // We only need the total number of useable results that can be fetched, here.
    val pageNumber = 1L // We only need the total number of useable results that can be fetched, here.

    // The one-item first page keeps the response small. Only the total count from it is read, and
    // the recipient in that page is never used.
    val networkResult =
      requireCurrentUserUseCase
        .run()
        .let { user: UserVo -> UserId(user.welnemexId) }
        .let { userId: UserId ->
          achNetworkService.getActiveAchBatchRecipients(userId, batchId, pageSize, pageNumber)
        }

    // Any Left becomes Failure and its detail is dropped. The total is passed through unchecked,
    // so a count of zero is still Success.
    return when (networkResult) {
      is Either.Right -> {
        val totalRecipients = networkResult.value.totalNumberOfAvailableResults
        Result.Success(totalRecipients)
      }
      is Either.Left -> Result.Failure
    }
  }
}
