/*
 * Deletes one numbered batch item for the current user through the API service and maps the
 * network response to a smaller result type.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.network.DeleteBatchItemResponse
import com.welnemex.android.ensenta.network.EnsentaApiService
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import java.time.Clock

class DeleteBatchItemSingleUseCase(
    private val ensentaApiService: EnsentaApiService,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val clock: Clock,
) : DeleteBatchItemUseCase {
    override suspend fun deleteBatchItem(batchId: String, batchItemNumber: Int): DeleteBatchItemResult {
        // The user id is looked up anew on each call and sent with the clock to the service.
        val welnemexId = requireCurrentUserUseCase.run().welnemexId

        return ensentaApiService.deleteBatchItem(
            welnemexId = welnemexId,
            batchId = batchId,
            number = batchItemNumber,
            clock = clock,
        ).let {
            // EnsentaSessionExpired must stay above the general Error branch; when picks the first
            // match, so Error would otherwise swallow it and report Failure.
            when (it) {
                is DeleteBatchItemResponse.Success -> DeleteBatchItemResult.Success
                is DeleteBatchItemResponse.Error.EnsentaSessionExpired ->
                    DeleteBatchItemResult.EnsentaSessionExpired
                is DeleteBatchItemResponse.Error -> DeleteBatchItemResult.Failure
            }
        }
    }
}
