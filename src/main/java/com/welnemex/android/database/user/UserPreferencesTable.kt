/*
 * Defines the SQLite table for user preferences: its name and the columns for the id, the
 * running-balance flag, a sync status and a sync timestamp. The column constants sit in the
 * companion so DAO code can name them when building rows and queries.
 */
package com.welnemex.android.database.user

import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/** One row of user preferences, keyed by ID, with its sync status and time. */
@Singleton
class UserPreferencesTable @Inject constructor(schedulerProvider: SchedulerProvider) :
    DatabaseTable(schedulerProvider) {

    override val name: String
        get() = TABLE_NAME

    /**
     * arrayOf runs on each access, so every read returns a new array.
     */
    override val columns: Array<DatabaseColumn>
        get() = arrayOf(ID, RUNNING_BALANCE_ENABLED, SYNC_STATUS, SYNC_TIMESTAMP)

    companion object {
        const val TABLE_NAME = "userPreferences"

        // UNIQUE means no two rows may share a preferences id.
        val ID = DatabaseColumn("preferencesId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        // The running-balance flag is kept in an INTEGER column.
        val RUNNING_BALANCE_ENABLED = DatabaseColumn("runningBalanceEnabled", DatabaseColumnType.INTEGER)
        // Without @JvmField, Java code reaches these columns through the Companion getters.
        val SYNC_STATUS = DatabaseColumn("syncStatus", DatabaseColumnType.INTEGER)
        val SYNC_TIMESTAMP = DatabaseColumn("syncTimestamp", DatabaseColumnType.INTEGER)
    }
}
