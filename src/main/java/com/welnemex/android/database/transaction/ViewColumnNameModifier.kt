/*
 * Maps a column to the `<table>_<column>` name under which a view exposes it.
 */
package com.welnemex.android.database.transaction

import com.welnemex.android.database.framework.BaseCursor
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.table.DatabaseTable

/** Reads a column that a view exposes as `<table>_<column>`. */
class ViewColumnNameModifier(private val table: DatabaseTable) : BaseCursor.ColumnNameModifier {
    /**
     * For a table named cards and a column named name, this returns cards_name.
     */
    override fun columnName(column: DatabaseColumn): String = "${table.name}_${column.columnName}"
}
