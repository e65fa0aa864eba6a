/*
 * Maps between one row of the conversations table and a DehydratedConversation, in both
 * directions. toDatabaseConversation reads the columns from a cursor, and toContentValues writes
 * the same columns back. Two encodings must agree in both directions: status is stored as the
 * integers 1 to 3, and a missing last read time is stored as 0 and read back as null.
 */
package com.welnemex.android.database.conversation

import android.database.Cursor
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.getInstantFromLong
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getOptionString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.database.framework.util.DatabaseValueUtil
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.DehydratedConversation

fun Cursor.toDatabaseConversation(): DehydratedConversation = DehydratedConversation(
    conversationId = ConversationId(getString(ConversationsTable.WELNEMEX_ID)),
    draftMessage = getOptionString(ConversationsTable.DRAFT_MESSAGE),
    draftTimestamp = getInstantFromLong(ConversationsTable.DRAFT_TIMESTAMP),
    unreadCount = getInt(ConversationsTable.UNREAD_COUNT),
    status = getInt(ConversationsTable.STATUS).toConversationStatus(),
    lastReadDate = getInstantFromLong(ConversationsTable.LAST_READ_TIME).let {
        // A stored value of 0 is what toContentValues writes for a null lastReadDate, so it reads
        // back as null. Negative values also give null, so 0 gives null while 1500 gives the
        // Instant at 1500 ms.
        if (it.toEpochMilli() > 0) it else null
    },
    isPendingReadMarkSync = getInt(ConversationsTable.IS_PENDING_READ_MARKER_SYNC) == 1,
    startedBy = getOptionString(ConversationsTable.STARTED_BY).orNull()?.let { UserId(it) }
)

fun DehydratedConversation.toContentValues(): DatabaseColumnContentValues = DatabaseColumnContentValues().apply {
    put(ConversationsTable.WELNEMEX_ID, conversationId.id)
    putOptionString(ConversationsTable.DRAFT_MESSAGE, draftMessage)
    put(ConversationsTable.DRAFT_TIMESTAMP, DatabaseValueUtil.asDatabaseLongValue(draftTimestamp))
    put(ConversationsTable.UNREAD_COUNT, unreadCount)
    put(ConversationsTable.STATUS, status.toInt())
    // A null lastReadDate is written as 0L, which the reader above turns back into null.
    put(ConversationsTable.LAST_READ_TIME, lastReadDate?.let { DatabaseValueUtil.asDatabaseLongValue(it) } ?: 0L)
    // The 1/0 encoding here matches the reader's test against 1.
    put(ConversationsTable.IS_PENDING_READ_MARKER_SYNC, if (isPendingReadMarkSync) 1 else 0)
    put(ConversationsTable.STARTED_BY, startedBy?.id)
}

/**
 * These codes must stay in step with toConversationStatus, because a code changed on only one side
 * makes stored rows misread or fail to load.
 */
fun ConversationStatus.toInt(): Int = when (this) {
    ConversationStatus.Open -> 1
    ConversationStatus.PendingToArchive -> 2
    ConversationStatus.Archived -> 3
}

/**
 * Any other stored integer, 0 included, throws IllegalStateException, and that aborts the whole
 * toDatabaseConversation call for the row.
 */
private fun Int.toConversationStatus(): ConversationStatus = when (this) {
    1 -> ConversationStatus.Open
    2 -> ConversationStatus.PendingToArchive
    3 -> ConversationStatus.Archived
    else -> throw IllegalStateException("Invalid ConversationStatus: $this")
}
