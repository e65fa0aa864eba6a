/*
 * Reads the token row's JWT, passcode secret and passcode interval by column through the
 * DatabaseCursor base.
 */
package com.welnemex.android.database.network

import android.database.Cursor
import com.welnemex.android.database.framework.cursor.DatabaseCursor

class TokenCursor(cursor: Cursor) : DatabaseCursor(cursor) {
    fun jwt(): String? = getString(TokenTable.JWT)
    fun timeBasedPasscodeSecret(): String? = getString(TokenTable.TIME_BASED_PASSCODE_SECRET)
    fun timeBasedPasscodeInterval(): Long = getLong(TokenTable.TIME_BASED_PASSCODE_INTERVAL)
}
