/*
 * Backs the conversation data source with a ConversationsDao, unwrapping each ConversationId to
 * its id string before the DAO call. Reads return the DAO's flows or suspend results as they are,
 * and the save and delete calls pass straight through. Both pending-work streams wrap the same
 * all-conversations flow in a dedicated flow type, so they are fed by every emission of the full
 * list.
 */
package com.welnemex.android.database.conversation

import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.DehydratedConversation
import com.welnemex.conversations.conversation.persistence.ConversationLocalDataSource
import kotlinx.coroutines.flow.Flow

class SqliteConversationLocalDataSource(
    private val conversationsDao: ConversationsDao,
) : ConversationLocalDataSource {

    override fun observeConversations(): Flow<List<DehydratedConversation>> =
        conversationsDao.getAllConversations()

    override fun observeConversation(conversationId: ConversationId): Flow<DehydratedConversation?> =
        conversationsDao.observeConversation(conversationId.id)

    override suspend fun getConversation(conversationId: ConversationId): DehydratedConversation? =
        conversationsDao.getConversationSync(conversationId.id)

    /**
     * Each call builds a new wrapper over a fresh DAO flow, so two callers never share one
     * upstream.
     */
    override fun getConversationsPendingArchiving(): Flow<List<DehydratedConversation>> =
        ConversationsPendingArchivingFlow(conversationsDao.getAllConversations())

    override fun getConversationsPendingReadMarker(): Flow<List<DehydratedConversation>> =
        ConversationsPendingReadMarkerFlow(conversationsDao.getAllConversations())

    override suspend fun save(conversation: DehydratedConversation) =
        conversationsDao.saveConversation(conversation)

    override suspend fun deleteConversation(conversationId: ConversationId) =
        conversationsDao.deleteConversation(conversationId.id)
}
