package com.welnemex.android.database.transaction

import com.welnemex.android.database.framework.BaseCursor
import com.welnemex.android.database.framework.column.DatabaseColumn

/** Reads a column of a cursor over the table itself by its own name. */
class TableColumnNameModifier : BaseCursor.ColumnNameModifier {
    override fun columnName(column: DatabaseColumn): String = column.columnName
}
