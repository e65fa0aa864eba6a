/*
 * Keeps one token row, picked out by the fixed id "tokenId", that holds a JWT and time-based
 * passcode settings, and reads it back through a TokenCursor over the table's columns. Each write
 * builds ContentValues carrying that id and hands them to updateOrInsert with a where clause on
 * the same id. JWT writes share one lock and two timestamps: a high-priority write always goes
 * through and sets a floor, and an ordinary write older than either stored timestamp is dropped.
 */
package com.welnemex.android.database.network

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.Cursors
import com.welnemex.android.network.persistence.TokenDao
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration

/**
 * Every query and write filters on this one id, so reads and writes all refer to the same row.
 */
private const val TOKEN_ID = "tokenId"

class SqliteTokenDao(
    private val databaseManager: AndroidDatabaseManager,
    private val table: TokenTable
) : TokenDao {
    private val database: AndroidDatabase
        get() = databaseManager.database
    /**
     * Both timestamps start at 0, so the first write with a non-negative timestamp is accepted.
     */
    private var currentJwtRequestTimestamp: Long = 0
    private var highPriorityJwtTimestamp: Long = 0
    /**
     * Lock object guarding both JWT timestamps and the JWT writes made under them.
     */
    private val jwtTimestamp = Any()

    override fun jwt(): String? = Cursors.consumeCursorAsItem(cursor()) { it.jwt() }

    override fun timeBasedPasscodeConfiguration(): TimeBasedPasscodeConfiguration? {
        return Cursors.consumeCursorAsItem(cursor()) {
            val secret = it.timeBasedPasscodeSecret()
            val interval = it.timeBasedPasscodeInterval()
            // Without a secret there is no configuration, and the interval read from the row is
            // ignored.
            if (secret != null) {
                TimeBasedPasscodeConfiguration(secret, interval)
            } else {
                null
            }
        }
    }

    override fun updateJwt(jwt: String, requestTimestamp: Long) {
        synchronized(jwtTimestamp) {
            // Comparisons are strict: if the high-priority timestamp is 100, a request at 90 is
            // dropped and one at 100 is written.
            if (requestTimestamp < currentJwtRequestTimestamp || requestTimestamp < highPriorityJwtTimestamp) {
                return
            }
            putJwt(jwt)
            currentJwtRequestTimestamp = requestTimestamp
        }
    }

    override fun updateHighPriorityJwt(jwt: String, timestamp: Long) {
        synchronized(jwtTimestamp) {
            // No timestamp check here, so this write replaces the JWT even after newer ordinary
            // writes.
            putJwt(jwt)
            highPriorityJwtTimestamp = timestamp
        }
    }

    /**
     * Writes a null JWT into the existing row, leaving the passcode columns and both timestamps as
     * they are.
     */
    override fun deleteJwt() = putJwt(null)

    override fun updateTimeBasedPasscodeConfiguration(configuration: TimeBasedPasscodeConfiguration) {
        val contentValues = DatabaseColumnContentValues()
        contentValues.put(TokenTable.TIME_BASED_PASSCODE_SECRET, configuration.secret)
        contentValues.put(TokenTable.TIME_BASED_PASSCODE_INTERVAL, configuration.interval)
        contentValues.put(TokenTable.ID, TOKEN_ID)
        // Only the passcode columns and id are put, so the stored JWT stays as it is.
        database.updateOrInsert(table.name, contentValues, "${TokenTable.ID.columnName} = ?", arrayOf(TOKEN_ID))
    }

    private fun putJwt(jwt: String?) {
        val contentValues = DatabaseColumnContentValues()
        contentValues.put(TokenTable.JWT, jwt)
        contentValues.put(TokenTable.ID, TOKEN_ID)
        database.updateOrInsert(table.name, contentValues, "${TokenTable.ID.columnName} = ?", arrayOf(TOKEN_ID))
    }

    private fun cursor(): TokenCursor {
        val cursor = database.query(
            table.name,
            table.columns,
            "${TokenTable.ID.columnName} = ?",
            arrayOf(TOKEN_ID),
            null,
            null,
            null
        )
        return TokenCursor(cursor)
    }
}
