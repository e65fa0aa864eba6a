/*
 * Reads and writes conversation rows keyed by welnemexId, building DehydratedConversation objects
 * from cursors with toDatabaseConversation and building rows from models with toContentValues. The
 * three observing reads pass a query block to conversationsTable.flowingRead, which wraps the
 * block's result in a Flow. observeConversation wraps the same lookup that getConversationSync
 * runs directly. Each cursor is closed by use after its rows are copied into a list or a single
 * value. The database is fetched again from databaseManager on every access and is never kept in a
 * field.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.DehydratedConversation
import kotlinx.coroutines.flow.Flow

class ConversationsDao(
    private val databaseManager: AndroidDatabaseManager,
    private val conversationsTable: ConversationsTable,
) {

    /**
     * The getter asks databaseManager on each call, so every query runs against whatever database
     * the manager holds at that moment.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    fun getAllConversations(): Flow<List<DehydratedConversation>> =
        conversationsTable.flowingRead {
            val cursor = database.query(
                ConversationsTable.NAME, ConversationsTable.COLUMNS, null, null, null, null, null
            )
            cursor.use {
                val conversations = mutableListOf<DehydratedConversation>()
                // On an empty result moveToFirst returns false, so the loop is skipped and an
                // empty list is returned.
                if (it.moveToFirst()) {
                    do {
                        conversations.add(it.toDatabaseConversation())
                    } while (it.moveToNext())
                }
                conversations.toList()
            }
        }

    fun observeOpenConversationUnreadMessageCount(): Flow<Int> = conversationsTable.flowingRead {
        val cursor = database.query(
            ConversationsTable.NAME,
            ConversationsTable.COLUMNS,
            "${ConversationsTable.STATUS} == ? AND ${ConversationsTable.UNREAD_COUNT} != 0",
            arrayOf(ConversationStatus.Open.toInt().toString()),
            null,
            null,
            null
        )
        cursor.use {
            val unreadCounts = mutableListOf<Int>()
            if (it.moveToFirst()) {
                do {
                    unreadCounts.add(it.getInt(ConversationsTable.UNREAD_COUNT))
                } while (it.moveToNext())
            }
            // The counts are added up: matching rows with counts 2 and 3 give 5, and no matching
            // rows give 0.
            unreadCounts.toList().sum()
        }
    }

    fun observeConversation(conversationId: String): Flow<DehydratedConversation?> {
        return conversationsTable.flowingRead {
            getConversationSync(conversationId)
        }
    }

    fun getConversationSync(conversationId: String): DehydratedConversation? {
        val cursor = database.query(
            ConversationsTable.NAME,
            ConversationsTable.COLUMNS,
            "${ConversationsTable.WELNEMEX_ID} == ?",
            arrayOf(conversationId),
            null,
            null,
            null
        )
        return cursor.use {
            var conversation: DehydratedConversation? = null
            // When no row matches, conversation stays null, so a null result means the id is not
            // stored.
            if (it.moveToFirst()) {
                do {
                    // welnemexId is unique, so more than one matching row breaks that rule. The
                    // method throws instead of picking a row. The count is the whole result, so
                    // this fails on the first row.
                    if (it.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    conversation = it.toDatabaseConversation()
                } while (it.moveToNext())
            }
            conversation
        }
    }

    /**
     * The match is on welnemexId, so saving the same conversation again targets its existing row and
     * adds no second one.
     */
    fun saveConversation(conversation: DehydratedConversation) {
        database.updateOrInsert(
            ConversationsTable.NAME,
            conversation.toContentValues(),
            "${ConversationsTable.WELNEMEX_ID} == ?",
            arrayOf(conversation.conversationId.id)
        )
    }

    fun deleteConversation(id: String) {
        // Removes every row whose welnemexId equals id. An id with no row removes nothing.
        database.delete(
            ConversationsTable.NAME,
            "${ConversationsTable.WELNEMEX_ID} == ?",
            arrayOf(id)
        )
    }
}
