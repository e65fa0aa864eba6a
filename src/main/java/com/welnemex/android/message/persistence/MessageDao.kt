package com.welnemex.android.message.persistence

import com.welnemex.android.message.model.Message
import kotlinx.coroutines.flow.Flow

/** The stored messages of the signed-in user, with the read marks and deletions not yet synced. */
interface MessageDao {
    fun observeMessages(): Flow<List<Message>>

    fun observeMessage(id: String): Flow<Message?>

    fun saveMessages(messages: List<Message>)

    fun markMessageAsRead(id: String, readAt: Long)

    fun markMessagesPendingDeletion(ids: List<String>)

    /** Emits the messages read or deleted on this device that the server has not taken yet, oldest change first. */
    fun observePendingChanges(): Flow<List<Message>>

    fun markMessageSynced(id: String)

    fun deleteMessage(id: String)
}
