package com.welnemex.android.database.framework.cursor

import android.database.Cursor
import android.database.CursorWrapper
import com.welnemex.android.database.framework.column.DatabaseColumn

/** A cursor whose values are read by [DatabaseColumn]. */
open class DatabaseCursor(cursor: Cursor) : CursorWrapper(cursor) {

    /** Platform-typed like Cursor.getString, so a caller decides whether the column may be null. */
    fun getString(column: DatabaseColumn) = getString(getColumnIndexOrThrow(column.columnName))

    fun getLong(column: DatabaseColumn): Long = getLong(getColumnIndexOrThrow(column.columnName))
}
