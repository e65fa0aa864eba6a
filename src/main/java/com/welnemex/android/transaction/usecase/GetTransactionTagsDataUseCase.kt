/*
 * Gathers local tag data for one transaction: all distinct stored tags and the tags selected for
 * this transaction, both sorted ignoring case.
 */
package com.welnemex.android.transaction.usecase

import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import com.welnemex.android.utils.sortedIgnoreCase

class GetTransactionTagsDataUseCase(private val tagLocalDataSource: TagLocalDataSource) {

    data class TransactionTagsData(
        val transactionId: TransactionId,
        val allTags: List<String>,
        val selectedTags: List<String>,
    )

    suspend fun run(params: TransactionId): TransactionTagsData {
        /**
         * Map values are tag lists, and distinct runs before sorting so a tag held under several
         * keys appears once.
         */
        val allTags = tagLocalDataSource.readTags().values.flatten().distinct().sortedIgnoreCase()
        val selectedTags = tagLocalDataSource.readTags(params).sortedIgnoreCase()

        return TransactionTagsData(params, allTags, selectedTags)
    }
}
