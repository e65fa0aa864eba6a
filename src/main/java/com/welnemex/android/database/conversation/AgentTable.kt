/*
 * Defines the agents table: the column list its queries use, and the SQL that rebuilds the table
 * at given schema versions. AgentDao reads and writes through the column constants held here. The
 * table is a singleton injected with a SchedulerProvider, which it passes on to DatabaseTable.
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

/** Do not use outside database classes */
@Singleton
internal class AgentTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    override val name = NAME

    override val columns = COLUMNS

    /**
     * Acts only for versions 78 and 95 and does nothing otherwise; both cases drop the table
     * before recreating it, so any stored agents are lost at those upgrades.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) =
        when (newVersion) {
            78 -> {
                database.execSQL("DROP TABLE IF EXISTS agents")
                database.execSQL("CREATE TABLE agents (welnemexId text, firstName text, lastName text, photoUrl text, bio text, location text, UNIQUE (welnemexId) ON CONFLICT REPLACE)")
            }
            95 -> {
                // Rebuilt to add lastUpdated. welnemexId becomes not null and unique, without the
                // earlier ON CONFLICT REPLACE, so a duplicate plain insert fails instead of
                // replacing.
                database.execSQL("DROP TABLE IF EXISTS agents")
                database.execSQL("CREATE TABLE agents (welnemexId text not null unique, firstName text, lastName text, photoUrl text, bio text, location text, lastUpdated integer)")
            }
            else ->
                Unit
        }

    companion object {
        val NAME = "agents"

        /**
         * Marked UNIQUE, matching the not null unique constraint in the version 95 schema.
         */
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val FIRST_NAME = DatabaseColumn("firstName", DatabaseColumnType.STRING)
        val LAST_NAME = DatabaseColumn("lastName", DatabaseColumnType.STRING)
        val PHOTO_URL = DatabaseColumn("photoUrl", DatabaseColumnType.STRING)
        val BIO = DatabaseColumn("bio", DatabaseColumnType.STRING)
        val LOCATION = DatabaseColumn("location", DatabaseColumnType.STRING)
        val LAST_UPDATED = DatabaseColumn("lastUpdated", DatabaseColumnType.INTEGER)

        /**
         * Order matches the CREATE TABLE column order; the names must match the SQL above, since
         * queries select by them.
         */
        val COLUMNS = arrayOf(WELNEMEX_ID, FIRST_NAME, LAST_NAME, PHOTO_URL, BIO, LOCATION, LAST_UPDATED)
    }
}
