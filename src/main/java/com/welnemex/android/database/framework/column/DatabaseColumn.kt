package com.welnemex.android.database.framework.column

/**
 * A column of a table. Its string form is its name, so it can stand in SQL text directly.
 */
open class DatabaseColumn(
    val columnName: String,
    val type: DatabaseColumnType,
    val configuration: DatabaseColumnConfiguration? = null,
    val defaultValue: String? = null,
) {
    constructor(columnName: String, type: DatabaseColumnType, defaultValue: String) :
        this(columnName, type, null, defaultValue)

    /**
     * The column's definition in CREATE TABLE and ALTER TABLE ADD COLUMN statements.
     */
    open fun definition(): String = buildString {
        append("$columnName ${type.sqlType}")
        if (configuration == DatabaseColumnConfiguration.UNIQUE) append(" unique")
        defaultValue?.let { append(" default $it") }
    }

    override fun toString(): String = columnName
}
