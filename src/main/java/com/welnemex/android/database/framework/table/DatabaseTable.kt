package com.welnemex.android.database.framework.table

import android.provider.BaseColumns
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/**
 * One table of the database: its name, its columns (every table also has an autoincrement
 * [BaseColumns._ID]) and its upgrade steps. Each write to the table is signalled through
 * [onContentsChanged].
 */
abstract class DatabaseTable(@JvmField val mSchedulerProvider: SchedulerProvider) {

    abstract val name: String

    abstract val columns: Array<DatabaseColumn>

    private val contentsChanged = PublishProcessor.create<Unit>().toSerialized()

    /** Table constraints appended to the CREATE TABLE statement. */
    open fun getConstraints(): Array<String> = emptyArray()

    /** Brings the table from the schema of version newVersion - 1 to the schema of newVersion. */
    open fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {}

    /** Creates the table at the current schema, with the indexes its columns ask for. */
    fun onCreate(database: AndroidDatabase) {
        val definitions = listOf("${BaseColumns._ID} INTEGER PRIMARY KEY AUTOINCREMENT") +
            columns.map { it.definition() } + getConstraints()
        database.execSQL("CREATE TABLE $name (${definitions.joinToString(", ")})")
        columns.forEach { createIndex(database, name, it) }
    }

    fun addColumn(database: AndroidDatabase, column: DatabaseColumn) = addColumn(database, name, column)

    fun addColumn(database: AndroidDatabase, tableName: String, column: DatabaseColumn) {
        database.execSQL("ALTER TABLE $tableName ADD COLUMN ${column.definition()}")
        createIndex(database, tableName, column)
    }

    /**
     * Sets [columnName] to [newValue] in the rows where it holds [oldValue] (NULL when
     * [oldValue] is null).
     */
    fun updateColumn(
        database: AndroidDatabase,
        tableName: String,
        columnName: String,
        oldValue: Long?,
        newValue: Long?
    ) {
        val values = DatabaseColumnContentValues().apply { put(columnName, newValue) }
        if (oldValue == null) {
            database.update(tableName, values, "$columnName IS NULL", null)
        } else {
            database.update(tableName, values, "$columnName = ?", arrayOf(oldValue.toString()))
        }
    }

    fun onContentsChanged(): Flowable<Unit> = contentsChanged

    /** The same signal as [onContentsChanged], read as a property. */
    val changeProcessor: Flowable<Unit>
        get() = contentsChanged

    fun notifyContentsChanged() = contentsChanged.onNext(Unit)

    private fun createIndex(database: AndroidDatabase, tableName: String, column: DatabaseColumn) {
        val unique = when (column.configuration) {
            DatabaseColumnConfiguration.UNIQUE -> "UNIQUE "
            DatabaseColumnConfiguration.INDEXED -> ""
            null -> return
        }
        database.execSQL(
            "CREATE ${unique}INDEX IF NOT EXISTS ${tableName}_${column.columnName}_index " +
                "ON $tableName(${column.columnName})"
        )
    }
}
