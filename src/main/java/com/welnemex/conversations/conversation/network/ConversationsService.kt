/*
 * Runs the conversations REST calls and turns each reply into an Either. A reply with code 200
 * gives Right with domain data. Any other code, or an exception thrown by the call or its await,
 * gives Left ConversationsError. The two reads start async on a scope built from ioContext and
 * return a Deferred. archiveConversation instead suspends in the caller's coroutine.
 */
package com.welnemex.conversations.conversation.network

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationsError
import com.welnemex.conversations.conversation.model.MostRecentElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import com.welnemex.conversations.conversation.model.ConversationOverview as DomainConversationOverview

/**
 * The conversations REST calls; a non-200 answer or a network failure becomes [ConversationsError].
 */
class ConversationsService(
    private val conversationsApi: ConversationsApi,
    private val userRepository: UserRepository,
    ioContext: CoroutineContext,
) {
    /**
     * Scope on which both reads run, in ioContext.
     */
    private val scope = CoroutineScope(ioContext)

    fun getConversations(): Deferred<Either<ConversationsError, List<DomainConversationOverview>>> =
        scope.async {
            // runCatching wraps only the call and its await. Reading and mapping the body happen
            // inside onSuccess, outside that wrapper.
            runCatching { conversationsApi.getConversations().await() }.fold(
                onSuccess = { response ->
                    if (response.code == 200) {
                        val currentUserId = userRepository.getCurrentUserIdSync()
                        // The body is read as an array and mapped in order, so the list keeps the
                        // server's order.
                        response.body(Array<ConversationOverview>::class.java)
                            .map { it.toDomain(currentUserId) }
                            .right()
                    } else {
                        // A reply that arrived with another code is reported the same way as a
                        // failed call.
                        ConversationsError.left()
                    }
                },
                onFailure = { ConversationsError.left() },
            )
        }

    /** The stored elements of the conversation's whole history, through [ConsumerConversationDetailsDeserializer]. */
    fun getConversationHistory(conversationId: ConversationId): Deferred<Either<ConversationsError, List<MostRecentElement>>> =
        scope.async {
            runCatching { conversationsApi.getConversation(conversationId.id).await() }.fold(
                onSuccess = { response ->
                    if (response.code == 200) {
                        // The whole history is mapped in one step, using the current user's id.
                        response.body(ConsumerConversationDetails::class.java)
                            .historyToDomain(userRepository.getCurrentUserIdSync())
                            .right()
                    } else {
                        // Any code other than 200 gives Left, with no detail kept.
                        ConversationsError.left()
                    }
                },
                onFailure = { ConversationsError.left() },
            )
        }

    /**
     * Unlike the two reads, this suspends the caller instead of starting on the service scope, and
     * gives Unit on 200.
     */
    suspend fun archiveConversation(conversationId: ConversationId): Either<ConversationsError, Unit> =
        runCatching { conversationsApi.archiveConversation(conversationId.id).await() }.fold(
            onSuccess = { response -> if (response.code == 200) Unit.right() else ConversationsError.left() },
            onFailure = { ConversationsError.left() },
        )
}
