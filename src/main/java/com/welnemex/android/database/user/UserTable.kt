/*
 * Defines the schema of the user table: its name, the typed column list, and the migration steps
 * for each target version. upgradeDatabase receives a single version number and applies only the
 * step written for exactly that number. New columns are added with addColumn. Migration 124
 * removes rows with a null welnemexId and duplicate welnemexId rows, then rebuilds the welnemexId
 * index as unique.
 */
package com.welnemex.android.database.user

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so injection hands every consumer the same table object.
 */
@Singleton
class UserTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    override val name: String
        get() = TABLE_NAME

    /**
     * Builds a new array on each access, listing every column declared in the companion; a new
     * column needs an entry here and a migration branch so that existing databases gain it.
     */
    override val columns: Array<DatabaseColumn>
        get() = arrayOf(WELNEMEX_ID,
                PASSCODE,
                FIRST_NAME,
                MIDDLE_NAME,
                LAST_NAME,
                PREFERRED_NAME,
                EMAIL,
                PHONE_NUMBER,
                BUSINESS_NAME,
                STREET_ADDRESS,
                STREET_ADDRESS_2,
                STREET_ADDRESS_3,
                STREET_ADDRESS_4,
                CITY,
                STATE,
                ZIP,
                TRANSACTIONS_UPDATED_SINCE,
                PAYMENTS_UPDATED_SINCE,
                USER_VERIFIED,
                USER_TYPE,
                USER_ADDED_DATE_TIME,
                USERNAME,
                ORGANIZATION_ID,
                USER_ORGANIZATION_STATUS,
                USER_ORGANIZATION_ADMIN_LEVEL)

    /**
     * Each branch matches one exact version, and unmatched versions do nothing. Going from 3 to 5
     * runs the 4 branch only if this is called with 4. The order of branches in the when has no
     * effect on which one runs.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            4 -> {
                addColumn(database, MIDDLE_NAME)
                addColumn(database, PHONE_NUMBER)
                addColumn(database, STREET_ADDRESS)
                addColumn(database, STREET_ADDRESS_2)
                addColumn(database, CITY)
                addColumn(database, STATE)
                addColumn(database, ZIP)
            }
            164 -> {
                addColumn(database, PREFERRED_NAME)
                addColumn(database, USER_ADDED_DATE_TIME)
            }
            201 -> {
                addColumn(database, STREET_ADDRESS_3)
                addColumn(database, STREET_ADDRESS_4)
            }
            178 -> {
                addColumn(database, ORGANIZATION_ID)
                addColumn(database, USER_ORGANIZATION_STATUS)
                addColumn(database, USER_ORGANIZATION_ADMIN_LEVEL)
            }
            // A single column needs no block, unlike the other branches.
            31 -> addColumn(database, USERNAME)
            124 -> {
                // Drop rows without a welnemexId and make the welnemexId index unique.
                deletePlaceHolders(database)
                // Runs after the placeholder deletion, so rows with a null welnemexId are already
                // gone when duplicates are grouped.
                upgradeWelnemexIdIndexToBeUnique(database)
            }
        }
    }

    private fun deletePlaceHolders(database: AndroidDatabase) {
        // The table and column names are literals here, so renaming TABLE_NAME or WELNEMEX_ID will
        // not update this query.
        database.delete("user", "welnemexId IS NULL", null)
    }

    private fun upgradeWelnemexIdIndexToBeUnique(database: AndroidDatabase) {
        // SQLite's DROP INDEX without IF EXISTS fails when the index is absent, so this step
        // requires that user_welnemexId_index already exists.
        database.execSQL("DROP INDEX user_welnemexId_index")
        // Keeps one row per welnemexId, the one with the lowest rowid. For example, rows with rowids
        // 3 and 7 sharing welnemexId "a" leave only rowid 3. Without this step, CREATE UNIQUE INDEX
        // fails on the remaining duplicates.
        database.execSQL("DELETE FROM user WHERE rowid NOT IN (SELECT MIN(rowid) FROM user GROUP BY welnemexId)")
        // Reuses the dropped index name; from here on, inserting a second row with an existing
        // welnemexId fails with a constraint error.
        database.execSQL("CREATE UNIQUE INDEX user_welnemexId_index ON user(welnemexId)")
    }

    companion object {
        /**
         * Returned by the name getter; the migration SQL below writes the same name as literals.
         */
        const val TABLE_NAME = "user"
        /**
         * This is the only column given a configuration beyond its type.
         */
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val PASSCODE = DatabaseColumn("passcode", DatabaseColumnType.STRING)
        val FIRST_NAME = DatabaseColumn("firstName", DatabaseColumnType.STRING)
        val MIDDLE_NAME = DatabaseColumn("middleName", DatabaseColumnType.STRING)
        val LAST_NAME = DatabaseColumn("lastName", DatabaseColumnType.STRING)
        val PREFERRED_NAME = DatabaseColumn("preferredName", DatabaseColumnType.STRING)
        val EMAIL = DatabaseColumn("email", DatabaseColumnType.STRING)
        val PHONE_NUMBER = DatabaseColumn("phoneNumber", DatabaseColumnType.STRING)
        val BUSINESS_NAME = DatabaseColumn("businessName", DatabaseColumnType.STRING)
        val STREET_ADDRESS = DatabaseColumn("streetAddress", DatabaseColumnType.STRING)
        val STREET_ADDRESS_2 = DatabaseColumn("streetAddress2", DatabaseColumnType.STRING)
        val STREET_ADDRESS_3 = DatabaseColumn("streetAddress3", DatabaseColumnType.STRING)
        val STREET_ADDRESS_4 = DatabaseColumn("streetAddress4", DatabaseColumnType.STRING)
        val CITY = DatabaseColumn("city", DatabaseColumnType.STRING)
        val STATE = DatabaseColumn("state", DatabaseColumnType.STRING)
        val ZIP = DatabaseColumn("zip", DatabaseColumnType.STRING)
        /**
         * The two updated-since columns are INTEGER, unlike the STRING columns around them.
         */
        val TRANSACTIONS_UPDATED_SINCE = DatabaseColumn("transactionsUpdatedSince", DatabaseColumnType.INTEGER)
        val PAYMENTS_UPDATED_SINCE = DatabaseColumn("paymentsUpdatedSince", DatabaseColumnType.INTEGER)
        val USER_VERIFIED = DatabaseColumn("userVerified", DatabaseColumnType.INTEGER)
        val USER_TYPE = DatabaseColumn("userType", DatabaseColumnType.INTEGER)
        val USER_ADDED_DATE_TIME = DatabaseColumn("userAddedDateTime", DatabaseColumnType.INTEGER)
        val USERNAME = DatabaseColumn("username", DatabaseColumnType.STRING)
        val ORGANIZATION_ID = DatabaseColumn("organizationId", DatabaseColumnType.STRING)
        val USER_ORGANIZATION_STATUS = DatabaseColumn("userOrganizationStatus", DatabaseColumnType.INTEGER)
        val USER_ORGANIZATION_ADMIN_LEVEL = DatabaseColumn("userOrganizationAdminLevel", DatabaseColumnType.INTEGER)
    }
}
