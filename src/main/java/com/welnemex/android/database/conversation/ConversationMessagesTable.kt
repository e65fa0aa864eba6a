/*
 * Defines the conversation messages table: its name and the column list that the DAO queries
 * request, plus migration steps keyed by version number. It is an injected singleton, and it
 * passes the scheduler provider on to DatabaseTable. upgradeDatabase acts only on the versions it
 * lists. Two of those steps drop and recreate the table, one deletes rows and one adds a column.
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
class ConversationMessagesTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    override val name: String = NAME
    override val columns: Array<DatabaseColumn> = COLUMNS

    /**
     * Only versions 78, 95, 112 and 169 change anything, and every other version number falls
     * through to the empty else branch.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            // Dropping first discards existing rows. In the recreated table, ON CONFLICT REPLACE
            // makes an insert with an existing welnemexId replace the old row.
            78 -> {
                database.execSQL("DROP TABLE IF EXISTS $NAME")
                database.execSQL("""CREATE TABLE $NAME (welnemexId text, authorId text, timestamp integer, isOutgoing integer, text text, readTime integer, status integer, conversationId text, UNIQUE (welnemexId) ON CONFLICT REPLACE)""")
            }

            // Recreates the table and discards every stored message. welnemexId becomes not null and
            // unique, and readTime and the ON CONFLICT REPLACE clause are gone.
            95 -> {
                database.execSQL("DROP TABLE IF EXISTS $NAME")
                database.execSQL("""CREATE TABLE $NAME (welnemexId text not null unique, authorId text, timestamp integer, isOutgoing integer, text text, status integer, conversationId text)""")
            }

            // Rows whose text is NULL are kept, because text == '' is not true for NULL in SQL.
            112 -> {
                // Remove messages with empty text
                database.delete(
                    NAME,
                    "text == ''",
                    null
                )
            }

            169 -> {
                // The "0" default gives every existing row the value 0 in the new column.
                addColumn(database, DatabaseColumn("edited", DatabaseColumnType.INTEGER, "0"))
            }

            else -> {
                // do nothing
            }
        }
    }

    companion object {
        /**
         * The same name is used by the DAO queries and by the raw SQL in the migrations, so
         * renaming it affects both.
         */
        val NAME = "conversationMessages"
        val WELNEMEX_ID = DatabaseColumn(
            "welnemexId",
            DatabaseColumnType.STRING,
            DatabaseColumnConfiguration.UNIQUE
        )
        val AUTHOR_ID = DatabaseColumn("authorId", DatabaseColumnType.STRING)
        val TIMESTAMP = DatabaseColumn("timestamp", DatabaseColumnType.INTEGER)
        val IS_OUTGOING = DatabaseColumn("isOutgoing", DatabaseColumnType.INTEGER)
        val TEXT = DatabaseColumn("text", DatabaseColumnType.STRING)
        val STATUS = DatabaseColumn("status", DatabaseColumnType.INTEGER)
        val CONVERSATION_ID = DatabaseColumn("conversationId", DatabaseColumnType.STRING)
        /**
         * This definition carries no default, unlike the column added by the 169 step.
         */
        val EDITED = DatabaseColumn("edited", DatabaseColumnType.INTEGER)

        /**
         * This is the column set every DAO query requests; EDITED exists in an upgraded table only
         * once the 169 step has added it.
         */
        val COLUMNS = arrayOf(
            WELNEMEX_ID,
            AUTHOR_ID,
            TIMESTAMP,
            IS_OUTGOING,
            TEXT,
            STATUS,
            CONVERSATION_ID,
            EDITED
        )
    }
}
