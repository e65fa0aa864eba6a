/*
 * Fetches one conversation's overview and full history from the API and writes them into the local
 * stores. It returns Left before any write when the list call fails, when the list has no entry
 * for the id, or when the history call fails. run sets the order of work. It reads the overview
 * list first, then routes each history element through saveElement to the repository for its kind.
 * Next it stores the overview's agents and join times. Last, merge combines the overview with any
 * local conversation row, and that row is saved.
 */
package com.welnemex.conversations.conversation.usecase

import arrow.core.Either
import arrow.core.getOrElse
import arrow.core.left
import arrow.core.none
import arrow.core.right
import arrow.core.toOption
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.autoReply.persistence.AutoReplyLocalDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationOverview
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.ConversationsError
import com.welnemex.conversations.conversation.model.MostRecentElement
import com.welnemex.conversations.conversation.model.timestamp
import com.welnemex.conversations.conversation.network.ConversationsService
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.persistence.NounRepository
import java.time.Instant
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * Brings one conversation up to date from the API, e.g. before a deep link opens it: each element
 * of its history, agents, join times and unread count are stored. Left when the API fails or no
 * longer lists the conversation.
 */
class SyncConversationUseCase(
    private val conversationsService: ConversationsService,
    private val agentRepository: AgentRepository,
    private val conversationRepository: ConversationRepository,
    private val messageRepository: MessageRepository,
    private val attachmentRepository: AttachmentRepository,
    private val agentJoinTimeRepository: AgentJoinTimeRepository,
    private val chooseNounRepository: ChooseNounRepository,
    private val deletionRepository: DeletionRepository,
    private val authenticatedFormsRepository: AuthenticatedFormsRepository,
    private val autoReplyLocalDataSource: AutoReplyLocalDataSource,
    private val nounRepository: NounRepository,
    readCoroutineContext: CoroutineContext,
    writeCoroutineContext: CoroutineContext,
    logger: Logger,
    cancellation: Job,
) : SingleUseCase<ConversationId, Either<ConversationsError, Unit>>(
    ioScheduler = readCoroutineContext,
    uiScheduler = writeCoroutineContext,
    logger = logger,
    parentJob = cancellation,
) {
    /**
     * Every step runs in sequence in this suspend function. Every failure path returns Left before
     * the first save, so a failed sync leaves the local stores untouched.
     */
    override suspend fun run(params: ConversationId): Either<ConversationsError, Unit> {
        // A failed list call and an id missing from a successful list both become null here, so
        // the caller gets the same ConversationsError for either case.
        val overview = conversationsService.getConversations().await()
            .map { overviews -> overviews.find { it.conversationId == params } }
            .getOrElse { null }
            ?: return ConversationsError.left()
        // The history is fetched only once the overview is found. Its elements are saved one by
        // one, in the order the API returned them.
        conversationsService.getConversationHistory(params).await()
            .getOrElse { return ConversationsError.left() }
            .forEach { saveElement(it) }
        // One repository call is made per agent, with no de-duplication here, so an agent listed
        // twice is passed to the repository twice.
        overview.agents.forEach { agentRepository.persistPopulatedAgent(it) }
        // Join times go in as one batch: each (userId, joined) entry becomes an AgentJoined for
        // this conversation, with the user id wrapped as an Author.
        agentJoinTimeRepository.save(
            overview.agentJoinTimes.map { (userId, joined) ->
                AgentJoined(params, Author(userId), joined)
            }
        )
        // The conversation row is written after its history, agents and join times have been
        // saved.
        conversationRepository.saveConversation(merge(overview))
        return Unit.right()
    }

    /**
     * The API's element replaces the local one only when it is newer; a newer element reopens the
     * conversation.
     */
    private suspend fun merge(overview: ConversationOverview): Conversation {
        // With no local row, the conversation is built wholly from the overview. It starts Open,
        // with no draft, no read marker and no read-marker sync pending.
        val local = conversationRepository.getConversation(overview.conversationId)
            ?: return Conversation(
                conversationId = overview.conversationId,
                draftMessage = none(),
                mostRecentElement = overview.mostRecentElement,
                agents = overview.agents,
                agentJoinTimes = overview.agentJoinTimes,
                unreadCount = overview.unreadCount,
                status = ConversationStatus.Open,
                readMarker = none(),
                isPendingReadMarkerSync = false,
                startedBy = overview.startedBy.toOption(),
            )
        // A missing most-recent element on either side counts as the epoch, so any real timestamp
        // beats it.
        val epoch = Instant.ofEpochMilli(0)
        // The comparison is strict, so equal timestamps keep the local element and status.
        // Example: an API element at 2000 ms against a local one at 1500 ms gives true, so the API
        // element is taken and the status becomes Open. With no API element, the left side is 0 ms
        // and the local element stays.
        val apiIsNewer = overview.mostRecentElement.map { it.timestamp() }.getOrElse { epoch } >
            local.mostRecentElement.map { it.timestamp() }.getOrElse { epoch }
        // Agents, join times, unread count and startedBy always come from the overview, while the
        // draft, read marker and pending-sync flag are kept from the local row.
        return local.copy(
            mostRecentElement = if (apiIsNewer) overview.mostRecentElement else local.mostRecentElement,
            agents = overview.agents,
            agentJoinTimes = overview.agentJoinTimes,
            unreadCount = overview.unreadCount,
            status = if (apiIsNewer) ConversationStatus.Open else local.status,
            startedBy = overview.startedBy.toOption(),
        )
    }

    /**
     * Each element kind is sent to its own store. Both authenticated-form kinds go to the same
     * repository's save, which takes either value type.
     */
    private suspend fun saveElement(element: MostRecentElement) {
        when (element) {
            is MostRecentElement.Message -> messageRepository.saveMessage(element.value)
            is MostRecentElement.Attachment -> attachmentRepository.saveAttachment(element.value)
            is MostRecentElement.ChooseNoun -> chooseNounRepository.save(element.value)
            is MostRecentElement.Noun -> nounRepository.saveNoun(element.value)
            is MostRecentElement.Deletion -> deletionRepository.saveDeletion(element.value)
            is MostRecentElement.AuthenticatedForm -> authenticatedFormsRepository.save(element.value)
            is MostRecentElement.AuthenticatedFormSubmission -> authenticatedFormsRepository.save(element.value)
            is MostRecentElement.AutoReply -> autoReplyLocalDataSource.save(element.value)
        }
    }
}
