/*
 * Outcomes of updating a batch item: a processing result, or one of four errors, one carrying the
 * deserialization throwable.
 */
package com.welnemex.android.ensenta.network

import com.welnemex.android.ensenta.model.BatchItemProcessingResult

sealed class UpdateBatchItemResponse {
    data class Success(val result: BatchItemProcessingResult) : UpdateBatchItemResponse()

    sealed class Error : UpdateBatchItemResponse() {
        object EnsentaSessionExpired : Error()
        data class Deserialization(val throwable: Throwable) : Error()
        object NotFound : Error()
        object Unknown : Error()
    }
}
