/*
 * Turns a stream of conversation ids, pushed while the user types, into typing notifications sent
 * over the web socket. run throttles the ids and loads each conversation. It keeps only non-draft
 * conversations for which local storage shows something the server already holds, then sends a
 * typing event if the socket reports Connected. Eight private extension checks on Conversation
 * supply that server-side evidence, and the first check that returns true skips the rest. run
 * keeps collecting until the subject completes.
 */
package com.welnemex.conversations.conversation.usecase

import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.autoReply.persistence.AutoReplyLocalDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.isNotDraft
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.model.MessageStatus
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.model.NounStatus
import com.welnemex.conversations.noun.persistence.NounRepository
import com.welnemex.conversations.sync.model.ServerConnectionStatus
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import io.reactivex.Scheduler
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxMaybe

/**
 * Repositories are only read here; the single write is the typing event on the web socket, and the
 * throttling runs on its own scheduler.
 */
class NotifyUserTypingUseCase(
    private val webSocket: ConversationsWebSocket,
    private val conversationRepository: ConversationRepository,
    private val messageRepository: MessageRepository,
    private val attachmentRepository: AttachmentRepository,
    private val nounRepository: NounRepository,
    private val chooseNounRepository: ChooseNounRepository,
    private val deletionRepository: DeletionRepository,
    private val authenticatedFormsRepository: AuthenticatedFormsRepository,
    private val autoReplyLocalDataSource: AutoReplyLocalDataSource,
    private val userRepository: UserRepository,
    private val throttlingScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val ioContext: CoroutineContext,
    uiContext: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<Subject<ConversationId>, Unit>(ioContext, uiContext, logger, parentJob) {

    /**
     * The throttle is shared by all conversations, not kept per conversation: with ids A at 0s and
     * B at 1s, B is dropped. rxMaybe completes empty when getConversation returns null, so unknown
     * ids are skipped silently.
     */
    override suspend fun run(params: Subject<ConversationId>) {
        // Send at most one typing notification per two seconds, and only for conversations known to the server
        params
            .observeOn(ioScheduler)
            .throttleFirst(2, TimeUnit.SECONDS, throttlingScheduler)
            .flatMapMaybe { rxMaybe(ioContext) { conversationRepository.getConversation(it) } }
            .asFlow()
            .filter { it.isNotDraft() && it.getExistsRemotely() }
            .collect { conversation ->
                if (webSocket.onConnectionStatusChange().firstOrNull() == ServerConnectionStatus.Connected) {
                    val conversationId = conversation.conversationId
                    // The user id is read at send time for each notification, not once when run
                    // starts.
                    val currentUserId = userRepository.getCurrentUserIdSync()
                    webSocket.sendTyping(conversationId, currentUserId)
                }
            }
    }

    /**
     * The || chain short-circuits, so repository queries run in this order and stop at the first
     * true. Cheaper or likelier checks placed earlier save later lookups.
     */
    private suspend fun Conversation.getExistsRemotely(): Boolean {
        return getHasConfirmedMessages()
                || getHasConfirmedAttachments()
                || getHasConfirmedNouns()
                || hasConfirmedChooseNouns()
                || getHasConfirmedDeletions()
                || hasConfirmedAuthenticatedForms()
                || hasConfirmedAuthenticatedFormSubmissions()
                || hasConfirmedAutoReplies()
    }

    /**
     * Only the first emission of the messages flow is read; a flow that ends without emitting
     * gives an empty list, meaning false.
     */
    private suspend fun Conversation.getHasConfirmedMessages(): Boolean {
        val messages = messageRepository.getMessages(conversationId).firstOrNull().orEmpty()
        return messages.any { it.status == MessageStatus.CONFIRMED }
    }

    private suspend fun Conversation.getHasConfirmedAttachments(): Boolean {
        // This source is RxJava rather than a flow, so first with an emptyList default turns a
        // completion with no items into false. An attachment counts here only when its status is
        // Idle.
        val attachments = attachmentRepository.getAttachmentsForConversation(conversationId).first(emptyList()).await()
        return attachments.any { it.status == AttachmentStatus.Idle }
    }

    /**
     * Only nouns with status SENT count; nouns in any other status do not mark the conversation as
     * known.
     */
    private suspend fun Conversation.getHasConfirmedNouns(): Boolean {
        val nouns = nounRepository.getNounsForConversation(conversationId).firstOrNull().orEmpty()
        return nouns.any { it.status == NounStatus.SENT }
    }

    /**
     * Any stored choose-noun counts, whatever its state, because no status filter is applied.
     */
    private suspend fun Conversation.hasConfirmedChooseNouns(): Boolean {
        val chooseNouns = chooseNounRepository.getAllForConversation(conversationId).firstOrNull().orEmpty()
        return chooseNouns.any()
    }

    private suspend fun Conversation.getHasConfirmedDeletions(): Boolean {
        val deletions = deletionRepository.getDeletions(conversationId)
        // Any stored deletion counts, with no status filter; an empty first value counts as none.
        return deletions.firstOrNull().orEmpty().any()
    }

    /**
     * Any stored authenticated form counts; a missing first value is treated as an empty list.
     */
    private suspend fun Conversation.hasConfirmedAuthenticatedForms(): Boolean {
        val authenticatedForms = authenticatedFormsRepository.getAuthenticatedForms(conversationId)
        return authenticatedForms.firstOrNull().orEmpty().any()
    }

    /**
     * Submissions are queried separately from forms, so a conversation with submissions but no
     * stored forms still counts as known.
     */
    private suspend fun Conversation.hasConfirmedAuthenticatedFormSubmissions(): Boolean {
        val authenticatedFormSubmissions = authenticatedFormsRepository.getAuthenticatedFormSubmissions(conversationId)
        return authenticatedFormSubmissions.firstOrNull().orEmpty().any()
    }

    /**
     * This last check runs only when every earlier check returned false; any stored auto-reply
     * then counts.
     */
    private suspend fun Conversation.hasConfirmedAutoReplies(): Boolean {
        val autoReplies = autoReplyLocalDataSource.getAllForConversation(conversationId)
        return autoReplies.firstOrNull().orEmpty().any()
    }
}
