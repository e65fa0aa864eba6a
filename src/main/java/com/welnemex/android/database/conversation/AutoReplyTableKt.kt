/*
 * Converts between AutoReply objects and autoreply rows, keyed by the column definitions in
 * AutoReplyTable, so each field written here is read back by the matching getter below.
 */
package com.welnemex.android.database.conversation

import android.database.Cursor
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.getBoolean
import com.welnemex.android.database.framework.util.getInstantFromLong
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.database.framework.util.DatabaseValueUtil
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.autoReply.model.AutoReplyId
import com.welnemex.conversations.conversation.model.ConversationId

fun AutoReply.toContentValues() = DatabaseColumnContentValues().apply {
    put(AutoReplyTable.WELNEMEX_ID, elementId.id)
    put(AutoReplyTable.CONVERSATION_ID, conversationId.id)
    // The Instant is stored through asDatabaseLongValue and read back with getInstantFromLong.
    put(AutoReplyTable.TIMESTAMP, DatabaseValueUtil.asDatabaseLongValue(timestamp))
    put(AutoReplyTable.TEXT, text)
    // Stored as integer 1 or 0 and turned back into a Boolean by getBoolean on read.
    put(AutoReplyTable.ENTERPRISE, if (isEnterpriseParticipant) 1 else 0)
}

/**
 * Reads only the cursor's current row, so the caller must first move the cursor onto a valid row,
 * as the Dao's moveToFirst and moveToNext loops do.
 */
fun Cursor.toDatabaseAutoReply() = AutoReply(
    elementId = AutoReplyId(getString(AutoReplyTable.WELNEMEX_ID)),
    conversationId = ConversationId(getString(AutoReplyTable.CONVERSATION_ID)),
    timestamp = getInstantFromLong(AutoReplyTable.TIMESTAMP),
    text = getString(AutoReplyTable.TEXT),
    isEnterpriseParticipant = getBoolean(AutoReplyTable.ENTERPRISE)
)
