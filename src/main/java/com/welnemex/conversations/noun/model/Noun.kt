/*
 * Holds one conversation noun in domain form, which the mappers build from the network shape and
 * turn back into it, with optional text kept as Option rather than null.
 */
package com.welnemex.conversations.noun.model

import arrow.core.Option
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import java.time.Instant

data class Noun(
    val conversationId: ConversationId,
    val elementId: NounId,
    val author: Author,
    val timestamp: Instant,
    val direction: Direction,
    val source: String,
    val type: String,
    val referenceId: String,
    val title: String,
    val details: Option<String>,
    val amount: NounAmount,
    val description: Option<String>,
    val status: NounStatus
)
