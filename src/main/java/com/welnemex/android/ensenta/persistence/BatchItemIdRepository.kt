package com.welnemex.android.ensenta.persistence

import com.welnemex.android.ensenta.model.Batch

/**
 * Hands out the id of the next item added to a batch.
 */
interface BatchItemIdRepository {
    fun peekCurrentItemId(batch: Batch): Int

    fun popCurrentItemId(batch: Batch)
}
