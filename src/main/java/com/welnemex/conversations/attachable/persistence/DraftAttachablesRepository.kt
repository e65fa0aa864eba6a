/*
 * Holds, for each conversation, an immutable map from attachable id to attachable inside a
 * BehaviorProcessor. Each change publishes a whole new map, and new subscribers get the latest one
 * at once. The three writers are synchronized, so each read, change and publish sees the result of
 * the one before. Readers get a Flowable per conversation, and a conversation with no draft reads
 * as an empty list.
 */
package com.welnemex.conversations.attachable.persistence

import com.welnemex.conversations.attachable.model.Attachable
import com.welnemex.conversations.attachable.model.AttachableId
import com.welnemex.conversations.attachable.model.getAttachableId
import com.welnemex.conversations.conversation.model.ConversationId
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * The attachables waiting in each conversation's composer, in the order they were added. Kept in
 * memory only.
 */
class DraftAttachablesRepository {

    private val drafts = BehaviorProcessor.createDefault(emptyMap<ConversationId, Map<AttachableId, Attachable>>())

    fun getAttachables(conversationId: ConversationId): Flowable<Collection<Attachable>> =
        drafts.map { it[conversationId]?.values ?: emptyList<Attachable>() }.distinctUntilChanged()

    @Synchronized
    fun addAttachables(conversationId: ConversationId, attachables: List<Attachable>) {
        val current = current()
        // An id that is already present replaces the stored item and keeps its old position; new
        // ids go to the end in list order. Within one list, the last item with a given id wins.
        val forConversation = current[conversationId].orEmpty() + attachables.associateBy { it.getAttachableId() }
        drafts.onNext(current + (conversationId to forConversation))
    }

    @Synchronized
    fun removeAttachable(conversationId: ConversationId, attachableId: AttachableId) {
        val current = current()
        // Removing the last item leaves an empty map under the conversation instead of dropping
        // its key.
        drafts.onNext(current + (conversationId to current[conversationId].orEmpty() - attachableId))
    }

    @Synchronized
    fun clear(conversationId: ConversationId) {
        drafts.onNext(current() - conversationId)
    }

    private fun current() = drafts.value ?: emptyMap()
}
