/*
 * Wraps a Cursor over transaction image rows and gives typed getters for each row's image
 * welnemexId and its transaction id. The companion chooses how column names are resolved:
 * TableColumnNameModifier for plain table queries, or ViewColumnNameModifier bound to the table
 * for view queries.
 */
package com.welnemex.android.database.transaction

import android.database.Cursor
import com.welnemex.android.database.framework.BaseCursor
import com.welnemex.android.transaction.model.TransactionId

class TransactionImageCursor(
    cursor: Cursor,
    columnNameModifier: ColumnNameModifier
) : BaseCursor(cursor, columnNameModifier) {

    companion object {

        fun forTable(cursor: Cursor): TransactionImageCursor {
            return TransactionImageCursor(cursor, TableColumnNameModifier())
        }

        fun forView(cursor: Cursor, table: TransactionImageTable): TransactionImageCursor {
            return TransactionImageCursor(cursor, ViewColumnNameModifier(table))
        }
    }

    /**
     * This reads through BaseCursor's getString, so the column name goes through whichever
     * modifier the factory chose.
     */
    val welnemexId: String
        get() = getString(TransactionImageTable.WELNEMEX_ID)

    /**
     * Reads the transactionWelnemexId column, so this is the transaction's welnemexId, not its old row
     * id.
     */
    val transactionId: TransactionId
        get() = TransactionId(getString(TransactionImageTable.TRANSACTION_ID))
}
