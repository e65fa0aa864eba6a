/*
 * Reads and writes Noun rows in NounTable through the database that AndroidDatabaseManager
 * exposes. The three list queries run inside nounTable.observingRead and return an RxJava
 * Flowable. observeNoun instead wraps the blocking getNounSync in nounTable.flowingRead to give a
 * coroutine Flow. Writes go through saveNoun, which saveNouns repeats inside one transaction, and
 * rows are matched on WELNEMEX_ID for lookup, upsert and delete. Conversion between rows and Noun
 * objects is left to toDatabaseNoun and toContentValues.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.conversations.noun.model.Noun
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

class NounDao(
    private val databaseManager: AndroidDatabaseManager,
    private val nounTable: NounTable
) {

    /**
     * This getter is read on every access rather than cached, so each call uses whatever database
     * the manager holds at that moment.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    fun getNouns(): Flowable<List<Noun>> =
        nounTable.observingRead {
            val nouns = mutableListOf<Noun>()

            database.query(NounTable.NAME, NounTable.COLUMNS, null, null, null, null, null).use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        nouns.add(cursor.toDatabaseNoun())
                    } while (cursor.moveToNext())
                }
            }

            nouns.toList()
        }

    fun getNounsOrderedByTimestamp(): Flowable<List<Noun>> =
        nounTable.observingRead {
            val nouns = mutableListOf<Noun>()

            // Sorted on TIMESTAMP from largest to smallest; this code sets no order among rows
            // with equal timestamps.
            database.query(
                NounTable.NAME,
                NounTable.COLUMNS,
                null,
                null,
                null,
                null,
                "${NounTable.TIMESTAMP} DESC"
            ).use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        nouns.add(cursor.toDatabaseNoun())
                    } while (cursor.moveToNext())
                }
            }

            nouns.toList()
        }

    fun getNounsForConversation(conversationId: String): Flowable<List<Noun>> =
        nounTable.observingRead {
            val nouns = mutableListOf<Noun>()

            database.query(
                NounTable.NAME,
                NounTable.COLUMNS,
                "${NounTable.CONVERSATION_ID} == ?",
                arrayOf(conversationId),
                null,
                null,
                null
            ).use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        nouns.add(cursor.toDatabaseNoun())
                    } while (cursor.moveToNext())
                }
            }

            nouns.toList()
        }

    fun observeNoun(nounId: String): Flow<Noun?> =
        nounTable.flowingRead {
            getNounSync(nounId)
        }

    fun getNounSync(nounId: String): Noun? {
        var noun: Noun? = null

        database.query(
            NounTable.NAME,
            NounTable.COLUMNS,
            "${NounTable.WELNEMEX_ID} == ?",
            arrayOf(nounId),
            null,
            null,
            null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // count is the size of the whole result, so two or more matching rows throw on
                    // the first pass before any noun is kept, while zero rows leave noun null.
                    if (cursor.count > 1) throw IllegalStateException("Cannot convert multiple rows to single item.")
                    noun = cursor.toDatabaseNoun()
                } while (cursor.moveToNext())
            }
        }

        return noun
    }

    fun saveNoun(noun: Noun) {
        val values = noun.toContentValues()

        // Keyed on WELNEMEX_ID matching elementId.id, so saving the same noun again targets the
        // existing row.
        database.updateOrInsert(
            NounTable.NAME,
            values,
            "${NounTable.WELNEMEX_ID} == ?",
            arrayOf(noun.elementId.id)
        )
    }

    fun saveNouns(nouns: List<Noun>) {
        // The database is captured once so that beginTransaction, setTransactionSuccessful and
        // endTransaction all go to the same object.
        val database = this.database
        try {
            database.beginTransaction()
            nouns.forEach {
                saveNoun(it)
            }
            // This line is reached only if every saveNoun returned normally; if one throws, the
            // finally block ends the transaction without this mark.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun delete(nounId: String) {
        database.delete(NounTable.NAME, "${NounTable.WELNEMEX_ID} == ?", arrayOf(nounId))
    }
}
