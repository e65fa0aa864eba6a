/*
 * Declares the six-column schema of the deposits table and applies its data migrations, each keyed
 * by an exact target schema version. upgradeDatabase acts only for versions 104, 116, 126 and 158
 * and does nothing for any other version. The 104 step adds the account id column and then fills
 * it from the depositAccounts table. The 116 step removes rows without an id and duplicate rows
 * before it rebuilds the welnemexId index as unique.
 */
package com.welnemex.android.database.deposit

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

@Singleton
internal class DepositTable @Inject constructor(
        schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {
    override val name: String
        get() = TABLE_NAME

    override val columns: Array<DatabaseColumn>
        get() = arrayOf(
                WELNEMEX_ID,
                DEPOSIT_ACCOUNT_WELNEMEX_ID,
                STATUS,
                AMOUNT,
                ERROR_MESSAGE,
                CREATED_AT
        )

    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        // Each branch matches one exact version, so the order in which the branches are written
        // has no effect.
        when (newVersion) {
            104 -> {
                addColumn(database, DatabaseColumn("depositAccountWelnemexId", DatabaseColumnType.STRING))
                migrateDepositAccountRowIdToWelnemexId(database)
            }
            126 -> {
                // Rows with no amount are deleted rather than given a value.
                database.delete(TABLE_NAME, "${AMOUNT.name} IS NULL", null)
            }
            116 -> upgradeWelnemexIdColumnToBeUnique(database)
            158 -> {
                replaceGripDecimalNullWithZero(database)
            }
        }
    }

    private fun replaceGripDecimalNullWithZero(database: AndroidDatabase) {
        val contentValues = DatabaseColumnContentValues()
        // The compared string is BigDecimal(Integer.MIN_VALUE) written out, "-2147483648". Any
        // amount equal to it becomes "0", the plain form of zero.
        val nullString = BigDecimal(Integer.MIN_VALUE).toString()
        contentValues.put(AMOUNT.name, BigDecimal.ZERO.toPlainString())
        database.update(
                TABLE_NAME,
                contentValues,
                "${AMOUNT.name} = ?",
                arrayOf(nullString)
        )
    }

    private fun upgradeWelnemexIdColumnToBeUnique(database: AndroidDatabase) {
        // Rows with no welnemexId are removed outright. The duplicate pass below would otherwise keep
        // one of them.
        database.execSQL("DELETE FROM $TABLE_NAME WHERE ${WELNEMEX_ID.name} IS NULL")
        // DROP INDEX without IF EXISTS fails unless the old index exists. It is dropped here so
        // that the unique index can reuse its name.
        database.execSQL("DROP INDEX ${TABLE_NAME}_${WELNEMEX_ID.name}_index")

        // Remove duplicate entries, keep first inserted record
        database.execSQL("DELETE FROM $TABLE_NAME WHERE rowid NOT IN (SELECT MIN(rowid) FROM $TABLE_NAME GROUP BY ${WELNEMEX_ID.name})")

        // This only succeeds because duplicates were removed above; any remaining duplicate
        // welnemexId makes CREATE UNIQUE INDEX fail.
        database.execSQL("CREATE UNIQUE INDEX ${TABLE_NAME}_${WELNEMEX_ID.name}_index ON $TABLE_NAME(${WELNEMEX_ID.name})")
    }

    /**
     * Deposits whose rdcAccountId is 0, or has no matching depositAccounts row, are deleted. The
     * rest get depositAccountWelnemexId. Changes are collected and applied only after the cursor is
     * closed.
     */
    private fun migrateDepositAccountRowIdToWelnemexId(database: AndroidDatabase) {
        // The map is keyed by welnemexId, so rows that share an id keep only the last values
        // found. The update by id then writes those values to all of those rows.
        val depositsWithWelnemexId = mutableMapOf<String, DatabaseColumnContentValues>()
        val welnemexIdsToDelete = mutableListOf<String>()

        @Suppress("DEPRECATION")
        database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null).use { cursor ->
            while (cursor.moveToNext()) {
                val welnemexId = cursor.getString(cursor.getColumnIndexOrThrow(WELNEMEX_ID.name))
                val depositAccountRdcAccountId = cursor.getLong(cursor.getColumnIndexOrThrow("rdcAccountId"))

                if (depositAccountRdcAccountId != 0L) {
                    // When the lookup returns values, let yields Unit and the elvis branch is
                    // skipped. A null lookup puts the deposit on the delete list.
                    buildUpdatedValues("depositAccounts", DEPOSIT_ACCOUNT_WELNEMEX_ID.name, database, depositAccountRdcAccountId)
                            ?.let { depositsWithWelnemexId[welnemexId] = it } ?: welnemexIdsToDelete.add(welnemexId)
                } else {
                    welnemexIdsToDelete.add(welnemexId)
                }
            }
        }

        depositsWithWelnemexId.forEach {
            database.update(TABLE_NAME, it.value, "${WELNEMEX_ID.name} = ?", arrayOf(it.key))
        }

        welnemexIdsToDelete.forEach { welnemexId ->
            database.delete(TABLE_NAME, "${WELNEMEX_ID.name} =?", arrayOf(welnemexId))
        }
    }

    // Looks up the welnemexId of the row with the given _id in another table and stores it under newColumn
    private fun buildUpdatedValues(
            otherTable: String,
            newColumn: String,
            database: AndroidDatabase,
            rowId: Long
    ): DatabaseColumnContentValues? {
        // If several rows match, the last one read wins. If no row matches or welnemexId is null,
        // the method returns null and the caller deletes the deposit.
        var otherWelnemexId: String? = null

        @Suppress("DEPRECATION")
        database.query(otherTable, arrayOf("welnemexId"), "_id = ?", arrayOf(rowId.toString()), null, null, null).use { cursor ->
            while (cursor.moveToNext()) {
                otherWelnemexId = cursor.getString(cursor.getColumnIndexOrThrow("welnemexId"))
            }
        }

        val foundWelnemexId = otherWelnemexId ?: return null
        val contentValues = DatabaseColumnContentValues()
        contentValues.put(newColumn, foundWelnemexId)
        return contentValues
    }

    companion object {
        const val TABLE_NAME = "deposits"

        @JvmField
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        @JvmField
        val DEPOSIT_ACCOUNT_WELNEMEX_ID = DatabaseColumn("depositAccountWelnemexId", DatabaseColumnType.STRING)
        @JvmField
        val STATUS = DatabaseColumn("status", DatabaseColumnType.INTEGER)
        @JvmField
        val AMOUNT = DatabaseColumn("amount", DatabaseColumnType.STRING)
        @JvmField
        val ERROR_MESSAGE = DatabaseColumn("errorMessage", DatabaseColumnType.STRING)
        @JvmField
        val CREATED_AT = DatabaseColumn("createdAt", DatabaseColumnType.INTEGER)
    }
}
