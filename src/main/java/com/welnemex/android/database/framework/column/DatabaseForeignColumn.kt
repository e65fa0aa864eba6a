package com.welnemex.android.database.framework.column

/** A column that refers to [foreignColumn] of [foreignTable]. */
class DatabaseForeignColumn(
    name: String,
    type: DatabaseColumnType,
    val foreignTable: String,
    val foreignColumn: String
) : DatabaseColumn(name, type) {

    override fun definition(): String =
        super.definition() + " REFERENCES $foreignTable($foreignColumn)"
}
