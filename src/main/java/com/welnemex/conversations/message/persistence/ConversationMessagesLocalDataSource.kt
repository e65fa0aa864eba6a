/*
 * Declares the local storage contract for messages, pairing one-shot suspend reads and writes with
 * Flow-based observers that emit single messages or lists.
 */
package com.welnemex.conversations.message.persistence

import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.message.model.MessageStatus
import kotlinx.coroutines.flow.Flow

interface ConversationMessagesLocalDataSource {
    /**
     * Nullable result, so callers must handle a missing message.
     */
    suspend fun getMessage(messageId: MessageId): Message?
    fun observeMessage(messageId: MessageId): Flow<Message?>
    fun getMessages(conversationId: ConversationId): Flow<List<Message>>
    fun getMessagesOrderedByTimestamp(): Flow<List<Message>>
    /**
     * Overload that filters by delivery status instead of conversation, for example to collect
     * PENDING_SEND messages.
     */
    fun getMessages(status: MessageStatus): Flow<List<Message>>
    /**
     * Nullable, so a conversation without messages needs handling.
     */
    suspend fun getNewestMessageForConversation(conversationId: ConversationId): Message?
    suspend fun save(messages: List<Message>)
    suspend fun save(message: Message)
    suspend fun delete(messageId: MessageId)
}
