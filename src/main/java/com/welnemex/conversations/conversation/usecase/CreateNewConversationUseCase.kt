/*
 * Creates a new open conversation, stores it and returns its id. run wraps a fresh id from the
 * IdFactory, stamps the conversation with the current time from the injected Clock, and tags it
 * with the current user's id. It saves the conversation before returning, so any id a caller
 * receives already belongs to a saved conversation.
 */
package com.welnemex.conversations.conversation.usecase

import arrow.core.none
import arrow.core.some
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.IdFactory
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import kotlinx.coroutines.Job
import java.time.Clock
import java.time.Instant
import kotlin.coroutines.CoroutineContext

class CreateNewConversationUseCase(
    private val idFactory: IdFactory,
    private val conversationRepository: ConversationRepository,
    private val clock: Clock,
    private val userRepository: UserRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<Unit, ConversationId>(ioScheduler, uiScheduler, logger, parentJob) {
    override suspend fun run(params: Unit): ConversationId {
        val newId = ConversationId(idFactory.createNewId())
        // The arguments are positional: a Some pair of an empty string and the clock's current
        // instant, None, an empty list and map, a zero count, Open status, None, false, and the
        // user id read synchronously and wrapped in Some.
        val newConversation = Conversation(
            newId,
            ("" to Instant.now(clock)).some(),
            none(),
            emptyList(),
            emptyMap(),
            0,
            ConversationStatus.Open,
            none(),
            false,
            userRepository.getCurrentUserIdSync().some()
        )
        // If saving throws, the exception leaves run and no id is returned.
        conversationRepository.saveConversation(newConversation)
        return newId
    }
}
