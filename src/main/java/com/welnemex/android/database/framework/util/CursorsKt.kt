@file:JvmName("CursorsKt")

package com.welnemex.android.database.framework.util

import android.database.Cursor
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.utils.datetime.toLocalDate
import java.io.Closeable
import java.time.Instant
import java.time.LocalDate

/**
 * Walks every row, passing the accumulator along. An empty cursor returns initial untouched, and
 * the cursor is closed even if operation throws.
 */
inline fun <R, CURSOR : Cursor> CURSOR.fold(initial: R, operation: (acc: R, CURSOR) -> R): R {
    var accumulator = initial
    this.use { cursor ->
        if (cursor.moveToFirst()) {
            do {
                accumulator = operation(accumulator, cursor)
            } while (cursor.moveToNext())
        }
    }
    return accumulator
}

/**
 * Kotlin extension method to automatically close a cursor after consuming it.
 * Runs the cursor [fold] to execute the mapping and converts the mapped result to an [Option].
 *
 * To request a list of items see [consumeCursorAsList]
 *
 * example: cursor.consumeCursorAsOption { myDatabaseEntryDataClass(it.getString(stringColumn)) }
 *
 * Will throw an IllegalStateException if more that one row is returned.
 *
 * @Throws [IllegalStateException]
 */
inline fun <DATA, CURSOR : Cursor> CURSOR.consumeCursorAsOption(mapper: (CURSOR) -> DATA): Option<DATA> =
    Option.fromNullable(
        this.fold(initial = null)
        { acc: DATA?, c ->
            if (c.count > 1) {
                throw IllegalStateException("Cannot convert multiple rows to single item.")
            }

            // The labeled return leaves only the lambda and yields the new accumulator. The
            // previous one is ignored because at most one row can reach here.
            return@fold mapper(c)
        }
    )

/**
 * Kotlin Function to automatically close a cursor after consuming it.
 *
 * example: [List]<String> stringList = cursor.consumeCursorAsList() { it.getString(stringColumn)}
 *
 *
 * Return type is a Kotlin [List].
 */
inline fun <DATA, CURSOR : Cursor> CURSOR.consumeCursorAsList(mapper: (CURSOR) -> DATA): List<DATA> {
    val list = mutableListOf<DATA>()
    this.use { cursor ->
        if (cursor.moveToFirst()) {
            do {
                list.add(mapper(cursor))
            } while (cursor.moveToNext())
        }
    }
    return list.toList()
}

/**
 * Kotlin Function to automatically close a cursor after consuming it.
 *
 * To request an optional item see [consumeCursorAsOption]
 *
 * example: cursor.consumeCursorAsItem() { myDatabaseEntryDataClass(it.getString(stringColumn)) }
 *
 * Can request the method not throw an IllegalStateException if more than one row is returned be passing assertSingleItem = false.
 *
 * @Throws [IllegalStateException] when cursor with multiple rows is requested as a single item
 */
inline fun <DATA, CURSOR : Cursor> CURSOR.consumeCursorAsItem(
    assertSingleItem: Boolean = true,
    mapper: (CURSOR) -> DATA
): DATA? {
    var result: DATA? = null

    this.use {
        if (it.moveToFirst()) {
            do {
                // Here we can enforce that we are only consuming the cursor as a single item
                if (assertSingleItem && it.count > 1) {
                    throw IllegalStateException("Cannot convert multiple rows to single item.")
                }

                // this and it are the same cursor, and mapper gets the receiver typed as CURSOR.
                result = mapper(this)

            } while (it.moveToNext())
        }
    }

    return result
}


/**
 * Invokes [f] for every row of the cursor, then closes it.
 */
inline fun <CURSOR : Cursor> CURSOR.consume(f: CURSOR.() -> Unit) {
    // Unlike the mappers, f runs with the cursor as its receiver and returns nothing. use closes
    // the cursor even if f throws.
    this.use {
        if (this.moveToFirst()) {
            do {
                f(this)
            } while (this.moveToNext())
        }
    }
}

fun <T> Cursor.getList(column: DatabaseColumn, convert: (String) -> T): List<T> {
    return DatabaseValueUtil.convertFromCommaSeparatedString(getString(column), convert)
}

inline fun Cursor.getOptionString(column: DatabaseColumn): Option<String> {
    return getString(getColumnIndexOrThrow(column.columnName)).toOption()
}

inline fun Cursor.getOptionString(columnName: String): Option<String> {
    return getString(getColumnIndexOrThrow(columnName)).toOption()
}

inline fun Cursor.getOptionLong(column: DatabaseColumn): Option<Long> {
    return getOptionLong(column.columnName)
}

/**
 * The column holds epoch milliseconds. For example, 1500 becomes one second plus 500,000,000
 * nanoseconds after the epoch.
 */
inline fun Cursor.getInstantFromLong(column: DatabaseColumn): Instant {
    return Instant.ofEpochMilli(getLong(column))
}

/**
 * SQL NULL maps to null rather than being read as a number.
 */
inline fun Cursor.getNullableInstantFromLong(column: DatabaseColumn): Instant? {
    return getNullableLong(column)?.let { Instant.ofEpochMilli(it) }
}

// Reads the column as epoch millis and converts it to a LocalDate.
inline fun Cursor.getLocalDateFromLong(column: DatabaseColumn): LocalDate {
    return getInstantFromLong(column).toLocalDate()
}

fun Cursor.getNullableLocalDateFromLong(column: DatabaseColumn): LocalDate? {
    return getNullableInstantFromLong(column)?.toLocalDate()
}

inline fun Cursor.getOptionLong(columnName: String): Option<Long> {
    // isNull is checked first so that NULL yields None instead of whatever getLong returns for
    // NULL. The column index is looked up twice.
    return if (!isNull(getColumnIndexOrThrow(columnName))) {
        Some(getLong(getColumnIndexOrThrow(columnName)))
    } else None
}

inline fun Cursor.getOptionInt(column: DatabaseColumn): Option<Int> {
    return getOptionInt(column.columnName)
}

inline fun Cursor.getOptionInt(columnName: String): Option<Int> {
    // Same NULL handling as getOptionLong, for Int.
    return if (!isNull(getColumnIndexOrThrow(columnName))) {
        Some(getInt(getColumnIndexOrThrow(columnName)))
    } else None
}

inline fun Cursor.getString(column: DatabaseColumn): String {
    return getString(getColumnIndexOrThrow(column.columnName))
}

inline fun Cursor.getString(columnName: String): String {
    return getString(getColumnIndexOrThrow(columnName))
}

inline fun Cursor.getLong(column: DatabaseColumn): Long {
    return getLong(getColumnIndexOrThrow(column.columnName))
}

inline fun Cursor.getLong(columnName: String): Long {
    return getLong(getColumnIndexOrThrow(columnName))
}

inline fun Cursor.getInt(column: DatabaseColumn): Int {
    return getInt(getColumnIndexOrThrow(column.columnName))
}

inline fun Cursor.getInt(columnName: String): Int {
    return getInt(getColumnIndexOrThrow(columnName))
}

inline fun Cursor.getBoolean(column: DatabaseColumn): Boolean {
    // Only a stored 1 reads as true. 0, 2 or -1 all read as false.
    return getInt(getColumnIndexOrThrow(column.columnName)) == 1
}

inline fun Cursor.getBoolean(columnName: String): Boolean {
    return getInt(getColumnIndexOrThrow(columnName)) == 1
}

inline fun Cursor.getBlob(column: DatabaseColumn): ByteArray {
    return getBlob(getColumnIndexOrThrow(column.columnName))
}

inline fun Cursor.getDouble(column: DatabaseColumn): Double {
    return getDouble(getColumnIndexOrThrow(column.columnName))
}

inline fun Cursor.getNullableString(column: DatabaseColumn): String? {
    return getString(getColumnIndexOrThrow(column.columnName))
}

inline fun Cursor.getNullableString(columnName: String): String? {
    return getString(getColumnIndexOrThrow(columnName))
}

inline fun Cursor.getNullableInt(column: DatabaseColumn): Int? {
    // The parameter is shadowed here by its column index.
    val column = getColumnIndexOrThrow(column.columnName)
    return if (isNull(column)) null else getInt(column)
}

inline fun Cursor.getNullableLong(column: DatabaseColumn): Long? {
    val column = getColumnIndexOrThrow(column.columnName)
    return if (isNull(column)) null else getLong(column)
}

/**
 * Runs [block] on the receiver and closes it afterwards.
 */
inline fun <T : Closeable?, R> T.using(block: (T) -> R): R = use(block)
