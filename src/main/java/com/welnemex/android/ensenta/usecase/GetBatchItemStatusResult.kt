/*
 * Outcome of checking one batch item: its number paired with its processing result, an expired
 * session, or Failure.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.BatchItemProcessingResult

sealed class GetBatchItemStatusResult {
    data class Success(
        val itemNumber: Int,
        val apiResult: BatchItemProcessingResult
    ) : GetBatchItemStatusResult()

    object EnsentaSessionExpired : GetBatchItemStatusResult()

    object Failure : GetBatchItemStatusResult()
}
