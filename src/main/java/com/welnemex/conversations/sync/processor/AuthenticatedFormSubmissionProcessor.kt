/*
 * Applies authenticated-form-submission events from the conversations web socket to local storage.
 * For each submission, processItem first checks whether it is already stored, then gets or creates
 * its conversation through getOrCreateConversation. It raises the unread count and reopens the
 * conversation only for a new submission, then saves the submission and the conversation.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.conversation.ConversationCreator
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.MostRecentElement_authenticatedFormSubmission
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import kotlinx.coroutines.flow.Flow

class AuthenticatedFormSubmissionProcessor(
    private val authenticatedFormsRepository: AuthenticatedFormsRepository,
    private val conversationRepository: ConversationRepository,
    private val webSocket: ConversationsWebSocket
) : WebSocketItemProcessor<AuthenticatedFormSubmission>, ConversationCreator {

    override fun fetchItems(): Flow<AuthenticatedFormSubmission> {
        return webSocket.onAuthenticatedFormSubmission()
    }

    override suspend fun processItem(item: AuthenticatedFormSubmission) {
        val submission = item
        // This check must come before the save, because once the submission is saved it would
        // always be found and would never count as unread.
        val existingSubmission =
            authenticatedFormsRepository.getAuthenticatedFormSubmission(submission.elementId)
        val conversation = getOrCreateConversation(submission = submission)
        // A submission not seen before counts as unread and reopens the conversation
        val updatedConversation = if (existingSubmission == null) {
            // For example, an unread count of 0 becomes 1, and the status is set to Open whatever
            // it was before.
            conversation.copy(
                unreadCount = conversation.unreadCount + 1,
                status = ConversationStatus.Open
            )
        } else {
            // A submission that is already stored changes nothing, so reprocessing it does not
            // inflate the unread count.
            conversation
        }
        // The submission is saved before the conversation. If the second save fails, a retry finds
        // the submission already stored and does not count it.
        authenticatedFormsRepository.save(submission = submission)
        conversationRepository.saveConversation(conversation = updatedConversation)
    }

    /**
     * Returns the stored conversation for the submission's id, or a new one from
     * createConversation with this submission as its most recent element. processItem saves the
     * result either way.
     */
    private suspend fun getOrCreateConversation(submission: AuthenticatedFormSubmission): Conversation {
        return conversationRepository.getConversation(conversationId = submission.conversationId)
            ?: createConversation(
                MostRecentElement_authenticatedFormSubmission(
                    submission
                )
            )
    }
}
