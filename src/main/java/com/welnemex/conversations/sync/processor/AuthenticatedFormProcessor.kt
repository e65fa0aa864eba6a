/*
 * Applies authenticated-form events from the conversations web socket to local storage. For each
 * form, processItem finds or creates its conversation, raises the unread count and reopens the
 * conversation only when the form is new, then saves the form and the conversation. It also clears
 * the author's typing state in that conversation and stores the author as an agent.
 * createConversation comes from ConversationCreator.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.conversation.ConversationCreator
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.MostRecentElement_authenticatedForm
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import kotlinx.coroutines.flow.Flow

class AuthenticatedFormProcessor(
    private val authenticatedFormsRepository: AuthenticatedFormsRepository,
    private val conversationRepository: ConversationRepository,
    private val agentRepository: AgentRepository,
    private val webSocket: ConversationsWebSocket,
    private val agentsTypingRepository: AgentsTypingRepository
) : WebSocketItemProcessor<AuthenticatedForm>, ConversationCreator {

    override fun fetchItems(): Flow<AuthenticatedForm> {
        return webSocket.onAuthenticatedForm()
    }

    override suspend fun processItem(item: AuthenticatedForm) {
        val authenticatedForm = item
        // This lookup must run before the save below, because afterwards the form would always be
        // found and the new-form branch could never run.
        val existingForm =
            authenticatedFormsRepository.getAuthenticatedForm(authenticatedForm.elementId)
        // When no conversation with this id is stored, one is built with this form as its most
        // recent element.
        val conversation =
            conversationRepository.getConversation(conversationId = authenticatedForm.conversationId)
                ?: createConversation(
                    MostRecentElement_authenticatedForm(
                        authenticatedForm
                    )
                )
        // A form not seen before counts as unread and reopens the conversation
        val updatedConversation = if (existingForm == null) {
            // For example, an unread count of 2 becomes 3, and a closed conversation becomes Open.
            conversation.copy(
                unreadCount = conversation.unreadCount + 1,
                status = ConversationStatus.Open
            )
        } else {
            // A form already stored leaves the count and status unchanged, so processing the same
            // form twice counts it once.
            conversation
        }

        authenticatedFormsRepository.save(authenticatedForm = authenticatedForm)
        conversationRepository.saveConversation(conversation = updatedConversation)
        // The author's typing entry for this conversation is removed once their form arrives.
        agentsTypingRepository.clearAgentTyping(
            agentId = authenticatedForm.author.userId,
            conversationId = authenticatedForm.conversationId
        )
        agentRepository.persistPopulatedAgent(agent = authenticatedForm.author)
    }
}
