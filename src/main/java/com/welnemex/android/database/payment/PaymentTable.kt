/*
 * Defines the payments table for the app's database framework: its name, its current column set,
 * and the steps that migrate older schemas forward. upgradeDatabase takes a target version and
 * runs at most one matching step, and versions without a step change nothing. The steps build on
 * each other: 86 fills the foreign welnemex ID columns that 89 then filters on, 130 makes
 * welnemexId unique so later steps can update single rows by welnemexId, and 161 and 180 add the
 * string date and payee columns named in the companion object. Steps 89, 99 and 130 also reset
 * paymentsUpdatedSince in the user table so payment data is fetched from scratch.
 */
package com.welnemex.android.database.payment

import android.provider.BaseColumns
import android.util.LongSparseArray
import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType.INTEGER
import com.welnemex.android.database.framework.column.DatabaseColumnType.STRING
import com.welnemex.android.database.framework.column.DatabaseForeignColumn
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.utils.SchedulerProvider
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.LocalDate

@Singleton
class PaymentTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {
    /**
     * Returns the same "payments" name that the raw SQL in the upgrade steps writes out literally,
     * so a rename must change both.
     */
    override val name: String
        get() = TABLE_NAME

    /**
     * A new array is built on every read. It lists the schema after all steps: the date columns
     * are the string LocalDate ones from version 161. Columns that steps here add or read but
     * never drop, such as processDate, estimatedArrival, billWelnemexId and transactionWelnemexId,
     * are left out.
     */
    override val columns: Array<DatabaseColumn> get() = arrayOf(
        WELNEMEX_ID,
        ACCOUNT_WELNEMEX_ID,
        AMOUNT,
        PROCESS_DATE,
        ESTIMATED_ARRIVAL_DATE,
        RUSH_OPTION,
        FEE,
        MEMO,
        COMMENT,
        PAYMENT_METHOD,
        PARTNER_STATUS,
        START_DATE,
        FREQUENCY_TYPE,
        FIRST_DAY_OF_MONTH,
        SECOND_DAY_OF_MONTH,
        EXPIRATION_TYPE,
        NUMBER_OF_OCCURRENCES,
        END_DATE,
        PAYEE_WELNEMEX_ID
    )

    /**
     * Runs one step per call, keyed by the version being reached. Steps that depend on earlier
     * ones, such as 89 on 86 or 180 on 130, only work if the versions are reached in ascending
     * order.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            28 -> upgradeTo28(database)
            80 -> upgradeTo80(database)
            82 -> upgradeTo82(database)
            86 -> upgradeTo86(database)
            89 -> upgradeTo89(database)
            90 -> upgradeTo90(database)
            99 -> upgradeTo99(database)
            // Version 130 is the only step whose method name does not follow the upgradeToN
            // pattern.
            130 -> upgradeWelnemexIdIndexToBeUnique(database)
            161 -> upgradeTo161(database)
            180 -> upgradeTo180(database)
        }
    }

    private fun upgradeTo28(db: AndroidDatabase) {
        updateColumn(db, TABLE_NAME, "estimatedArrival", 0L, null)
    }

    private fun upgradeTo80(db: AndroidDatabase) {
        addColumn(db, TABLE_NAME, DatabaseColumn("memo", STRING))
    }

    private fun upgradeTo82(db: AndroidDatabase) {
        addColumn(db, TABLE_NAME, DatabaseColumn("paymentMethod", INTEGER))
    }

    private fun upgradeTo86(db: AndroidDatabase) {
        addColumn(
            db, TABLE_NAME, DatabaseForeignColumn(
                "accountWelnemexId", STRING, "accounts", "welnemexId"
            )
        )
        // The new welnemex ID columns must exist before the loop below writes into them.
        addColumn(
            db, TABLE_NAME, DatabaseForeignColumn(
                "transactionWelnemexId", STRING, "bills", "welnemexId"
            )
        )
        addColumn(
            db, TABLE_NAME, DatabaseForeignColumn(
                "billWelnemexId", STRING, "bills", "welnemexId"
            )
        )

        // map row IDs to welnemex IDs for each referenced table
        val accountIds = v86ReadIds(db, "accounts")
        val transactionIds = v86ReadIds(db, "transactions")
        val billIds = v86ReadIds(db, "bills")
        // Reads the old row ID foreign keys of each payment and writes the matching welnemex IDs.
        // LongSparseArray.get returns null for a key it does not hold, so a payment whose account
        // or bill row no longer exists gets a null ID, and the version 89 step later deletes it.
        db.query(
            TABLE_NAME, arrayOf(
                BaseColumns._ID, "accountId", "transactionId", "billId"
            ), null, null, null, null, null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val rowId = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID))
                    val accountId = cursor.getLong(cursor.getColumnIndexOrThrow("accountId"))
                    val transactionId = cursor.getLong(cursor.getColumnIndexOrThrow("transactionId"))
                    val billId = cursor.getLong(cursor.getColumnIndexOrThrow("billId"))
                    val contentValues = DatabaseColumnContentValues().apply {
                        put("accountWelnemexId", accountIds.get(accountId))
                        put("transactionWelnemexId", transactionIds.get(transactionId))
                        put("billWelnemexId", billIds.get(billId))
                    }
                    val whereClause = BaseColumns._ID + " = ?"
                    // Rows are matched by `_ID` because no welnemex ID columns were filled in before
                    // this loop.
                    db.update(TABLE_NAME, contentValues, whereClause, arrayOf("$rowId"))
                } while (cursor.moveToNext())
            }
        }
    }

    /**
     * Builds a row ID to `welnemexId` map for one table; an empty table gives an empty map.
     */
    private fun v86ReadIds(db: AndroidDatabase, tableName: String): LongSparseArray<String?> {
        // Keyed by the primitive long row ID; if two rows gave the same _ID, the later put would
        // replace the earlier value.
        val ids: LongSparseArray<String?> = LongSparseArray()
        db.query(tableName, arrayOf(BaseColumns._ID, "welnemexId"), null, null, null, null, null)
            .use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        ids.put(
                            cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID)),
                            cursor.getString(cursor.getColumnIndexOrThrow("welnemexId"))
                        )
                    } while (cursor.moveToNext())
                }
            }
        return ids
    }

    /**
     * Remove any records which do not have an `accountWelnemexId` or `billWelnemexId` value.  Reset payment versions if any
     * payments had to be removed.
     */
    private fun upgradeTo89(db: AndroidDatabase) {
        // Rows left with a null ID by the version 86 step are removed here.
        val deleteWhereClause = "accountWelnemexId IS NULL OR billWelnemexId IS NULL"
        val deletedRows = db.delete(TABLE_NAME, deleteWhereClause, null)
        if (deletedRows > 0) {
            // Takes the _ID of the last user row the cursor returns. With no user rows the value
            // stays null and no reset is written.
            val userId = db.query("user", arrayOf(BaseColumns._ID), null, null, null, null, null)
                .use { cursor ->
                    var lastId: Long? = null
                    if (cursor.moveToFirst()) {
                        do {
                            lastId = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID))
                        } while (cursor.moveToNext())
                    }
                    lastId
                }
            if (userId != null) {
                val contentValues = DatabaseColumnContentValues()
                contentValues.put(BaseColumns._ID, userId)
                contentValues.put("paymentsUpdatedSince", 0L)
                // The update has no where clause, so every user row gets paymentsUpdatedSince set
                // to 0.
                db.update("user", contentValues, null, null)
            }
        }
    }

    private fun upgradeTo90(db: AndroidDatabase) {
        addColumn(db, TABLE_NAME, DatabaseColumn("comment", STRING))
    }

    private fun upgradeTo99(db: AndroidDatabase) {
        addColumn(db, TABLE_NAME, DatabaseColumn("startDate", INTEGER))
        addColumn(db, TABLE_NAME, DatabaseColumn("frequencyType", INTEGER))
        addColumn(db, TABLE_NAME, DatabaseColumn("firstDayOfMonth", INTEGER))
        addColumn(db, TABLE_NAME, DatabaseColumn("secondDayOfMonth", INTEGER))
        addColumn(db, TABLE_NAME, DatabaseColumn("expirationType", INTEGER))
        addColumn(db, TABLE_NAME, DatabaseColumn("numberOfOccurrences", INTEGER))
        addColumn(db, TABLE_NAME, DatabaseColumn("endDate", INTEGER))

        // A row is deleted if its processingState is neither 0 nor 2, or if either old date is
        // null. A row whose processingState is NULL is not matched by the first part, since SQL
        // comparisons with NULL are never true, so it stays unless one of its dates is null.
        db.delete(
            TABLE_NAME,
            "(" + "processingState != 0 AND processingState != 2" +
                    ") OR estimatedArrival IS NULL OR processDate IS NULL",
            null
        )

        // Set each payment's frequency type to 0 and its start date to its process date
        db.query(TABLE_NAME, arrayOf("welnemexId", "processDate"), null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val welnemexId = cursor.getString(cursor.getColumnIndexOrThrow("welnemexId"))
                    // processDate cannot be null here because the delete above removed every row
                    // with a null processDate.
                    val processDate = cursor.getLong(cursor.getColumnIndexOrThrow("processDate"))
                    val contentValues = DatabaseColumnContentValues()
                    contentValues.put("frequencyType", 0)
                    contentValues.put("startDate", processDate)
                    // Matched by `welnemexId`, so rows that share a welnemex ID all take the date of the
                    // last one read.
                    db.update("payments", contentValues, "welnemexId = ?", arrayOf(welnemexId))
                } while (cursor.moveToNext())
            }
        }

        // Reset the payment version information to start fresh
        val userRowId = db.query("user", arrayOf(BaseColumns._ID), null, null, null, null, null)
            .use { cursor ->
                var lastId: Long? = null
                if (cursor.moveToFirst()) {
                    do {
                        lastId = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID))
                    } while (cursor.moveToNext())
                }
                lastId
            }
        // Unlike the version 89 step, this reset runs whether or not the delete removed any rows.
        if (userRowId != null) {
            val contentValues = DatabaseColumnContentValues()
            contentValues.put(BaseColumns._ID, userRowId)
            contentValues.put("paymentsUpdatedSince", 0L)
            db.update("user", contentValues, null, null)
        }
    }

    private fun upgradeWelnemexIdIndexToBeUnique(db: AndroidDatabase) {
        // SQLite requires the index to be removed before changing to unique
        db.execSQL("DROP INDEX payments_welnemexId_index")
        // Rows without a welnemex ID are removed outright and are not counted in `deletedRows`.
        db.delete(TABLE_NAME, "welnemexId IS NULL", null)
        // Keeps the lowest `rowid` per welnemex ID. For example, with rows 3, 7 and 9 sharing "x",
        // row 3 stays and rows 7 and 9 go.
        val deletedRows = db.delete(
            TABLE_NAME,
            "rowid NOT IN (SELECT MIN(rowid) FROM payments GROUP BY welnemexId)",
            null
        )
        // The index is rebuilt only after null and duplicate welnemex IDs are gone, because a
        // unique index cannot be created while two rows share a value.
        db.execSQL("CREATE UNIQUE INDEX payments_welnemexId_index ON payments(welnemexId)")
        // Only the removal of duplicates triggers the reset of the sync marker.
        if (deletedRows > 0) {
            clearUserPaymentsUpdatedSinceValue(db)
        }
    }

    /**
     * Sets paymentsUpdatedSince to 0 on every user row; unlike steps 89 and 99, it does not look
     * up or write the user _ID.
     */
    private fun clearUserPaymentsUpdatedSinceValue(db: AndroidDatabase) {
        val contentValues = DatabaseColumnContentValues()
        contentValues.put("paymentsUpdatedSince", 0L)
        db.update("user", contentValues, null, null)
    }

    private fun upgradeTo161(db: AndroidDatabase) {
        // Uses the companion's current column names, so these are the new LocalDate string
        // columns, not the old timestamp columns read below.
        val columnNames = listOf(
            PROCESS_DATE.columnName,
            ESTIMATED_ARRIVAL_DATE.columnName,
            START_DATE.columnName,
            END_DATE.columnName
        )
        columnNames.forEach { columnName ->
            addColumn(db, TABLE_NAME, DatabaseColumn(columnName, STRING))
        }

        // Convert the old timestamp columns into local date strings
        db.query(
            TABLE_NAME,
            arrayOf("welnemexId", "processDate", "estimatedArrival, startDate", "endDate"),
            null, null, null, null, null).use { cursor ->

            if (cursor.moveToFirst()) {
                do {
                    val welnemexId = cursor.getString("welnemexId")
                    val processDate = cursor.getLong("processDate")
                    val estimatedArrivalDate = cursor.getLong("estimatedArrival")
                    val startDate = cursor.getLong("startDate")
                    // endDate is the only old date read with a null check. A null end date stays
                    // null in endLocalDate, while the other three dates are converted as read.
                    val endDate = if (cursor.isNull(cursor.getColumnIndexOrThrow("endDate"))) null else cursor.getLong("endDate")

                    val contentValues = DatabaseColumnContentValues().apply {
                        // Each timestamp becomes a Joda LocalDate whose toString gives the ISO
                        // year-month-day form. For example, 86,400,000 ms becomes the day after
                        // the epoch day.
                        put("processLocalDate", convertToLocalDate(processDate).toString())
                        put("estimatedArrivalLocalDate", convertToLocalDate(estimatedArrivalDate).toString())
                        put("startLocalDate", convertToLocalDate(startDate).toString())
                        put("endLocalDate", endDate?.let { convertToLocalDate(it).toString() })
                    }

                    val whereClause = "welnemexId = ?"
                    // Matched by welnemexId, which the version 130 step made unique, so each
                    // update reaches one row.
                    db.update(TABLE_NAME, contentValues, whereClause, arrayOf(welnemexId))
                } while (cursor.moveToNext())
            }
        }
    }

    /**
     * Add the `payeeWelnemexId` column and populate it with each payment's `billWelnemexId` value.
     */
    private fun upgradeTo180(db: AndroidDatabase) {
        // Runs after the version 130 step, so each `welnemexId` matches a single row.
        addColumn(db, TABLE_NAME, DatabaseColumn("payeeWelnemexId", STRING))

        db.query(TABLE_NAME, arrayOf("welnemexId", "billWelnemexId"), null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val welnemexId = cursor.getString("welnemexId")
                    // A null billWelnemexId is copied through as a null payee ID.
                    val payeeWelnemexId = cursor.getString("billWelnemexId")
                    val contentValues = DatabaseColumnContentValues().apply {
                        put("payeeWelnemexId", payeeWelnemexId)
                    }
                    db.update(TABLE_NAME, contentValues, "welnemexId = ?", arrayOf(welnemexId))
                } while (cursor.moveToNext())
            }
        }
    }

    /**
     * Reads the millisecond timestamp as a UTC calendar day, not as a day in the device's zone.
     * For example, a value one millisecond before a UTC midnight maps to the day before that
     * midnight, even on a device whose local clock has already passed it.
     */
    private fun convertToLocalDate(date: Long): LocalDate {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.time = Date(date)

        return LocalDate.fromCalendarFields(calendar)
    }

    companion object {
        /**
         * The raw SQL in steps 99 and 130 also writes "payments" literally instead of using this
         * value.
         */
        val TABLE_NAME = "payments"

        @JvmField
        val WELNEMEX_ID = DatabaseColumn("welnemexId", STRING, DatabaseColumnConfiguration.UNIQUE)

        /**
         * The referenced column name comes from AccountTable, so a rename there carries over to
         * this foreign key; the table name "accounts" is still a literal.
         */
        @JvmField
        val ACCOUNT_WELNEMEX_ID: DatabaseColumn = DatabaseForeignColumn(
            "accountWelnemexId", STRING, "accounts", AccountTable.WELNEMEX_ID.columnName
        )

        @JvmField
        val AMOUNT = DatabaseColumn("amount", STRING)

        /**
         * Names the string column added in version 161. It holds the ISO local date, not the old
         * processDate timestamp.
         */
        @JvmField
        val PROCESS_DATE = DatabaseColumn("processLocalDate", STRING)

        @JvmField
        val ESTIMATED_ARRIVAL_DATE = DatabaseColumn("estimatedArrivalLocalDate", STRING)

        @JvmField
        val RUSH_OPTION = DatabaseColumn("rushOption", INTEGER)

        @JvmField
        val FEE = DatabaseColumn("fee", STRING)

        @JvmField
        val MEMO = DatabaseColumn("memo", STRING)

        @JvmField
        val COMMENT = DatabaseColumn("comment", STRING)

        @JvmField
        val PAYMENT_METHOD = DatabaseColumn("paymentMethod", INTEGER)

        @JvmField
        val PARTNER_STATUS = DatabaseColumn("partnerStatus", INTEGER)

        /**
         * Filled by the version 161 step from the old startDate, which the version 99 step first
         * set to each payment's process date.
         */
        @JvmField
        val START_DATE = DatabaseColumn("startLocalDate", STRING)

        @JvmField
        val FREQUENCY_TYPE = DatabaseColumn("frequencyType", INTEGER)

        @JvmField
        val FIRST_DAY_OF_MONTH = DatabaseColumn("firstDayOfMonth", INTEGER)

        @JvmField
        val SECOND_DAY_OF_MONTH = DatabaseColumn("secondDayOfMonth", INTEGER)

        @JvmField
        val EXPIRATION_TYPE = DatabaseColumn("expirationType", INTEGER)

        @JvmField
        val NUMBER_OF_OCCURRENCES = DatabaseColumn("numberOfOccurrences", INTEGER)

        @JvmField
        val END_DATE = DatabaseColumn("endLocalDate", STRING)

        /**
         * Filled from billWelnemexId by the version 180 step.
         */
        @JvmField
        val PAYEE_WELNEMEX_ID = DatabaseColumn("payeeWelnemexId", STRING)
    }
}
