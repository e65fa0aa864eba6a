/*
 * Reads the stored conversation, then writes it back with the new draft or creates one with
 * defaults. The clock stamps the draft and, for a new conversation, its read marker, and the
 * current user becomes startedBy.
 */
package com.welnemex.conversations.conversation.usecase

import arrow.core.none
import arrow.core.some
import arrow.core.toOption
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import java.time.Clock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * Keeps the text typed but not sent; blank text clears the draft. A conversation not stored yet is
 * stored as a draft conversation.
 */
class SaveDraftUseCase(
    private val conversationRepository: ConversationRepository,
    private val clock: Clock,
    private val userRepository: UserRepository,
    readCoroutineContext: CoroutineContext,
    writeCoroutineContext: CoroutineContext,
    logger: Logger,
    cancellation: Job,
) : SingleUseCase<SaveDraftUseCase.Params, Unit>(readCoroutineContext, writeCoroutineContext, logger, cancellation) {

    /**
     * The id may name a conversation that is not stored yet, and the text is kept exactly as
     * typed.
     */
    data class Params(
        val conversationId: ConversationId,
        val text: String,
    )

    override suspend fun run(params: Params) {
        /**
         * Example: three spaces give none(), while hi gives Some of hi paired with the current
         * instant.
         */
        val draft = if (params.text.isBlank()) none() else (params.text to clock.instant()).some()
        val conversation = conversationRepository.getConversation(params.conversationId)
        /**
         * With no stored conversation and no draft, there is nothing to clear or create, so
         * nothing is written.
         */
        if (conversation == null && draft.isEmpty()) return
        /**
         * copy keeps every other field of a stored conversation. Only a new one gets no agents,
         * zero unread count, Open status and a read marker at now.
         */
        conversationRepository.saveConversation(
            conversation?.copy(draftMessage = draft) ?: Conversation(
                conversationId = params.conversationId,
                draftMessage = draft,
                mostRecentElement = none(),
                agents = listOf(),
                agentJoinTimes = mapOf(),
                unreadCount = 0,
                status = ConversationStatus.Open,
                readMarker = clock.instant().some(),
                isPendingReadMarkerSync = false,
                startedBy = userRepository.getCurrentUserIdSync().toOption(),
            )
        )
    }
}
