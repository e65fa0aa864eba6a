/*
 * Outcome of updating a batch item: its processing result, an expired session, or Failure.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.BatchItemProcessingResult

sealed class UpdateBatchItemResult {
    data class Success(val result: BatchItemProcessingResult) : UpdateBatchItemResult()

    object EnsentaSessionExpired : UpdateBatchItemResult()

    object Failure : UpdateBatchItemResult()
}
