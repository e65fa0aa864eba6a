package com.welnemex.android.database.framework.util

import android.database.Cursor
import arrow.core.Option

object Cursors {

    /**
     * Typesafe convenience method to automatically close a cursor after consuming it.
     *
     * ex: Cursors.consumeCursorAsOptional(cursor) { it.getString(stringColumn) }
     *
     *
     * Return type is an [Option] of type DATA.  For consuming a cursor as a list, check [consumeCursorAsList]
     */
    @JvmStatic
    fun <DATA, CURSOR : Cursor> consumeCursorAsOptional(cursor: CURSOR, mapper: (CURSOR) -> DATA): Option<DATA> =
        Option.fromNullable(consumeCursorAsItem(cursor, mapper))

    /**
     * Returns null for an empty cursor and throws IllegalStateException when it holds more than
     * one row. The cursor is closed in every case, including when mapper throws.
     */
    @JvmStatic
    fun <DATA, CURSOR : Cursor> consumeCursorAsItem(cursor: CURSOR, mapper: (CURSOR) -> DATA): DATA? {
        var result: DATA? = null

        cursor.use {
            if (it.moveToFirst()) {
                do {
                    // Here we can enforce that we are only consuming the cursor as a single item
                    if (it.count > 1) {
                        // The check runs on the first row, before mapper is ever called, so a
                        // multi-row cursor is never mapped.
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }

                    result = mapper(cursor)

                } while (it.moveToNext())
            }
        }

        // Null here means either no rows or a mapper that returned null, and callers cannot tell
        // these apart.
        return result
    }


    /**
     * Typesafe convenience method to automatically close a cursor after consuming it.
     * ex: [List]<String> stringList = Cursors.consumeCursorAsList(cursor) { it.getString(stringColumn)}
     *
     * Return type is a Kotlin List.
     */
    @JvmStatic
    fun <DATA, CURSOR : Cursor> consumeCursorAsList(cursor: CURSOR, mapper: (CURSOR) -> DATA): List<DATA> {
        val list = mutableListOf<DATA>()
        cursor.use {
            if (it.moveToFirst()) {
                do {
                    list.add(mapper(cursor))
                } while (it.moveToNext())
            }
        }
        return list.toList()
    }

}
