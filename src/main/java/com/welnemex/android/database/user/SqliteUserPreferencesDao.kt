/*
 * Stores a single user-preferences row, keyed by the fixed id in PREFERENCES_ID, and converts
 * between cursor rows and UserPreferences. A local edit through updateRunningBalanceEnabled marks
 * the row UPDATED and stamps it with the current time, which makes it visible to
 * userPreferencesWithPendingStatus. The sync side can then call markUserPreferencesAsNotPending
 * with the timestamp it read. The where clause there leaves the row pending if a newer edit
 * changed the timestamp in the meantime. Values coming in from outside go through
 * updateNonPendingUserPreferences, whose where clause targets only a row whose status is NONE.
 */
package com.welnemex.android.database.user

import android.database.Cursor
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.user.model.UserPreferences
import com.welnemex.android.user.model.UserPreferencesSyncStatus
import com.welnemex.android.user.persistence.UserPreferencesDao
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

/**
 * SQLite implementation of [UserPreferencesDao].
 */
class SqliteUserPreferencesDao(
    private val databaseManager: AndroidDatabaseManager,
    private val userPreferencesTable: UserPreferencesTable,
    private val timeProvider: DateUtil.CurrentTimeProvider
) : UserPreferencesDao {

    /**
     * Reads databaseManager.database on every access instead of caching it, so each call uses
     * whichever database the manager holds at that moment.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    override fun observeUserPreferences(): Flowable<UserPreferences> {
        return userPreferencesTable.observingRead { readUserPreferences() }
    }

    /**
     * When no row has the fixed id, returns defaults (running balance off, status NONE, timestamp
     * 0), so callers never get null.
     */
    override fun readUserPreferences(): UserPreferences {
        return database.query(
            table = userPreferencesTable.name,
            columns = userPreferencesTable.columns,
            whereClause = "${UserPreferencesTable.ID.columnName} = ?",
            whereArgs = arrayOf(PREFERENCES_ID)
        ).singleOrNull { toUserPreferences(it) }
            ?: UserPreferences(
                runningBalanceEnabled = false,
                syncStatus = UserPreferencesSyncStatus.NONE,
                syncTimestamp = 0
            )
    }

    /**
     * Emits null instead of defaults when the row is missing or its status code is not UPDATED's,
     * so a consumer can tell that nothing is pending.
     */
    override fun userPreferencesWithPendingStatus(): Flow<UserPreferences?> {
        return userPreferencesTable.flowingRead {
            database.query(
                table = userPreferencesTable.name,
                columns = userPreferencesTable.columns,
                whereClause = "${UserPreferencesTable.ID.columnName} = ? AND ${UserPreferencesTable.SYNC_STATUS} = ?",
                whereArgs = arrayOf(
                    PREFERENCES_ID,
                    pendingStatusMapping.toDatabase(UserPreferencesSyncStatus.UPDATED).toString()
                )
            ).singleOrNull { toUserPreferences(it) }
        }
    }

    /**
     * Resets status to NONE and restamps the time, with the where clause requiring the stored
     * timestamp to equal pendingTimestamp. Example: the sync reads the row at time 100, the user
     * edits at 150, and then the call with 100 finds 150, so the row stays UPDATED and is picked
     * up again.
     */
    override fun markUserPreferencesAsNotPending(pendingTimestamp: Long) {
        val values = DatabaseColumnContentValues().apply {
            put(UserPreferencesTable.ID, PREFERENCES_ID)
            put(
                UserPreferencesTable.SYNC_STATUS,
                pendingStatusMapping.toDatabase(UserPreferencesSyncStatus.NONE)
            )
            put(UserPreferencesTable.SYNC_TIMESTAMP, timeProvider.currentTime())
        }

        database.insertIfNewOrUpdateWhereMatches(
            tableName = userPreferencesTable.name,
            values = values,
            whereClause = "${UserPreferencesTable.ID.columnName} = ? AND ${UserPreferencesTable.SYNC_TIMESTAMP} = ?",
            whereArgs = arrayOf(
                PREFERENCES_ID,
                pendingTimestamp.toString()
            )
        )
    }

    /**
     * Every local edit sets status UPDATED and a fresh timestamp, which changes the value that
     * markUserPreferencesAsNotPending compares against.
     */
    override fun updateRunningBalanceEnabled(runningBalanceEnabled: Boolean) {
        val values = DatabaseColumnContentValues().apply {
            put(UserPreferencesTable.ID, PREFERENCES_ID)
            put(
                UserPreferencesTable.SYNC_STATUS,
                pendingStatusMapping.toDatabase(UserPreferencesSyncStatus.UPDATED)
            )
            put(UserPreferencesTable.SYNC_TIMESTAMP, timeProvider.currentTime())
            put(UserPreferencesTable.RUNNING_BALANCE_ENABLED, runningBalanceEnabled)
        }

        database.updateOrInsert(
            tableName = userPreferencesTable.name,
            values = values,
            whereClause = "${UserPreferencesTable.ID.columnName} = ?",
            whereArgs = arrayOf(PREFERENCES_ID)
        )
    }

    /**
     * The where clause allows the write only when the stored status code is NONE's, so a pending
     * local edit is not overwritten; status and timestamp are taken from the argument rather than
     * the clock.
     */
    override fun updateNonPendingUserPreferences(userPreferences: UserPreferences) {
        database.insertIfNewOrUpdateWhereMatches(
            tableName = userPreferencesTable.name,
            values = userPreferences.toValues(),
            whereClause = "${UserPreferencesTable.ID.columnName} = ? AND ${UserPreferencesTable.SYNC_STATUS} = ?",
            whereArgs = arrayOf(
                PREFERENCES_ID,
                pendingStatusMapping.toDatabase(UserPreferencesSyncStatus.NONE).toString()
            )
        )
    }

    /**
     * Always writes PREFERENCES_ID as the id, whatever preferences object it is called on, so
     * every write targets the one row.
     */
    private fun UserPreferences.toValues() = DatabaseColumnContentValues().apply {
        put(UserPreferencesTable.ID, PREFERENCES_ID)
        put(UserPreferencesTable.RUNNING_BALANCE_ENABLED, runningBalanceEnabled)
        put(UserPreferencesTable.SYNC_STATUS, pendingStatusMapping.toDatabase(syncStatus))
        put(UserPreferencesTable.SYNC_TIMESTAMP, syncTimestamp)
    }

    /**
     * The boolean is stored as an integer; any stored value other than 1 reads as false.
     */
    private fun toUserPreferences(cursor: Cursor): UserPreferences {
        return UserPreferences(
            runningBalanceEnabled = cursor.getInt(UserPreferencesTable.RUNNING_BALANCE_ENABLED) == 1,
            syncStatus = pendingStatusMapping.toDomain(cursor.getInt(UserPreferencesTable.SYNC_STATUS)),
            syncTimestamp = cursor.getLong(UserPreferencesTable.SYNC_TIMESTAMP)
        )
    }

    // Maps the only row of the cursor, or returns null when it has none; closes the cursor.
    private fun <T> Cursor.singleOrNull(mapper: (Cursor) -> T): T? = use { cursor ->
        var result: T? = null
        if (cursor.moveToFirst()) {
            do {
                // Because count is checked on the first pass, a cursor with two or more rows
                // throws IllegalStateException before any mapping, and use still closes the
                // cursor.
                check(cursor.count <= 1) { "Cannot convert multiple rows to single item." }
                result = mapper(cursor)
            } while (cursor.moveToNext())
        }
        result
    }

    companion object {
        /**
         * Integer codes stored in SYNC_STATUS; both reads and writes go through this map, so
         * changing a code would misread rows already on disk.
         */
        private val pendingStatusMapping = mapOf(
            0 to UserPreferencesSyncStatus.NONE,
            1 to UserPreferencesSyncStatus.UPDATED
        )

        /**
         * Primary key value shared by every query and write here, keeping the table to one row.
         */
        private const val PREFERENCES_ID = "preferences"
    }
}
