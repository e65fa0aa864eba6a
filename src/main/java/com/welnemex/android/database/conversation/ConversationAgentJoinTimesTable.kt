/*
 * Defines the conversationAgentJoinTimes table, which links agents to conversations with a join
 * time. Its two id columns are foreign columns pointing into AgentTable and ConversationsTable.
 * The extra constraint keeps one row per agent and conversation pair, and upgradeDatabase
 * recreates the table with raw SQL at set schema versions.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.column.DatabaseForeignColumn
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ConversationAgentJoinTimesTable @Inject constructor(
        schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    companion object {
        val NAME = "conversationAgentJoinTimes"

        /**
         * Both ids point at the WELNEMEX_ID column of their own tables.
         */
        val AGENT_ID = DatabaseForeignColumn("agentId", DatabaseColumnType.STRING, AgentTable.NAME, AgentTable.WELNEMEX_ID.columnName)
        val CONVERSATION_ID = DatabaseForeignColumn("conversationId", DatabaseColumnType.STRING, ConversationsTable.NAME, ConversationsTable.WELNEMEX_ID.columnName)
        val JOIN_TIME = DatabaseColumn("joinTime", DatabaseColumnType.INTEGER)

        val COLUMNS = arrayOf(AGENT_ID, CONVERSATION_ID, JOIN_TIME)
    }

    override val name: String get() = NAME

    override val columns: Array<DatabaseColumn> get() = COLUMNS

    /**
     * ON CONFLICT REPLACE means that writing a pair already present replaces the old row and its
     * joinTime, instead of failing or adding a second row.
     */
    override fun getConstraints(): Array<String> =
            arrayOf("UNIQUE ($AGENT_ID, $CONVERSATION_ID) ON CONFLICT REPLACE")

    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            // Versions 78 and 95 run the same steps: drop the table, then recreate it empty with
            // the pair constraint and an introduced integer column. Rows held before are
            // discarded, and other versions do nothing.
            78 -> {
                database.execSQL("DROP TABLE IF EXISTS conversationAgentJoinTimes")
                database.execSQL("CREATE TABLE conversationAgentJoinTimes (agentId text, conversationId text, joinTime integer, introduced integer, UNIQUE (agentId, conversationId) ON CONFLICT REPLACE)")
            }
            95 -> {
                database.execSQL("DROP TABLE IF EXISTS conversationAgentJoinTimes")
                database.execSQL("CREATE TABLE conversationAgentJoinTimes (agentId text, conversationId text, joinTime integer, introduced integer, UNIQUE (agentId, conversationId) ON CONFLICT REPLACE)")
            }
        }
    }
}
