/*
 * Decides whether a conversation still has anything newer than its read marker and, if so, stores
 * it as fully read. run loads the conversation, skips drafts, then checks eight kinds of elements
 * from seven sources against the marker, and saves a copy only when one is newer. Every source is
 * read once through its first emission; only the attachment source is read by blocking the calling
 * thread.
 */
package com.welnemex.conversations.conversation.usecase

import arrow.core.None
import arrow.core.Some
import arrow.core.some
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.autoReply.persistence.AutoReplyLocalDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.isNotDraft
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.persistence.NounRepository
import java.time.Clock
import java.time.Instant
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull

/**
 * The schedulers, logger and parent job go only to the SingleUseCase base, while the repositories,
 * data source and clock feed run.
 */
class MarkConversationAsReadUseCase(
    private val conversationRepository: ConversationRepository,
    private val messageRepository: MessageRepository,
    private val attachmentRepository: AttachmentRepository,
    private val nounRepository: NounRepository,
    private val chooseNounRepository: ChooseNounRepository,
    private val deletionRepository: DeletionRepository,
    private val authenticatedFormsRepository: AuthenticatedFormsRepository,
    private val autoReplyLocalDataSource: AutoReplyLocalDataSource,
    private val clock: Clock,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job,
) : SingleUseCase<ConversationId, Unit>(
    ioScheduler = ioScheduler,
    uiScheduler = uiScheduler,
    logger = logger,
    parentJob = parentJob,
), OptionSideEffects {
    /**
     * Returns early, with nothing saved, when the conversation is missing, is a draft or has
     * nothing unread; otherwise one save writes zero unread, a new read marker and the
     * pending-sync flag.
     */
    override suspend fun run(params: ConversationId) {
        // An unknown id is not an error here; the use case ends with no write.
        val conversation = conversationRepository.getConversation(params) ?: return

        // The draft check runs first, so for a draft none of the element sources are queried.
        if (!conversation.isNotDraft() || !hasUnreadOtherElement(conversation)) return

        // Taken from the injected Clock, so a fixed clock gives a predictable marker.
        val conversationsModifiedInstant = clock.instant()
        val updatedConversation =
            conversation.copy(
                unreadCount = 0,
                readMarker = conversationsModifiedInstant.some(),
                isPendingReadMarkerSync = true,
            )
        // This is the only write, and it reuses every other field of the loaded conversation
        // through copy.
        conversationRepository.saveConversation(updatedConversation)
    }

    // True if any element of the conversation is newer than its read marker;
    // without a read marker every element counts as unread.
    private suspend fun hasUnreadOtherElement(conversation: Conversation): Boolean {
        // With no marker the epoch is used, so a message at 5000 ms counts as unread since 5000 >
        // 0; the comparisons are strict, so an element stamped exactly at the marker is read.
        val latestReadDateTime =
            when (val readMarker = conversation.readMarker) {
                None -> Instant.ofEpochMilli(0)
                is Some -> readMarker.value
            }
        val conversationId = conversation.conversationId
        // The || chain stops at the first true result: an unread message means attachments and the
        // later sources are never queried.
        return (
            hasUnreadMessages(conversationId, latestReadDateTime)
                || hasUnreadAttachments(conversationId, latestReadDateTime)
                || hasUnreadNouns(conversationId, latestReadDateTime)
                || hasUnreadChooseNouns(conversationId, latestReadDateTime)
                || hasUnreadDeletions(conversationId, latestReadDateTime)
                || hasUnreadAuthenticatedForms(conversationId, latestReadDateTime)
                || hasUnreadAuthenticatedFormSubmissions(conversationId, latestReadDateTime)
                || hasUnreadAutoReplies(conversationId, latestReadDateTime)
        )
    }

    /**
     * Only the first emitted list is checked; a flow that completes without emitting gives null,
     * which orEmpty turns into an empty list and so false.
     */
    private suspend fun hasUnreadMessages(
        conversationId: ConversationId,
        latestReadDateDateTime: Instant,
    ): Boolean = messageRepository
        .getMessages(conversationId)
        .firstOrNull()
        .orEmpty()
        .any { message -> message.timestamp > latestReadDateDateTime }

    /**
     * Same first-emission, empty-on-null rule as for messages.
     */
    private suspend fun hasUnreadDeletions(
        conversationId: ConversationId,
        latestReadDateDateTime: Instant,
    ): Boolean = deletionRepository
        .getDeletions(conversationId)
        .firstOrNull()
        .orEmpty()
        .any { deletion ->
            deletion.timestamp > latestReadDateDateTime
        }

    /**
     * Forms and their submissions come from one repository but through two separate queries.
     */
    private suspend fun hasUnreadAuthenticatedForms(
        conversationId: ConversationId,
        latestReadDateDateTime: Instant,
    ): Boolean = authenticatedFormsRepository
        .getAuthenticatedForms(conversationId)
        .firstOrNull()
        .orEmpty()
        .any { authForm ->
            authForm.timestamp > latestReadDateDateTime
        }

    /**
     * Runs only when no message, attachment, noun, choose-noun, deletion or form is unread.
     */
    private suspend fun hasUnreadAuthenticatedFormSubmissions(
        conversationId: ConversationId,
        latestReadDateDateTime: Instant,
    ): Boolean = authenticatedFormsRepository
        .getAuthenticatedFormSubmissions(conversationId)
        .firstOrNull()
        .orEmpty()
        .any { submission ->
            submission.timestamp > latestReadDateDateTime
        }

    /**
     * The last check in the chain, so it runs only when all others found nothing.
     */
    private suspend fun hasUnreadAutoReplies(
        conversationId: ConversationId,
        latestReadDateDateTime: Instant,
    ): Boolean = autoReplyLocalDataSource.getAllForConversation(conversationId)
        .firstOrNull()
        .orEmpty()
        .any { autoReply ->
            autoReply.timestamp > latestReadDateDateTime
        }

    /**
     * Not suspending: first with an empty-list default then blockingGet waits on the calling
     * thread, and a source that completes without emitting yields the empty list, hence false.
     */
    private fun hasUnreadAttachments(
        conversationId: ConversationId,
        latestReadDate: Instant,
    ): Boolean = attachmentRepository
        .getAttachmentsForConversation(conversationId)
        .first(emptyList())
        .blockingGet()
        .any { attachment ->
            attachment.timestamp > latestReadDate
        }

    /**
     * Compares each noun's timestamp with the marker after taking the first emitted list.
     */
    private suspend fun hasUnreadNouns(
        conversationId: ConversationId,
        latestReadDate: Instant,
    ): Boolean = nounRepository.getNounsForConversation(conversationId)
        .firstOrNull()
        .orEmpty()
        .any { noun: Noun ->
            noun.timestamp > latestReadDate
        }

    /**
     * Choose-nouns follow the same rule; an empty or non-emitting flow means nothing unread.
     */
    private suspend fun hasUnreadChooseNouns(
        conversationId: ConversationId,
        latestReadDate: Instant,
    ): Boolean = chooseNounRepository
        .getAllForConversation(conversationId)
        .firstOrNull()
        .orEmpty()
        .any { chooseNoun ->
            chooseNoun.timestamp > latestReadDate
        }
}
