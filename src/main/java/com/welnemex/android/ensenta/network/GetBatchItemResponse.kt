/*
 * Outcomes of fetching one batch item: its processing result, or an error, including an expired
 * session and a deserialization failure with its throwable.
 */
package com.welnemex.android.ensenta.network

import com.welnemex.android.ensenta.model.BatchItemProcessingResult

sealed class GetBatchItemResponse {
    data class Success(val result: BatchItemProcessingResult) : GetBatchItemResponse()

    sealed class Error : GetBatchItemResponse() {
        object EnsentaSessionExpired : Error()
        data class Deserialization(val throwable: Throwable) : Error()
        object NotFound : Error()
        object Unknown : Error()
    }
}
