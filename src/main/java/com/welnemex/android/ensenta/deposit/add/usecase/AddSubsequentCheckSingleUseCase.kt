/*
 * Submits a further check to a batch. When the service reports only that it accepted the item, the
 * batch status is polled until that item number appears, and then the item's own status is read.
 * Up to ten status reads are made, one second apart. A session expiry or failure from either
 * status call ends the flow with the matching AddBatchItemResult. If the item never appears, the
 * caller gets back the plain submission result carrying the same item number.
 */
package com.welnemex.android.ensenta.deposit.add.usecase

import com.welnemex.android.ensenta.model.Batch
import com.welnemex.android.ensenta.usecase.AddBatchItemResult
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams
import com.welnemex.android.ensenta.usecase.GetBatchItemStatusResult
import com.welnemex.android.ensenta.usecase.GetBatchItemStatusUseCase
import com.welnemex.android.ensenta.usecase.GetBatchStatusResult
import com.welnemex.android.ensenta.usecase.GetBatchStatusUseCase
import com.welnemex.android.utils.SingleUseCase
import kotlinx.coroutines.delay

/**
 * Adds the check; when the service only accepted it, polls the batch until the item is processed
 * and then reads the item's result.
 */
class AddSubsequentCheckSingleUseCase(
    private val addBatchItemUseCase: SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>,
    private val getBatchStatusUseCase: GetBatchStatusUseCase,
    private val getBatchItemStatusUseCase: GetBatchItemStatusUseCase,
) : AddSubsequentCheckUseCase {

    /**
     * Only SuccessfulSubmission leads to polling, using the item id the service assigned. Every
     * other result is returned unchanged, with no status calls.
     */
    override suspend fun addSubsequentCheck(params: AddBatchItemUseCaseParams): AddBatchItemResult =
        when (val result = addBatchItemUseCase(params)) {
            is AddBatchItemResult.SuccessfulSubmission -> awaitProcessing(params.batch, result.ensentaBatchItemId)
            else -> result
        }

    /**
     * Returns as soon as the batch status lists itemNumber. For example, for item 3, reads
     * returning [1, 2], [1, 2] and then [1, 2, 3] lead to itemResult after two one-second delays.
     */
    private suspend fun awaitProcessing(batch: Batch, itemNumber: Int): AddBatchItemResult {
        // At most MAX_STATUS_CHECKS reads. The delay also follows the last unsuccessful read, so a
        // never-processed item costs about ten seconds of waiting plus the time taken by the
        // calls.
        repeat(MAX_STATUS_CHECKS) {
            when (val status = getBatchStatusUseCase.getBatchStatus(batch.id)) {
                is GetBatchStatusResult.Success -> if (itemNumber in status.itemNumbers) {
                    return itemResult(batch, itemNumber)
                }
                // Expiry and failure end polling immediately; the batch status is not read again.
                GetBatchStatusResult.EnsentaSessionExpired -> return AddBatchItemResult.EnsentaSessionExpired
                GetBatchStatusResult.Failure -> return AddBatchItemResult.Failure
            }
            delay(STATUS_CHECK_INTERVAL_MILLIS)
        }
        // Timeout is not reported as an error: the item keeps its submission-only result, which is
        // what the interface promises when processing did not finish in time.
        return AddBatchItemResult.SuccessfulSubmission(itemNumber)
    }

    /**
     * Maps the item's status onto the add result. On success, it uses the item number from the
     * response, together with its apiResult.
     */
    private suspend fun itemResult(batch: Batch, itemNumber: Int): AddBatchItemResult =
        when (val item = getBatchItemStatusUseCase.getBatchItemStatus(batch.id, itemNumber)) {
            is GetBatchItemStatusResult.Success ->
                AddBatchItemResult.SuccessfulSubmissionAndProcessing(item.itemNumber, item.apiResult)
            GetBatchItemStatusResult.EnsentaSessionExpired -> AddBatchItemResult.EnsentaSessionExpired
            GetBatchItemStatusResult.Failure -> AddBatchItemResult.Failure
        }

    /**
     * Ten checks at 1000 ms intervals together set the polling budget.
     */
    private companion object {
        const val MAX_STATUS_CHECKS = 10
        const val STATUS_CHECK_INTERVAL_MILLIS = 1_000L
    }
}
