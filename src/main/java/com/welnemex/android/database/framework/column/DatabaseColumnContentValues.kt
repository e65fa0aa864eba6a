/*
 * Collects one row's values in a single Android ContentValues map, which every method here writes
 * into or reads from. The DatabaseColumn overloads only swap the column for its columnName and
 * call the string-keyed puts. The Option puts turn None into null through orNull. All paths
 * therefore land on the same keys, and a key written twice keeps its last value.
 */
package com.welnemex.android.database.framework.column

import android.content.ContentValues
import arrow.core.Option

/** The values of one row to insert or update, keyed by column name. */
class DatabaseColumnContentValues {

    val contentValues = ContentValues()

    fun put(key: String, value: String?) = contentValues.put(key, value)

    fun put(key: String, value: Int?) = contentValues.put(key, value)

    fun put(key: String, value: Long?) = contentValues.put(key, value)

    fun put(key: String, value: Double?) = contentValues.put(key, value)

    fun put(key: String, value: Boolean?) = contentValues.put(key, value)

    fun put(key: String, value: ByteArray?) = contentValues.put(key, value)

    fun putNull(key: String) = contentValues.putNull(key)

    fun put(column: DatabaseColumn, value: String?) = put(column.columnName, value)

    fun put(column: DatabaseColumn, value: Int?) = put(column.columnName, value)

    fun put(column: DatabaseColumn, value: Long?) = put(column.columnName, value)

    fun put(column: DatabaseColumn, value: Double?) = put(column.columnName, value)

    fun put(column: DatabaseColumn, value: Boolean?) = put(column.columnName, value)

    fun put(column: DatabaseColumn, value: ByteArray?) = put(column.columnName, value)

    fun putNull(column: DatabaseColumn) = putNull(column.columnName)

    /** None is stored as NULL. */
    fun putOptionString(column: DatabaseColumn, value: Option<String>) = put(column, value.orNull())

    /**
     * Like putOptionString: Some(5) stores 5, and None stores NULL.
     */
    fun putOptionInt(column: DatabaseColumn, value: Option<Int>) = put(column, value.orNull())

    fun putOptionLong(column: DatabaseColumn, value: Option<Long>) = put(column, value.orNull())

    /** Stores [values] as one text, each converted by [transform] and joined with ", ". */
    fun <T> putList(column: DatabaseColumn, values: List<T>, transform: (T) -> Any) =
        put(column, values.joinToString(", ") { transform(it).toString() })

    /**
     * Merges the other instance's entries into this one; for a key that both hold, the other's
     * value wins.
     */
    fun putAll(other: DatabaseColumnContentValues) = contentValues.putAll(other.contentValues)

    /**
     * Gives the stored value as text, or null when the key is absent or holds NULL.
     */
    fun getAsString(key: String): String? = contentValues.getAsString(key)

    fun containsKey(key: String): Boolean = contentValues.containsKey(key)

    override fun toString(): String = contentValues.toString()
}
