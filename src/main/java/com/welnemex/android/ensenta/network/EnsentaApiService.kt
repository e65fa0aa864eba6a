package com.welnemex.android.ensenta.network

import com.welnemex.android.ensenta.model.Batch
import com.welnemex.android.ensenta.model.BatchItem
import java.math.BigDecimal
import java.time.Clock

/**
 * Every call takes the user's welnemexId and a Clock passed in by the caller rather than read here.
 * Results come back as response types that callers branch on, including a session-expired error
 * that the use cases report separately from other errors. Batch item calls pick out the item by
 * the batch id together with an integer item id.
 */
interface EnsentaApiService {

    /**
     * Returns the accounts associated with a user.
     */

    suspend fun getAccounts(welnemexId: String, clock: Clock): GetAccountsResponse

    /**
     * Returns the deposit history associated with a user.
     */

    suspend fun getDepositHistory(welnemexId: String, clock: Clock): GetDepositHistoryResponse

    /**
     * Initializes a new batch associated with a user.
     */
    suspend fun postBatch(
        welnemexId: String,
        clock: Clock,
        note: String,
        ensentaAccountId: Int
    ): PostBatchResponse

    /**
     * Returns the current state of a batch associated with a user.
     */
    suspend fun getBatchStatus(
        welnemexId: String,
        batchId: String,
        clock: Clock
    ): GetBatchStatusResponse

    /**
     * Adds a batch item to a batch associated with a user.
     */
    suspend fun postBatchItem(
        welnemexId: String,
        batch: Batch,
        reviewedBatchItem: BatchItem,
        clock: Clock
    ): PostBatchItemResponse

    /**
     * Updates the amount and images of a batch item in a batch associated with a user.
     */
    suspend fun updateBatchItem(
        welnemexId: String,
        batchNumber: Batch,
        itemNumber: Int,
        amount: BigDecimal,
        checkFrontImage: ByteArray?,
        checkBackImage: ByteArray?,
        clock: Clock
    ): UpdateBatchItemResponse

    /**
     * Returns a batch item in a batch associated with a user.
     */
    suspend fun getBatchItem(
        welnemexId: String,
        batchId: String,
        number: Int,
        clock: Clock
    ): GetBatchItemResponse


    /**
     * Deletes a batch item in a batch associated with a user.
     */
    suspend fun deleteBatchItem(
        welnemexId: String,
        batchId: String,
        number: Int,
        clock: Clock
    ): DeleteBatchItemResponse

    /**
     * Submits an existing batch associated with a user with the given batch items.
     */
    suspend fun submitBatch(
        welnemexId: String,
        batchNumber: Batch,
        expectedItemNumbers: List<Int>,
        clock: Clock
    ): SubmitBatchResponse
}
