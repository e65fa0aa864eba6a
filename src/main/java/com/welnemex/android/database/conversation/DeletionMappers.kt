/*
 * Converts deletions between the model and a database row with one column per field, and
 * toContentValues writes the same columns that toDatabaseDeletion reads back. Direction is stored
 * as a 1/0 flag and ElementType as a fixed integer code. Changing either encoding changes how rows
 * that are already stored are read.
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
import com.welnemex.conversations.deletion.model.ChangeLog
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.model.DeletionId
import com.welnemex.conversations.deletion.model.ElementType

fun Deletion.toContentValues(): DatabaseColumnContentValues {
    return DatabaseColumnContentValues().apply {
        put(DeletionTable.WELNEMEX_ID, deletionId.id)
        put(DeletionTable.AUTHOR_ID, author.userId.id)
        put(DeletionTable.TIMESTAMP, DatabaseValueUtil.asDatabaseLongValue(timestamp))
        put(DeletionTable.IS_OUTGOING, if (direction == Direction.OUTGOING) 1 else 0)
        put(DeletionTable.CONVERSATION_ID, conversationId.id)
        put(DeletionTable.ELEMENT_TYPE, elementType.toContentValue())
        // The ChangeLog's author and timestamp go in the element columns, which are separate from
        // the deletion record's own author and timestamp above.
        put(DeletionTable.ELEMENT_AUTHOR_ID, deletion.author.userId.id)
        put(DeletionTable.ELEMENT_TIMESTAMP, DatabaseValueUtil.asDatabaseLongValue(deletion.timestamp))
    }
}

fun Cursor.toDatabaseDeletion(): Deletion {
    return Deletion(
        deletionId = DeletionId(getString(DeletionTable.WELNEMEX_ID)),
        author = Author(UserId(getString(DeletionTable.AUTHOR_ID))),
        timestamp = getInstantFromLong(DeletionTable.TIMESTAMP),
        direction = if (getInt(DeletionTable.IS_OUTGOING) == 1) Direction.OUTGOING else Direction.INCOMING,
        conversationId = ConversationId(getString(DeletionTable.CONVERSATION_ID)),
        elementType = getInt(DeletionTable.ELEMENT_TYPE).toElementType(),
        deletion = ChangeLog(
            author = Author(UserId(getString(DeletionTable.ELEMENT_AUTHOR_ID))),
            timestamp = getInstantFromLong(DeletionTable.ELEMENT_TIMESTAMP),
        )
    )
}

/**
 * Rows hold these codes, so renumbering an entry makes existing rows read back as a different
 * type.
 */
private fun ElementType.toContentValue(): Int = when (this) {
    ElementType.Message -> 0
    ElementType.Attachment -> 1
    ElementType.Noun -> 2
    ElementType.ChooseNoun -> 3
    ElementType.AuthenticatedForm -> 4
    ElementType.Unrecognized -> -1
}

/**
 * Any code outside 0 to 4 reads as Unrecognized, including the -1 written for it. For example, a
 * stored 7 becomes Unrecognized and is saved back as -1.
 */
private fun Int.toElementType(): ElementType = when (this) {
    0 -> ElementType.Message
    1 -> ElementType.Attachment
    2 -> ElementType.Noun
    3 -> ElementType.ChooseNoun
    4 -> ElementType.AuthenticatedForm
    else -> ElementType.Unrecognized
}
