/*
 * Submits a numbered batch for the current user and narrows the network response to a smaller
 * result set. run takes the welnemexId of the user returned by requireCurrentUserUseCase, then
 * sends it with the batch number, the expected item numbers and the clock. Session expiry and an
 * exceeded limit each keep their own result, other errors become Failure, and success wraps the
 * service result.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.network.EnsentaApiService
import com.welnemex.android.ensenta.network.SubmitBatchResponse
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.time.Clock

class SubmitBatchSingleUseCase(
    private val ensentaApiService: EnsentaApiService,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val clock: Clock,
    dispatchers: DispatcherProvider
) : SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>(dispatchers) {
    override suspend fun run(params: SubmitBatchUseCaseParams): SubmitBatchResult {
        val welnemexId = requireCurrentUserUseCase.run().welnemexId
        return when (
            val response = ensentaApiService.submitBatch(
                welnemexId = welnemexId,
                batchNumber = params.batch,
                expectedItemNumbers = params.itemNumbersList,
                clock = clock
            )
        ) {
            is SubmitBatchResponse.Error -> {
                // Only two error kinds are told apart here. The limit case passes on the response
                // message, so a caller can show it. Any other Error subtype, including one added
                // later, falls into Failure with no detail.
                when (response) {
                    is SubmitBatchResponse.Error.EnsentaSessionExpired -> SubmitBatchResult.EnsentaSessionExpired
                    is SubmitBatchResponse.Error.LimitExceeded -> SubmitBatchResult.LimitExceededError(response.message)
                    else -> SubmitBatchResult.Failure
                }
            }
            is SubmitBatchResponse.Success -> SubmitBatchResult.Success(response.result)
        }
    }
}
