/*
 * Fetches the status of one numbered batch item for the current user and maps the API response to
 * a result type. On success, the API result is paired with the item number the caller requested,
 * not with a number taken from the response.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.network.EnsentaApiService
import com.welnemex.android.ensenta.network.GetBatchItemResponse
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import java.time.Clock

class GetBatchItemStatusSingleUseCase(
    private val ensentaApiService: EnsentaApiService,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val clock: Clock,
) : GetBatchItemStatusUseCase {
    override suspend fun getBatchItemStatus(batchId: String, itemNumber: Int): GetBatchItemStatusResult {
        val welnemexId = requireCurrentUserUseCase.run().welnemexId

        return ensentaApiService.getBatchItem(
            welnemexId = welnemexId,
            batchId = batchId,
            number = itemNumber,
            clock = clock,
        ).let { getBatchItemResponse ->
            when (getBatchItemResponse) {
                // This branch matches by equality with the EnsentaSessionExpired value, not by a
                // type check. It must come before the general Error branch, which would otherwise
                // map it to Failure.
                GetBatchItemResponse.Error.EnsentaSessionExpired ->
                    GetBatchItemStatusResult.EnsentaSessionExpired

                is GetBatchItemResponse.Error -> GetBatchItemStatusResult.Failure
                is GetBatchItemResponse.Success -> GetBatchItemStatusResult.Success(
                    itemNumber = itemNumber,
                    apiResult = getBatchItemResponse.result,
                )
            }
        }
    }
}
