/*
 * Outcome of creating a batch: the new Batch, an expired session, or Failure.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.Batch

sealed class CreateBatchResult {
    data class Success(val batch: Batch) : CreateBatchResult()

    object EnsentaSessionExpired : CreateBatchResult()

    object Failure : CreateBatchResult()
}
