/*
 * Defines the conversations table through its name, its column set and the schema steps run when
 * the database moves to a given version. The DAO uses the companion's COLUMNS array as its query
 * projection, and the columns override passes the same array to the base DatabaseTable.
 * upgradeDatabase switches on the target version. It rebuilds the table from scratch twice and
 * adds a column once, so the current schema is the version 95 table plus startedBy.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConversationsTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {
    override val name: String get() = NAME

    override val columns: Array<DatabaseColumn> get() = COLUMNS

    /**
     * Only newVersion 78, 95 and 156 change anything here. Any other version leaves the table as
     * it is.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            // The drop discards all stored conversations. This version keeps duplicate welnemexIds
            // out by replacing on conflict.
            78 -> {
                // Drop the table and recreate with new columns
                database.execSQL("DROP TABLE IF EXISTS conversations")
                // This schema still has a type column, and no entry in COLUMNS names it.
                database.execSQL(
                    "CREATE TABLE conversations (" +
                        "welnemexId text, " +
                        "type integer, " +
                        "draftMessage text, " +
                        "draftTimestamp integer, " +
                        "unreadCount integer, " +
                        "status integer, " +
                        "UNIQUE (welnemexId) ON CONFLICT REPLACE)"
                )
            }

            // This is a second drop and recreate, and it loses all rows again. Because welnemexId is
            // now only "not null unique", a plain insert of an existing id fails instead of
            // replacing the row.
            95 -> {
                // Drop the table and recreate with new columns
                database.execSQL("DROP TABLE IF EXISTS conversations")
                // These seven columns have the same names as the first seven entries of COLUMNS.
                database.execSQL(
                    "CREATE TABLE conversations (" +
                        "welnemexId text not null unique, " +
                        "draftMessage text, " +
                        "draftTimestamp integer, " +
                        "unreadCount integer, " +
                        "status integer, " +
                        "lastReadTime integer, " +
                        "isPendingReadMarkerSync integer)"
                )
            }

            156 -> {
                // Adds startedBy as a string column through the base class and keeps the existing
                // rows. It matches STARTED_BY below.
                addColumn(database, DatabaseColumn("startedBy", DatabaseColumnType.STRING))
            }
        }
    }

    companion object {

        /**
         * The SQL in upgradeDatabase spells this name as a literal, so renaming NAME does not
         * change those statements.
         */
        val NAME = "conversations"

        val WELNEMEX_ID =
            DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val DRAFT_MESSAGE = DatabaseColumn("draftMessage", DatabaseColumnType.STRING)
        val DRAFT_TIMESTAMP = DatabaseColumn("draftTimestamp", DatabaseColumnType.INTEGER)
        val UNREAD_COUNT = DatabaseColumn("unreadCount", DatabaseColumnType.INTEGER)
        val STATUS = DatabaseColumn("status", DatabaseColumnType.INTEGER)
        val LAST_READ_TIME = DatabaseColumn("lastReadTime", DatabaseColumnType.INTEGER)
        val IS_PENDING_READ_MARKER_SYNC = DatabaseColumn("isPendingReadMarkerSync", DatabaseColumnType.INTEGER)
        val STARTED_BY = DatabaseColumn("startedBy", DatabaseColumnType.STRING)

        /**
         * Every query in ConversationsDao passes this array as its projection, so a column left
         * out here is absent from the cursors the mappers read.
         */
        val COLUMNS = arrayOf(
            WELNEMEX_ID,
            DRAFT_MESSAGE,
            DRAFT_TIMESTAMP,
            UNREAD_COUNT,
            STATUS,
            LAST_READ_TIME,
            IS_PENDING_READ_MARKER_SYNC,
            STARTED_BY
        )
    }
}
