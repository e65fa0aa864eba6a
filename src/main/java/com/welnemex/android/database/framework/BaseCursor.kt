package com.welnemex.android.database.framework

import android.database.Cursor
import android.database.CursorWrapper
import com.welnemex.android.database.framework.column.DatabaseColumn

/**
 * A cursor whose values are read by [DatabaseColumn]; [columnNameModifier] gives the name a column
 * has in the cursor (its own name over a table, a prefixed one over a view).
 */
open class BaseCursor(
    cursor: Cursor,
    private val columnNameModifier: ColumnNameModifier
) : CursorWrapper(cursor) {

    fun interface ColumnNameModifier {
        fun columnName(column: DatabaseColumn): String
    }

    fun getString(column: DatabaseColumn): String =
        getString(getColumnIndexOrThrow(columnNameModifier.columnName(column)))
}
