/*
 * Adds one check to an existing batch for the current user. The next item id for the batch is
 * read, then combined with the amount and both check images into a BatchItem, which is posted
 * through the service. Each response variant maps to an AddBatchItemResult, and both success
 * results return the id that was sent with the item.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.BatchItem
import com.welnemex.android.ensenta.network.EnsentaApiService
import com.welnemex.android.ensenta.network.PostBatchItemResponse
import com.welnemex.android.ensenta.persistence.BatchItemIdRepository
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.time.Clock

class AddBatchItemSingleUseCase constructor(
    private val ensentaApiService: EnsentaApiService,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val clock: Clock,
    private val batchItemIdRepository: BatchItemIdRepository,
    dispatchers: DispatcherProvider
) : SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>(dispatchers) {

    override suspend fun run(params: AddBatchItemUseCaseParams): AddBatchItemResult {

        // Peeked rather than taken, so a failed post leaves the counter alone: for example, id 3
        // is sent again on a retry and moves to 4 only after a success.
        val batchItemId = batchItemIdRepository.peekCurrentItemId(params.batch)

        val batchItemRequest = BatchItem(
            batchItemId = batchItemId,
            amount = params.amount,
            checkFrontImageBytes = params.checkFrontImageBytes,
            checkBackImageBytes = params.checkBackImageBytes
        )

        val user = requireCurrentUserUseCase.run()
        val response = ensentaApiService.postBatchItem(
            welnemexId = user.welnemexId,
            batch = params.batch,
            reviewedBatchItem = batchItemRequest,
            clock = clock
        )
        // The item id is only consumed once the item has been accepted
        return when (response) {
            is PostBatchItemResponse.SuccessfulSubmissionAndProcessing -> {
                batchItemIdRepository.popCurrentItemId(params.batch)
                AddBatchItemResult.SuccessfulSubmissionAndProcessing(
                    ensentaBatchItemId = batchItemId,
                    processingData = response.result
                )
            }
            is PostBatchItemResponse.SuccessfulSubmission -> {
                batchItemIdRepository.popCurrentItemId(params.batch)
                AddBatchItemResult.SuccessfulSubmission(ensentaBatchItemId = batchItemId)
            }
            is PostBatchItemResponse.Error.EnsentaSessionExpired -> {
                // This branch sits before the general Error branch because when picks the first
                // match; in the other order an expired session would be reported as Failure.
                AddBatchItemResult.EnsentaSessionExpired
            }
            is PostBatchItemResponse.Error -> {
                AddBatchItemResult.Failure
            }
        }
    }
}
