/*
 * Checks a batch by its id, giving item numbers or an error case.
 */
package com.welnemex.android.ensenta.usecase

interface GetBatchStatusUseCase {
    suspend fun getBatchStatus(batchId: String): GetBatchStatusResult
}
