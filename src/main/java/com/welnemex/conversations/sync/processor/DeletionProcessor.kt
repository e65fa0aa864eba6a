/*
 * Applies deletion events from the web socket to local storage. For each event it looks up any
 * stored copy of the same deletion and the target conversation, creating the conversation from the
 * deletion if none exists. A deletion seen for the first time removes the matching local element,
 * adds one to the conversation's unread count and marks it Open. A repeated event skips those
 * steps. In both cases the deletion, the conversation and the author are saved, and the author's
 * typing state for that conversation is cleared.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.conversation.ConversationCreator
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.MostRecentElement_deletion
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.model.ElementType
import com.welnemex.conversations.deletion.model.asAttachmentId
import com.welnemex.conversations.deletion.model.asAuthenticatedFormId
import com.welnemex.conversations.deletion.model.asChooseNounId
import com.welnemex.conversations.deletion.model.asMessageId
import com.welnemex.conversations.deletion.model.asNounId
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.persistence.NounRepository
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import kotlinx.coroutines.flow.Flow

class DeletionProcessor(
    private val webSocket: ConversationsWebSocket,
    private val deletionRepository: DeletionRepository,
    private val messageRepository: MessageRepository,
    private val attachmentRepository: AttachmentRepository,
    private val nounRepository: NounRepository,
    private val chooseNounRepository: ChooseNounRepository,
    private val authenticatedFormsRepository: AuthenticatedFormsRepository,
    private val conversationRepository: ConversationRepository,
    private val agentRepository: AgentRepository,
    private val agentsTypingRepository: AgentsTypingRepository
) : WebSocketItemProcessor<Deletion>, ConversationCreator {

    /**
     * Events arrive directly from the web socket flow, with no extra filtering here.
     */
    override fun fetchItems(): Flow<Deletion> {
        return webSocket.onDeletion()
    }

    override suspend fun processItem(item: Deletion) {
        val deletion = item
        // This lookup must run before saveDeletion below. An empty result is what marks the event
        // as new.
        val persistedDeletion = deletionRepository.getDeletionSync(deletion.deletionId)
        var conversation = conversationRepository.getConversation(deletion.conversationId)

        if (conversation == null) {
            // The new conversation is built with this deletion as its most recent element.
            conversation = createConversation(MostRecentElement_deletion(deletion))
        }

        // This guard makes a redelivered deletion harmless. With unreadCount 2, the first delivery
        // raises it to 3, and a second delivery of the same deletionId leaves it at 3.
        if (persistedDeletion.isEmpty()) {
            deleteExistingElement(deletion)

            conversation = conversation.copy(
                unreadCount = conversation.unreadCount + 1,
                status = ConversationStatus.Open
            )
        }

        // The conversation is saved on every event, including repeats and newly created ones.
        deletionRepository.saveDeletion(deletion)
        conversationRepository.saveConversation(conversation)
        agentRepository.persistPopulatedAgent(deletion.author)
        // Typing state is cleared for this author in this conversation only.
        agentsTypingRepository.clearAgentTyping(deletion.author.userId, deletion.conversationId)
    }

    /**
     * The deletionId also serves as the id of the deleted element, converted to each repository's
     * id type. Element types not listed are left untouched.
     */
    private suspend fun deleteExistingElement(deletion: Deletion) {
        when (deletion.elementType) {
            ElementType.Message -> messageRepository.deleteMessage(deletion.deletionId.asMessageId())
            ElementType.Attachment -> attachmentRepository.deleteAttachment(deletion.deletionId.asAttachmentId())
            ElementType.Noun -> nounRepository.deleteNoun(deletion.deletionId.asNounId())
            ElementType.ChooseNoun -> chooseNounRepository.deleteChooseNoun(deletion.deletionId.asChooseNounId())
            ElementType.AuthenticatedForm -> authenticatedFormsRepository.deleteAuthenticatedForm(deletion.deletionId.asAuthenticatedFormId())
            else -> {
                // Do nothing
            }
        }
    }

}
