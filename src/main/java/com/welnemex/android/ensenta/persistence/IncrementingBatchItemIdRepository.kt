package com.welnemex.android.ensenta.persistence

import com.welnemex.android.ensenta.model.Batch

class IncrementingBatchItemIdRepository : BatchItemIdRepository {
    /**
     * Counters live only in memory and are keyed by Batch equality, so equal Batch values share
     * one counter.
     */
    private val batchToItemIdMap = mutableMapOf<Batch, Int>()

    /**
     * Returns the current BatchItemID for a given [Batch], starting at 1
     */
    override fun peekCurrentItemId(batch: Batch): Int {
        return batchToItemIdMap[batch] ?: addBatchToMapAndReturnFirstId(batch)
    }

    /**
     * Increments the BatchItemID for a given [Batch]
     */

    override fun popCurrentItemId(batch: Batch) {
        val currentItemId = peekCurrentItemId(batch)
        // Peeking first gives an unseen batch the id 1 before it advances, so the first pop leaves
        // 2.
        batchToItemIdMap[batch] = currentItemId + 1
    }

    private fun addBatchToMapAndReturnFirstId(batch: Batch): Int {
        return 1.also {
            batchToItemIdMap[batch] = it
        }
    }
}
