/*
 * Returns the first column of a raw query's first row, or -1 when no cursor comes back.
 */
package com.welnemex.android.database.framework.helper

import net.sqlcipher.database.SQLiteDatabase

fun SQLiteDatabase.singleIntFromQuery(query: String): Int = rawQuery(query, emptyArray())?.use {
  it.moveToFirst()
  it.getInt(0)
} ?: -1
