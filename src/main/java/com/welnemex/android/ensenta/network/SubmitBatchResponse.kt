/*
 * Outcomes of submitting a batch: the submission result, or an error, where LimitExceeded carries
 * a message that may be null.
 */
package com.welnemex.android.ensenta.network

import com.welnemex.android.ensenta.model.BatchSubmissionResult

sealed class SubmitBatchResponse {
    data class Success(val submissionResponse: BatchSubmissionResult) : SubmitBatchResponse() {
        /**
         * Same value as submissionResponse, read under the name result.
         */
        val result: BatchSubmissionResult get() = submissionResponse
    }

    sealed class Error : SubmitBatchResponse() {
        object EnsentaSessionExpired : Error()
        data class LimitExceeded(val message: String?) : Error()
        data class Deserialization(val throwable: Throwable) : Error()
        object NotFound : Error()
        object Unknown : Error()
    }
}
