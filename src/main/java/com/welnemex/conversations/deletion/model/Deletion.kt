/*
 * Domain record of one deleted conversation element: its change log, owning conversation, id,
 * author, direction relative to the current user, time and element kind.
 */
package com.welnemex.conversations.deletion.model

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import java.time.Instant

data class Deletion(
    val deletion: ChangeLog,
    val conversationId: ConversationId,
    val deletionId: DeletionId,
    val author: Author,
    val direction: Direction,
    val timestamp: Instant,
    val elementType: ElementType
)
