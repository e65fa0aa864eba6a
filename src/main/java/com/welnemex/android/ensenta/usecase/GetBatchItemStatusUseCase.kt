/*
 * Looks up the processing status of one numbered item in a batch.
 */
package com.welnemex.android.ensenta.usecase

interface GetBatchItemStatusUseCase {
    suspend fun getBatchItemStatus(batchId: String, itemNumber: Int): GetBatchItemStatusResult
}
