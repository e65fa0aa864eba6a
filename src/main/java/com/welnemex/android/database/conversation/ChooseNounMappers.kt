/*
 * Converts between ChooseNoun and chooseNouns rows. toContentValues fills one value per column for
 * ChooseNounDao writes, and toDatabaseChooseNoun rebuilds a ChooseNoun from the cursor's current
 * row. Both sides use the same six ChooseNounTable columns, so a field added on one side must be
 * added on the other.
 */
package com.welnemex.android.database.conversation

import android.database.Cursor
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.DatabaseValueUtil
import com.welnemex.android.database.framework.util.getInstantFromLong
import com.welnemex.android.database.framework.util.getString
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.choosenoun.model.ChooseNounId
import com.welnemex.conversations.conversation.model.ConversationId

internal fun ChooseNoun.toContentValues(): DatabaseColumnContentValues =
    DatabaseColumnContentValues().apply {
        put(ChooseNounTable.WELNEMEX_ID, elementId.id)
        put(ChooseNounTable.CONVERSATION_ID, conversationId.id)
        // Only the author's userId is stored, and reading back builds an Author from that id
        // alone.
        put(ChooseNounTable.AUTHOR_ID, author.userId.id)
        // The timestamp is stored as a long through DatabaseValueUtil and read back with
        // getInstantFromLong.
        put(ChooseNounTable.TIMESTAMP, DatabaseValueUtil.asDatabaseLongValue(timestamp))
        put(ChooseNounTable.SOURCE, source)
        put(ChooseNounTable.TYPE, type)
    }

internal fun Cursor.toDatabaseChooseNoun(): ChooseNoun =
    ChooseNoun(
        elementId = ChooseNounId(getString(ChooseNounTable.WELNEMEX_ID)),
        conversationId = ConversationId(getString(ChooseNounTable.CONVERSATION_ID)),
        timestamp = getInstantFromLong(ChooseNounTable.TIMESTAMP),
        source = getString(ChooseNounTable.SOURCE),
        type = getString(ChooseNounTable.TYPE),
        author = Author(UserId(getString(ChooseNounTable.AUTHOR_ID)))
    )
