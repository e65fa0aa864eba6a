package com.welnemex.android.database.framework.column

/**
 * A column holding a key of another table.
 */
class DatabaseForeignColumn(
    columnName: String,
    type: DatabaseColumnType,
    val foreignTable: String,
    val foreignColumn: String,
) : DatabaseColumn(columnName, type) {
    override fun definition(): String = "${super.definition()} references $foreignTable($foreignColumn)"
}
