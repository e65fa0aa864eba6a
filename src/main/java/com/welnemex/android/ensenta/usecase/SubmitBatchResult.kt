/*
 * Outcome of submitting a batch: the result, a limit error with an optional message, an expired
 * session, or Failure.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.BatchSubmissionResult

sealed class SubmitBatchResult {
    data class Success(val result: BatchSubmissionResult) : SubmitBatchResult()

    data class LimitExceededError(val message: String?) : SubmitBatchResult()

    object EnsentaSessionExpired : SubmitBatchResult()

    object Failure : SubmitBatchResult()
}
