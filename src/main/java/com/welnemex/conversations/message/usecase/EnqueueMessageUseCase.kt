/*
 * Turns user-entered text into a locally stored outgoing message that awaits sending, and makes it
 * the most recent element of its conversation. run builds the message from a fresh id, the current
 * user and the clock's instant. It then loads the conversation, or creates a new open one, clears
 * the draft, and saves the conversation before the message. Execution contexts, the logger and the
 * parent job are passed on to SingleUseCase.
 */
package com.welnemex.conversations.message.usecase

import arrow.core.none
import arrow.core.some
import arrow.core.toOption
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.IdFactory
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.conversation.model.MostRecentElement_message
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.message.model.MessageStatus
import com.welnemex.conversations.message.persistence.MessageRepository
import java.time.Clock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * Creates a pending outgoing message and saves it, together with its conversation, in the repositories.
 */
class EnqueueMessageUseCase(
    private val messageRepository: MessageRepository,
    private val conversationRepository: ConversationRepository,
    private val userRepository: UserRepository,
    private val clock: Clock,
    private val idFactory: IdFactory,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<EnqueueMessageUseCase.Params, Unit>(ioScheduler, uiScheduler, logger, parentJob) {

    override suspend fun run(params: Params) {
        // Empty text ends the call without saving anything, while whitespace-only text is not
        // empty and is still enqueued.
        if (params.text.isEmpty()) return

        // PENDING_SEND marks the message as not yet confirmed, unlike network-mapped messages,
        // which arrive CONFIRMED.
        val message = createOutgoingMessage(
            messageId = MessageId(idFactory.createNewId()),
            conversationId = params.conversationId,
            userId = userRepository.getCurrentUserIdSync(),
            text = params.text,
            status = MessageStatus.PENDING_SEND
        )
        // A missing conversation is created on the spot and already points at this message.
        val conversation = conversationRepository.getConversation(params.conversationId)
            ?: createEmptyConversation(params.conversationId, message)

        // Applies to loaded and new conversations alike, so in both cases the draft is cleared and
        // the new message becomes the most recent element.
        val updatedConversation = conversation.copy(
            draftMessage = none(),
            mostRecentElement = MostRecentElement_message(message).some()
        )
        // The conversation is saved first, then the message, as two separate calls.
        conversationRepository.saveConversation(updatedConversation)
        messageRepository.saveMessage(message)
    }

    /**
     * Builds a new open conversation with no agents, zero unread, a read marker at the current
     * instant and the current user as starter.
     */
    private suspend fun createEmptyConversation(conversationId: ConversationId, message: Message): Conversation {
        return Conversation(
            conversationId = conversationId,
            draftMessage = none(),
            mostRecentElement = MostRecentElement_message(message).some(),
            agents = listOf(),
            agentJoinTimes = mapOf(),
            unreadCount = 0,
            status = ConversationStatus.Open,
            readMarker = clock.instant().some(),
            isPendingReadMarkerSync = false,
            startedBy = userRepository.getCurrentUserIdSync().toOption()
        )
    }

    /**
     * Stamps the message with clock.instant() at creation, sets direction OUTGOING and edited
     * false, and builds the author from the user id alone.
     */
    private fun createOutgoingMessage(
        messageId: MessageId,
        conversationId: ConversationId,
        userId: UserId,
        text: String,
        status: MessageStatus
    ): Message {
        return Message(
            messageId = messageId,
            conversationId = conversationId,
            author = Author(userId),
            timestamp = clock.instant(),
            direction = Direction.OUTGOING,
            text = text,
            status = status,
            edited = false
        )
    }

    data class Params(
        val conversationId: ConversationId,
        val text: String
    )
}
