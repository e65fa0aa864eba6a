package com.welnemex.zelle.ui.common.extensions

import android.database.Cursor

interface CursorSyntax {

    /** Maps every row of the cursor with [block] and closes the cursor afterwards. */
    fun <T: Any> Cursor?.toList(block: Cursor.() -> T): List<T> {
        // use closes the cursor even if block throws; a null cursor or one with no rows gives an
        // empty list.
        return use {
            if (this != null && moveToFirst()) {
                val result = ArrayList<T>(count)
                do {
                    result.add(block(this))
                } while(moveToNext())
                result
            } else {
                emptyList<T>()
            }
        }
    }
}
