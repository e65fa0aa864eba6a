package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.network.ConversationsService
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.rxCompletable

/**
 * Sends the archiving of conversations the user archived locally (PendingToArchive); once the
 * server accepts it the conversation is stored as Archived. A failed call leaves it pending, to be
 * tried again.
 */
class ArchiveConversationProcessor(
    private val conversationRepository: ConversationRepository,
    private val conversationsService: ConversationsService,
    private val ioContext: CoroutineContext,
) : DatabaseItemProcessor<Conversation> {

    override fun fetchItems(): Flowable<List<Conversation>> =
        conversationRepository.getConversationsPendingArchiving().asFlowable()

    override fun processItem(item: Conversation): Completable = rxCompletable(ioContext) {
        conversationsService.archiveConversation(item.conversationId).fold(
            { error("Archiving ${item.conversationId} failed") },
            { conversationRepository.saveConversation(item.copy(status = ConversationStatus.Archived)) },
        )
    }
}
