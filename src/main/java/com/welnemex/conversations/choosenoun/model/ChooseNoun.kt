/*
 * Immutable domain model for one choose-noun element in a conversation.
 */
package com.welnemex.conversations.choosenoun.model

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.model.ConversationId
import java.time.Instant

/**
 * Being a data class, its equality and copy cover all six fields.
 */
data class ChooseNoun(
    val elementId: ChooseNounId,
    val conversationId: ConversationId,
    val timestamp: Instant,
    val source: String,
    val type: String,
    val author: Author
)
