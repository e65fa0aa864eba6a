package com.welnemex.android.database.framework.column

import android.content.ContentValues
import arrow.core.Option

/**
 * Values of one row, keyed by column.
 */
class DatabaseColumnContentValues {
    val contentValues = ContentValues()

    fun put(column: DatabaseColumn, value: String?) = contentValues.put(column.columnName, value)

    fun put(column: DatabaseColumn, value: Long?) = contentValues.put(column.columnName, value)

    fun put(column: DatabaseColumn, value: Int?) = contentValues.put(column.columnName, value)

    fun put(column: DatabaseColumn, value: Boolean?) = contentValues.put(column.columnName, value)

    /** None is stored as NULL. */
    fun putOptionString(column: DatabaseColumn, value: Option<String>) = put(column, value.orNull())
}
