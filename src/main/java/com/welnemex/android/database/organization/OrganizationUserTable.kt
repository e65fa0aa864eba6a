/*
 * Defines the organization user table for the shared table framework: its name, its column list,
 * and the migration steps for each schema version. upgradeDatabase handles one version per call.
 * Version 193 drops any existing table and creates it with six columns, and 194 and 199 then add
 * the remaining three, so the full column set exists only after those steps run in ascending
 * order.
 */
package com.welnemex.android.database.organization

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrganizationUserTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    companion object {
        /**
         * userID is the only column marked UNIQUE; the CREATE statement at 193 also declares it
         * not null.
         */
        val USER_ID = DatabaseColumn("userID", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val FIRST_NAME = DatabaseColumn("firstName", DatabaseColumnType.STRING)
        val LAST_NAME = DatabaseColumn("lastName", DatabaseColumnType.STRING)
        val PREFERRED_NAME = DatabaseColumn("preferredName", DatabaseColumnType.STRING)
        val PHOTO_URL = DatabaseColumn("photoUrl", DatabaseColumnType.STRING)
        val STATUS = DatabaseColumn("status", DatabaseColumnType.INTEGER)
        val ADMIN_LEVEL = DatabaseColumn("adminLevel", DatabaseColumnType.INTEGER)
        val EMAIL = DatabaseColumn("email", DatabaseColumnType.STRING)
        val ALIAS = DatabaseColumn("alias", DatabaseColumnType.STRING)
    }

    /**
     * The getter builds a new array on every read, so a caller that changes the returned array
     * does not change the table's column list.
     */
    override val columns: Array<DatabaseColumn>
        get() = arrayOf(USER_ID, FIRST_NAME, LAST_NAME, PREFERRED_NAME, PHOTO_URL, STATUS, ADMIN_LEVEL, EMAIL, ALIAS)

    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            // The table is dropped first, so upgrading through 193 deletes every stored
            // organization user. The CREATE statement writes its column names as literals, so they
            // must be kept in step with the constants by hand.
            193 -> {
                database.execSQL("DROP TABLE IF EXISTS organizationUserTable")
                database.execSQL("""
                    CREATE TABLE organizationUserTable (
                        userID text not null unique,
                        firstName text,
                        lastName text,
                        photoUrl text,
                        status integer,
                        adminLevel integer
                    )
                """.trimIndent())
            }
            // Adds email and alias to the table created at 193. Versions not listed here match no
            // branch and change nothing.
            194 -> {
                addColumn(database, name, EMAIL)
                addColumn(database, name, ALIAS)
            }
            199 -> {
                addColumn(database, name, PREFERRED_NAME)
            }
        }
    }

    /**
     * Must equal the table name written literally in the 193 SQL, because that SQL does not read
     * this property.
     */
    override val name: String
        get() = "organizationUserTable"
}
