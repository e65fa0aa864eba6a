/*
 * Outcomes of deleting a batch item: Success, or one of four errors, one holding the
 * deserialization throwable.
 */
package com.welnemex.android.ensenta.network

sealed class DeleteBatchItemResponse {
    object Success : DeleteBatchItemResponse()

    sealed class Error : DeleteBatchItemResponse() {
        object EnsentaSessionExpired : Error()
        data class Deserialization(val throwable: Throwable) : Error()
        object NotFound : Error()
        object Unknown : Error()
    }
}
