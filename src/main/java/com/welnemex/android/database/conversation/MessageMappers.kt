/*
 * Converts Message objects to and from rows of ConversationMessagesTable. toContentValues and
 * toDatabaseMessage mirror each other, so a column or encoding changed in one must change in the
 * other. The two private helpers keep the MessageStatus integer code in one place for both
 * directions.
 */
package com.welnemex.android.database.conversation

import android.database.Cursor
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.DatabaseValueUtil
import com.welnemex.android.database.framework.util.getInstantFromLong
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getString
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.message.model.MessageStatus

fun Message.toContentValues(): DatabaseColumnContentValues =
    DatabaseColumnContentValues().also { values ->
        values.put(ConversationMessagesTable.WELNEMEX_ID, messageId.id)
        values.put(ConversationMessagesTable.CONVERSATION_ID, conversationId.id)
        values.put(ConversationMessagesTable.AUTHOR_ID, author.userId.id)
        values.put(ConversationMessagesTable.TIMESTAMP, DatabaseValueUtil.asDatabaseLongValue(timestamp))
        // Direction and edited are stored as 1 or 0, but toDatabaseMessage reads only exactly 1 as
        // OUTGOING or edited, so a stored 2 comes back as INCOMING and not edited.
        values.put(ConversationMessagesTable.IS_OUTGOING, if (direction == Direction.OUTGOING) 1 else 0)
        values.put(ConversationMessagesTable.TEXT, text)
        values.put(ConversationMessagesTable.STATUS, status.toDatabase())
        values.put(ConversationMessagesTable.EDITED, if (edited) 1 else 0)
    }

/**
 * Reads whatever row the cursor is on and does not move it, so the caller must position the cursor
 * first.
 */
fun Cursor.toDatabaseMessage(): Message =
    Message(
        messageId = MessageId(getString(ConversationMessagesTable.WELNEMEX_ID)),
        conversationId = ConversationId(getString(ConversationMessagesTable.CONVERSATION_ID)),
        author = Author(
            userId = UserId(getString(ConversationMessagesTable.AUTHOR_ID))
        ),
        timestamp = getInstantFromLong(ConversationMessagesTable.TIMESTAMP),
        direction = if (getInt(ConversationMessagesTable.IS_OUTGOING) == 1) Direction.OUTGOING else Direction.INCOMING,
        text = getString(ConversationMessagesTable.TEXT),
        status = getInt(ConversationMessagesTable.STATUS).toMessageStatus(),
        edited = getInt(ConversationMessagesTable.EDITED) == 1
    )

private fun Int.toMessageStatus(): MessageStatus =
    when (this) {
        // Any code other than 0 or 1 stops the read with an IllegalStateException rather than
        // guessing a status.
        0 -> MessageStatus.PENDING_SEND
        1 -> MessageStatus.CONFIRMED
        else -> error("Invalid database data, message status should be 0 or 1, got: $this")
    }

private fun MessageStatus.toDatabase(): Int =
    when (this) {
        // The when is exhaustive without an else, so a new MessageStatus value will not compile
        // until it gets a code here and a matching branch in toMessageStatus.
        MessageStatus.PENDING_SEND -> 0
        MessageStatus.CONFIRMED -> 1
    }
