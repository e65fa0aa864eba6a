/*
 * Submits an ACH batch request on behalf of the current user through the network service. The
 * Either reply is reduced to a sealed Result, which is Success with the server's confirmation
 * number or Failure with the error's message.
 */
package com.welnemex.android.ach.usecase

import arrow.core.Either
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.network.InitiateAchBatchRequest
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class InitiateAchBatchUseCase constructor(
    private val achNetworkService: AchNetworkService,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) {

    sealed class Result {

        data class Success(
            val confirmationNumber: String,
        ) : Result()

        /**
         * The message is nullable, so callers need their own fallback text when the error carries
         * none.
         */
        data class Failure(val message: String?) : Result()
    }

    suspend fun run(request: InitiateAchBatchRequest): Result {
        // The user is resolved before the request, and nothing here catches a failure from that
        // lookup.
        val id = UserId(requireCurrentUserUseCase.run().welnemexId)

        return when (val initiateAchBatchResponse = achNetworkService.initiateAchBatch(id, request)) {
            is Either.Left -> {
                val error = initiateAchBatchResponse.value
                Result.Failure(error.message)
            }

            is Either.Right -> {
                val response = initiateAchBatchResponse.value
                Result.Success(response.confirmationNumber)
            }
        }
    }
}
