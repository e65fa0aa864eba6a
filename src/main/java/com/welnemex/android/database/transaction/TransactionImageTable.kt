package com.welnemex.android.database.transaction

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TransactionImageTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    override val name: String
        get() = TABLE_NAME

    override val columns: Array<DatabaseColumn>
        get() = arrayOf(WELNEMEX_ID, TRANSACTION_ID)

    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            21 ->
                run {
                    addColumn(
                        database, DatabaseColumn("imageType", DatabaseColumnType.STRING)
                    )
                    // The update has a null where clause, so every existing row is marked
                    // "userImage". Rows from before imageType existed therefore count as user
                    // images.
                    val values = DatabaseColumnContentValues()
                    values.put("imageType", "userImage")
                    database.update(TABLE_NAME, values, null, null)
                }

            // SQL "!=" is never true against NULL, so rows whose imageType is NULL survive this
            // delete.
            114 -> database.delete(
                TABLE_NAME,
                "imageType != ?",
                arrayOf("userImage")
            )

            // remove all duplicated rows from transactionImages table by keeping first row for
            // a unique Welnemex ID
            130 -> upgradeWelnemexIdIndexToBeUnique(database)
            // Add a new column to capture the transaction welnemexId
            132 -> {
                addColumn(database, DatabaseColumn("transactionWelnemexId", DatabaseColumnType.STRING))
                // Must run after addColumn, because it fills the transactionWelnemexId column just
                // added.
                migrateTransactionRowIdToWelnemexId(database)
            }
        }
    }

    /**
     * Expects an index named transactionImages_welnemexId_index to exist, since DROP INDEX without IF
     * EXISTS fails otherwise. In each group of rows sharing a welnemexId, only the lowest rowid is
     * kept: rows 3, 5 and 9 with welnemexId "x" leave only row 3.
     */
    private fun upgradeWelnemexIdIndexToBeUnique(database: AndroidDatabase) {
        // Rows without a welnemexId cannot be kept under the unique index
        database.delete(
            TABLE_NAME,
            "welnemexId IS NULL",
            null
        )

        // Since the table has Create Index, let's drop it first before slicing items off of the table. The index will
        // be recreated at the end of this method.
        database.execSQL("DROP INDEX ${TABLE_NAME}_welnemexId_index")

        // Delete all rows that aren't the first row for a Welnemex ID
        database.execSQL("DELETE FROM $TABLE_NAME WHERE rowid NOT IN (SELECT MIN(rowid) FROM $TABLE_NAME GROUP BY welnemexId)")

        // This is rebuilt only after the duplicates are gone, because a unique index cannot be
        // built over duplicate welnemexIds.
        database.execSQL("CREATE UNIQUE INDEX ${TABLE_NAME}_welnemexId_index ON $TABLE_NAME(welnemexId)")
    }

    /**
     * Keyed by the image's own welnemexId, which is unique after the version 130 upgrade, so each key
     * targets a single row. Updates and deletes are applied only after the cursor is closed.
     */
    private fun migrateTransactionRowIdToWelnemexId(database: AndroidDatabase) {
        val updateValuesMap = mutableMapOf<String, DatabaseColumnContentValues>()
        val deleteRows = mutableListOf<String>()
        database.query(
            table = TABLE_NAME,
            columns = arrayOf("*"),
            selection = null,
            selectionArgs = null,
            groupBy = null,
            having = null,
            orderBy = null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val imageWelnemexId = cursor.getString(
                        cursor.getColumnIndexOrThrow("welnemexId")
                    )
                    val rowId = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            "transactionId"
                        )
                    )
                    // A transactionId of 0 is deleted without any lookup.
                    if (rowId != 0L) {
                        val updateValues = buildUpdatedValues(
                            otherTableName = "transactions",
                            newReferenceColumnName = "transactionWelnemexId",
                            database = database,
                            rowId = rowId
                        )
                        // A null result means no transactions row has this _id, or that row's
                        // welnemexId is NULL.
                        if (updateValues != null) {
                            updateValuesMap[imageWelnemexId] = updateValues
                        } else {
                            deleteRows.add(imageWelnemexId)
                        }
                    } else {
                        deleteRows.add(imageWelnemexId)
                    }
                } while (cursor.moveToNext())
            }
        }
        updateValuesMap.forEach { (welnemexId, updateValues) ->
            database.update(
                tableName = TABLE_NAME,
                values = updateValues,
                whereClause = "welnemexId = ?",
                whereArgs = arrayOf(welnemexId)
            )
        }
        deleteRows.forEach { welnemexId ->
            database.delete(
                table = TABLE_NAME,
                whereClause = "welnemexId = ?",
                whereArgs = arrayOf(welnemexId)
            )
        }
    }

    /**
     * Returns a one-column update setting newReferenceColumnName to the welnemexId of the
     * otherTableName row whose _id equals rowId. Returns null when there is no such row or its
     * welnemexId is NULL.
     */
    private fun buildUpdatedValues(
        otherTableName: String,
        newReferenceColumnName: String,
        database: AndroidDatabase,
        rowId: Long
    ): DatabaseColumnContentValues? {
        val cursor = database.query(
            table = otherTableName,
            columns = arrayOf("welnemexId"),
            selection = "_id = ?",
            selectionArgs = arrayOf(rowId.toString()),
            groupBy = null,
            having = null,
            orderBy = null
        )
        // The last matching row wins
        var welnemexId: String? = null
        cursor.use { rows ->
            if (rows.moveToFirst()) {
                do {
                    welnemexId = rows.getString(rows.getColumnIndexOrThrow("welnemexId"))
                } while (rows.moveToNext())
            }
        }
        val foundWelnemexId = welnemexId
        return if (foundWelnemexId != null) {
            DatabaseColumnContentValues().apply {
                put(newReferenceColumnName, foundWelnemexId)
            }
        } else {
            null
        }
    }

    companion object {

        const val TABLE_NAME = "transactionImages"

        /**
         * Declared UNIQUE to match the unique index built by the version 130 upgrade.
         */
        val WELNEMEX_ID =
            DatabaseColumn(
                "welnemexId",
                DatabaseColumnType.STRING,
                DatabaseColumnConfiguration.UNIQUE
            )

        /**
         * Points at transactionWelnemexId. The old integer transactionId column is not dropped and is
         * read only by the migration.
         */
        val TRANSACTION_ID = DatabaseColumn(
            "transactionWelnemexId",
            DatabaseColumnType.STRING
        )
    }
}
