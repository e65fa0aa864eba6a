/*
 * Local storage for deletions: streams per conversation and ordered by time, a blocking lookup of
 * one deletion, and batch saving.
 */
package com.welnemex.conversations.deletion.persistence

import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.model.DeletionId
import kotlinx.coroutines.flow.Flow

interface DeletionLocalDataSource {
    fun getDeletions(conversationId: ConversationId): Flow<List<Deletion>>
    fun getDeletionsOrderedByTimestamp(): Flow<List<Deletion>>
    /**
     * Runs synchronously; the nullable result allows for a deletion that is not stored.
     */
    fun getDeletionSync(deletionId: DeletionId): Deletion?
    fun save(deletions: List<Deletion>)
}
