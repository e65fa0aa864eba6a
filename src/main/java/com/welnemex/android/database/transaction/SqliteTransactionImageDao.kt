/*
 * Keeps rows that link transaction ids to welnemexId strings, inserting only ids not yet present
 * anywhere in the table and reading a transaction's ids back as UserImageId values. Reads go
 * through queryImages, which wraps the raw query in TransactionImageCursor filtered by transaction
 * id. Deletion removes either every row of a transaction or, in retainTransactionImagesIn, the
 * rows whose ids fall outside a given list.
 */
package com.welnemex.android.database.transaction

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.DaoUtils
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImageId
import com.welnemex.android.transaction.persistence.TransactionImageDao

/**
 * Each row links a transaction id to a welnemexId.
 */
class SqliteTransactionImageDao(
    private val databaseManager: AndroidDatabaseManager,
    private val transactionImageTable: TransactionImageTable
) : TransactionImageDao {
    private val database: AndroidDatabase get() = databaseManager.database

    override fun createUserTransactionImage(transactionId: TransactionId, welnemexId: String) {
        // Existence is checked by welnemexId alone, across all transactions, so an id already stored
        // for another transaction is not inserted again for this one. The check and the insert are
        // separate statements.
        if (doesTransactionImageExistWithId(welnemexId)) {
            return
        }
        val cv = DatabaseColumnContentValues().apply {
            put(TransactionImageTable.TRANSACTION_ID, transactionId.id)
            put(TransactionImageTable.WELNEMEX_ID, welnemexId)
        }
        database.insert(transactionImageTable.name, null, cv)
    }

    override fun readAllUserImagesForTransaction(transactionId: TransactionId): List<UserImageId> =
        queryUserImagesForTransaction(transactionId).use { cursor ->
            buildList {
                if (cursor.moveToFirst()) {
                    do {
                        // Each welnemexId is wrapped as a UserImageId in cursor order; an empty
                        // result gives an empty list, and use closes the cursor.
                        add(UserImageId(cursor.welnemexId))
                    } while (cursor.moveToNext())
                }
            }
        }

    override fun retainTransactionImagesIn(transactionId: TransactionId, imageIds: List<String>) {
        // Deletes the images of the given transaction whose ids are not in imageIds
        val (inClause, inVals) = DaoUtils.inArgumentConstructor(imageIds) { it }
        // transactionId.id binds the first placeholder and inVals follow in the order of
        // inClause's placeholders, so the two arrays must be concatenated in this order.
        database.delete(transactionImageTable.name, "${TransactionImageTable.TRANSACTION_ID} = ? AND ${TransactionImageTable.WELNEMEX_ID} NOT ${inClause}", arrayOf(transactionId.id) + inVals)
    }

    override fun deleteTransactionImages(transactionId: TransactionId) {
        // Removes every link of the transaction regardless of welnemexId.
        database.delete(transactionImageTable.name, "${TransactionImageTable.TRANSACTION_ID} = ?", arrayOf(transactionId.id))
    }

    private fun queryUserImagesForTransaction(transactionId: TransactionId): TransactionImageCursor {
        return queryImages(transactionId)
    }

    /**
     * Selects all columns of transactionImageTable for rows matching the transaction id; the
     * caller owns and must close the returned cursor.
     */
    private fun queryImages(transactionId: TransactionId): TransactionImageCursor = TransactionImageCursor.forTable(database.query(transactionImageTable.name, transactionImageTable.columns,
        "${TransactionImageTable.TRANSACTION_ID} = ?", arrayOf(transactionId.id), null, null, null))

    private fun extractWelnemexIds(cursor: TransactionImageCursor): List<String> = buildList {
        cursor.use {
            if (cursor.moveToFirst()) {
                do {
                    add(cursor.welnemexId)
                } while (cursor.moveToNext())
            }
        }
    }

    /**
     * Only WELNEMEX_ID is selected; moveToFirst is true when at least one row matches, and use
     * closes the cursor before the boolean is returned.
     */
    private fun doesTransactionImageExistWithId(id: String) = database.query(transactionImageTable.name,
        arrayOf<DatabaseColumn>(TransactionImageTable.WELNEMEX_ID), "${TransactionImageTable.WELNEMEX_ID} = ?", arrayOf(id),
        null, null, null).use { it.moveToFirst() }
}
