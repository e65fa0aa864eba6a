/*
 * Reads and writes auto replies in the autoreply table. Rows become AutoReply objects through
 * Cursor.toDatabaseAutoReply, and objects become rows through AutoReply.toContentValues. Single
 * lookups and deletes match on the welnemexId column. List reads match on conversationId or take
 * every row, and are wrapped in autoReplyTable.flowingRead to produce a Flow. getNewest builds on
 * getAllForConversation, and the list save runs the single save for each item inside one
 * transaction.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.autoReply.model.AutoReplyId
import com.welnemex.conversations.autoReply.persistence.AutoReplyLocalDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Local auto reply store backed by the autoreply table, where welnemexId identifies a row and
 * conversationId groups rows.
 */
class AutoReplyDao(
    private val databaseManager: AndroidDatabaseManager,
    private val autoReplyTable: AutoReplyTable
) : AutoReplyLocalDataSource {

    /**
     * Reads databaseManager.database again on every access instead of holding one instance.
     */
    private val database get() = databaseManager.database

    override suspend fun getAutoReply(id: AutoReplyId): AutoReply? {
        val cursor = database.query(
            AutoReplyTable.NAME,
            AutoReplyTable.COLUMNS,
            "${AutoReplyTable.WELNEMEX_ID} == ?",
            arrayOf(id.id),
            null,
            null,
            null
        )

        // Returns null when no row matches, and cursor.use closes the cursor on both the return
        // path and the throw path.
        return cursor.use { query ->
            var result: AutoReply? = null

            if (query.moveToFirst()) {
                do {
                    // count is the total number of matched rows, so with two matches this throws
                    // on the first pass, before any row is converted.
                    if (query.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    result = query.toDatabaseAutoReply()
                } while (query.moveToNext())
            }

            result
        }
    }

    override fun getAllForConversation(conversationId: ConversationId): Flow<List<AutoReply>> =
        autoReplyTable.flowingRead {
            database.query(
                AutoReplyTable.NAME,
                AutoReplyTable.COLUMNS,
                "${AutoReplyTable.CONVERSATION_ID} == ?",
                arrayOf(conversationId.id),
                null,
                null,
                null
            ).use { cursor ->
                val items = mutableListOf<AutoReply>()
                if (cursor.moveToFirst()) {
                    do {
                        items.add(cursor.toDatabaseAutoReply())
                    } while (cursor.moveToNext())
                }
                items.toList()
            }
        }

    /**
     * Takes only the first list the Flow emits and picks the highest timestamp, so timestamps 5
     * and 9 give the row with 9. An empty conversation gives null, and on a tie maxByOrNull keeps
     * the earlier element in the list.
     */
    override suspend fun getNewest(conversationId: ConversationId): AutoReply? =
        getAllForConversation(conversationId).first().maxByOrNull { it.timestamp }

    override fun getAll(): Flow<List<AutoReply>> =
        autoReplyTable.flowingRead {
            database.query(
                AutoReplyTable.NAME,
                AutoReplyTable.COLUMNS,
                null,
                null,
                null,
                null,
                null
            ).use { cursor ->
                val items = mutableListOf<AutoReply>()
                if (cursor.moveToFirst()) {
                    do {
                        items.add(cursor.toDatabaseAutoReply())
                    } while (cursor.moveToNext())
                }
                items.toList()
            }
        }

    /**
     * Writes in place when a row with this welnemexId exists and inserts otherwise, so saving twice
     * never duplicates a row.
     */
    override suspend fun save(autoReply: AutoReply): Boolean =
        database.updateOrInsert(
            AutoReplyTable.NAME,
            autoReply.toContentValues(),
            "${AutoReplyTable.WELNEMEX_ID} == ?",
            arrayOf(autoReply.elementId.id)
        )

    override suspend fun save(autoReplies: List<AutoReply>) {
        // Captured once so that the begin, success and end calls all go to the same object, even
        // if databaseManager.database returns another one meanwhile.
        val database: AndroidDatabase = this.database
        try {
            database.beginTransaction()
            autoReplies.forEach {
                save(it)
            }
            // Reached only if every save returned without throwing; the Boolean each save returns
            // is not checked.
            database.setTransactionSuccessful()
        } finally {
            // Runs on every path, so the transaction is ended even when a save throws.
            database.endTransaction()
        }
    }

    override suspend fun delete(id: AutoReplyId) {
        database.delete(AutoReplyTable.NAME, "${AutoReplyTable.WELNEMEX_ID} == ?", arrayOf(id.id))
    }

}
