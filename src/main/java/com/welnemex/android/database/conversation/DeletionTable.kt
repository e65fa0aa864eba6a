/*
 * Defines the SQLite table of deletion records, its column set, and how a schema upgrade rebuilds
 * it. The companion object holds the table name and column definitions so other code can use them
 * without an instance. The name and columns overrides hand those same objects to the DatabaseTable
 * base class. javax.inject supplies the SchedulerProvider, which passes straight to the base
 * class, and the class is bound as a singleton.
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
class DeletionTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    companion object {
        /**
         * The SQL in upgradeDatabase writes this name as a literal, so a rename here must also be
         * made there.
         */
        val NAME = "deletions"

        /**
         * Unique, so each welnemexId can occupy at most one row in this table.
         */
        val WELNEMEX_ID = DatabaseColumn(
            "welnemexId",
            DatabaseColumnType.STRING,
            DatabaseColumnConfiguration.UNIQUE
        )

        val AUTHOR_ID = DatabaseColumn(
            "authorId",
            DatabaseColumnType.STRING
        )

        val TIMESTAMP = DatabaseColumn(
            "timestamp",
            DatabaseColumnType.INTEGER
        )

        val IS_OUTGOING = DatabaseColumn(
            "isOutgoing",
            DatabaseColumnType.INTEGER
        )

        val CONVERSATION_ID = DatabaseColumn(
            "conversationId",
            DatabaseColumnType.STRING
        )

        val ELEMENT_TYPE = DatabaseColumn(
            "elementType",
            DatabaseColumnType.INTEGER
        )

        val ELEMENT_AUTHOR_ID = DatabaseColumn(
            "elementAuthorId",
            DatabaseColumnType.STRING
        )

        val ELEMENT_TIMESTAMP = DatabaseColumn(
            "elementTimestamp",
            DatabaseColumnType.INTEGER
        )

        /**
         * Holds all eight columns in the same order as the CREATE TABLE statement below, so a
         * column added here also needs adding to that statement.
         */
        val COLUMNS = arrayOf(
            WELNEMEX_ID,
            AUTHOR_ID,
            TIMESTAMP,
            IS_OUTGOING,
            CONVERSATION_ID,
            ELEMENT_TYPE,
            ELEMENT_AUTHOR_ID,
            ELEMENT_TIMESTAMP
        )
    }

    override val name: String get() = NAME

    override val columns: Array<DatabaseColumn> get() = COLUMNS

    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        // Only version 169 has a branch, so any other version passed in leaves the table
        // unchanged.
        when (newVersion) {
            // Schema version 169 recreates the table from scratch
            169 -> {
                // IF EXISTS lets this run when no deletions table is present yet; where one is,
                // every stored row is lost.
                database.execSQL("DROP TABLE IF EXISTS deletions")
                // This schema is written out by hand and must stay in step with COLUMNS: same
                // names and types, and welnemexId not null unique to match WELNEMEX_ID's UNIQUE setting.
                database.execSQL(
                    "CREATE TABLE deletions (" +
                        "welnemexId text not null unique, " +
                        "authorId text, " +
                        "timestamp integer, " +
                        "isOutgoing integer, " +
                        "conversationId text, " +
                        "elementType integer, " +
                        "elementAuthorId text, " +
                        "elementTimestamp integer)"
                )
            }
        }
    }
}
