/*
 * Reads and writes ChooseNoun rows in the chooseNouns table through whatever AndroidDatabase the
 * manager currently holds, using the mapper functions to turn cursors into ChooseNoun and
 * ChooseNoun into ContentValues. A single lookup returns its result at once. The per-conversation
 * list and the timestamp-ordered list are built inside flowingRead on the ChooseNounTable and come
 * back as a Flow. Every write matches rows on WELNEMEX_ID, and the list form of save wraps the
 * single saves in one transaction.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import kotlinx.coroutines.flow.Flow

class ChooseNounDao internal constructor(
    private val databaseManager: AndroidDatabaseManager,
    private val chooseNounTable: ChooseNounTable
) {

    /**
     * The getter asks the manager again on every access instead of caching, so each call uses the
     * database instance the manager holds at that moment.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    /**
     * Returns null when no row has this WELNEMEX_ID. Throws if more than one row matches, which the
     * UNIQUE constraint on that column should rule out.
     */
    fun getChooseNoun(chooseNounId: String): ChooseNoun? =
        database.query(
            ChooseNounTable.NAME,
            ChooseNounTable.COLUMNS,
            "${ChooseNounTable.WELNEMEX_ID} == ?",
            arrayOf(chooseNounId),
            null,
            null,
            null
        ).use { cursor ->
            var chooseNoun: ChooseNoun? = null
            if (cursor.moveToFirst()) {
                do {
                    // The check runs before any row is mapped. With a count of 2 the call fails at
                    // once. With 1 the loop maps that row and ends. With 0, moveToFirst is false
                    // and null is returned.
                    if (cursor.count > 1) {
                        error("Cannot convert multiple rows to single item.")
                    }
                    chooseNoun = cursor.toDatabaseChooseNoun()
                } while (cursor.moveToNext())
            }
            chooseNoun
        }

    fun getAllForConversation(conversationId: String): Flow<List<ChooseNoun>> =
        flowingRead(chooseNounTable) {
            database.query(
                ChooseNounTable.NAME,
                ChooseNounTable.COLUMNS,
                "${ChooseNounTable.CONVERSATION_ID} == ?",
                arrayOf(conversationId),
                null,
                null,
                null
            ).use { cursor ->
                val chooseNouns = mutableListOf<ChooseNoun>()
                if (cursor.moveToFirst()) {
                    do {
                        val chooseNoun = cursor.toDatabaseChooseNoun()
                        chooseNouns.add(chooseNoun)
                    } while (cursor.moveToNext())
                }
                // Returns a read-only copy of the collected rows, and an empty cursor gives an
                // empty list.
                chooseNouns.toList()
            }
        }

    fun getChooseNounsOrderedByTimestamp(): Flow<List<ChooseNoun>> =
        flowingRead(chooseNounTable) {
            // With no selection every row is returned, with larger stored TIMESTAMP values first.
            database.query(
                ChooseNounTable.NAME,
                ChooseNounTable.COLUMNS,
                null,
                null,
                null,
                null,
                "${ChooseNounTable.TIMESTAMP} DESC"
            ).use { cursor ->
                val chooseNouns = mutableListOf<ChooseNoun>()
                if (cursor.moveToFirst()) {
                    do {
                        val chooseNoun = cursor.toDatabaseChooseNoun()
                        chooseNouns.add(chooseNoun)
                    } while (cursor.moveToNext())
                }
                chooseNouns.toList()
            }
        }

    /**
     * Matched on WELNEMEX_ID, so saving the same elementId again writes over the existing row instead
     * of adding a second one.
     */
    fun save(chooseNoun: ChooseNoun) {
        database.updateOrInsert(
            ChooseNounTable.NAME,
            chooseNoun.toContentValues(),
            "${ChooseNounTable.WELNEMEX_ID} == ?",
            arrayOf(chooseNoun.elementId.id)
        )
    }

    fun save(chooseNouns: List<ChooseNoun>) {
        // The instance is captured once so that beginTransaction, setTransactionSuccessful and
        // endTransaction all go to the same database, even if the getter would return a different
        // one partway through the loop.
        val database = database
        try {
            database.beginTransaction()
            chooseNouns.forEach { save(it) }
            database.setTransactionSuccessful()
        } finally {
            // This runs even when a save throws, and in that case the transaction ends without
            // being marked successful. An empty list just opens and closes a transaction with no
            // writes.
            database.endTransaction()
        }
    }

    fun delete(id: String) {
        database.delete(ChooseNounTable.NAME, "${ChooseNounTable.WELNEMEX_ID} == ?", arrayOf(id))
    }
}
