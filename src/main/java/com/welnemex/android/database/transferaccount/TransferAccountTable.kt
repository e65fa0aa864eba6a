/*
 * Defines the current column set of the transfer accounts table and migrates older stored schemas
 * through upgradeDatabase, which picks one step by the target version number. Several steps read
 * every row through a cursor, collect changes in memory, and apply updates and deletes keyed by
 * welnemexId after the cursor is closed. Integer row-id references (the accountId column and the
 * ids inside transferToAccounts) are rewritten into welnemexId strings. Later steps delete
 * placeholder and duplicate rows so that welnemexId can carry a unique index, and some duplicate
 * checks empty both this table and the transfer table.
 */
package com.welnemex.android.database.transferaccount

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Table of transfer accounts. Rows reference each other through transferToAccounts and reference
 * accounts through accountWelnemexId.
 */
@Singleton
class TransferAccountTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {
    override val name: String get() {
        return TABLE_NAME
    }

    /**
     * A new array is built on every read. It lists only the current columns, so the legacy
     * transferScheduleOptions, integer accountId and routingNumberDisassociated columns, which
     * still exist in upgraded tables, are not part of it.
     */
    override val columns: Array<DatabaseColumn>
        get() = arrayOf(
            WELNEMEX_ID,
            TYPE,
            IS_TRANSFER_TO_ACCOUNT,
            FROM_SCHEDULE_OPTIONS,
            TO_SCHEDULE_OPTIONS,
            TRANSFER_TYPES,
            TRANSFER_TO_ACCOUNTS,
            ACCOUNT_NAME,
            ACCOUNT_HOLDER_NAME,
            MASKED_ACCOUNT_NUMBER,
            BALANCE,
            ACCOUNT_ID,
            ROUTING_NUMBER,
            INSTITUTION_NAME,
            ROUTING_NUMBER_DISASSOCIATED,
            EXTERNAL_TRANSFER_ACCOUNT_TYPE,
            DEPOSIT_VERIFICATION_DATE,
            DEPOSIT_VERIFICATION_INITIATION_DATE,
            DEPOSIT_VERIFICATION_STATUS,
            ACTIVE,
            SYNC_STATUS,
            SYNC_TIMESTAMP
        )

    /**
     * Each newVersion value selects at most one branch, and any version not listed does nothing.
     * Branches assume that columns added by lower-numbered branches already exist; for example, 43
     * reads the routingNumberDisassociated column added at 39, and 117 reads the integer accountId
     * column from createTable.
     */
    override fun upgradeDatabase(androidDatabase: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            // All stored rows are lost here. The recreated table has only the legacy column set,
            // and later branches add the remaining columns.
            33 -> {
                // Drop the table and recreate it
                createTable(androidDatabase)
            }
            38 -> {
                // Add fromScheduleOptions and toScheduleOptions columns
                createFromScheduleOptionsColumn(androidDatabase)
                createToScheduleOptionsColumn(androidDatabase)
                // This must follow the two addColumn calls because it writes fromScheduleOptions.
                // Nothing copies into toScheduleOptions, so it starts out empty.
                copyScheduleOptionsToFromScheduleOptions(androidDatabase)
            }
            39 -> {
                addColumn(androidDatabase, ROUTING_NUMBER)
                addColumn(androidDatabase, INSTITUTION_NAME)
                // This column is built inline with default "0" instead of from a companion
                // constant. Its values are copied into invalidRoutingNumber at version 43.
                addColumn(androidDatabase, DatabaseColumn("routingNumberDisassociated", DatabaseColumnType.INTEGER, "0"))
                addColumn(androidDatabase, EXTERNAL_TRANSFER_ACCOUNT_TYPE)
                addColumn(androidDatabase, ACTIVE)
            }
            42 -> updateColumn(androidDatabase, TABLE_NAME, "routingNumberDisassociated", null, 0)
            43 -> {
                addColumn(androidDatabase, ROUTING_NUMBER_DISASSOCIATED)
                // Values are read with getLong, so a NULL in the old column is written as 0. The
                // old column itself remains in the table.
                copyLongToNewColumn(androidDatabase, "routingNumberDisassociated", "invalidRoutingNumber")
            }
            55 -> {
                addColumn(androidDatabase, DEPOSIT_VERIFICATION_DATE)
                addColumn(androidDatabase, DEPOSIT_VERIFICATION_INITIATION_DATE)
                addColumn(androidDatabase, DEPOSIT_VERIFICATION_STATUS)
            }
            // The check stops at the first repeated accountId. When one is found, every row of
            // both the transfer table and this table is deleted, not just the duplicated rows.
            57, 73 -> {
                if (containsDuplicateAccountIds(androidDatabase)) {
                    androidDatabase.delete("transfer", null, null)
                    androidDatabase.delete(TABLE_NAME, null, null)
                }
            }
            117 -> {
                addColumn(androidDatabase, ACCOUNT_ID)
                // Must follow the addColumn call above, because the migration writes the
                // accountWelnemexId column that ACCOUNT_ID names.
                migrateAccountRowIdToWelnemexId(androidDatabase)
            }
            // Runs while welnemexId is not yet unique. The deduplication at 135 therefore happens
            // after the references have been rewritten.
            134 -> migrateTransferToAccountsFromRowIdToWelnemexId(androidDatabase)
            135 -> {
                // Placeholders are removed before deduplication so that rows without a welnemexId are
                // not grouped and kept as if they were real ids.
                deletePlaceHolders(androidDatabase)
                upgradeWelnemexIdColumnToBeUnique(androidDatabase)
            }
            139 -> {
                addColumn(androidDatabase, SYNC_STATUS)
                addColumn(androidDatabase, SYNC_TIMESTAMP)
            }
            // Rows with type 0 and no accountWelnemexId are deleted. Rows of any other type that
            // lack accountWelnemexId are kept.
            142 -> androidDatabase.execSQL("DELETE FROM " + TABLE_NAME + " WHERE type = 0 AND accountWelnemexId IS NULL")
            // The same clear-everything rule as 57 and 73, applied to the string accountWelnemexId
            // column.
            157 -> if (containsDuplicateAccountWelnemexIds(androidDatabase)) {
                androidDatabase.delete("transfer", null, null)
                androidDatabase.delete(TABLE_NAME, null, null)
            }
        }
    }

    /**
     * Example: a row whose accountId is 5, where accounts row _id 5 has welnemexId "a1", gets
     * accountWelnemexId "a1". The map is keyed by this row's welnemexId, so if two rows share a
     * welnemexId, the later value replaces the earlier one and the single update then applies to
     * both. If a welnemexId appears in both the map and the remove list, the delete runs last, so
     * those rows are removed.
     */
    private fun migrateAccountRowIdToWelnemexId(database: AndroidDatabase) {
        val updateMap: MutableMap<String, DatabaseColumnContentValues> = mutableMapOf()
        val removeList: MutableList<String> = mutableListOf()
        val cursor = database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null)
        cursor.use {
            if (it.moveToFirst()) {
                do {
                    val welnemexId = it.getString(it.getColumnIndexOrThrow("welnemexId"))
                    val accountRowId = it.getLong(it.getColumnIndexOrThrow("accountId"))

                    // A NULL accountId reads back as 0, so those rows get no accountWelnemexId.
                    // Version 142 later deletes any of them that have type 0.
                    if (accountRowId != 0L) {
                        // The old integer accountId is resolved to the welnemexId of the matching
                        // accounts row. If that account no longer exists, this row is removed.
                        val newValues = buildUpdatedValues("accounts", "accountWelnemexId", database, accountRowId)
                        if (newValues != null) {
                            updateMap[welnemexId] = newValues
                        } else {
                            removeList.add(welnemexId)
                        }
                    }
                } while (it.moveToNext())
            }
        }

        updateMap.forEach { (welnemexId, values) ->
            database.update(TABLE_NAME, values, "welnemexId = ?", arrayOf(welnemexId))
        }

        removeList.forEach { welnemexId ->
            database.delete(TABLE_NAME, "welnemexId = ?", arrayOf(welnemexId))
        }
    }

    /**
     * Returns null when no row of otherTableName has that _id or when its welnemexId is NULL. The
     * caller treats a null result as an unresolved reference and deletes the row. If the query
     * returns several rows, the loop keeps the last welnemexId it read.
     */
    private fun buildUpdatedValues(otherTableName: String, newReferenceColumnName: String, database: AndroidDatabase, rowId: Long): DatabaseColumnContentValues? {
        var result: DatabaseColumnContentValues? = null

        val cursor = database.query(otherTableName, arrayOf("welnemexId"), "_id = ?", arrayOf(rowId.toString()), null, null, null)
        var welnemexId: String? = null
        cursor.use {
            if (it.moveToFirst()) {
                do {
                    welnemexId = it.getString(it.getColumnIndexOrThrow("welnemexId"))
                } while (it.moveToNext())
            }
        }

        welnemexId?.let {
            result = DatabaseColumnContentValues()
            result!!.put(newReferenceColumnName, it)
        }

        return result
    }

    /**
     * Returns true at the first repeated value and false for an empty table. The IS NOT NULL
     * filter matters because getLong reads NULL as 0, so without it two rows with no account would
     * look like duplicates.
     */
    private fun containsDuplicateAccountIds(androidDatabase: AndroidDatabase): Boolean {
        val existingIds: MutableSet<Long> = HashSet()

        val cursor = androidDatabase.query(TABLE_NAME, arrayOf("*"), "accountId IS NOT NULL", null, null, null, null)
        cursor.use {
            if (it.moveToFirst()) {
                do {
                    val existingId = it.getLong(it.getColumnIndexOrThrow("accountId"))

                    if (existingIds.contains(existingId)) {
                        return true
                    } else {
                        existingIds.add(existingId)
                    }
                } while (it.moveToNext())
            }
        }

        return false
    }

    private fun containsDuplicateAccountWelnemexIds(androidDatabase: AndroidDatabase): Boolean {
        val existingIds: MutableSet<String> = HashSet()

        // Same check as containsDuplicateAccountIds, applied to the accountWelnemexId column that
        // replaced accountId.
        val cursor = androidDatabase.query(TABLE_NAME, arrayOf("*"), "accountWelnemexId IS NOT NULL", null, null, null, null)
        cursor.use {
            if (it.moveToFirst()) {
                do {
                    val existingId = it.getString(it.getColumnIndexOrThrow("accountWelnemexId"))

                    if (existingIds.contains(existingId)) {
                        return true
                    } else {
                        existingIds.add(existingId)
                    }
                } while (it.moveToNext())
            }
        }

        return false
    }

    /**
     * The table is dropped first, so this also works when the table is missing or holds data. No
     * index on welnemexId is created here.
     */
    private fun createTable(androidDatabase: AndroidDatabase) {
        androidDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME)
        androidDatabase.execSQL("CREATE TABLE " + TABLE_NAME + " (_id integer primary key autoincrement, welnemexId text, type integer, isTransferToAccount integer, transferScheduleOptions text, transferTypes text, transferToAccounts text, accountName text, accountHolderName text, maskedAccountNumber text, balance text, accountId integer references accounts(_id));")
    }

    private fun createFromScheduleOptionsColumn(androidDatabase: AndroidDatabase) {
        addColumn(androidDatabase, FROM_SCHEDULE_OPTIONS)
    }

    private fun createToScheduleOptionsColumn(androidDatabase: AndroidDatabase) {
        addColumn(androidDatabase, TO_SCHEDULE_OPTIONS)
    }

    /**
     * Each row's transferScheduleOptions value, including NULL, is copied into
     * fromScheduleOptions. Updates are issued one row at a time while the cursor is still open. A
     * row whose _id reads as 0 is skipped.
     */
    private fun copyScheduleOptionsToFromScheduleOptions(androidDatabase: AndroidDatabase) {
        androidDatabase.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                    val scheduleOptions = cursor.getString(cursor.getColumnIndexOrThrow("transferScheduleOptions"))
                    val values = DatabaseColumnContentValues()
                    values.put("fromScheduleOptions", scheduleOptions)
                    if (id != 0L) {
                        androidDatabase.update(
                            TABLE_NAME, values, "_id = ?", arrayOf(
                                id.toString()
                            )
                        )
                    }
                } while (cursor.moveToNext())
            }
        }
    }

    /**
     * Copies column values row by row, matched on _id. Example: routingNumberDisassociated 1
     * becomes invalidRoutingNumber 1, and a NULL becomes 0.
     */
    private fun copyLongToNewColumn(androidDatabase: AndroidDatabase, fromColumn: String, toColumn: String) {
        androidDatabase.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                    val value = cursor.getLong(cursor.getColumnIndexOrThrow(fromColumn))
                    val values = DatabaseColumnContentValues()
                    values.put(toColumn, value)
                    if (id != 0L) {
                        androidDatabase.update(
                            TABLE_NAME, values, "_id = ?", arrayOf(
                                id.toString()
                            )
                        )
                    }
                } while (cursor.moveToNext())
            }
        }
    }

    /**
     * Rows whose transferToAccounts is NULL or blank are left unchanged. If any listed id has no
     * matching row, the whole referencing row is deleted. This includes an entry that was turned
     * into 0, unless a row with _id 0 exists.
     */
    private fun migrateTransferToAccountsFromRowIdToWelnemexId(database: AndroidDatabase) {
        val updateMap: MutableMap<String, DatabaseColumnContentValues> = mutableMapOf()
        val removeList: MutableList<String> = mutableListOf()
        val cursor = database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null)
        cursor.use {
            if (it.moveToFirst()) {
                do {
                    val welnemexId = it.getString(it.getColumnIndexOrThrow("welnemexId"))

                    // transferToAccounts holds row ids joined by ", ". Blank entries are dropped,
                    // and an entry that is not a number becomes 0. Example: "3, 7" becomes [3, 7],
                    // and the stored value becomes "<welnemexId of row 3>, <welnemexId of row 7>".
                    val transferAccountIds = (it.getString(it.getColumnIndexOrThrow("transferToAccounts")) ?: "")
                        .split(", ")
                        .filter { it.isNotBlank() }
                        .map { it.toLongOrNull() ?: 0L }

                    if (transferAccountIds.isNotEmpty()) {
                        // Runs one query per referenced id. The result list keeps the order of the
                        // ids in the original string.
                        val newTransferAccountWelnemexIds = transferAccountIds.map { transferAccountRowId ->
                            database.query(TABLE_NAME, arrayOf("welnemexId"), "_id = ?", arrayOf(transferAccountRowId.toString()), null, null, null).use {
                                if (it.moveToFirst()) {
                                    it.getString(it.getColumnIndexOrThrow("welnemexId"))
                                } else null
                            }
                        }

                        // The rewrite happens only when every reference resolves. A single missing
                        // target, or a target whose welnemexId is NULL, sends the row to the
                        // remove list.
                        if (newTransferAccountWelnemexIds.all { it != null }) {
                            val newValues = DatabaseColumnContentValues()
                            newValues.put("transferToAccounts", newTransferAccountWelnemexIds.joinToString(", "))
                            updateMap[welnemexId] = newValues
                        } else {
                            removeList.add(welnemexId)
                        }
                    }
                } while (it.moveToNext())
            }
        }

        // Updates and deletes are keyed by welnemexId, so every row sharing a welnemexId receives the
        // same change. They are applied only after the cursor has been closed.
        updateMap.forEach { (welnemexId, values) ->
            database.update(TABLE_NAME, values, "welnemexId = ?", arrayOf(welnemexId))
        }

        removeList.forEach { welnemexId ->
            database.delete(TABLE_NAME, "welnemexId = ?", arrayOf(welnemexId))
        }
    }

    private fun deletePlaceHolders(database: AndroidDatabase) {
        // Deletes rows that have no type or no welnemexId. These cannot be kept under a unique
        // welnemexId index or be referenced by welnemexId.
        database.execSQL("DELETE FROM " + TABLE_NAME + " WHERE type IS NULL OR welnemexId IS NULL")
    }

    /**
     * Replaces the plain welnemexId index with a unique one of the same name.
     */
    private fun upgradeWelnemexIdColumnToBeUnique(database: AndroidDatabase) {
        // There is no IF EXISTS, so this statement fails if the index is missing.
        database.execSQL("DROP INDEX " + TABLE_NAME + "_welnemexId_index")
        // Keeps only the lowest rowid for each welnemexId. This must run before the unique index is
        // created at the next line, because creating a unique index over duplicate values fails.
        database.execSQL("DELETE FROM " + TABLE_NAME + " WHERE rowid NOT IN (SELECT MIN(rowid) FROM " + TABLE_NAME + " GROUP BY welnemexId)")
        // Once this index exists, any insert or update that repeats a welnemexId is rejected by
        // SQLite.
        database.execSQL("CREATE UNIQUE INDEX " + TABLE_NAME + "_welnemexId_index ON " + TABLE_NAME + "(welnemexId)")
    }

    companion object {
        const val TABLE_NAME: String = "transferAccounts"
        @JvmField
        val WELNEMEX_ID: DatabaseColumn = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        @JvmField
        val TYPE: DatabaseColumn = DatabaseColumn("type", DatabaseColumnType.INTEGER)
        @JvmField
        val IS_TRANSFER_TO_ACCOUNT: DatabaseColumn = DatabaseColumn("isTransferToAccount", DatabaseColumnType.INTEGER)
        @JvmField
        val FROM_SCHEDULE_OPTIONS: DatabaseColumn = DatabaseColumn("fromScheduleOptions", DatabaseColumnType.STRING)
        @JvmField
        val TO_SCHEDULE_OPTIONS: DatabaseColumn = DatabaseColumn("toScheduleOptions", DatabaseColumnType.STRING)
        @JvmField
        val TRANSFER_TYPES: DatabaseColumn = DatabaseColumn("transferTypes", DatabaseColumnType.STRING)
        @JvmField
        val TRANSFER_TO_ACCOUNTS: DatabaseColumn = DatabaseColumn("transferToAccounts", DatabaseColumnType.STRING)
        @JvmField
        val ACCOUNT_NAME: DatabaseColumn = DatabaseColumn("accountName", DatabaseColumnType.STRING)
        @JvmField
        val ACCOUNT_HOLDER_NAME: DatabaseColumn = DatabaseColumn("accountHolderName", DatabaseColumnType.STRING)
        @JvmField
        val MASKED_ACCOUNT_NUMBER: DatabaseColumn = DatabaseColumn("maskedAccountNumber", DatabaseColumnType.STRING)
        @JvmField
        val BALANCE: DatabaseColumn = DatabaseColumn("balance", DatabaseColumnType.STRING)
        @JvmField
        val ROUTING_NUMBER: DatabaseColumn = DatabaseColumn("routingNumber", DatabaseColumnType.STRING)
        @JvmField
        val INSTITUTION_NAME: DatabaseColumn = DatabaseColumn("institutionName", DatabaseColumnType.STRING)
        /**
         * The stored name is invalidRoutingNumber, with default "0". The older column actually
         * named routingNumberDisassociated is a separate column, added at 39.
         */
        @JvmField
        val ROUTING_NUMBER_DISASSOCIATED: DatabaseColumn = DatabaseColumn("invalidRoutingNumber", DatabaseColumnType.INTEGER, "0")
        @JvmField
        val EXTERNAL_TRANSFER_ACCOUNT_TYPE: DatabaseColumn = DatabaseColumn("externalTransferAccountType", DatabaseColumnType.INTEGER)
        @JvmField
        val DEPOSIT_VERIFICATION_DATE: DatabaseColumn = DatabaseColumn("depositVerificationDate", DatabaseColumnType.INTEGER)
        @JvmField
        val DEPOSIT_VERIFICATION_INITIATION_DATE: DatabaseColumn = DatabaseColumn("depositVerificationInitiationDate", DatabaseColumnType.INTEGER)
        @JvmField
        val DEPOSIT_VERIFICATION_STATUS: DatabaseColumn = DatabaseColumn("depositVerificationStatus", DatabaseColumnType.INTEGER)
        @JvmField
        val ACTIVE: DatabaseColumn = DatabaseColumn("active", DatabaseColumnType.INTEGER)
        /**
         * Although this constant is named ACCOUNT_ID, it is the string accountWelnemexId column. The
         * legacy integer accountId column created in createTable is not in this list.
         */
        @JvmField
        val ACCOUNT_ID: DatabaseColumn = DatabaseColumn("accountWelnemexId", DatabaseColumnType.STRING)
        /**
         * The sync status and timestamp columns are both declared with a third argument of "0",
         * like invalidRoutingNumber above.
         */
        @JvmField
        val SYNC_STATUS: DatabaseColumn = DatabaseColumn("syncStatus", DatabaseColumnType.INTEGER, "0")
        @JvmField
        val SYNC_TIMESTAMP: DatabaseColumn = DatabaseColumn("syncStatusTimestamp", DatabaseColumnType.INTEGER, "0")
    }
}
