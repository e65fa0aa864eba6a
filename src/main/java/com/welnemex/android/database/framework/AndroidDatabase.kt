package com.welnemex.android.database.framework

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues

/**
 * The open database of one user. Every write tells [tableRegistry] which table changed; writes
 * made inside a transaction are told once the transaction ends successfully.
 */
class AndroidDatabase(
    val sqLiteDatabase: SQLiteDatabase,
    private val tableRegistry: TableRegistry
) {

    private val changedInTransaction = ThreadLocal<MutableSet<String>?>()

    /** Whether each open transaction, outermost first, was marked successful. */
    private val openTransactions = ThreadLocal<MutableList<Boolean>?>()

    private val rolledBack = ThreadLocal<Boolean>()

    fun execSQL(sql: String) = sqLiteDatabase.execSQL(sql)

    fun execSQL(sql: String, bindArgs: Array<out Any?>) = sqLiteDatabase.execSQL(sql, bindArgs)

    /** [columns] are column names or [com.welnemex.android.database.framework.column.DatabaseColumn]s. */
    @JvmOverloads
    fun query(
        table: String,
        columns: Array<out Any>?,
        selection: String? = null,
        selectionArgs: Array<out String?>? = null,
        groupBy: String? = null,
        having: String? = null,
        orderBy: String? = null,
        limit: String? = null
    ): Cursor = query(false, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit)

    /** [query] in the argument names that AlertTable's upgrade steps use. */
    @JvmName("queryOrderedBy")
    fun query(
        tableName: String,
        columns: Array<out Any>?,
        whereClause: String?,
        whereArgs: Array<out String?>?,
        groupBy: String?,
        having: String?,
        orderedBy: String?
    ): Cursor = query(tableName, columns, whereClause, whereArgs, groupBy, having, orderedBy, null)

    /** [query] of the rows matching [whereClause]. */
    @JvmName("queryWhere")
    fun query(
        table: String,
        columns: Array<out Any>?,
        whereClause: String?,
        whereArgs: Array<out String?>?
    ): Cursor = query(table, columns, whereClause, whereArgs, null, null, null, null)

    fun query(
        distinct: Boolean,
        table: String,
        columns: Array<out Any>?,
        selection: String?,
        selectionArgs: Array<out String?>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
        limit: String?
    ): Cursor = sqLiteDatabase.query(
        distinct,
        table,
        columns?.map { it.toString() }?.toTypedArray(),
        selection,
        selectionArgs,
        groupBy,
        having,
        orderBy,
        limit
    )

    fun rawQuery(sql: String, selectionArgs: Array<out String?>?): Cursor =
        sqLiteDatabase.rawQuery(sql, selectionArgs)

    /** Returns the row id of the new row, or -1 when it could not be inserted. */
    fun insert(table: String, nullColumnHack: String?, values: DatabaseColumnContentValues): Long =
        insert(table, nullColumnHack, values.contentValues)

    fun insert(table: String, nullColumnHack: String?, values: ContentValues): Long =
        sqLiteDatabase.insert(table, nullColumnHack, values).also {
            if (it != -1L) onTableChanged(table)
        }

    /** Returns the number of rows updated. */
    fun update(
        tableName: String,
        values: DatabaseColumnContentValues,
        whereClause: String?,
        whereArgs: Array<out String?>?
    ): Int = update(tableName, values.contentValues, whereClause, whereArgs)

    fun update(
        table: String,
        values: ContentValues,
        whereClause: String?,
        whereArgs: Array<out String?>?
    ): Int = sqLiteDatabase.update(
        table,
        values,
        whereClause,
        whereArgs
    ).also { if (it > 0) onTableChanged(table) }

    /** Returns the number of rows deleted. */
    fun delete(table: String, whereClause: String?, whereArgs: Array<out String?>?): Int =
        sqLiteDatabase.delete(table, whereClause, whereArgs)
            .also { if (it > 0) onTableChanged(table) }

    /**
     * Updates the rows matching [whereClause]; when there is none, inserts [values] as a new row.
     * Returns true when a row was updated or inserted.
     */
    fun updateOrInsert(
        tableName: String,
        values: DatabaseColumnContentValues,
        whereClause: String?,
        whereArgs: Array<out String?>?
    ): Boolean = updateOrInsert(tableName, values.contentValues, whereClause, whereArgs)

    /** [updateOrInsert] in the argument names that AgentDao uses. */
    @JvmName("updateOrInsertWhere")
    fun updateOrInsert(
        tableName: String,
        columnContentValues: DatabaseColumnContentValues,
        where: String?,
        bindValue: Array<String>
    ): Boolean = updateOrInsert(tableName, columnContentValues.contentValues, where, bindValue)

    fun updateOrInsert(
        tableName: String,
        values: ContentValues,
        whereClause: String?,
        whereArgs: Array<out String?>?
    ): Boolean = inTransaction {
        update(tableName, values, whereClause, whereArgs) > 0 || insert(tableName, null, values) != -1L
    }

    /** [updateOrInsert] in the argument names that the document DAO uses. */
    @JvmName("updateOrInsertObj")
    fun updateOrInsert(
        table: String,
        obj: ContentValues,
        whereClause: String?,
        whereArgs: Array<String>
    ): Boolean = updateOrInsert(table, obj, whereClause, whereArgs as Array<out String?>?)

    /** [updateOrInsert] in the argument names that the organization summary source uses. */
    @JvmName("updateOrInsertValue")
    fun updateOrInsert(
        table: String,
        value: ContentValues,
        where: String?,
        selectionArgs: Array<out String>
    ): Boolean = updateOrInsert(table, value, where, selectionArgs as Array<out String?>?)

    /** [updateOrInsert] for the row whose [welnemexIdColumnName] holds [welnemexId]. */
    fun updateOrInsertByWelnemexId(
        tableName: String,
        values: DatabaseColumnContentValues,
        welnemexId: String,
        welnemexIdColumnName: String
    ): Boolean = updateOrInsert(tableName, values, "$welnemexIdColumnName = ?", arrayOf<String?>(welnemexId))

    /**
     * Inserts [values] when no row holds the same unique key; an existing row is updated only
     * when it matches [whereClause]. Returns true when a row was written.
     */
    fun insertIfNewOrUpdateWhereMatches(
        tableName: String,
        values: DatabaseColumnContentValues,
        whereClause: String?,
        whereArgs: Array<out String?>?
    ): Boolean = inTransaction {
        val rowId = sqLiteDatabase.insertWithOnConflict(
            tableName,
            null,
            values.contentValues,
            SQLiteDatabase.CONFLICT_IGNORE
        )
        if (rowId != -1L) {
            onTableChanged(tableName)
            true
        } else {
            update(tableName, values, whereClause, whereArgs) > 0
        }
    }

    fun beginTransaction() {
        sqLiteDatabase.beginTransaction()
        val open = openTransactions.get() ?: mutableListOf<Boolean>().also {
            openTransactions.set(it)
            changedInTransaction.set(mutableSetOf())
            rolledBack.set(false)
        }
        open.add(false)
    }

    fun setTransactionSuccessful() {
        sqLiteDatabase.setTransactionSuccessful()
        openTransactions.get()?.let { if (it.isNotEmpty()) it[it.lastIndex] = true }
    }

    /**
     * Ends the innermost transaction. A nested one that ends unsuccessfully rolls back the whole
     * transaction, as SQLite does, so no change is told then.
     */
    fun endTransaction() {
        sqLiteDatabase.endTransaction()
        val open = openTransactions.get() ?: return
        if (!(open.removeLastOrNull() ?: false)) rolledBack.set(true)
        if (open.isEmpty()) {
            val changed = changedInTransaction.get().orEmpty()
            val notify = rolledBack.get() != true
            openTransactions.set(null)
            changedInTransaction.set(null)
            if (notify) changed.forEach { tableRegistry.onTableChanged(it) }
        }
    }

    fun inTransaction(): Boolean = sqLiteDatabase.inTransaction()

    fun close() = sqLiteDatabase.close()

    val isOpen: Boolean
        get() = sqLiteDatabase.isOpen

    private inline fun <T> inTransaction(block: () -> T): T {
        beginTransaction()
        try {
            return block().also { setTransactionSuccessful() }
        } finally {
            endTransaction()
        }
    }

    private fun onTableChanged(table: String) {
        val changed = changedInTransaction.get()
        if (changed != null) changed.add(table) else tableRegistry.onTableChanged(table)
    }
}
