/*
 * Reads deletion records from a local source and, before returning them, replaces each record's
 * author and its nested deletion author with the stored agent record that has the same user id.
 * The reactive reads emit a freshly hydrated list on every upstream emission, while the one-shot
 * reads take a single snapshot. Saves pass straight to the local source without hydration.
 */
package com.welnemex.conversations.deletion.persistence

import arrow.core.Option
import arrow.core.toOption
import com.welnemex.conversations.author.persistence.AgentLocalDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.model.DeletionId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DeletionRepository(
    private val deletionLocalDataSource: DeletionLocalDataSource,
    private val agentDataSource: AgentLocalDataSource
){

    fun getDeletions(conversationId: ConversationId): Flow<List<Deletion>> {
        return deletionLocalDataSource.getDeletions(conversationId)
            .map { hydrateDeletionsWithAgent(it) }
    }

    suspend fun getNewestDeletionsForConversation(conversationId: ConversationId): Deletion? {
        // Takes only the first emission, so it suspends until the source emits. It returns null
        // when the conversation has no deletions, and on equal timestamps it keeps the first one
        // found.
        return getDeletions(conversationId).first().maxByOrNull { it.timestamp }
    }

    // Deletions arrive ordered by timestamp, so the first of each conversation's group is kept.
    fun getNewestDeletions(): Flow<Map<ConversationId, Deletion>> {
        return deletionLocalDataSource.getDeletionsOrderedByTimestamp()
            .map {
                // groupBy keeps source order within each group, and groups are never empty, so the
                // first() below cannot throw.
                it.groupBy { it.conversationId }
                    .mapValues { hydrateDeletionWithAgent(it.value.first()) }
            }
    }


    fun getDeletionSync(deletionId: DeletionId): Option<Deletion> {
        // A missing record becomes None and skips the agent lookups.
        return deletionLocalDataSource.getDeletionSync(deletionId).toOption().map {
            hydrateDeletionWithAgent(it)
        }
    }

    fun saveDeletions(deletions: List<Deletion>) {
        deletionLocalDataSource.save(deletions)
    }
    fun saveDeletion(deletion: Deletion) {
        saveDeletions(listOf(deletion))
    }


    private fun hydrateDeletionsWithAgent(deletions: List<Deletion>): List<Deletion> {
        return deletions.map { hydrateDeletionWithAgent(it) }
    }

    // Replaces the authors with the stored agent records when one exists.
    private fun hydrateDeletionWithAgent(deletedElement: Deletion) = deletedElement.copy(
        author = agentDataSource.getAgent(deletedElement.author.userId) ?: deletedElement.author,
        deletion = deletedElement.deletion.copy(author = agentDataSource.getAgent(deletedElement.deletion.author.userId) ?: deletedElement.deletion.author )
    )
}
