/*
 * Outcomes of a batch status request: the numbers of processed items, or one of four error cases.
 */
package com.welnemex.android.ensenta.network

sealed class GetBatchStatusResponse {
    data class Success(val processedItemNumbers: List<Int>) : GetBatchStatusResponse()

    sealed class Error : GetBatchStatusResponse() {
        object EnsentaSessionExpired : Error()
        data class Deserialization(val throwable: Throwable) : Error()
        object NotFound : Error()
        object Unknown : Error()
    }
}
