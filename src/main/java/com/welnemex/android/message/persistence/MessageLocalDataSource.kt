package com.welnemex.android.message.persistence

import com.welnemex.android.message.model.Message
import kotlinx.coroutines.flow.Flow

interface MessageLocalDataSource {
    /**
     * Emits the messages that don't wait for deletion, newest first, on every change to the messages.
     */
    fun observeMessages(): Flow<List<Message>>

    /**
     * Emits the message on every change to the messages, or null when there is none with [id] or it
     * waits for deletion.
     */
    fun observeMessage(id: String): Flow<Message?>

    suspend fun saveMessages(messages: List<Message>)

    /**
     * Marks the message read at [readAt] and leaves the change for the next sync to send.
     */
    suspend fun markMessageAsRead(id: String, readAt: Long)

    suspend fun markMessagesPendingDeletion(ids: List<String>)

    /** Emits the messages read or deleted on this device that the server has not taken yet, oldest change first. */
    fun observePendingChanges(): Flow<List<Message>>

    /** The server took the message's change: it no longer waits to be sent. */
    suspend fun markMessageSynced(id: String)

    suspend fun deleteMessage(id: String)
}
