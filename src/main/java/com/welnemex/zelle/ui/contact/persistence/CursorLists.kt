package com.welnemex.zelle.ui.contact.persistence

import android.database.Cursor
import com.welnemex.zelle.ui.common.extensions.CursorSyntax

/** Maps every row of the cursor with [block], which may give null, and closes the cursor. */
internal fun <T> toList(cursor: Cursor?, block: (Cursor) -> T): List<T> =
    with(object : CursorSyntax {}) { cursor.toList { listOf(block(this)) }.flatten() }
