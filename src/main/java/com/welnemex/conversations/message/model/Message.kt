/*
 * Defines the domain message record: identity, conversation, author, send time, direction, text,
 * delivery status and edit flag, plus a shortcut to the author's user id.
 */
package com.welnemex.conversations.message.model

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import java.time.Instant

data class Message(
    val messageId: MessageId,
    val conversationId: ConversationId,
    val author: Author,
    val timestamp: Instant,
    val direction: Direction,
    val text: String,
    val status: MessageStatus,
    val edited: Boolean
)

/**
 * Reads the id through the author, so it always matches author.userId.
 */
val Message.authorId: UserId
    get() = author.userId
