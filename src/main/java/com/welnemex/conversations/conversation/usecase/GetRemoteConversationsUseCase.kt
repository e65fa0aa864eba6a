/*
 * Refreshes the local store from the conversation list returned by the remote service. On failure,
 * run returns false and writes nothing. On success, it first archives local conversations that the
 * response no longer contains. Then, for each returned overview, it merges the overview with the
 * stored conversation, stores its most recent element, its agents and their join times, and saves
 * the conversation. The merge depends on the most recent element's timestamp: only a strictly
 * newer API element replaces the local one and reopens the conversation, while agents, join times,
 * unread count and starter always come from the API.
 */
package com.welnemex.conversations.conversation.usecase

import arrow.core.getOrElse
import arrow.core.none
import arrow.core.toOption
import com.welnemex.conversations.attachment.persistence.AttachmentProgressRepository
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.autoReply.persistence.AutoReplyLocalDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationOverview
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.MostRecentElement
import com.welnemex.conversations.conversation.model.MostRecentElement_Attachment
import com.welnemex.conversations.conversation.model.MostRecentElement_AuthenticatedForm
import com.welnemex.conversations.conversation.model.MostRecentElement_AuthenticatedFormSubmission
import com.welnemex.conversations.conversation.model.MostRecentElement_AutoReply
import com.welnemex.conversations.conversation.model.MostRecentElement_ChooseNoun
import com.welnemex.conversations.conversation.model.MostRecentElement_Deletion
import com.welnemex.conversations.conversation.model.MostRecentElement_Message
import com.welnemex.conversations.conversation.model.MostRecentElement_Noun
import com.welnemex.conversations.conversation.model.isDraft
import com.welnemex.conversations.conversation.model.timestamp
import com.welnemex.conversations.conversation.network.ConversationsService
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.model.ElementType
import com.welnemex.conversations.deletion.model.asAttachmentId
import com.welnemex.conversations.deletion.model.asAuthenticatedFormId
import com.welnemex.conversations.deletion.model.asChooseNounId
import com.welnemex.conversations.deletion.model.asMessageId
import com.welnemex.conversations.deletion.model.asNounId
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.model.MessageStatus
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.persistence.NounRepository
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.await

/**
 * Holds no mutable state of its own; each run reads the current local data afresh through the
 * injected service and repositories.
 */
class GetRemoteConversationsUseCase(
    private val conversationsService: ConversationsService,
    private val conversationRepository: ConversationRepository,
    private val messageDataSource: MessageRepository,
    private val agentRepository: AgentRepository,
    private val attachmentRepository: AttachmentRepository,
    private val attachmentProgressRepository: AttachmentProgressRepository,
    private val agentJoinTimeRepository: AgentJoinTimeRepository,
    private val chooseNounRepository: ChooseNounRepository,
    private val nounRepository: NounRepository,
    private val deletionRepository: DeletionRepository,
    private val authenticatedFormsRepository: AuthenticatedFormsRepository,
    private val autoReplyLocalDataSource: AutoReplyLocalDataSource,
) {
    /**
     * Returns true when the fetch succeeded and every overview was processed, and false when the
     * service returned a failure; an exception from a repository is not caught here and escapes
     * run. The returns inside the fold lambdas leave run itself, so fold's own result is never
     * used.
     */
    suspend fun run(): Boolean {
        // await suspends until the service's single result arrives; Right carries the overview
        // list, and Left leads straight to false.
        conversationsService.getConversations().await().fold(
            ifRight = { conversationOverviews ->
                archiveConversationsNotInApiResponse(conversationOverviews)

                for (conversationOverview in conversationOverviews) {
                    val conversation = mergeOrCreateConversation(conversationOverview)
                    // Saves the merged element only when it is the API's: a local element that
                    // stays is a copy read earlier, and writing it back would undo later changes
                    // to it (the API's copy saved by the merge, an echo's confirmation).
                    if (conversation.mostRecentElement == conversationOverview.mostRecentElement) saveMostRecentElement(conversation)
                    // Agents are persisted from the overview's list, and join times from the
                    // merged conversation, which always carries the overview's map unchanged.
                    saveAgents(conversationOverview)
                    saveAgentJoinTimes(conversation.conversationId, conversation.agentJoinTimes)
                    // Saved last, once its element, agents and join times are stored; a merged
                    // conversation still holds the local draft, read marker and pending
                    // read-marker flag.
                    conversationRepository.saveConversation(conversation)
                }

                return true
            },
            ifLeft = {
                return false
            }
        )
    }

    /**
     * Builds the conversation to store: a fresh one when none exists locally, otherwise the local
     * record with the API's fields applied.
     */
    private suspend fun mergeOrCreateConversation(conversationOverview: ConversationOverview): Conversation {
        val localConversation =
            conversationRepository.getConversation(conversationOverview.conversationId)

        if (localConversation == null) {
            // A conversation new to this device starts Open with no draft or read marker, and its
            // element is the overview's, so run's equality check then saves it.
            return Conversation(
                conversationId = conversationOverview.conversationId,
                draftMessage = none(),
                mostRecentElement = conversationOverview.mostRecentElement,
                agents = conversationOverview.agents,
                agentJoinTimes = conversationOverview.agentJoinTimes,
                unreadCount = conversationOverview.unreadCount,
                status = ConversationStatus.Open,
                readMarker = none(),
                isPendingReadMarkerSync = false,
                startedBy = conversationOverview.startedBy.toOption(),
            )
        }

        val apiMostRecentElement = conversationOverview.mostRecentElement
        // A missing element counts as the epoch, so any API element beats a local absence.
        // Example: local none (0) and an API element at 10:00 gives newer = true; both missing
        // gives 0 > 0, which is false.
        val localMostRecentElementTimestamp =
            localConversation.mostRecentElement.map { it.timestamp() }.getOrElse { Instant.ofEpochMilli(0) }
        val apiMostRecentElementTimestamp =
            conversationOverview.mostRecentElement.map { it.timestamp() }.getOrElse { Instant.ofEpochMilli(0) }
        // Strictly greater, so equal timestamps keep the local element. Example: both at 10:00:00
        // gives false, and the local element and status stay.
        val isApiMostRecentElementNewer =
            apiMostRecentElementTimestamp > localMostRecentElementTimestamp

        // When the api element isn't newer, it is still saved, but doesn't replace the
        //  conversation's most recent element.
        if (!isApiMostRecentElementNewer) {
            // tap does nothing when the API sent no element; this write happens during the merge,
            // before run compares elements.
            apiMostRecentElement.tap { mostRecentElement ->
                saveMostRecentElement(mostRecentElement)
            }
        }

        // copy keeps every field not named here (draftMessage, readMarker,
        // isPendingReadMarkerSync) from the local record.
        return localConversation.copy(
            mostRecentElement = if (isApiMostRecentElementNewer) {
                apiMostRecentElement
            } else {
                localConversation.mostRecentElement
            },
            agents = conversationOverview.agents,
            agentJoinTimes = conversationOverview.agentJoinTimes,
            unreadCount = conversationOverview.unreadCount,
            status = if (isApiMostRecentElementNewer) {
                // A newer element reopens the conversation even if it was Archived; otherwise an
                // archived conversation stays archived although it came back in the response.
                ConversationStatus.Open
            } else {
                localConversation.status
            },
            startedBy = conversationOverview.startedBy.toOption()
        )
    }

    /**
     * Writes nothing when the conversation has no most recent element.
     */
    private suspend fun saveMostRecentElement(conversation: Conversation) {
        conversation.mostRecentElement.tap { mostRecentElement ->
            saveMostRecentElement(mostRecentElement)
        }
    }

    /**
     * Routes the element to the repository for its kind; both authenticated form variants go to
     * authenticatedFormsRepository.save, and a deletion also removes its target.
     */
    private suspend fun saveMostRecentElement(mostRecentElement: MostRecentElement) {
        when (mostRecentElement) {
            is MostRecentElement_Message -> messageDataSource.saveMessage(mostRecentElement.value)
            is MostRecentElement_Attachment -> attachmentRepository.saveAttachment(mostRecentElement.value)
            is MostRecentElement_ChooseNoun -> chooseNounRepository.save(mostRecentElement.value)
            is MostRecentElement_Noun -> nounRepository.saveNoun(mostRecentElement.value)
            is MostRecentElement_Deletion -> saveDeletion(mostRecentElement.value)
            is MostRecentElement_AuthenticatedForm -> authenticatedFormsRepository.save(mostRecentElement.value)
            is MostRecentElement_AuthenticatedFormSubmission -> authenticatedFormsRepository.save(
                mostRecentElement.value
            )
            is MostRecentElement_AutoReply -> autoReplyLocalDataSource.save(mostRecentElement.value)
        }
    }

    /**
     * Stores the deletion record first, then removes the element it points at; the target is found
     * by converting deletionId into that element type's id, not by a separate field.
     */
    private suspend fun saveDeletion(deletion: Deletion) {
        deletionRepository.saveDeletion(deletion)
        when (deletion.elementType) {
            ElementType.Message -> messageDataSource.deleteMessage(deletion.deletionId.asMessageId())
            ElementType.Attachment -> attachmentRepository.deleteAttachment(deletion.deletionId.asAttachmentId())
            ElementType.Noun -> nounRepository.deleteNoun(deletion.deletionId.asNounId())
            ElementType.ChooseNoun -> chooseNounRepository.deleteChooseNoun(deletion.deletionId.asChooseNounId())
            ElementType.AuthenticatedForm -> authenticatedFormsRepository.deleteAuthenticatedForm(
                deletion.deletionId.asAuthenticatedFormId()
            )
            // Other element types have nothing stored locally to delete
            else -> Unit
        }
    }

    /**
     * Persists each agent separately; an empty agent list writes nothing.
     */
    private suspend fun saveAgents(conversationOverview: ConversationOverview) {
        for (agent in conversationOverview.agents) {
            agentRepository.persistPopulatedAgent(agent)
        }
    }

    private suspend fun saveAgentJoinTimes(
        conversationId: ConversationId,
        apiAgentIdsToJoinTimes: Map<UserId, Instant>
    ) {
        // Each user id and join instant becomes an AgentJoined for this conversation, with the id
        // wrapped as an Author.
        val agentsJoined = apiAgentIdsToJoinTimes.map { (userId, instant) ->
            AgentJoined(conversationId, Author(userId), instant)
        }
        // Saved in one call; an empty map still passes an empty list.
        agentJoinTimeRepository.save(agentsJoined)
    }

    /**
     * Archive conversations we know about in the persistence layer, but that didn't come back in the
     * api response. Drafts and conversations with pending messages or attachments are kept as they are.
     */
    private suspend fun archiveConversationsNotInApiResponse(conversationOverviews: List<ConversationOverview>) {
        // Loads every stored conversation whatever its status, so ones already archived are saved
        // again with the same status.
        val localConversations = conversationRepository.getConversations()
        val conversationsToArchive = localConversations.filter { localConversation ->
            val isInApiResponse =
                conversationOverviews.any { it.conversationId == localConversation.conversationId }
            // The && chain short-circuits, so the message and attachment lookups, which read
            // storage, run only for conversations that are absent from the response and not
            // drafts. Membership is a linear scan of the overviews for each local conversation.
            isInApiResponse.not() &&
                    localConversation.isDraft().not() &&
                    hasPendingMessages(localConversation).not() &&
                    hasPendingAttachments(localConversation).not()
        }

        // Only the status changes; every other field is written back as it was read.
        conversationsToArchive.forEach { conversation ->
            conversationRepository.saveConversation(
                conversation.copy(status = ConversationStatus.Archived)
            )
        }
    }

    private suspend fun hasPendingMessages(conversation: Conversation): Boolean {
        // first takes the current snapshot of the message flow instead of waiting for later
        // updates.
        val localMessages = messageDataSource.getMessages(conversation.conversationId).first()

        // Only PENDING_SEND counts; messages with any other status do not keep the conversation
        // from being archived.
        return localMessages.any { it.status == MessageStatus.PENDING_SEND }
    }

    private suspend fun hasPendingAttachments(conversation: Conversation): Boolean {
        // The progress map is read again for every conversation checked.
        val attachmentStatuses = attachmentProgressRepository.attachmentStatuses.awaitFirst()
        val localAttachments =
            attachmentRepository.getAttachmentsForConversation(conversation.conversationId)
                .awaitFirst()

        // An attachment counts as pending when its id is a key in the progress map, whatever value
        // that key maps to.
        return localAttachments.any { attachmentStatuses.containsKey(it.attachmentId) }
    }
}
