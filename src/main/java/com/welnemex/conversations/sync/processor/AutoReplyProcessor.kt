/*
 * Stores each auto reply that arrives over the web socket and saves its conversation, creating the
 * conversation from the auto reply when none exists. Whether the auto reply was already stored
 * decides the conversation update: a first delivery adds one unread and reopens the conversation,
 * while a repeated delivery only overwrites the stored auto reply.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.autoReply.persistence.AutoReplyLocalDataSource
import com.welnemex.conversations.conversation.ConversationCreator
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.MostRecentElement_autoReply
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import kotlinx.coroutines.flow.Flow

class AutoReplyProcessor(
  private val autoReplyLocalDataSource: AutoReplyLocalDataSource,
  private val conversationRepository: ConversationRepository,
  private val conversationService: ConversationsWebSocket
) : WebSocketItemProcessor<AutoReply>, ConversationCreator {

  override fun fetchItems(): Flow<AutoReply> = conversationService.onAutoReply()

  override suspend fun processItem(item: AutoReply) {
    // The lookup runs before the save below, so null means this element id has not been stored
    // yet; saving first would make every delivery look like a repeat.
    val autoReply: AutoReply? = autoReplyLocalDataSource.getAutoReply(item.elementId)

    val existingConversation: Conversation? = conversationRepository.getConversation(item.conversationId)
    val ensuredConversation: Conversation = existingConversation
      ?: createConversation(MostRecentElement_autoReply(item))

    // A new auto reply reopens the conversation and counts as unread
    val updatedConversation: Conversation =
      if (autoReply == null) {
        ensuredConversation.copy(
          unreadCount = ensuredConversation.unreadCount + 1,
          status = ConversationStatus.Open
        )
      } else {
        // On redelivery the counts and status stay as stored, e.g. an unreadCount of 3 stays 3,
        // where a first delivery would have turned 2 into 3.
        ensuredConversation
      }

    autoReplyLocalDataSource.save(item)
    conversationRepository.saveConversation(updatedConversation)
  }

}
