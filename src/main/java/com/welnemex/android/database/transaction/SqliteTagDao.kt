/*
 * Stores tags as rows pairing a name with a transaction id, read back through TagCursor either as
 * one map grouped by transaction or as the names of one transaction. The observe methods rerun
 * those same reads, so each emission is a full fresh read. Replacing tags deletes a transaction's
 * rows before inserting the new names, and the map form wraps all replacements in one database
 * transaction.
 */
package com.welnemex.android.database.transaction

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.android.database.framework.table.onContentsChangedFlow
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.persistence.TagDao
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

class SqliteTagDao(
    private val databaseManager: AndroidDatabaseManager,
    private val tagTable: TagTable
) : TagDao {
    /**
     * Read from databaseManager on every access, never cached, so each call uses whatever database
     * the manager returns at that moment.
     */
    private val database: AndroidDatabase get() = databaseManager.database

    override fun createTag(name: String, transactionId: TransactionId) {
        val tagCv = DatabaseColumnContentValues().apply {
            put(TagTable.NAME, name)
            put(TagTable.TRANSACTION_ID, transactionId.id)
        }
        // No duplicate check is made, so creating the same name twice for one transaction yields
        // two rows.
        database.insert(tagTable.name, null, tagCv)
    }

    /**
     * groupBy keeps cursor order: rows (t1,a), (t2,b), (t1,c) become {t1=[a, c], t2=[b]}; an empty
     * table gives an empty map, and transactions without tags are absent rather than mapped to
     * empty lists.
     */
    override fun readTags(): Map<TransactionId, List<String>> =
        TagCursor.fromTableCursor(database.query(tagTable.name, tagTable.columns, null, null, null, null, null)).use { tagCursor ->
            buildList {
                if (tagCursor.moveToFirst()) {
                    do {
                        add(tagCursor.transactionId to tagCursor.name)
                    } while (tagCursor.moveToNext())
                }
            }
        }.groupBy({ it.first }, { it.second })

    override fun observeTags(): Flowable<Map<TransactionId, List<String>>> = observingRead(tagTable) { readTags() }

    override fun observeTags(transactionId: TransactionId): Flow<List<String>> = flowingRead(tagTable) { readTags(transactionId) }

    override fun readTags(transactionId: TransactionId): List<String> =
        TagCursor.fromTableCursor(database.query(tagTable.name, tagTable.columns, TagTable.TRANSACTION_ID.columnName + " =?",
            arrayOf(transactionId.id), null, null, null)).use { tagCursor ->
            buildList {
                // An empty result makes moveToFirst false, giving an empty list; use closes the
                // cursor once the list is built.
                if (tagCursor.moveToFirst()) {
                    do {
                        add(tagCursor.name)
                    } while (tagCursor.moveToNext())
                }
            }
        }

    override fun setTags(transactionId: TransactionId, tags: List<String>) {
        // Deletion runs first so the result holds exactly the given names; an empty list just
        // clears the transaction's tags.
        deleteTags(transactionId)
        addTags(transactionId, tags)
    }

    override fun setTags(tags: Map<TransactionId, List<String>>) {
        // Captured once so beginTransaction, setTransactionSuccessful and endTransaction act on
        // the same object; an exception skips the success mark while finally still ends the
        // transaction.
        val database = this.database
        try {
            database.beginTransaction()
            tags.forEach { (transactionId, imageIds) ->
                setTags(transactionId, imageIds)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun addTags(transactionId: TransactionId, tags: List<String>) {
        tags.forEach { createTag(it, transactionId) }
    }

    override fun deleteTags(transactionId: TransactionId) {
        database.delete(tagTable.name, TagTable.TRANSACTION_ID.columnName + " =?", arrayOf(transactionId.id))
    }

    override fun deleteTag(transactionId: TransactionId, name: String) {
        database.delete(tagTable.name, TagTable.TRANSACTION_ID.columnName + " =? AND " +
                TagTable.NAME + " =?", arrayOf(transactionId.id, name))
    }

    override fun deleteTags(transactionId: TransactionId, tags: List<String>) {
        tags.forEach { deleteTag(transactionId, it) }
    }

    override fun observeContentChanges(): Flow<Unit> = onContentsChangedFlow(tagTable)
}
