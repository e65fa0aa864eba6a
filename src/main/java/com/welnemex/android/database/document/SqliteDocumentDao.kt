/*
 * Reads and replaces stored documents, filtered by account id. One synchronous query backs both
 * the list read and the flow. The write path deletes the matching rows and then upserts each given
 * document inside one transaction.
 */
package com.welnemex.android.database.document

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.persistence.DocumentDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class SqliteDocumentDao(
    private val databaseManager: AndroidDatabaseManager,
    private val table: DocumentsTable,
) : DocumentDao {
    private val database: AndroidDatabase
        get() = databaseManager.database

    /**
     * If accountIds is empty, the helper returns null, so the query runs with no selection instead
     * of matching nothing.
     */
    override fun getDocumentsForAccountsOrderedByDate(accountIds: Set<AccountId>): List<Document> {
        // For ids "7" and "12", the selection is two OR'ed LIKE tests with args "%,7,%" and
        // "%,12,%". A row storing "17,3" is wrapped as ",17,3," and matches neither.
        val pair = accountIds.whereAccountIdsContains()
        return mutableListOf<Document>().apply {
            database.query(
                table = table.name,
                columns = table.columns,
                selection = pair?.first,
                selectionArgs = pair?.second,
                groupBy = null,
                having = null,
                orderBy = "${DocumentsTable.DATE} DESC",
            ).use {
                if (it.moveToFirst()) {
                    do {
                        add(it.toDocument())
                    } while (it.moveToNext())
                }
            }
        }.toList()
    }

    /**
     * Each emitted list is a full run of the synchronous query. distinctUntilChanged suppresses a
     * list equal to the one just emitted.
     */
    override fun flowDocumentsForAccountsOrderedByDate(accountIds: Set<AccountId>): Flow<List<Document>> =
        flowingRead(table) {
            getDocumentsForAccountsOrderedByDate(accountIds)
        }
        .distinctUntilChanged()

    /**
     * Matching rows are deleted before the upserts, so documents of these accounts that are
     * missing from documents are removed. If accountIds is empty, delete gets a null where clause.
     */
    override fun setAllDocumentsForAccounts(
        accountIds: Set<AccountId>,
        documents: Set<Document>,
    ) {
        val database = this.database
        try {
            database.beginTransaction()
            val where = accountIds.whereAccountIdsContains()
            this.database.delete(table.name, where?.first, where?.second)
            documents.forEach {
                this.database.updateOrInsert(
                    table = table.name,
                    obj = it.toContentValues(),
                    whereClause = "${DocumentsTable.DOCUMENT_ID} = ?",
                    whereArgs = arrayOf(it.id.id)
                )
            }
            // This line is reached only if the delete and every upsert return without throwing.
            // endTransaction in the finally block runs on both paths.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    // Selection matching documents whose comma-joined account ids hold any of these ids as a whole entry; null when
    // the set is empty.
    private fun Set<AccountId>.whereAccountIdsContains(): Pair<String, Array<String>>? =
        (this.joinToString(" OR ") { "(',' || ${DocumentsTable.ACCOUNT_IDS.columnName} || ',') LIKE ?" } to
                this.map { "%,${it.id},%" }.toTypedArray())
            .takeIf { this.isNotEmpty() }
}
