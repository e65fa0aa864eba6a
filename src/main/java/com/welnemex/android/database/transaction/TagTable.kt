package com.welnemex.android.database.transaction

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TagTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    override val name: String
        get() = TABLE_NAME

    override val columns: Array<DatabaseColumn>
        get() = arrayOf(NAME, TRANSACTION_ID)

    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            // The cleanup has to come first. The migration below finds rows again with "name = ?",
            // and a NULL name can never match that.
            132 -> {
                // Delete rows that have no name or no transaction
                database.delete(
                    TABLE_NAME,
                    "name IS NULL OR transactionId = 0",
                    null
                )

                // Add a new column to capture the transaction welnemexId
                addColumn(database, DatabaseColumn("transactionWelnemexId", DatabaseColumnType.STRING))
                // Must run after addColumn, because it fills the transactionWelnemexId column just
                // added.
                migrateTransactionRowIdToWelnemexId(database)
            }
        }
    }

    /**
     * Reads every tag and looks up its old integer transactionId against transactions._id to copy
     * that row's welnemexId. Changes are collected first and applied only after the cursor is closed,
     * so the table is never written while it is being read. Tags whose transaction is missing or
     * has a NULL welnemexId are deleted.
     */
    private fun migrateTransactionRowIdToWelnemexId(database: AndroidDatabase) {
        val updateValuesMap = mutableMapOf<Pair<String, Long>, DatabaseColumnContentValues>()
        val deleteRows = mutableListOf<Pair<String, Long>>()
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
                    val tagName = cursor.getString(
                        cursor.getColumnIndexOrThrow("name")
                    )
                    val rowId = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            "transactionId"
                        )
                    )
                    val updateValues = buildUpdatedValues(
                        otherTableName = "transactions",
                        newReferenceColumnName = "transactionWelnemexId",
                        database = database,
                        rowId = rowId
                    )
                    if (updateValues != null) {
                        // Keyed by (name, transactionId), so duplicate pairs collapse to one
                        // entry. The update below still reaches every row holding that pair.
                        updateValuesMap[tagName to rowId] = updateValues
                    } else {
                        deleteRows.add(tagName to rowId)
                    }
                } while (cursor.moveToNext())
            }
        }
        // For example, tag ("Food", 7) gets transactionWelnemexId = "abc" when the transactions row
        // with _id 7 holds welnemexId "abc".
        updateValuesMap.forEach { (nameToRowId, updateValues) ->
            database.update(
                tableName = TABLE_NAME,
                values = updateValues,
                whereClause = "name = ? AND transactionId = ?",
                whereArgs = arrayOf(nameToRowId.first, nameToRowId.second.toString())
            )
        }
        deleteRows.forEach { deleteMe ->
            database.delete(
                table = TABLE_NAME,
                whereClause = "name = ? AND transactionId = ?",
                whereArgs = arrayOf(deleteMe.first, deleteMe.second.toString())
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

        const val TABLE_NAME = "tags"
        val NAME = DatabaseColumn("name", DatabaseColumnType.STRING)
        /**
         * Points at transactionWelnemexId. The old integer transactionId column is not dropped and is
         * read only by the migration.
         */
        val TRANSACTION_ID = DatabaseColumn("transactionWelnemexId", DatabaseColumnType.STRING)
    }
}
