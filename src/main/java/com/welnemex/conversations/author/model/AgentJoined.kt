/*
 * Records that an agent author joined a conversation, and when.
 */
package com.welnemex.conversations.author.model

import com.welnemex.conversations.conversation.model.ConversationId

import java.time.Instant

public data class AgentJoined(val conversationId: ConversationId, val agent: Author, val joinDate: Instant)
