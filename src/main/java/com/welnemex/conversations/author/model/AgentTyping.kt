/*
 * Records that an agent is typing in a conversation, with its author details.
 */
package com.welnemex.conversations.author.model

import com.welnemex.conversations.conversation.model.ConversationId

data class AgentTyping(
    val agentId: UserId,
    val conversationId: ConversationId,
    val agent: Author,
)
