package com.welnemex.android.database.framework.util

import android.database.Cursor
import arrow.core.Option
import com.welnemex.android.database.framework.column.DatabaseColumn

/**
 * Column reads in the plain (cursor, column) form; each one reads the column of the cursor's
 * current row as the matching Cursor extension does.
 */
fun getString(cursor: Cursor, column: DatabaseColumn): String = cursor.getString(column)

fun getOptionString(cursor: Cursor, column: DatabaseColumn): Option<String> = cursor.getOptionString(column)

fun getInt(cursor: Cursor, column: DatabaseColumn): Int = cursor.getInt(column)

fun getLong(cursor: Cursor, column: DatabaseColumn): Long = cursor.getLong(column)

fun getOptionLong(cursor: Cursor, column: DatabaseColumn): Option<Long> = cursor.getOptionLong(column)
