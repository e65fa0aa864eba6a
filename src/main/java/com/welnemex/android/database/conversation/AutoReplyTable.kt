/*
 * Describes the autoreply table to the database framework: its name, its five column definitions
 * and the upgrade step that builds the table.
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

@Singleton
class AutoReplyTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    override val name = NAME

    override val columns = COLUMNS

    /**
     * Acts only when newVersion is exactly 190, and every other version leaves the table
     * untouched. At 190 the table is dropped and created again, so any auto replies stored before
     * that are lost.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        if (newVersion == 190) {
            database.run {
                execSQL("DROP TABLE IF EXISTS $NAME")
                // Column names here must match the names in COLUMNS. The unique constraint on
                // welnemexId is what getAutoReply's single-row rule relies on.
                execSQL("CREATE TABLE $NAME (welnemexId text not null unique, conversationId text, timestamp integer, textstring text, isEnterpriseParticipant integer)")
            }
        }
    }

    companion object {
        const val NAME = "autoreply"

        /**
         * This is the key the Dao uses to find, update and delete a single row.
         */
        val WELNEMEX_ID = DatabaseColumn(
            "welnemexId",
            DatabaseColumnType.STRING,
            DatabaseColumnConfiguration.UNIQUE
        )
        val CONVERSATION_ID = DatabaseColumn("conversationId", DatabaseColumnType.STRING)
        val TIMESTAMP = DatabaseColumn("timestamp", DatabaseColumnType.INTEGER)
        val TEXT = DatabaseColumn("textstring", DatabaseColumnType.STRING)
        val ENTERPRISE = DatabaseColumn("isEnterpriseParticipant", DatabaseColumnType.INTEGER)

        /**
         * Used as the projection in every Dao query, so a column added here must also exist in the
         * CREATE statement or those queries fail.
         */
        val COLUMNS = arrayOf(
            WELNEMEX_ID,
            CONVERSATION_ID,
            TIMESTAMP,
            TEXT,
            ENTERPRISE
        )
    }
}
