/*
 * Defines the transactions table's current columns and the upgrade steps that reshape older copies
 * of it. TransactionTable gives its DatabaseTable base the column list and table name, and
 * upgradeDatabase runs the step listed for the version number it receives. Those steps add
 * columns, replace row-id references to merchants, accounts and bills with welnemexId references,
 * delete incomplete rows, make welnemexId unique and turn a sentinel running balance into SQL
 * NULL. Each migrate method reads the whole table through one cursor, collecting updates and
 * deletes keyed by welnemexId, and writes them only after the cursor closes. buildUpdatedValues
 * does the lookup in the other table for each row.
 */
package com.welnemex.android.database.transaction

import android.provider.BaseColumns
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance comes from injection, and schedulerProvider is only handed on to
 * DatabaseTable.
 */
@Singleton
class TransactionTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    /**
     * A new array is built on each access. The merchant, bill and sync columns added by upgrade
     * steps are not in this list.
     */
    override val columns: Array<DatabaseColumn> get() = arrayOf(
        WELNEMEX_ID,
        DATE,
        ACCOUNT_ID,
        AMOUNT,
        TYPE,
        CHECK_NUMBER,
        MEMO,
        FILTERED_MEMO,
        DISPLAY_NAME,
        DISPLAY_CITY,
        DISPLAY_STATE,
        PENDING_STATUS,
        NOTES,
        CURRENCY,
        RUNNING_BALANCE,
        SEQUENCE,
    )

    override val name: String get() = TABLE_NAME

    /**
     * Each call handles one version number, and a number with no branch does nothing. Within a
     * branch the column is added before the migration that fills it, since the migration writes
     * into that column.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            46 -> {
                addColumn(database, RUNNING_BALANCE)
                addColumn(database, SEQUENCE)
            }
            102 -> {
                addColumn(database, MERCHANT_WELNEMEX_ID)
                migrateMerchantRowIdToWelnemexId(database)
            }
            117 -> {
                addColumn(database, ACCOUNT_ID)
                migrateAccountRowIdToWelnemexId(database)
            }
            121 -> {
                addColumn(database, BILL_WELNEMEX_ID)
                migrateBillRowIdToWelnemexId(database)
            }
            133 -> {
                // Rows with a null welnemexId are deleted first, since GROUP BY puts all null
                // welnemexIds in one group and the dedupe step would otherwise keep one of them.
                deletePlaceHolders(database)
                upgradeWelnemexIdIndexToBeUnique(database)
            }
            140 -> {
                addColumn(database, SYNC_STATUS)
                addColumn(database, SYNC_STATUS_TIMESTAMP)
            }
            143 -> {
                // Rows lacking any of account, welnemexId or amount are removed, with no arguments
                // bound.
                val whereClause =
                    "${ACCOUNT_ID.name} IS NULL OR ${WELNEMEX_ID.name} IS NULL OR ${AMOUNT.name} IS NULL"
                database.delete(TABLE_NAME, whereClause, null)
            }
            158 -> replaceGripDecimalNullWithActualNull(database)
        }
    }

    /**
     * The sentinel is the text of Int.MIN_VALUE as a BigDecimal, "-2147483648". runningBalance is
     * a STRING column, so only rows holding exactly that text become NULL, and other balances are
     * untouched.
     */
    private fun replaceGripDecimalNullWithActualNull(database: AndroidDatabase) {
        val contentValues = DatabaseColumnContentValues().apply {
            putNull(RUNNING_BALANCE.name)
        }
        val whereClause = "${RUNNING_BALANCE.name} = ?"
        val gripDecimalNull: String = BigDecimal(Int.MIN_VALUE).toString()
        database.update(TABLE_NAME, contentValues, whereClause, arrayOf(gripDecimalNull))
    }

    private fun migrateMerchantRowIdToWelnemexId(database: AndroidDatabase) {
        val rowsToUpdate = mutableMapOf<String, DatabaseColumnContentValues>()
        val rowsToDelete = mutableListOf<String>()
        database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null).use { allRows ->
            if (allRows.moveToFirst()) {
                do {
                    // This welnemexId is the key for both collected lists, so later writes match
                    // every row that shares it.
                    val welnemexId = allRows.getString(allRows.getColumnIndexOrThrow(WELNEMEX_ID.name))
                    val merchantId =
                        allRows.getLong(allRows.getColumnIndexOrThrow(MERCHANT_ROW_ID))
                    // A zero merchantId marks a row with no merchant reference, and that row is
                    // neither updated nor deleted.
                    if (merchantId != 0L) {
                        val updatedValues =
                            buildUpdatedValues("merchants", MERCHANT_WELNEMEX_ID.name, database, merchantId)
                        if (updatedValues != null) {
                            // Rows with the same welnemexId share one map key, so the last one read
                            // wins.
                            rowsToUpdate[welnemexId] = updatedValues
                        } else {
                            // No merchant row yielded a welnemexId, so the whole transaction is
                            // dropped.
                            rowsToDelete.add(welnemexId)
                        }
                    }
                } while (allRows.moveToNext())
            }
        }
        // Updates and deletes are applied only after the cursor is closed, so the table is never
        // changed while it is being read. Each statement matches by welnemexId, so it hits every row
        // that shares that welnemexId.
        for (rows in rowsToUpdate.entries) {
            database.update(TABLE_NAME, rows.value, "${WELNEMEX_ID.name} =?", arrayOf(rows.key))
        }
        // Deletes run after all updates, so a welnemexId that ended up in both lists through
        // duplicate rows is deleted.
        for (row in rowsToDelete) {
            database.delete(TABLE_NAME, "${WELNEMEX_ID.name} =?", arrayOf(row))
        }
    }

    /**
     * Works like the merchant migration, except that a zero accountId also causes deletion. Every
     * row kept by this step therefore had an account lookup that returned a welnemexId.
     */
    private fun migrateAccountRowIdToWelnemexId(database: AndroidDatabase) {
        val rowsToUpdate = mutableMapOf<String, DatabaseColumnContentValues>()
        val rowsToDelete = mutableListOf<String>()
        database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null).use { allRows ->
            if (allRows.moveToFirst()) {
                do {
                    val welnemexId = allRows.getString(allRows.getColumnIndexOrThrow(WELNEMEX_ID.name))
                    val accountId =
                        allRows.getLong(allRows.getColumnIndexOrThrow(ACCOUNT_ROW_ID))
                    if (accountId != 0L) {
                        val updatedValues =
                            buildUpdatedValues("accounts", ACCOUNT_ID.name, database, accountId)
                        if (updatedValues != null) {
                            rowsToUpdate[welnemexId] = updatedValues
                        } else {
                            rowsToDelete.add(welnemexId)
                        }
                    } else {
                        // Unlike the merchant and bill steps, a transaction with no account
                        // reference is deleted.
                        rowsToDelete.add(welnemexId)
                    }
                } while (allRows.moveToNext())
            }
        }
        for (rows in rowsToUpdate.entries) {
            database.update(TABLE_NAME, rows.value, "${WELNEMEX_ID.name} = ?", arrayOf(rows.key))
        }
        // Runs after the updates, so a welnemexId queued for both update and delete ends up
        // deleted.
        for (row in rowsToDelete) {
            database.delete(TABLE_NAME, "${WELNEMEX_ID.name} = ?", arrayOf(row))
        }
    }

    /**
     * Same flow as the merchant migration: a zero billId leaves the row alone, and a bill that
     * cannot be found deletes the row.
     */
    private fun migrateBillRowIdToWelnemexId(database: AndroidDatabase) {
        val rowsToUpdate = mutableMapOf<String, DatabaseColumnContentValues>()
        val rowsToDelete = mutableListOf<String>()
        database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null).use { allRows ->
            if (allRows.moveToFirst()) {
                do {
                    val welnemexId = allRows.getString(allRows.getColumnIndexOrThrow(WELNEMEX_ID.name))
                    val billId =
                        allRows.getLong(allRows.getColumnIndexOrThrow(BILL_ROW_ID))
                    if (billId != 0L) {
                        val updatedValues =
                            buildUpdatedValues("bills", BILL_WELNEMEX_ID.name, database, billId)
                        if (updatedValues != null) {
                            rowsToUpdate[welnemexId] = updatedValues
                        } else {
                            rowsToDelete.add(welnemexId)
                        }
                    }
                } while (allRows.moveToNext())
            }
        }
        for (rows in rowsToUpdate.entries) {
            database.update(TABLE_NAME, rows.value, "${WELNEMEX_ID.name} = ?", arrayOf(rows.key))
        }

        for (row in rowsToDelete) {
            database.delete(TABLE_NAME, "${WELNEMEX_ID.name} = ?", arrayOf(row))
        }
    }

    /**
     * Uses a ROW ID to query another table and then nests that row's welnemex ID
     * in a ContentValues object to be used when updating the given reference column
     * in the main Transaction table.
     */
    private fun buildUpdatedValues(
        otherTableName: String,
        newReferenceColumnName: String,
        database: AndroidDatabase,
        rowId: Long,
    ): DatabaseColumnContentValues? {
        // Matches the other table's _id against rowId passed as a string argument, and reads only
        // its welnemexId column. The cursor is closed by use below.
        val queryOfOtherTable = database.query(otherTableName, arrayOf(WELNEMEX_ID.name), "${BaseColumns._ID} = ?", arrayOf(rowId.toString()), null, null, null)
        var updatedValues: DatabaseColumnContentValues? = null
        val welnemexId: String? = queryOfOtherTable.use { shortQuery ->
            var tempWelnemexId: String? = null
            if (shortQuery.moveToFirst()) {
                // If several rows match, the last welnemexId read wins. If none match, null is
                // returned and the caller deletes the transaction.
                do {
                    tempWelnemexId = shortQuery.getString(shortQuery.getColumnIndexOrThrow(WELNEMEX_ID.name))
                } while (shortQuery.moveToNext())
            }
            tempWelnemexId
        }
        // A null here comes either from no matching row or from a matching row whose welnemexId is
        // NULL. Both cases return null, which makes the caller delete the transaction.
        if (welnemexId != null) {
            updatedValues = DatabaseColumnContentValues()
            updatedValues.put(newReferenceColumnName, welnemexId)
        }
        return updatedValues
    }

    /**
     * Runs before the dedupe in version 133 and removes rows with no account or no welnemexId.
     * Unlike the version 143 step, it keeps rows with a NULL amount.
     */
    private fun deletePlaceHolders(database: AndroidDatabase) {
        val whereClause = "${ACCOUNT_ID.name} IS NULL OR ${WELNEMEX_ID.name} IS NULL"
        database.delete(TABLE_NAME, whereClause, null)
    }

    private fun upgradeWelnemexIdIndexToBeUnique(database: AndroidDatabase) {
        // The old index is dropped first so it can be recreated as unique once duplicates are
        // gone.
        database.execSQL("DROP INDEX transactions_welnemexId_index")
        // Keeps the lowest rowid for each welnemexId and deletes the rest, because the unique index
        // below cannot be created while duplicates remain.
        val whereClause = "rowid NOT IN (SELECT MIN(rowid) FROM $TABLE_NAME GROUP BY ${WELNEMEX_ID.name})"
        // The returned count is used only to decide whether the user table is reset.
        val duplicateRowsRemovedCount = database.delete(TABLE_NAME, whereClause, null)
        database.execSQL("CREATE UNIQUE INDEX transactions_welnemexId_index ON transactions(welnemexId)")
        // The user table is changed only when at least one duplicate transaction was deleted.
        if (duplicateRowsRemovedCount > 0) clearUserTransactionsUpdatedSinceValue(database)
    }

    private fun clearUserTransactionsUpdatedSinceValue(database: AndroidDatabase) {
        // With no where clause, transactionsUpdatedSince is set to 0 on every row of the user
        // table.
        val values = DatabaseColumnContentValues().apply { put("transactionsUpdatedSince", 0L) }
        database.update("user", values, null, null)
    }

    companion object {
        /**
         * The name is used unquoted in the SQL built above, including the raw index statements
         * that spell out "transactions" directly.
         */
        const val TABLE_NAME = "transactions"
        /**
         * Each column's name string is the SQL column name that the where clauses above
         * interpolate. This column is declared UNIQUE, which the version 133 step enforces on
         * older tables.
         */
        @JvmField val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        @JvmField val DATE = DatabaseColumn("date", DatabaseColumnType.INTEGER, DatabaseColumnConfiguration.INDEXED)
        @JvmField val ACCOUNT_ID = DatabaseColumn("accountWelnemexId", DatabaseColumnType.STRING)
        /**
         * Amounts are stored as text, which is why runningBalance can be compared against the
         * sentinel string in the version 158 step.
         */
        @JvmField val AMOUNT = DatabaseColumn("amount", DatabaseColumnType.STRING)
        @JvmField val TYPE = DatabaseColumn("type", DatabaseColumnType.INTEGER)
        @JvmField val CHECK_NUMBER = DatabaseColumn("checkNumber", DatabaseColumnType.STRING)
        @JvmField val MEMO = DatabaseColumn("memo", DatabaseColumnType.STRING)
        @JvmField val FILTERED_MEMO = DatabaseColumn("filteredMemo", DatabaseColumnType.STRING)
        @JvmField val DISPLAY_NAME = DatabaseColumn("displayName", DatabaseColumnType.STRING)
        @JvmField val DISPLAY_CITY = DatabaseColumn("displayCity", DatabaseColumnType.STRING)
        @JvmField val DISPLAY_STATE = DatabaseColumn("displayState", DatabaseColumnType.STRING)
        @JvmField val PENDING_STATUS = DatabaseColumn("pendingStatus", DatabaseColumnType.INTEGER)
        @JvmField val NOTES = DatabaseColumn("notes", DatabaseColumnType.STRING)
        @JvmField val CURRENCY = DatabaseColumn("currency", DatabaseColumnType.STRING)
        @JvmField val RUNNING_BALANCE = DatabaseColumn("runningBalance", DatabaseColumnType.STRING)
        @JvmField val SEQUENCE = DatabaseColumn("sequence", DatabaseColumnType.INTEGER)
        /**
         * Row-id columns are plain names rather than DatabaseColumns, since this class only reads
         * them through the cursors in the migrations.
         */
        private const val MERCHANT_ROW_ID = "merchantId"
        /**
         * Added and filled only by the version 102 step, and left out of the columns list.
         */
        private val MERCHANT_WELNEMEX_ID = DatabaseColumn("merchantWelnemexId", DatabaseColumnType.STRING)
        private const val ACCOUNT_ROW_ID = "accountId"
        private const val BILL_ROW_ID = "billId"
        private val BILL_WELNEMEX_ID = DatabaseColumn("billWelnemexId", DatabaseColumnType.STRING)
        /**
         * The sync columns are added in the version 140 step and take "0" as a third argument,
         * unlike the other columns.
         */
        private val SYNC_STATUS = DatabaseColumn("syncStatus", DatabaseColumnType.INTEGER, "0")
        private val SYNC_STATUS_TIMESTAMP = DatabaseColumn("syncStatusTimestamp", DatabaseColumnType.INTEGER, "0")
    }
}
