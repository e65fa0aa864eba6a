/*
 * Adapts MessageDao to MessageLocalDataSource by forwarding each call unchanged. The suspend
 * functions contain no suspension point, so each DAO call runs on the calling coroutine's thread.
 * The Flow-returning methods hand back the DAO's own Flow.
 */
package com.welnemex.android.database.message

import com.welnemex.android.message.model.Message
import com.welnemex.android.message.persistence.MessageDao
import com.welnemex.android.message.persistence.MessageLocalDataSource
import kotlinx.coroutines.flow.Flow

class SqliteMessageLocalDataSource(private val messageDao: MessageDao) : MessageLocalDataSource {
    override fun observeMessages(): Flow<List<Message>> = messageDao.observeMessages()

    override fun observeMessage(id: String): Flow<Message?> = messageDao.observeMessage(id)

    override suspend fun saveMessages(messages: List<Message>) = messageDao.saveMessages(messages)

    override suspend fun markMessageAsRead(id: String, readAt: Long) = messageDao.markMessageAsRead(id, readAt)

    override suspend fun markMessagesPendingDeletion(ids: List<String>) = messageDao.markMessagesPendingDeletion(ids)

    override fun observePendingChanges(): Flow<List<Message>> = messageDao.observePendingChanges()

    override suspend fun markMessageSynced(id: String) = messageDao.markMessageSynced(id)

    override suspend fun deleteMessage(id: String) = messageDao.deleteMessage(id)
}
