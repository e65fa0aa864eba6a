package com.welnemex.android.database.merchant

import android.util.LongSparseArray
import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.column.DatabaseForeignColumn
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MerchantTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {

    override val name: String
        get() = TABLE_NAME

    override val columns: Array<DatabaseColumn>
        get() = arrayOf(WELNEMEX_ID, NAME, CATEGORY, PHONE, LAT, LON, STREET_ADDRESS, CITY, STATE, ZIP, CROSS_STREET, URL, BILL_PAY_NICKNAME, DEFAULT_BILL_PAY_ACCOUNT_ID, BILL_PAY_PAYEE_SETUP_METHOD, BILL_PAY_PAYEE_PARTNER_STATUS, BILL_PAY_PAYEE_CLASSIFICATION, BILL_PAY_PAYEE_ACCOUNT_NUMBER)

    companion object {
        const val TABLE_NAME = "merchants"

        @JvmField
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)

        @JvmField
        val NAME = DatabaseColumn("name", DatabaseColumnType.STRING)

        @JvmField
        val CATEGORY = DatabaseColumn("category", DatabaseColumnType.STRING)

        @JvmField
        val PHONE = DatabaseColumn("phone", DatabaseColumnType.STRING)

        @JvmField
        val LAT = DatabaseColumn("lat", DatabaseColumnType.INTEGER)

        @JvmField
        val LON = DatabaseColumn("lon", DatabaseColumnType.INTEGER)

        @JvmField
        val STREET_ADDRESS = DatabaseColumn("streetAddress", DatabaseColumnType.STRING)

        @JvmField
        val CITY = DatabaseColumn("city", DatabaseColumnType.STRING)

        @JvmField
        val STATE = DatabaseColumn("state", DatabaseColumnType.STRING)

        @JvmField
        val ZIP = DatabaseColumn("zip", DatabaseColumnType.STRING)

        @JvmField
        val CROSS_STREET = DatabaseColumn("crossStreet", DatabaseColumnType.STRING)

        @JvmField
        val URL = DatabaseColumn("url", DatabaseColumnType.STRING)

        @JvmField
        val BILL_PAY_NICKNAME = DatabaseColumn("billPayNickname", DatabaseColumnType.STRING)
        // Foreign key to the welnemexId column of the accounts table, by name, replacing the numeric
        // account reference that upgradeTo94 migrates.
        @JvmField
        val DEFAULT_BILL_PAY_ACCOUNT_ID: DatabaseColumn = DatabaseForeignColumn("defaultBillPayAccountWelnemexId", DatabaseColumnType.STRING, "accounts", AccountTable.WELNEMEX_ID.columnName)

        @JvmField
        val BILL_PAY_PAYEE_SETUP_METHOD = DatabaseColumn("billPayPayeeSetupMethod", DatabaseColumnType.INTEGER)

        @JvmField
        val BILL_PAY_PAYEE_PARTNER_STATUS = DatabaseColumn("billPayPayeePartnerStatus", DatabaseColumnType.INTEGER)

        @JvmField
        val BILL_PAY_PAYEE_CLASSIFICATION = DatabaseColumn("billPayPayeeClassification", DatabaseColumnType.INTEGER)

        @JvmField
        val BILL_PAY_PAYEE_ACCOUNT_NUMBER = DatabaseColumn("billPayPayeeAccountNumber", DatabaseColumnType.STRING)
    }

    /**
     * Runs only the step for exactly newVersion; any other version changes nothing here.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when(newVersion) {
            6 -> {
                // These names must stay equal to the companion column names, or the live schema
                // and the declared columns drift apart.
                addColumn(database, DatabaseColumn("billPayPayeePartnerStatus", DatabaseColumnType.INTEGER))
                addColumn(database, DatabaseColumn("billPayPayeeClassification", DatabaseColumnType.INTEGER))
            }
            81 -> {
                addColumn(database, DatabaseColumn("billPayPayeeAccountNumber", DatabaseColumnType.STRING))
            }
            94 -> upgradeTo94(database)
            130 -> upgradeWelnemexIdIndexToBeUnique(database)
        }
    }

    // Moves the old numeric account reference over to the account's welnemexId
    private fun upgradeTo94(database: AndroidDatabase) {
        // The new column must exist before the loop below writes into it.
        addColumn(database, DatabaseColumn("defaultBillPayAccountWelnemexId", DatabaseColumnType.STRING))
        // Account _id to welnemexId map, read once so each merchant row needs no extra query.
        val ids = readIds(database, "accounts")
        val cursor = database.query(MerchantTable.TABLE_NAME, arrayOf("_id", "defaultBillPayAccountId"), null, null, null, null, null)
        cursor.use {
            if(it.moveToFirst()) {
                do {
                    val id = it.getLong(it.getColumnIndexOrThrow("_id"))
                    val oldId = it.getLong(it.getColumnIndexOrThrow("defaultBillPayAccountId"))
                    // 0 means no default account, so these rows are left unchanged.
                    if(oldId != 0L) {
                        val contentValues = DatabaseColumnContentValues()
                        // Zeroing the old reference marks the row as migrated. A rerun skips it
                        // and never overwrites the copied welnemexId.
                        contentValues.put("defaultBillPayAccountId", 0L)
                        // An oldId with no matching account gives null from LongSparseArray, so
                        // the new column is stored as null.
                        contentValues.put("defaultBillPayAccountWelnemexId", ids[oldId])
                        database.update(TABLE_NAME, contentValues, "_id = ?", arrayOf(id.toString() + ""))
                    }
                } while(it.moveToNext())
            }
        }
    }

    /**
     * Builds an _id to welnemexId map for any table with those two columns. An empty table gives an
     * empty map.
     */
    private fun readIds(database: AndroidDatabase, tableName: String): android.util.LongSparseArray<String> {
        val ids = android.util.LongSparseArray<String>()
        val cursor = database.query(tableName, arrayOf("_id", "welnemexId"), null, null, null, null, null)
        cursor.use {
            if(it.moveToFirst()) {
                do {
                    ids.put(it.getLong(it.getColumnIndexOrThrow("_id")),
                        it.getString(it.getColumnIndexOrThrow("welnemexId")))
                } while(it.moveToNext())
            }
        }
        return ids
    }

    private fun upgradeWelnemexIdIndexToBeUnique(database: AndroidDatabase) {
        // Rows without a welnemexId are removed outright. The GROUP BY below would otherwise keep one
        // of them.
        database.delete(TABLE_NAME, "welnemexId IS NULL", null)
        // DROP INDEX has no IF EXISTS, so this step requires the old non-unique index to be
        // present.
        database.execSQL("DROP INDEX merchants_welnemexId_index")

        // Keeps the lowest-rowid row for each welnemexId. Rowids 3, 7 and 9 sharing one welnemexId leave
        // only 3. This must run before the unique index is created, or creation fails on the
        // duplicates.
        database.execSQL("DELETE FROM merchants WHERE rowid NOT IN " +
            "(SELECT MIN(rowid) FROM merchants GROUP BY welnemexId)")
        database.execSQL("CREATE UNIQUE INDEX merchants_welnemexId_index ON merchants(welnemexId)")

    }
}
