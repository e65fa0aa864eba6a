/*
 * Declares the attachments table for the DatabaseTable framework: its name, eleven column
 * definitions and the ordered array returned as columns. The SchedulerProvider injected by Dagger
 * is only passed on to the base class.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Attachments of conversations; welnemexId is the attachment id.
 */
@Singleton
class AttachmentTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    /**
     * name and columns are fixed from the companion constants, so other code can use
     * AttachmentTable.NAME and the column objects without an instance.
     */
    override val name: String = NAME
    override val columns: Array<DatabaseColumn> = COLUMNS

    /**
     * The table is created whole from COLUMNS; no schema version changes it yet.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
    }

    companion object {
        const val NAME = "attachments"
        /**
         * UNIQUE keeps one row per attachment id; how a second row with the same id is treated
         * depends on the insert call the framework makes.
         */
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val CONVERSATION_ID = DatabaseColumn("conversationId", DatabaseColumnType.STRING)
        val USER_ID = DatabaseColumn("userId", DatabaseColumnType.STRING)
        /**
         * Flags like this one are INTEGER columns, as no boolean column type is used in these
         * tables.
         */
        val IS_OUTGOING = DatabaseColumn("isOutgoing", DatabaseColumnType.INTEGER)
        val FILENAME = DatabaseColumn("filename", DatabaseColumnType.STRING)
        val TIMESTAMP = DatabaseColumn("timestamp", DatabaseColumnType.INTEGER)
        val FILE_SIZE_IN_BYTES = DatabaseColumn("fileSizeInBytes", DatabaseColumnType.INTEGER)
        val STATUS = DatabaseColumn("status", DatabaseColumnType.INTEGER)
        val MIME_TYPE = DatabaseColumn("mimeType", DatabaseColumnType.STRING)
        val HEIGHT = DatabaseColumn("height", DatabaseColumnType.INTEGER)
        val WIDTH = DatabaseColumn("width", DatabaseColumnType.INTEGER)

        /**
         * The base class receives the columns in this order; a column defined above but left out
         * of this array is not part of the returned columns.
         */
        val COLUMNS = arrayOf(
            WELNEMEX_ID,
            CONVERSATION_ID,
            USER_ID,
            IS_OUTGOING,
            FILENAME,
            TIMESTAMP,
            FILE_SIZE_IN_BYTES,
            STATUS,
            MIME_TYPE,
            HEIGHT,
            WIDTH
        )
    }
}
