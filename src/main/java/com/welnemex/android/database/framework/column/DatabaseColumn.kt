package com.welnemex.android.database.framework.column

/**
 * One column of a table. Its string form is the column name, so columns can be written straight
 * into SQL text.
 */
open class DatabaseColumn @JvmOverloads constructor(
    val name: String,
    val type: DatabaseColumnType,
    val defaultValue: String? = null,
    val configuration: DatabaseColumnConfiguration? = null
) {
    constructor(
        name: String,
        type: DatabaseColumnType,
        configuration: DatabaseColumnConfiguration
    ) : this(name, type, null, configuration)

    @JvmField
    val columnName: String = name

    /** The column's part of a CREATE TABLE or ALTER TABLE ADD COLUMN statement. */
    open fun definition(): String = buildString {
        append(columnName).append(' ').append(type.sqlType)
        defaultValue?.let { append(" DEFAULT ").append(sqlLiteral(it)) }
    }

    private fun sqlLiteral(value: String): String =
        if (type == DatabaseColumnType.INTEGER && value.toLongOrNull() != null) value
        else "'" + value.replace("'", "''") + "'"

    override fun toString(): String = columnName
}
