/*
 * Outcome of deleting a batch item: success, an expired session, or Failure.
 */
package com.welnemex.android.ensenta.usecase

sealed class DeleteBatchItemResult {
    object Success : DeleteBatchItemResult()

    object EnsentaSessionExpired : DeleteBatchItemResult()

    object Failure : DeleteBatchItemResult()
}
