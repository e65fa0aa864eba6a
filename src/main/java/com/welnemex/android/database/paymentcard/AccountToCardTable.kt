/*
 * Defines the accountToCard link table between accounts and cards and migrates its schema one
 * version at a time. Version 56 rebuilds the table with integer accountId, cardId and lastUpdated
 * columns and seeds it from cards. Versions 117 and 123 each add a string column and fill it by
 * looking up welnemexId in accounts or cards by _id through buildUpdatedValues. Each migration
 * first reads the whole table into memory, then writes updates and finally deletes the links it
 * could not resolve.
 */
package com.welnemex.android.database.paymentcard

import android.content.ContentValues
import android.database.Cursor
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Intermediary table to reflect the relationship between Accounts and Cards which incorporates
 * Card freshness.
 */
@Singleton
class AccountToCardTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {
    override val name: String get() {
        return TABLE_NAME
    }

    /**
     * Lists only the Welnemex id columns. The older integer accountId and cardId columns added at
     * version 56 are not listed.
     */
    override val columns: Array<DatabaseColumn> get() {
        return arrayOf(ACCOUNT_ID, CARD_ID, LAST_UPDATED)
    }

    /**
     * Each case runs only for its own version number. For example, 117 adds accountWelnemexId and
     * fills it from accounts.welnemexId by matching accountId against accounts._id.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        // Other version numbers change nothing. The 117 and 123 cases read the integer accountId
        // and cardId columns that the 56 case creates, so they rely on it having run at an earlier
        // upgrade.
        when (newVersion) {
            56 -> {
                // The table must exist before migrateDataFromCardTable inserts into it, so this
                // order is required.
                createTable(database)
                migrateDataFromCardTable(database)
            }
            117 -> {
                // The column has to exist before the migration below writes to it, or the update
                // would target an unknown column.
                addColumn(database, DatabaseColumn("accountWelnemexId", DatabaseColumnType.STRING))
                migrateAccountRowIdToWelnemexId(database)
            }
            123 -> {
                addColumn(database, DatabaseColumn("cardWelnemexId", DatabaseColumnType.STRING))
                migrateCardRowIdToWelnemexId(database)
            }
        }
    }

    /**
     * Rows whose cardId is 0, or has no cards row with a non-null welnemexId, are deleted rather than
     * left with a null cardWelnemexId.
     */
    private fun migrateCardRowIdToWelnemexId(database: AndroidDatabase) {
        // The map is keyed by cardId, so a card linked from several rows gives one entry, and its
        // single update covers all of those rows. LinkedHashMap keeps the updates in first-seen
        // order.
        val validatedItems: MutableMap<Long, DatabaseColumnContentValues> = LinkedHashMap()
        val discardableIds: MutableList<Long> = ArrayList()
        database.query(
            TABLE_NAME,
            arrayOf("*"),
            null,
            null,
            null,
            null,
            null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // The integer cardId column from version 56 is the source of the lookup.
                    val rowId = cursor.getLong(cursor.getColumnIndexOrThrow("cardId"))
                    if (rowId != 0L) {
                        val item = buildUpdatedValues(
                            "cards",
                            "cardWelnemexId",
                            database,
                            rowId
                        )
                        if (item != null) {
                            validatedItems[rowId] = item
                        } else {
                            discardableIds.add(rowId)
                        }
                    } else {
                        discardableIds.add(rowId)
                    }
                } while (cursor.moveToNext())
            }
        }
        // Writes start only after use has closed the cursor, so the table is not changed while it
        // is being scanned.
        for ((key, value) in validatedItems) {
            // Example: rows (accountId 1, cardId 5) and (accountId 2, cardId 5), where cards row 5
            // has welnemexId "w", give one map entry 5. This update then sets cardWelnemexId to
            // "w" on both rows.
            database.update(
                TABLE_NAME,
                value,
                "cardId = ?",
                arrayOf(key.toString() + "")
            )
        }
        // A cardId that failed on several rows is listed once per row. The first delete removes
        // all of those rows, and the later deletes for the same id match nothing.
        for (id in discardableIds) {
            database.delete(TABLE_NAME, "cardId = ?", arrayOf(id.toString() + ""))
        }
    }

    /**
     * Results are keyed by accountId, not cardId. Rows that share a cardId each keep the
     * accountWelnemexId of their own account.
     */
    private fun migrateAccountRowIdToWelnemexId(database: AndroidDatabase) {
        // This mirrors the card migration, with accountId as both the lookup key and the update
        // filter.
        val validatedItems: MutableMap<Long, DatabaseColumnContentValues> = LinkedHashMap()
        val discardableIds: MutableList<Long> = ArrayList()
        database.query(
            TABLE_NAME,
            arrayOf("*"),
            null,
            null,
            null,
            null,
            null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val accountId = cursor.getLong(cursor.getColumnIndexOrThrow("accountId"))
                    if (accountId != 0L) {
                        val item = buildUpdatedValues(
                            "accounts",
                            "accountWelnemexId",
                            database,
                            accountId
                        )
                        if (item != null) {
                            validatedItems[accountId] = item
                        } else {
                            discardableIds.add(accountId)
                        }
                    } else {
                        discardableIds.add(accountId)
                    }
                } while (cursor.moveToNext())
            }
        }
        // Each update sets accountWelnemexId on every row that holds that accountId.
        for ((key, value) in validatedItems) {
            database.update(
                TABLE_NAME,
                value,
                "accountId = ?",
                arrayOf(key.toString() + "")
            )
        }
        // Deletes run after updates, so an accountId that appears in both lists ends up deleted.
        for (accountId in discardableIds) {
            database.delete(TABLE_NAME, "accountId = ?", arrayOf(accountId.toString() + ""))
        }
    }

    /**
     * Looks up welnemexId for the row whose _id equals rowId in otherTableName and wraps it under
     * newReferenceColumnName. For example, ("accounts", "accountWelnemexId", database, 7) yields
     * {accountWelnemexId: welnemexId of accounts row 7}.
     */
    private fun buildUpdatedValues(
            otherTableName: String,
            newReferenceColumnName: String,
            database: AndroidDatabase,
            rowId: Long
    ): DatabaseColumnContentValues? {
        // If several rows match, the last welnemexId read wins, even if it is null.
        database.query(
            otherTableName,
            arrayOf("welnemexId"),
            "_id = ?",
            arrayOf(rowId.toString() + ""),
            null,
            null,
            null
        ).use { valueCursor ->
            var welnemexId: String? = null
            if (valueCursor.moveToFirst()) {
                do {
                    // getString gives null for a NULL welnemexId, which leaves welnemexId null.
                    welnemexId = valueCursor.getString(valueCursor.getColumnIndexOrThrow("welnemexId"))
                } while (valueCursor.moveToNext())
            }
            // Returns null when the row is missing or its welnemexId is null, and the caller then
            // discards the link.
            if (welnemexId != null) {
                val updateItem = DatabaseColumnContentValues()
                updateItem.put(newReferenceColumnName, welnemexId)
                return updateItem
            }
        }
        return null
    }

    /**
     * The DROP runs first, so any earlier accountToCard rows are discarded before the new shape is
     * created.
     */
    private fun createTable(database: AndroidDatabase) {
        database.execSQL("DROP TABLE IF EXISTS accountToCard")
        database.execSQL(
            "CREATE TABLE accountToCard " +
                    "(accountId integer references accounts(_id), cardId integer references cards(_id), lastUpdated integer)"
        )
    }

    /**
     * Creates one link per cards row, using that card's own accountId column. lastUpdated is not
     * set, so it stays null on these rows.
     */
    private fun migrateDataFromCardTable(database: AndroidDatabase) {
        database.query(
            "cards",
            arrayOf("*"),
            null,
            null,
            null,
            null,
            null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val cardId =
                        cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                    val accountId = cursor.getLong(cursor.getColumnIndexOrThrow("accountId"))
                    val contentValues = ContentValues()
                    contentValues.put("cardId", cardId)
                    contentValues.put("accountId", accountId)
                    // The row holds two values, so the null column hack argument is never needed.
                    database.insert(TABLE_NAME, null, contentValues)
                } while (cursor.moveToNext())
            }
        }
    }

    /**
     * TABLE_NAME matches the literal name that createTable uses. The column constants name the
     * columns added at 117 and 123, plus lastUpdated.
     */
    companion object {
        const val TABLE_NAME = "accountToCard"

        @JvmField
        val ACCOUNT_ID = DatabaseColumn("accountWelnemexId", DatabaseColumnType.STRING)

        @JvmField
        val CARD_ID = DatabaseColumn("cardWelnemexId", DatabaseColumnType.STRING)

        @JvmField
        val LAST_UPDATED = DatabaseColumn("lastUpdated", DatabaseColumnType.INTEGER)
    }
}
