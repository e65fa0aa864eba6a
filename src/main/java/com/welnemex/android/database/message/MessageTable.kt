/*
 * Defines the messages table, its columns, and the steps that bring an older database up to date.
 * upgradeDatabase receives one target version at a time and runs only the step for that version;
 * any other version changes nothing. The steps add columns, fill originallyReadAt for messages
 * already read, turn NULL html and description values into empty strings, delete rows with no
 * title, and remove duplicate welnemexId rows before rebuilding that index as unique.
 */
package com.welnemex.android.database.message

import android.content.ContentValues
import android.database.Cursor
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
class MessageTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {

    override val name: String
        get() = TABLE_NAME

    override val columns: Array<DatabaseColumn>
        get() = arrayOf(WELNEMEX_ID, DATE, HTML, TITLE, DESCRIPTION, READ, ORIGINALLY_READ_AT, SYNC_STATUS, SYNC_TIMESTAMP)

    companion object {
        const val TABLE_NAME = "messages"

        @JvmField
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)

        @JvmField
        val DATE = DatabaseColumn("date", DatabaseColumnType.INTEGER)

        @JvmField
        val HTML = DatabaseColumn("html", DatabaseColumnType.STRING)

        @JvmField
        val TITLE = DatabaseColumn("title", DatabaseColumnType.STRING)

        @JvmField
        val DESCRIPTION = DatabaseColumn("description", DatabaseColumnType.STRING)

        // A flag where only the value 1 counts as read in upgradeToVersion16; new rows start at 0.
        @JvmField
        val READ = DatabaseColumn("read", DatabaseColumnType.INTEGER, "0")

        // Filled from the message date for messages that were already read when the column was added
        @JvmField
        val ORIGINALLY_READ_AT = DatabaseColumn("originallyReadAt", DatabaseColumnType.INTEGER, Int.MIN_VALUE.toString())

        @JvmField
        val SYNC_STATUS = DatabaseColumn("syncStatus", DatabaseColumnType.INTEGER, "0")

        @JvmField
        val SYNC_TIMESTAMP = DatabaseColumn("syncStatusTimestamp", DatabaseColumnType.INTEGER, "0")
    }

    /**
     * Each case must leave the schema as that version expects. For example, version 136 adds the
     * two sync columns with the same names and defaults as SYNC_STATUS and SYNC_TIMESTAMP.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            16 -> {
                addColumn(database, DatabaseColumn("originallyReadAt", DatabaseColumnType.INTEGER, Int.MIN_VALUE.toString()))
                // Must follow addColumn, because the backfill writes into originallyReadAt and
                // would fail if the column did not exist yet.
                upgradeToVersion16(database)
            }
            25 -> {
                replaceNullWithEmptyStringForColumn(database, "html")
                replaceNullWithEmptyStringForColumn(database, "description")
            }
            // Rows with a NULL title are placeholders and are deleted.
            93 -> deletePlaceHolders(database)
            130 -> upgradeWelnemexIdIndexToBeUnique(database)
            136 -> {
                addColumn(database, DatabaseColumn("syncStatus", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("syncStatusTimestamp", DatabaseColumnType.INTEGER, "0"))
            }
        }
    }

    private fun deletePlaceHolders(database: AndroidDatabase) {
        database.delete(TABLE_NAME, "title IS NULL", null) // remove place holders
    }

    /**
     * The column name is placed directly into the WHERE clause, so callers pass fixed column names
     * only. Only NULL cells change; a non-empty description is left as it is.
     */
    private fun replaceNullWithEmptyStringForColumn(database: AndroidDatabase, column: String) {
        val contentValues = ContentValues()
        contentValues.put(column, "")
        database.update(TABLE_NAME, contentValues, "$column IS NULL", null)
    }

    private fun upgradeToVersion16(database: AndroidDatabase) {
        // Selects every column so that read, date and _id are all on the cursor row.
        database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null).use {
            if (it.moveToFirst()) {
                do {
                    val readFlag = it.getInt(it.getColumnIndexOrThrow("read"))
                    // Any value other than 1, such as 0 or 2, leaves the Int.MIN_VALUE default in
                    // place.
                    if (readFlag == 1) {
                        populateReadAtColumn(it, database)
                    }
                } while (it.moveToNext())
            }
        }
    }

    private fun populateReadAtColumn(cursor: Cursor, database: AndroidDatabase) {
        // The message date is copied unchanged as its read time. A message dated 1700 gets
        // originallyReadAt 1700.
        val timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("date"))
        val contentValues = DatabaseColumnContentValues()
        contentValues.put("originallyReadAt", timestamp)
        val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        // A row whose _id reads as 0 is not updated.
        if (id != 0L) {
            database.update(TABLE_NAME, contentValues, "_id = ?", arrayOf(id.toString()))
        }
    }

    private fun upgradeWelnemexIdIndexToBeUnique(database: AndroidDatabase) {
        // Rows with a NULL welnemexId are dropped first rather than kept as a group of one.
        database.delete(TABLE_NAME, "welnemexId IS NULL", null)
        // Fails if messages_welnemexId_index does not exist.
        database.execSQL("DROP INDEX messages_welnemexId_index")

        // Delete duplicate rows, preserving the row with minimum rowid
        database.execSQL("DELETE FROM messages WHERE rowid NOT IN " +
            "(SELECT MIN(rowid) FROM messages GROUP BY welnemexId)")
        // This succeeds only because the duplicates are already gone. After it runs, inserting a
        // second row with an existing welnemexId is rejected by the index.
        database.execSQL("CREATE UNIQUE INDEX messages_welnemexId_index ON messages(welnemexId)")
    }
}
