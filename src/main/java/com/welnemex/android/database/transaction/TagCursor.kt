/*
 * Reads tag rows from a cursor through BaseCursor, which finds each TagTable column's name via the
 * given modifier. fromTableCursor picks the plain-name modifier for cursors over the table itself.
 */
package com.welnemex.android.database.transaction

import android.database.Cursor
import com.welnemex.android.database.framework.BaseCursor
import com.welnemex.android.transaction.model.TransactionId

/** A cursor over rows of [TagTable]. */
class TagCursor(
    cursor: Cursor,
    columnNameModifier: ColumnNameModifier
) : BaseCursor(cursor, columnNameModifier) {

    companion object {
        fun fromTableCursor(cursor: Cursor): TagCursor = TagCursor(cursor, TableColumnNameModifier())
    }

    val name: String
        get() = getString(TagTable.NAME)

    /**
     * The stored string is wrapped in TransactionId as is.
     */
    val transactionId: TransactionId
        get() = TransactionId(getString(TagTable.TRANSACTION_ID))
}
