/*
 * Stores and reads deletion records, building Deletion objects from rows with toDatabaseDeletion
 * and building rows from models with toContentValues. The single lookup runs as soon as it is
 * called. The two list reads pass their query to deletionTable.observingRead and return RxJava
 * Flowables. save writes a whole batch inside one transaction and upserts each record by its
 * welnemexId.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.conversations.deletion.model.Deletion
import io.reactivex.Flowable

class DeletionDao(
    private val databaseManager: AndroidDatabaseManager,
    private val deletionTable: DeletionTable,
) {

    private val database: AndroidDatabase
        get() = databaseManager.database

    /**
     * Zero matching rows return null. Two or more matching rows throw on the first row, because
     * count covers the whole result before any row is mapped.
     */
    fun getDeletionSync(id: String): Deletion? =
        database.query(
            DeletionTable.NAME,
            DeletionTable.COLUMNS,
            "${DeletionTable.WELNEMEX_ID} == ?",
            arrayOf(id),
            null,
            null,
            null
        ).use {
            var deletion: Deletion? = null
            if (it.moveToFirst()) {
                do {
                    if (it.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    deletion = it.toDatabaseDeletion()
                } while (it.moveToNext())
            }
            deletion
        }

    fun getDeletionsOrderedByTimestamp(): Flowable<List<Deletion>> =
        deletionTable.observingRead {
            val cursor = database.query(
                DeletionTable.NAME,
                DeletionTable.COLUMNS,
                null,
                null,
                null,
                null,
                "${DeletionTable.TIMESTAMP} DESC"
            )
            cursor.use {
                val deletions = mutableListOf<Deletion>()
                if (it.moveToFirst()) {
                    do {
                        deletions.add(it.toDatabaseDeletion())
                    } while (it.moveToNext())
                }
                deletions.toList()
            }
        }

    fun getDeletions(conversationId: String): Flowable<List<Deletion>> =
        deletionTable.observingRead {
            val cursor = database.query(
                DeletionTable.NAME,
                DeletionTable.COLUMNS,
                "${DeletionTable.CONVERSATION_ID} == ?",
                arrayOf(conversationId),
                null,
                null,
                null
            )
            cursor.use {
                val deletions = mutableListOf<Deletion>()
                if (it.moveToFirst()) {
                    do {
                        deletions.add(it.toDatabaseDeletion())
                    } while (it.moveToNext())
                }
                deletions.toList()
            }
        }

    fun save(deletions: List<Deletion>) {
        // The database is fetched once here, so begin, every upsert and end all use the same
        // object even if the manager's database changes partway through.
        val transactionDatabase = database
        try {
            transactionDatabase.beginTransaction()
            deletions.forEach {
                transactionDatabase.updateOrInsert(
                    DeletionTable.NAME,
                    it.toContentValues(),
                    "${DeletionTable.WELNEMEX_ID} == ?",
                    arrayOf(it.deletionId.id)
                )
            }
            // If any upsert throws, this line is skipped while endTransaction still runs in
            // finally, so the batch is not marked successful. An empty list just opens and ends an
            // empty transaction.
            transactionDatabase.setTransactionSuccessful()
        } finally {
            transactionDatabase.endTransaction()
        }
    }
}
