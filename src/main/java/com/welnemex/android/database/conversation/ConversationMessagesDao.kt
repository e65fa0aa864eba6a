/*
 * Reads, observes, saves and deletes rows of the conversation messages table, matching single
 * messages on welnemexId and lists on conversationId. Each read that returns a Flow is wrapped in
 * the table's flowingRead, and rows are converted with toDatabaseMessage. Saves go through
 * updateOrInsert keyed on welnemexId, and saveMessages wraps a batch of them in one transaction.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.conversations.message.model.Message
import kotlinx.coroutines.flow.Flow

class ConversationMessagesDao internal constructor(
    private val databaseManager: AndroidDatabaseManager,
    private val conversationMessagesTable: ConversationMessagesTable,
) {

    /**
     * The database is fetched from the manager on every access rather than kept, so each call uses
     * whatever database the manager currently holds.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    fun getMessage(messageId: String): Message? = database.query(
        ConversationMessagesTable.NAME,
        ConversationMessagesTable.COLUMNS,
        "${ConversationMessagesTable.WELNEMEX_ID} == ?",
        arrayOf(messageId),
        null,
        null,
        null
    ).use { cursor ->
        var message: Message? = null
        if (cursor.moveToFirst()) {
            do {
                // Checked on the first pass, so a duplicate welnemexId throws instead of returning
                // one of the rows. No rows gives null.
                if (cursor.count > 1) {
                    throw IllegalStateException("Cannot convert multiple rows to single item.")
                }
                message = cursor.toDatabaseMessage()
            } while (cursor.moveToNext())
        }
        // This is the result of the use block, and use closes the cursor on both the normal return
        // and the duplicate-row throw.
        message
    }

    /**
     * The flow's values come from the same single-row lookup, so they can also be null, or fail on
     * a duplicate id.
     */
    fun observeMessage(messageId: String): Flow<Message?> =
        conversationMessagesTable.flowingRead { getMessage(messageId) }

    /**
     * Rows come back in whatever order the query yields because no sort is given, and an unknown
     * conversationId gives an empty list.
     */
    fun getMessagesForConversation(conversationId: String): Flow<List<Message>> {
        return conversationMessagesTable.flowingRead {
            database.query(
                ConversationMessagesTable.NAME,
                ConversationMessagesTable.COLUMNS,
                "${ConversationMessagesTable.CONVERSATION_ID} == ?",
                arrayOf(conversationId),
                null,
                null,
                null
            ).use { cursor ->
                val messages = mutableListOf<Message>()
                if (cursor.moveToFirst()) {
                    do {
                        messages.add(cursor.toDatabaseMessage())
                    } while (cursor.moveToNext())
                }
                // toList returns a new read-only list, so the mutable builder is not handed to
                // collectors.
                messages.toList()
            }
        }
    }

    /**
     * No selection is given, so every stored message is returned, unsorted.
     */
    fun getAllMessages(): Flow<List<Message>> = conversationMessagesTable.flowingRead {
        database.query(
            ConversationMessagesTable.NAME,
            ConversationMessagesTable.COLUMNS,
            null,
            null,
            null,
            null,
            null
        ).use { cursor ->
            val messages = mutableListOf<Message>()
            if (cursor.moveToFirst()) {
                do {
                    messages.add(cursor.toDatabaseMessage())
                } while (cursor.moveToNext())
            }
            messages.toList()
        }
    }

    /**
     * The last query argument is the sort clause, which puts the largest timestamp first.
     */
    fun getMessagesOrderedByTimestamp(): Flow<List<Message>> = conversationMessagesTable.flowingRead {
        database.query(
            ConversationMessagesTable.NAME,
            ConversationMessagesTable.COLUMNS,
            null,
            null,
            null,
            null,
            "${ConversationMessagesTable.TIMESTAMP} DESC"
        ).use { cursor ->
            val messages = mutableListOf<Message>()
            if (cursor.moveToFirst()) {
                do {
                    messages.add(cursor.toDatabaseMessage())
                } while (cursor.moveToNext())
            }
            messages.toList()
        }
    }

    /**
     * The where clause and its argument both use welnemexId, which is the key this save matches on.
     */
    fun saveMessage(message: Message) {
        database.updateOrInsert(
            ConversationMessagesTable.NAME,
            message.toContentValues(),
            "${ConversationMessagesTable.WELNEMEX_ID} == ?",
            arrayOf(message.messageId.id)
        )
    }

    fun saveMessages(messages: List<Message>) {
        // The getter's value is kept once so that beginTransaction, setTransactionSuccessful and
        // endTransaction all run on the same instance.
        val database = database
        try {
            database.beginTransaction()
            // If any save throws, setTransactionSuccessful is skipped, so under SQLite transaction
            // rules the whole batch is rolled back rather than partly kept.
            messages.forEach { saveMessage(it) }
            database.setTransactionSuccessful()
        } finally {
            // The transaction is ended on both the success and the failure path, and an exception
            // still propagates after it.
            database.endTransaction()
        }
    }

    /**
     * Deletes on welnemexId, so an id that matches no row removes nothing.
     */
    fun delete(id: String) {
        database.delete(
            ConversationMessagesTable.NAME,
            "${ConversationMessagesTable.WELNEMEX_ID} == ?",
            arrayOf(id)
        )
    }
}
