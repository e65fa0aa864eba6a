/*
 * Backs the message local data source with ConversationMessagesDao, unwrapping ConversationId and
 * MessageId to their id field for the DAO. Most methods pass straight through. Two work in memory:
 * the newest message comes from a one-time snapshot of a conversation's messages, and status
 * queries filter and sort the whole message list on every emission.
 */
package com.welnemex.android.database.conversation

import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.message.model.MessageStatus
import com.welnemex.conversations.message.persistence.ConversationMessagesLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class SqliteConversationMessagesLocalDataSource(
    private val conversationMessagesDao: ConversationMessagesDao
) : ConversationMessagesLocalDataSource {

    override suspend fun getNewestMessageForConversation(conversationId: ConversationId): Message? {
        val messages = conversationMessagesDao.getMessagesForConversation(conversationId.id)
        // first() suspends for one emission and then stops collecting; maxByOrNull gives null for
        // an empty conversation and, on equal timestamps, the earliest-listed message.
        return messages.first().maxByOrNull { it.timestamp }
    }

    override fun getMessages(conversationId: ConversationId): Flow<List<Message>> =
        conversationMessagesDao.getMessagesForConversation(conversationId.id)

    override fun getMessagesOrderedByTimestamp(): Flow<List<Message>> =
        conversationMessagesDao.getMessagesOrderedByTimestamp()

    override fun observeMessage(messageId: MessageId): Flow<Message?> =
        conversationMessagesDao.observeMessage(messageId.id)

    override suspend fun getMessage(messageId: MessageId): Message? =
        conversationMessagesDao.getMessage(messageId.id)

    /**
     * sortedBy is stable and ascending, so messages sharing a timestamp keep the DAO's order; an
     * unmatched status emits an empty list.
     */
    override fun getMessages(status: MessageStatus): Flow<List<Message>> =
        conversationMessagesDao.getAllMessages().map { allMessages ->
            allMessages.filter { it.status == status }.sortedBy { it.timestamp }
        }

    override suspend fun save(message: Message) =
        conversationMessagesDao.saveMessage(message)

    override suspend fun save(messages: List<Message>) =
        conversationMessagesDao.saveMessages(messages)

    override suspend fun delete(messageId: MessageId) =
        conversationMessagesDao.delete(messageId.id)
}
