/*
 * What adding a batch item gives its caller: the item id with or without processing data, an
 * expired session, or a single Failure.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.BatchItemProcessingResult

sealed class AddBatchItemResult {
    data class SuccessfulSubmissionAndProcessing(
        val ensentaBatchItemId: Int,
        val processingData: BatchItemProcessingResult
    ) : AddBatchItemResult()

    data class SuccessfulSubmission(val ensentaBatchItemId: Int) : AddBatchItemResult()

    object EnsentaSessionExpired : AddBatchItemResult()

    object Failure : AddBatchItemResult()
}
