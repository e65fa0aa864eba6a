/*
 * Adapts TagDao to the TagLocalDataSource interface by forwarding each call unchanged; the suspend
 * methods invoke the DAO directly in the calling coroutine without switching context.
 */
package com.welnemex.android.database.transaction

import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.persistence.TagDao
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import kotlinx.coroutines.reactive.asFlow

class SqliteTagLocalDataSource(private val tagDao: TagDao): TagLocalDataSource {

    /**
     * Expression bodies take the DAO's return types, Unit for createTag and the map or list for
     * the reads.
     */
    override suspend fun createTag(name: String, transactionId: TransactionId) =
        tagDao.createTag(name, transactionId)

    override suspend fun readTags() =
        tagDao.readTags()

    override suspend fun readTags(transactionId: TransactionId) =
        tagDao.readTags(transactionId)

    override suspend fun setTags(transactionId: TransactionId, tags: List<String>) {
        tagDao.setTags(transactionId, tags)
    }

    override suspend fun setTags(tags: Map<TransactionId, List<String>>) {
        tagDao.setTags(tags)
    }

    override suspend fun deleteTags(transactionId: TransactionId) {
        tagDao.deleteTags(transactionId)
    }

    override suspend fun deleteTag(transactionId: TransactionId, name: String) {
        tagDao.deleteTag(transactionId, name)
    }

    /**
     * The DAO exposes all tags as an RxJava Flowable, converted here with asFlow; the
     * per-transaction stream and the content-change stream are already Flow and pass straight
     * through.
     */
    override fun observeTags() = tagDao.observeTags().asFlow()

    override fun observeTags(transactionId: TransactionId) = tagDao.observeTags(transactionId)

    override fun observeContentChanges() = tagDao.observeContentChanges()
}
