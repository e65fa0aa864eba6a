/*
 * Deletes the item with the given number from the batch with that id.
 */
package com.welnemex.android.ensenta.usecase

interface DeleteBatchItemUseCase {
    suspend fun deleteBatchItem(batchId: String, batchItemNumber: Int): DeleteBatchItemResult
}
