/*
 * Declares storage operations for DehydratedConversation. Observing methods return Flows, and
 * one-shot reads and writes are suspend functions.
 */
package com.welnemex.conversations.conversation.persistence

import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.DehydratedConversation
import kotlinx.coroutines.flow.Flow

/**
 * Stored conversations, without their elements. Lookups of a missing conversation give null.
 */
interface ConversationLocalDataSource {
    fun observeConversations(): Flow<List<DehydratedConversation>>
    /**
     * The Flow version of getConversation, so it emits null while the conversation is missing.
     */
    fun observeConversation(conversationId: ConversationId): Flow<DehydratedConversation?>
    suspend fun getConversation(conversationId: ConversationId): DehydratedConversation?
    fun getConversationsPendingArchiving(): Flow<List<DehydratedConversation>>
    fun getConversationsPendingReadMarker(): Flow<List<DehydratedConversation>>
    /**
     * Takes the whole conversation; whether it inserts or replaces is up to the implementation.
     */
    suspend fun save(conversation: DehydratedConversation)
    /**
     * Deletes by id alone, with no conversation object needed.
     */
    suspend fun deleteConversation(conversationId: ConversationId)
}
