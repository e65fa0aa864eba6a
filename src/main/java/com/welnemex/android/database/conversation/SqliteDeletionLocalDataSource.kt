/*
 * Adapts DeletionDao to DeletionLocalDataSource by unwrapping the id wrappers to their raw id
 * values. It also turns the DAO's reactive streams into coroutine Flows with asFlow.
 */
package com.welnemex.android.database.conversation

import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.model.DeletionId
import com.welnemex.conversations.deletion.persistence.DeletionLocalDataSource
import kotlinx.coroutines.reactive.asFlow

class SqliteDeletionLocalDataSource(private val deletionDao: DeletionDao) : DeletionLocalDataSource {
    /**
     * A direct synchronous lookup; the result type is whatever the DAO returns for the raw id.
     */
    override fun getDeletionSync(deletionId: DeletionId) = deletionDao.getDeletionSync(deletionId.id)
    override fun getDeletionsOrderedByTimestamp() = deletionDao.getDeletionsOrderedByTimestamp().asFlow()

    override fun getDeletions(conversationId: ConversationId) =
            deletionDao.getDeletions(conversationId.id).asFlow()

    /**
     * The list is handed to the DAO unchanged.
     */
    override fun save(deletions: List<Deletion>) = deletionDao.save(deletions)
}
