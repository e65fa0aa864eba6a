/*
 * Fetches a batch's status for the current user from the API service and maps the response to a
 * result type. On success, only the response's processed item numbers are passed on, as
 * itemNumbers. Session expiry stays a separate result, and every other error becomes Failure.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.network.EnsentaApiService
import com.welnemex.android.ensenta.network.GetBatchStatusResponse
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import java.time.Clock

class GetBatchStatusSingleUseCase(
    private val ensentaApiService: EnsentaApiService,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val clock: Clock,
) : GetBatchStatusUseCase {
    override suspend fun getBatchStatus(batchId: String): GetBatchStatusResult {
        val welnemexId = requireCurrentUserUseCase.run().welnemexId

        // Branch order matters: EnsentaSessionExpired is tested before the general Error type,
        // which also matches it.
        return ensentaApiService.getBatchStatus(
            welnemexId = welnemexId,
            batchId = batchId,
            clock = clock,
        ).let { batchStatusResponse ->
            when (batchStatusResponse) {
                is GetBatchStatusResponse.Error.EnsentaSessionExpired ->
                    GetBatchStatusResult.EnsentaSessionExpired

                is GetBatchStatusResponse.Error -> GetBatchStatusResult.Failure
                is GetBatchStatusResponse.Success -> GetBatchStatusResult.Success(
                    itemNumbers = batchStatusResponse.processedItemNumbers,
                )
            }
        }
    }
}
