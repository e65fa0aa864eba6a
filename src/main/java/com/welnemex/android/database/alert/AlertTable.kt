/*
 * Defines the alerts table's schema and the upgrade steps that bring older alert data to the
 * current layout. The companion object holds the column definitions. `columns` returns them in a
 * fixed order, and several upgrade branches reuse the same objects when adding columns.
 * `upgradeDatabase` picks a branch by target version and calls private helpers. These helpers add
 * columns, delete rows, renumber integer type codes, or replace row-id links to other tables with
 * those rows' welnemexId strings. Every link migration scans all alerts, resolves each link
 * through `buildUpdatedValues`, buffers the writes, and applies the updates and then the deletes
 * after the cursor closes.
 */
package com.welnemex.android.database.alert

import android.content.ContentValues
import android.database.Cursor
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

/**
 * Injected as one shared instance; the `SchedulerProvider` is only passed on to `DatabaseTable`.
 */
@Singleton
class AlertTable @Inject constructor(schedulerProvider: SchedulerProvider) :
    DatabaseTable(schedulerProvider) {

    companion object {
        const val TABLE_NAME = "alerts"

        /**
         * WELNEMEX_ID is the key that the row-id-to-welnemexId migrations update and delete by. Version
         * 115 rebuilds its unique index on the alerts table.
         */
        @JvmField
        val WELNEMEX_ID = DatabaseColumn(
            "welnemexId",
            DatabaseColumnType.STRING,
            DatabaseColumnConfiguration.UNIQUE
        )
        /**
         * `populateReadAtColumn` copies this value into originallyReadAt for alerts that were
         * marked read when version 16 ran.
         */
        @JvmField
        val DATE = DatabaseColumn("date", DatabaseColumnType.INTEGER)
        @JvmField
        val NAME = DatabaseColumn("name", DatabaseColumnType.STRING)
        @JvmField
        val MESSAGE = DatabaseColumn("message", DatabaseColumnType.STRING)
        @JvmField
        val EXPIRATION_DATE = DatabaseColumn("expirationDate", DatabaseColumnType.INTEGER)
        @JvmField
        val ALERT_TYPE = DatabaseColumn("alertType", DatabaseColumnType.STRING)
        /**
         * `upgradeToVersion16` treats only a value of 1 as read; any other value leaves
         * originallyReadAt untouched.
         */
        @JvmField
        val READ = DatabaseColumn("read", DatabaseColumnType.INTEGER, "0")
        @JvmField
        val DEEP_LINK = DatabaseColumn("deepLink", DatabaseColumnType.STRING)
        @JvmField
        val SYNC_STATUS = DatabaseColumn("syncStatus", DatabaseColumnType.INTEGER, "0")
        /**
         * The stored column name is "syncStatusTimestamp", not the constant's name, so queries
         * should use `SYNC_TIMESTAMP.name` rather than a hand-written literal.
         */
        @JvmField
        val SYNC_TIMESTAMP = DatabaseColumn("syncStatusTimestamp", DatabaseColumnType.INTEGER, "0")
    }

    override val name: String
        get() = TABLE_NAME

    /**
     * Builds a new array on every access, listing the ten companion columns; the 137 and 182
     * branches add four of these same objects to older tables.
     */
    override val columns: Array<DatabaseColumn> get() {
        return arrayOf(
            WELNEMEX_ID,
            DATE,
            NAME,
            MESSAGE,
            EXPIRATION_DATE,
            ALERT_TYPE,
            READ,
            DEEP_LINK,
            SYNC_STATUS,
            SYNC_TIMESTAMP
        )
    }

    /**
     * Each branch handles exactly one version number, and any other `newVersion` leaves the table
     * unchanged. Later branches assume the schema left by earlier ones; for example, 128 reads
     * externalTransferAccountId, which is added at 50.
     */
    public override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            16 -> {
                // originallyReadAt is created only here, with `Int.MIN_VALUE` as its third
                // argument, and is not part of `columns`.
                val originallyReadAtColumn =
                    DatabaseColumn(
                        "originallyReadAt",
                        DatabaseColumnType.INTEGER,
                        Int.MIN_VALUE.toString()
                    )
                addColumn(database, originallyReadAtColumn)
                // Must follow `addColumn`, since `upgradeToVersion16` writes originallyReadAt and
                // that column would not exist yet otherwise.
                upgradeToVersion16(database)
            }

            // Only the message column is rewritten: NULL messages become empty strings and
            // non-null ones are untouched.
            25 -> replaceNullWithEmptyStringForColumn(database, MESSAGE.name)
            50 -> {
                val externalTransferAccountColumn = DatabaseForeignColumn(
                    "externalTransferAccountId",
                    DatabaseColumnType.INTEGER,
                    "transferAccounts",
                    "_id"
                )
                // The new column references transferAccounts._id. It is filled with row ids here
                // and later converted to welnemexIds at version 128.
                addColumn(database, externalTransferAccountColumn)
            }

            62 -> {
                // The deletes must come first. Otherwise `migrateExistingAlertTypes` would move
                // old type 5 rows to 3 and old type 7 rows to 5, mixing them with the renumbered
                // type 6 rows.
                removeUnknownAndNeedsUserInterventionAlertTypeRows(database)
                migrateExistingAlertTypes(database)
            }

            92 -> {
                // The column must exist before the call below fills it from messages.welnemexId;
                // that call also deletes alerts whose message cannot be resolved.
                addColumn(database, DatabaseColumn("messageWelnemexId", DatabaseColumnType.STRING))
                migrateMessageRowIdToWelnemexId(database)
            }

            96 -> {
                // Same order as at 92: `migratePaymentRowIdToWelnemexId` updates
                // paymentWelnemexId, so the column is added first.
                addColumn(database, DatabaseColumn("paymentWelnemexId", DatabaseColumnType.STRING))
                migratePaymentRowIdToWelnemexId(database)
            }

            // Versions 101 and 103 renumber the same codes, so 103 relies on 101's result. 101
            // deletes 7 and shifts 8 and 9 to 7 and 8; 103 then deletes 6 and shifts 7 and 8 to 6
            // and 7.
            101 -> removePaymentProcessingAlertTypeRowsAndMigrateOtherTypes(database)
            103 -> removeMessageAlertTypeRowsAndMigrateOtherTypes(database)
            115 -> {
                // NULL welnemexIds are removed here rather than by the GROUP BY pass below, which
                // would put all NULL welnemexIds in one group and keep one of those rows.
                database.delete(TABLE_NAME, "name IS NULL OR welnemexId IS NULL", null)
                // CREATE UNIQUE INDEX fails while duplicate welnemexIds remain, so the index is
                // dropped and rebuilt only after the duplicate delete below.
                database.execSQL("DROP INDEX ${TABLE_NAME}_welnemexId_index")
                // Alerts could be duplicated in the table, so get the minimum row
                // with a group by limiting results to 1 per welnemexId
                database.execSQL(
                    "DELETE FROM $TABLE_NAME WHERE rowid NOT IN " +
                            "(SELECT MIN(rowid) " +
                            "FROM $TABLE_NAME " +
                            "GROUP BY welnemexId)"
                )
                // This succeeds only because every welnemexId is now unique. For example, rows with
                // rowid 3, 8 and 12 sharing one welnemexId leave only row 3.
                database.execSQL(
                    "CREATE UNIQUE INDEX ${TABLE_NAME}_welnemexId_index " +
                            "ON $TABLE_NAME(${WELNEMEX_ID.name})"
                )
            }

            117 -> {
                addColumn(database, DatabaseColumn("accountWelnemexId", DatabaseColumnType.STRING))
                migrateAccountRowIdToWelnemexId(database)
            }

            121 -> {
                addColumn(database, DatabaseColumn("billWelnemexId", DatabaseColumnType.STRING))
                migrateBillRowIdToWelnemexId(database)
            }

            128 -> {
                addColumn(
                    database,
                    DatabaseColumn("transactionWelnemexId", DatabaseColumnType.STRING)
                )
                addColumn(
                    database,
                    DatabaseColumn("externalTransferAccountWelnemexId", DatabaseColumnType.STRING)
                )
                // The transaction pass applies its deletes before the transfer-account pass
                // queries, so alerts it removes are not scanned again. Each pass writes only its
                // own column, so an alert linked to both keeps both values.
                migrateTransactionRowIdToWelnemexId(database)
                migrateExternalTransferAccountRowIdToWelnemexId(database)
            }

            137 -> {
                // Reuses the companion column objects, so the added names and types match those
                // listed in `columns`.
                addColumn(database, SYNC_STATUS)
                addColumn(database, SYNC_TIMESTAMP)
            }

            182 -> {
                // Every alert row is deleted before `ALERT_TYPE` and `DEEP_LINK` are added, so no
                // existing row needs values for the new columns.
                database.delete(TABLE_NAME, null, null)
                addColumn(database, ALERT_TYPE)
                addColumn(database, DEEP_LINK)
            }
        }
    }

    /**
     * Drops type 7 and closes the gap. With i ascending, 8 becomes 7 and then 9 becomes 8. Running
     * 9 first would turn old 9s into 8s that the i = 8 step would then move again to 7.
     */
    private fun removePaymentProcessingAlertTypeRowsAndMigrateOtherTypes(database: AndroidDatabase) {
        // Remove all rows of this type
        database.delete(
            TABLE_NAME,
            "type = ?",
            Array(1) { 7.toString() }
        )
        // One instance serves every iteration; each `put` replaces the previous "type" value
        // before its update.
        val contentValues = DatabaseColumnContentValues()
        // Types (8) and (9) shift down by one
        for (i in 8..9) {
            contentValues.put("type", i - 1)
            database.update(
                TABLE_NAME,
                contentValues,
                "type = ?",
                Array(1) { i.toString() }
            )
        }
    }

    /**
     * Drops type 6 and renumbers 7 to 6 and then 8 to 7. Ascending order matters for the same
     * reason as in the version 101 helper: a descending loop would move old 8s twice.
     */
    private fun removeMessageAlertTypeRowsAndMigrateOtherTypes(database: AndroidDatabase) {
        // Remove all rows of this type
        database.delete(
            TABLE_NAME,
            "type = ?",
            Array(1) { 6.toString() }
        )
        val contentValues = DatabaseColumnContentValues()
        // Disclaimers which use to be (7) will now be (6), and so on...
        for (i in 7..8) {
            contentValues.put("type", i - 1)
            database.update(
                TABLE_NAME,
                contentValues,
                "type = ?",
                Array(1) { i.toString() }
            )
        }
    }

    /**
     * Changes are collected while the cursor is open and written only after it closes. An alert
     * whose message id is 0 is left unchanged. An alert whose linked message yields no welnemexId is
     * deleted.
     */
    private fun migrateMessageRowIdToWelnemexId(database: AndroidDatabase) {
        // Keyed by the alert's welnemexId. Each value holds only messageWelnemexId, so the update
        // touches no other column of the alert.
        val alertsContentValues = mutableMapOf<String, DatabaseColumnContentValues>()
        // Use a list to prevent a ConcurrentModificationException
        var alertsToRemove = mutableListOf<String>()
        database.query(
            tableName = TABLE_NAME,
            columns = arrayOf("*"),
            whereClause = null,
            whereArgs = null,
            groupBy = null,
            having = null,
            orderedBy = null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val welnemexId = cursor.getString(cursor.getColumnIndexOrThrow("welnemexId"))
                    // The query selects every column, and `getColumnIndexOrThrow` throws if the
                    // table has no messageId column.
                    val messageId = cursor.getLong(cursor.getColumnIndexOrThrow("messageId"))
                    if (messageId != 0L) {
                        val contentValues = buildUpdatedValues(
                            "messages",
                            "messageWelnemexId",
                            database,
                            messageId
                        )

                        if (contentValues != null) {
                            // The map is keyed by welnemexId, so rows sharing an id keep only the
                            // last value seen, and the update below then applies it to all of
                            // them.
                            alertsContentValues[welnemexId] = contentValues
                        } else {
                            alertsToRemove.add(welnemexId)
                        }
                    }
                } while (cursor.moveToNext())
            }
        }

        // Runs only after `use` has closed the cursor, and updates every alert row that carries
        // the given welnemexId.
        alertsContentValues.forEach { (welnemexId, cv) ->
            database.update(
                TABLE_NAME,
                cv,
                "welnemexId = ?",
                Array(1) { welnemexId }
            )
        }
        // Deletes match on welnemexId, so every row sharing that id is removed, including one an
        // update above has just filled.
        alertsToRemove.forEach { welnemexId ->
            database.delete(
                TABLE_NAME,
                "welnemexId =?",
                Array(1) { welnemexId }
            )
        }
    }

    /**
     * Same pattern as the message migration, for payments: 0 means no link, and a missing welnemexId
     * deletes the alert.
     */
    private fun migratePaymentRowIdToWelnemexId(database: AndroidDatabase) {
        val alertsContentValues = mutableMapOf<String, DatabaseColumnContentValues>()
        // Use a list to prevent a ConcurrentModificationException
        var alertsToRemove = mutableListOf<String>()
        database.query(
            tableName = TABLE_NAME,
            columns = arrayOf("*"),
            whereClause = null,
            whereArgs = null,
            groupBy = null,
            having = null,
            orderedBy = null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val welnemexId = cursor.getString(cursor.getColumnIndexOrThrow("welnemexId"))
                    val paymentId = cursor.getLong(cursor.getColumnIndexOrThrow("paymentId"))
                    // Alerts with paymentId 0 go into neither collection, so neither the update
                    // nor the delete pass touches them.
                    if (paymentId != 0L) {
                        val contentValues = buildUpdatedValues(
                            "payments",
                            "paymentWelnemexId",
                            database,
                            paymentId
                        )

                        if (contentValues != null) {
                            alertsContentValues[welnemexId] = contentValues
                        } else {
                            alertsToRemove.add(welnemexId)
                        }
                    }
                } while (cursor.moveToNext())
            }
        }

        alertsContentValues.forEach { (welnemexId, cv) ->
            database.update(
                TABLE_NAME,
                cv,
                "welnemexId = ?",
                Array(1) { welnemexId }
            )
        }
        alertsToRemove.forEach { welnemexId ->
            database.delete(
                TABLE_NAME,
                "welnemexId =?",
                Array(1) { welnemexId }
            )
        }
    }

    /**
     * Converts each alert's accountId into the welnemexId of the accounts row with that _id and
     * writes it to accountWelnemexId. An id of 0 is skipped, and an unresolved id queues the alert
     * for deletion after the cursor closes.
     */
    private fun migrateAccountRowIdToWelnemexId(database: AndroidDatabase) {
        val alertsContentValues = mutableMapOf<String, DatabaseColumnContentValues>()
        // Use a list to prevent a ConcurrentModificationException
        var alertsToRemove = mutableListOf<String>()
        database.query(
            tableName = TABLE_NAME,
            columns = arrayOf("*"),
            whereClause = null,
            whereArgs = null,
            groupBy = null,
            having = null,
            orderedBy = null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val welnemexId = cursor.getString(cursor.getColumnIndexOrThrow("welnemexId"))
                    val accountId = cursor.getLong(cursor.getColumnIndexOrThrow("accountId"))
                    if (accountId != 0L) {
                        val contentValues = buildUpdatedValues(
                            "accounts",
                            "accountWelnemexId",
                            database,
                            accountId
                        )

                        if (contentValues != null) {
                            alertsContentValues[welnemexId] = contentValues
                        } else {
                            alertsToRemove.add(welnemexId)
                        }
                    }
                } while (cursor.moveToNext())
            }
        }

        alertsContentValues.forEach { (welnemexId, cv) ->
            database.update(
                TABLE_NAME,
                cv,
                "welnemexId = ?",
                Array(1) { welnemexId }
            )
        }
        alertsToRemove.forEach { welnemexId ->
            database.delete(
                TABLE_NAME,
                "welnemexId = ?",
                Array(1) { welnemexId }
            )
        }
    }

    /**
     * For example, an alert with billId 42 gets billWelnemexId set from the bills row whose _id is
     * 42. It is deleted instead if that row is missing or its welnemexId is NULL.
     */
    private fun migrateBillRowIdToWelnemexId(database: AndroidDatabase) {
        val alertsContentValues = mutableMapOf<String, DatabaseColumnContentValues>()
        // Use a list to prevent a ConcurrentModificationException
        var alertsToRemove = mutableListOf<String>()
        database.query(
            tableName = TABLE_NAME,
            columns = arrayOf("*"),
            whereClause = null,
            whereArgs = null,
            groupBy = null,
            having = null,
            orderedBy = null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val welnemexId = cursor.getString(cursor.getColumnIndexOrThrow("welnemexId"))
                    val billId = cursor.getLong(cursor.getColumnIndexOrThrow("billId"))
                    if (billId != 0L) {
                        val contentValues = buildUpdatedValues(
                            "bills",
                            "billWelnemexId",
                            database,
                            billId
                        )

                        if (contentValues != null) {
                            alertsContentValues[welnemexId] = contentValues
                        } else {
                            alertsToRemove.add(welnemexId)
                        }
                    }
                } while (cursor.moveToNext())
            }
        }

        alertsContentValues.forEach { (welnemexId, cv) ->
            database.update(
                TABLE_NAME,
                cv,
                "welnemexId = ?",
                Array(1) { welnemexId }
            )
        }
        alertsToRemove.forEach { welnemexId ->
            database.delete(
                TABLE_NAME,
                "welnemexId = ?",
                Array(1) { welnemexId }
            )
        }
    }

    /**
     * Runs at version 128 before the transfer-account pass, resolving transactionId against the
     * transactions table into transactionWelnemexId.
     */
    private fun migrateTransactionRowIdToWelnemexId(database: AndroidDatabase) {
        val alertsContentValues = mutableMapOf<String, DatabaseColumnContentValues>()
        // Use a list to prevent a ConcurrentModificationException
        var alertsToRemove = mutableListOf<String>()
        database.query(
            tableName = TABLE_NAME,
            columns = arrayOf("*"),
            whereClause = null,
            whereArgs = null,
            groupBy = null,
            having = null,
            orderedBy = null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val welnemexId = cursor.getString(cursor.getColumnIndexOrThrow("welnemexId"))
                    val transactionId = cursor.getLong(cursor.getColumnIndexOrThrow("transactionId"))
                    if (transactionId != 0L) {
                        val contentValues = buildUpdatedValues(
                            "transactions",
                            "transactionWelnemexId",
                            database,
                            transactionId
                        )

                        if (contentValues != null) {
                            alertsContentValues[welnemexId] = contentValues
                        } else {
                            alertsToRemove.add(welnemexId)
                        }
                    }
                } while (cursor.moveToNext())
            }
        }

        alertsContentValues.forEach { (welnemexId, cv) ->
            database.update(
                TABLE_NAME,
                cv,
                "welnemexId = ?",
                Array(1) { welnemexId }
            )
        }
        alertsToRemove.forEach { welnemexId ->
            database.delete(
                TABLE_NAME,
                "welnemexId = ?",
                Array(1) { welnemexId }
            )
        }
    }

    private fun migrateExternalTransferAccountRowIdToWelnemexId(database: AndroidDatabase) {
        val alertsContentValues = mutableMapOf<String, DatabaseColumnContentValues>()
        // Use a list to prevent a ConcurrentModificationException
        var alertsToRemove = mutableListOf<String>()
        database.query(
            tableName = TABLE_NAME,
            columns = arrayOf("*"),
            whereClause = null,
            whereArgs = null,
            groupBy = null,
            having = null,
            orderedBy = null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val welnemexId = cursor.getString(cursor.getColumnIndexOrThrow("welnemexId"))
                    // Reads the integer column added at version 50 and resolves it against
                    // transferAccounts._id.
                    val externalTransferAccountId = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            "externalTransferAccountId"
                        )
                    )
                    if (externalTransferAccountId != 0L) {
                        val contentValues = buildUpdatedValues(
                            "transferAccounts",
                            "externalTransferAccountWelnemexId",
                            database,
                            externalTransferAccountId
                        )

                        if (contentValues != null) {
                            alertsContentValues[welnemexId] = contentValues
                        } else {
                            alertsToRemove.add(welnemexId)
                        }
                    }
                } while (cursor.moveToNext())
            }
        }

        alertsContentValues.forEach { (welnemexId, cv) ->
            database.update(
                TABLE_NAME,
                cv,
                "welnemexId = ?",
                Array(1) { welnemexId }
            )
        }
        alertsToRemove.forEach { welnemexId ->
            database.delete(
                TABLE_NAME,
                "welnemexId = ?",
                Array(1) { welnemexId }
            )
        }
    }

    // Looks up the welnemexId of a single row in another table; fails if more than one row matches.
    private fun buildUpdatedValues(
        otherTable: String,
        newColumn: String,
        db: AndroidDatabase,
        rowId: Long
    ): DatabaseColumnContentValues? {
        // Stays null unless a matching row is read.
        var welnemexId: String? = null
        db.query(
            tableName = otherTable,
            columns = arrayOf(WELNEMEX_ID.name),
            whereClause = "_id = ?",
            whereArgs = Array(1) { rowId.toString() },
            groupBy = null,
            having = null,
            orderedBy = null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // Evaluated on the first pass, before any value is read, so a result of two or
                    // more rows throws `IllegalStateException` out of the upgrade instead of
                    // picking one.
                    check(cursor.count <= 1) { "Cannot convert multiple rows to single item." }
                    welnemexId =
                        cursor.getString(cursor.getColumnIndexOrThrow(WELNEMEX_ID.name))
                } while (cursor.moveToNext())
            }
        }
        // Returns null when no row has that _id or its welnemexId is NULL. Callers treat null as
        // "delete the alert".
        return welnemexId?.let { id ->
            DatabaseColumnContentValues().apply {
                // The returned values hold only this one caller-named column, for example
                // messageWelnemexId, which is why callers can update without overwriting other
                // columns.
                put(newColumn, id)
            }
        }
    }

    /**
     * Only rows whose column IS NULL are updated. The column name is placed into the where clause
     * directly because SQL placeholders bind values, not identifiers.
     */
    private fun replaceNullWithEmptyStringForColumn(database: AndroidDatabase, columnToFix: String) {
        val updateValues =
            ContentValues().apply { put(columnToFix, "") }
        database.update(
            table = TABLE_NAME,
            values = updateValues,
            whereClause = "$columnToFix IS NULL",
            whereArgs = null
        )
    }

    /**
     * Issues two separate deletes, for type 5 and type 7. Version 62 runs this before
     * `migrateExistingAlertTypes`.
     */
    private fun removeUnknownAndNeedsUserInterventionAlertTypeRows(database: AndroidDatabase) {
        // Unknown Values
        database.delete(
            TABLE_NAME,
            "type = ?",
            Array(1) { 5.toString() }
        )
        // User Intervention
        database.delete(
            TABLE_NAME,
            "type = ?",
            Array(1) { 7.toString() }
        )
    }

    /**
     * Mapping for i in 5..11: 6 to 5, 8 to 6, 9 to 7, 10 to 8, 11 to 9. Codes 5 and 7 would map to
     * 3 and 5, but no such rows remain after the deletes. Ascending order keeps a moved row from
     * matching a later step, since each new value is below every remaining i.
     */
    private fun migrateExistingAlertTypes(database: AndroidDatabase) {
        val contentValues = DatabaseColumnContentValues()
        for (i in 5..11) {
            // Type (6) shifts down by one, all other types by two
            val newAlertTypeValue = if (i == 6) i - 1 else i - 2
            // The shared instance's "type" is overwritten on each pass, so each update writes only
            // the value for the current i.
            contentValues.put("type", newAlertTypeValue)
            database.update(
                TABLE_NAME,
                contentValues,
                "type = ?",
                Array(1) { i.toString() }
            )
        }
    }

    private fun upgradeToVersion16(database: AndroidDatabase) {
        // Only rows whose read value is 1 get originallyReadAt set to their date; all other rows
        // keep the value `addColumn` gave them.
        database.query(
            tableName = TABLE_NAME,
            columns = arrayOf("*"),
            whereClause = null,
            whereArgs = null,
            groupBy = null,
            having = null,
            orderedBy = null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val readColumnValue = cursor.getInt(cursor.getColumnIndexOrThrow(READ.name))
                    if (readColumnValue == 1) {
                        // Writes happen while this cursor is still open, one row at a time, unlike
                        // the welnemexId migrations that buffer their writes.
                        populateReadAtColumn(cursor, database)
                    }
                } while (cursor.moveToNext())
            }
        }
    }

    private fun populateReadAtColumn(cursor: Cursor, database: AndroidDatabase) {
        // For example, a read alert with date 1500 and _id 4 gets originallyReadAt 1500 on the row
        // whose _id is 4.
        val dateColumnValue = cursor.getLong(cursor.getColumnIndexOrThrow(DATE.name))
        val contentValues = DatabaseColumnContentValues().apply {
            put("originallyReadAt", dateColumnValue)
        }
        val rowId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        // Rows with an _id of 0 are skipped and keep their current originallyReadAt.
        if (rowId != 0L) {
            database.update(
                TABLE_NAME,
                contentValues,
                "_id = ?",
                Array(1) { rowId.toString() }
            )
        }
    }
}
