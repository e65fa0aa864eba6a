/*
 * Declares local storage for auto-replies: reactive flows for whole lists, suspend calls for
 * single lookups, the newest per conversation, saving and deleting by id.
 */
package com.welnemex.conversations.autoReply.persistence

import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.autoReply.model.AutoReplyId
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow

interface AutoReplyLocalDataSource {
    /**
     * Callers get updated lists over time instead of a one-off snapshot.
     */
    fun getAll(): Flow<List<AutoReply>>
    fun getAllForConversation(conversationId: ConversationId): Flow<List<AutoReply>>
    suspend fun getAutoReply(id: AutoReplyId): AutoReply?
    suspend fun getNewest(conversationId: ConversationId): AutoReply?
    suspend fun save(autoReplies: List<AutoReply>)
    suspend fun save(autoReply: AutoReply): Boolean
    suspend fun delete(id: AutoReplyId)
}
