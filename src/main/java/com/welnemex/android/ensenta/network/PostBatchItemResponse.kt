package com.welnemex.android.ensenta.network

import com.welnemex.android.ensenta.model.BatchItemProcessingResult

sealed class PostBatchItemResponse {
    /** The item was stored and processed; the processing result came back with it. */
    data class SuccessfulSubmissionAndProcessing(
        val result: BatchItemProcessingResult
    ) : PostBatchItemResponse()

    /** The item was stored; its processing result is fetched later. */
    object SuccessfulSubmission : PostBatchItemResponse()

    sealed class Error : PostBatchItemResponse() {
        object EnsentaSessionExpired : Error()
        data class Deserialization(val throwable: Throwable) : Error()
        object NotFound : Error()
        object Unknown : Error()
    }
}
