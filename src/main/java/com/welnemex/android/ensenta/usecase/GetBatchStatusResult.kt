/*
 * Outcome of a batch status check: item numbers, an expired session, or Failure.
 */
package com.welnemex.android.ensenta.usecase

sealed class GetBatchStatusResult {
    data class Success(val itemNumbers: List<Int>) : GetBatchStatusResult()

    object EnsentaSessionExpired : GetBatchStatusResult()

    object Failure : GetBatchStatusResult()
}
