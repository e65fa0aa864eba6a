/*
 * Defines the chooseNouns table as a singleton DatabaseTable. The companion holds the table name
 * and the column constants that ChooseNounDao and the mappers use for queries and values, and name
 * and columns pass them to the base class. upgradeDatabase rebuilds the table with hand-written
 * SQL at certain schema versions.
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
internal class ChooseNounTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    companion object {
        val NAME = "chooseNouns"
        /**
         * UNIQUE backs the single-row rule in ChooseNounDao.getChooseNoun and the WELNEMEX_ID match
         * in save.
         */
        val WELNEMEX_ID =
            DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val CONVERSATION_ID = DatabaseColumn("conversationId", DatabaseColumnType.STRING)
        val AUTHOR_ID = DatabaseColumn("authorId", DatabaseColumnType.STRING)
        val TIMESTAMP = DatabaseColumn("timestamp", DatabaseColumnType.INTEGER)
        val SOURCE = DatabaseColumn("source", DatabaseColumnType.STRING)
        val TYPE = DatabaseColumn("type", DatabaseColumnType.STRING)
        val LAST_UPDATED = DatabaseColumn("lastUpdated", DatabaseColumnType.INTEGER)

        /**
         * Used as the projection in every ChooseNounDao query and returned as this table's
         * columns.
         */
        val COLUMNS = arrayOf(
            WELNEMEX_ID,
            CONVERSATION_ID,
            AUTHOR_ID,
            TIMESTAMP,
            SOURCE,
            TYPE,
            LAST_UPDATED
        )
    }

    override val name: String get() = NAME

    override val columns: Array<DatabaseColumn> get() = COLUMNS

    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            // At either version the table is dropped and recreated empty, so any rows stored
            // before are lost. Any other version leaves the table unchanged.
            113, 114 -> {
                database.execSQL("DROP TABLE IF EXISTS chooseNouns")
                // The column list follows COLUMNS: STRING columns become text, INTEGER columns
                // become integer, and welnemexId gets not null unique to match its UNIQUE
                // configuration.
                database.execSQL(
                    "CREATE TABLE chooseNouns (" +
                            "welnemexId text not null unique, " +
                            "conversationId text, " +
                            "authorId text, " +
                            "timestamp integer, " +
                            "source text, " +
                            "type text, " +
                            "lastUpdated integer" +
                            ")"
                )
            }
        }
    }
}
