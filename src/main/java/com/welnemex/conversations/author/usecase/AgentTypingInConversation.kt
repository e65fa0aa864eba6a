/*
 * Pairs a conversation with the author of an agent typing in it.
 */
package com.welnemex.conversations.author.usecase

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.model.ConversationId

data class AgentTypingInConversation(
    val conversationId: ConversationId,
    val author: Author,
)
