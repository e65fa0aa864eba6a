package com.welnemex.android.database.framework

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues

/**
 * The app's database connection. Writes report the table they touched, so observing reads of that
 * table run again.
 */
class AndroidDatabase(
    private val database: SQLiteDatabase,
    private val onTableChanged: (tableName: String) -> Unit,
) {

    fun query(
        table: String,
        columns: Array<DatabaseColumn>?,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        groupBy: String? = null,
        having: String? = null,
        orderBy: String? = null,
    ): Cursor =
        database.query(table, columns?.map { it.columnName }?.toTypedArray(), selection, selectionArgs, groupBy, having, orderBy)

    fun execSQL(sql: String) = database.execSQL(sql)

    fun delete(table: String, whereClause: String?, whereArgs: Array<String>?): Int =
        database.delete(table, whereClause, whereArgs).also { onTableChanged(table) }

    /**
     * Updates the rows matching [whereClause], or inserts [values] when none match. Returns true
     * when a new row was inserted.
     */
    fun updateOrInsert(
        table: String,
        values: DatabaseColumnContentValues,
        whereClause: String,
        whereArgs: Array<String>,
    ): Boolean {
        val updated = database.update(table, values.contentValues, whereClause, whereArgs)
        if (updated == 0) {
            database.insertOrThrow(table, null, values.contentValues)
        }
        onTableChanged(table)
        return updated == 0
    }

    fun beginTransaction() = database.beginTransaction()

    fun setTransactionSuccessful() = database.setTransactionSuccessful()

    fun endTransaction() = database.endTransaction()
}
