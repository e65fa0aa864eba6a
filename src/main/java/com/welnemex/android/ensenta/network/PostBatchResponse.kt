/*
 * Outcomes of posting a batch: the resulting Batch, or one of four errors, including session
 * expiry and deserialization.
 */
package com.welnemex.android.ensenta.network

import com.welnemex.android.ensenta.model.Batch

sealed class PostBatchResponse {
    data class Success(val batch: Batch) : PostBatchResponse()

    sealed class Error : PostBatchResponse() {
        object EnsentaSessionExpired : Error()
        data class Deserialization(val throwable: Throwable) : Error()
        object NotFound : Error()
        object Unknown : Error()
    }
}
