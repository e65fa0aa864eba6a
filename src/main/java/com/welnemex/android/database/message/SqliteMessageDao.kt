/*
 * Stores messages in MessageTable with a per-row sync status, stored and queried by ordinal. The
 * read methods wrap a query in messageTable.flowingRead and return a Flow, and each write method
 * calls messageTable.notifyContentsChanged after its SQL. markMessageAsRead sets a row to UPDATED
 * and markMessagesPendingDeletion sets it to PENDING_DELETION. Any status other than NONE shows in
 * observePendingChanges until markMessageSynced resets it, and deleteMessage removes the row.
 */
package com.welnemex.android.database.message

import android.database.Cursor
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.message.model.Message
import com.welnemex.android.message.model.MessageSyncStatus
import com.welnemex.android.message.persistence.MessageDao
import com.welnemex.android.utils.DateUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SqliteMessageDao @Inject constructor(
    private val databaseManager: AndroidDatabaseManager,
    private val messageTable: MessageTable,
    private val currentTime: DateUtil.CurrentTimeProvider,
) : MessageDao {
    /**
     * Read from the manager on every access rather than kept from construction.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    /**
     * Hides PENDING_DELETION rows and lists the newest DATE first. The ordinal is passed as a
     * string because query selection arguments are strings, and use closes the cursor once it has
     * been drained into the list.
     */
    override fun observeMessages(): Flow<List<Message>> = messageTable.flowingRead {
        database.query(
            MessageTable.TABLE_NAME, messageTable.columns, "${MessageTable.SYNC_STATUS} != ?",
            arrayOf(MessageSyncStatus.PENDING_DELETION.ordinal.toString()), null, null, "${MessageTable.DATE} DESC",
        ).use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.toMessage() else null }.toList() }
    }

    /**
     * Gives null both when no row has this id and when the row is PENDING_DELETION, so a message
     * vanishes for observers as soon as it is marked.
     */
    override fun observeMessage(id: String): Flow<Message?> = messageTable.flowingRead {
        database.query(
            MessageTable.TABLE_NAME, messageTable.columns, "${MessageTable.WELNEMEX_ID} = ? AND ${MessageTable.SYNC_STATUS} != ?",
            arrayOf(id, MessageSyncStatus.PENDING_DELETION.ordinal.toString()), null, null, null,
        ).use { if (it.moveToFirst()) it.toMessage() else null }
    }

    /**
     * Each message is upserted by its id, with its syncStatus included in the written values.
     */
    override fun saveMessages(messages: List<Message>) {
        messages.forEach { message ->
            database.updateOrInsertByWelnemexId(MessageTable.TABLE_NAME, message.toContentValues(), message.id, MessageTable.WELNEMEX_ID.name)
        }
        // Notifies once after the loop, and still notifies for an empty list.
        messageTable.notifyContentsChanged()
    }

    /**
     * The first read time is kept: a message read again keeps the time it was first read.
     */
    override fun markMessageAsRead(id: String, readAt: Long) {
        // READ = 0 in the WHERE makes a repeat call for a read message match nothing, so its
        // status and SYNC_TIMESTAMP stay unchanged. The CASE writes readAt into ORIGINALLY_READ_AT
        // only when the stored value equals Int.MIN_VALUE. readAt also becomes SYNC_TIMESTAMP,
        // which orders observePendingChanges.
        database.execSQL(
            "UPDATE ${MessageTable.TABLE_NAME} SET ${MessageTable.READ} = 1, ${MessageTable.SYNC_STATUS} = ?, " +
                "${MessageTable.SYNC_TIMESTAMP} = ?, ${MessageTable.ORIGINALLY_READ_AT} = CASE WHEN " +
                "${MessageTable.ORIGINALLY_READ_AT} = ? THEN ? ELSE ${MessageTable.ORIGINALLY_READ_AT} END " +
                "WHERE ${MessageTable.WELNEMEX_ID} = ? AND ${MessageTable.READ} = 0",
            arrayOf(MessageSyncStatus.UPDATED.ordinal, readAt, Int.MIN_VALUE.toLong(), readAt, id),
        )
        // Runs even when no row matched.
        messageTable.notifyContentsChanged()
    }

    /**
     * Runs one UPDATE per id with no transaction. Each id gets its own currentTime() call, so ids
     * in one call can get different timestamps, and an unknown id matches nothing.
     */
    override fun markMessagesPendingDeletion(ids: List<String>) {
        ids.forEach { id ->
            database.execSQL(
                "UPDATE ${MessageTable.TABLE_NAME} SET ${MessageTable.SYNC_STATUS} = ?, ${MessageTable.SYNC_TIMESTAMP} = ? " +
                    "WHERE ${MessageTable.WELNEMEX_ID} = ?",
                arrayOf(MessageSyncStatus.PENDING_DELETION.ordinal, currentTime.currentTime(), id),
            )
        }
        messageTable.notifyContentsChanged()
    }

    /**
     * Lists every status except NONE, oldest SYNC_TIMESTAMP first, so rows hidden by
     * observeMessages show up here.
     */
    override fun observePendingChanges(): Flow<List<Message>> = messageTable.flowingRead {
        database.query(
            MessageTable.TABLE_NAME, messageTable.columns, "${MessageTable.SYNC_STATUS} != ?",
            arrayOf(MessageSyncStatus.NONE.ordinal.toString()), null, null, "${MessageTable.SYNC_TIMESTAMP} ASC",
        ).use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.toMessage() else null }.toList() }
    }

    /**
     * Once it is set to NONE, a former PENDING_DELETION row appears in observeMessages again.
     */
    override fun markMessageSynced(id: String) {
        database.execSQL(
            "UPDATE ${MessageTable.TABLE_NAME} SET ${MessageTable.SYNC_STATUS} = ? WHERE ${MessageTable.WELNEMEX_ID} = ?",
            arrayOf(MessageSyncStatus.NONE.ordinal, id),
        )
        messageTable.notifyContentsChanged()
    }

    override fun deleteMessage(id: String) {
        database.delete(MessageTable.TABLE_NAME, "${MessageTable.WELNEMEX_ID} = ?", arrayOf(id))
        messageTable.notifyContentsChanged()
    }

    /**
     * READ is true only for 1. SYNC_STATUS indexes values(), so an out-of-range number throws
     * ArrayIndexOutOfBoundsException and reordering the enum changes what stored rows mean.
     */
    private fun Cursor.toMessage() = Message(
        id = getString(MessageTable.WELNEMEX_ID),
        title = getString(MessageTable.TITLE),
        summary = getString(MessageTable.DESCRIPTION),
        content = getString(MessageTable.HTML),
        date = getLong(MessageTable.DATE),
        read = getLong(MessageTable.READ) == 1L,
        originallyReadAt = getLong(MessageTable.ORIGINALLY_READ_AT),
        syncStatus = MessageSyncStatus.values()[getLong(MessageTable.SYNC_STATUS).toInt()],
        userId = 0L,
    )

    /**
     * Writes the same eight columns that toMessage reads.
     */
    private fun Message.toContentValues() = DatabaseColumnContentValues().apply {
        put(MessageTable.WELNEMEX_ID.name, id)
        put(MessageTable.TITLE.name, title)
        put(MessageTable.DESCRIPTION.name, summary)
        put(MessageTable.HTML.name, content)
        put(MessageTable.DATE.name, date)
        put(MessageTable.READ.name, if (read) 1 else 0)
        put(MessageTable.ORIGINALLY_READ_AT.name, originallyReadAt)
        put(MessageTable.SYNC_STATUS.name, syncStatus.ordinal)
    }
}
