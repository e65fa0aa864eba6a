/*
 * Reads stored messages, once or as flows, and swaps each message's author for the matching agent
 * record whenever the agent data source returns one. Writes and deletes go straight to the message
 * data source with no enrichment. All six read paths end in the single-message hydration step, so
 * each message costs one agent lookup per read or emission.
 */
package com.welnemex.conversations.message.persistence

import com.welnemex.conversations.author.persistence.AgentLocalDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.message.model.MessageStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MessageRepository(
    private val conversationMessagesLocalDataSource: ConversationMessagesLocalDataSource,
    private val agentDataSource: AgentLocalDataSource
) {
    fun getMessages(conversationId: ConversationId): Flow<List<Message>> {
        return conversationMessagesLocalDataSource.getMessages(conversationId).map {
            hydrateMessagesWithAgent(it)
        }
    }

    fun getMessages(status: MessageStatus): Flow<List<Message>> {
        return conversationMessagesLocalDataSource.getMessages(status).map {
            hydrateMessagesWithAgent(it)
        }
    }

    /**
     * Each conversation keeps the first message of its group, because groupBy preserves list order
     * within a group; that is the newest only if the source lists newest first. Groups are never
     * empty, so first() cannot throw.
     */
    fun getNewestMessages(): Flow<Map<ConversationId, Message>> {
        return conversationMessagesLocalDataSource.getMessagesOrderedByTimestamp().map {
            it.groupBy { message -> message.conversationId }.mapValues {
                hydrateMessageWithAgent(it.value.first())
            }
        }
    }

    fun observeMessage(messageId: MessageId): Flow<Message?> {
        return conversationMessagesLocalDataSource.observeMessage(messageId).map { message ->
            message?.let {
                hydrateMessageWithAgent(it)
            }
        }
    }

    suspend fun getMessage(messageId: MessageId): Message? {
        return conversationMessagesLocalDataSource.getMessage(messageId)?.let { hydrateMessageWithAgent(it) }
    }

    suspend fun getNewestMessageForConversation(conversationId: ConversationId): Message? {
        return conversationMessagesLocalDataSource.getNewestMessageForConversation(conversationId)?.let {
            hydrateMessageWithAgent(it)
        }
    }

    suspend fun saveMessages(messages: List<Message>) {
        conversationMessagesLocalDataSource.save(messages)
    }

    suspend fun saveMessage(message: Message) {
        // Single saves reuse the batch path as a one-element list.
        saveMessages(listOf(message))
    }

    suspend fun deleteMessage(messageId: MessageId) {
        conversationMessagesLocalDataSource.delete(messageId)
    }

    /**
     * Lookups run one after another, one per message, in list order.
     */
    private suspend fun hydrateMessagesWithAgent(messages: List<Message>): List<Message> {
        return messages.map { hydrateMessageWithAgent(it) }
    }

    private suspend fun hydrateMessageWithAgent(message: Message): Message {
        // The lookup is keyed by the author's userId; a null result leaves the stored author
        // unchanged.
        val agent = agentDataSource.getAgent(message.author.userId)
        return if (agent != null) {
            message.copy(author = agent)
        } else {
            message
        }
    }
}
