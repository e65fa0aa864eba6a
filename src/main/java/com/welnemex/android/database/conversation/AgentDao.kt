/*
 * Reads and writes agent profiles and per-conversation agent join times in two tables, through the
 * database held by databaseManager. A profile row maps to an Author paired with the Instant it was
 * last updated. A join row maps to a ConversationAgentInfo, and the mappers toAgent,
 * toConversationAgentInfo and toContentValues do the conversion. Each read opens a cursor, walks
 * it from the first row, maps every row and closes the cursor through use. Each write calls
 * updateOrInsert with a where clause on the row's key.
 */
package com.welnemex.android.database.conversation

import arrow.core.Option
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.conversations.author.model.Author
import java.time.Instant

/** Do not use outside database classes */
@Deprecated(message = "This DAO will be replaced with Room, do not use AgentDao directly in the use cases, instead use the abstraction AgentLocalDataSource", replaceWith = ReplaceWith("AgentLocalDataSource"))
class AgentDao internal constructor(
    private val databaseManager: AndroidDatabaseManager,
    private val agentTable: AgentTable,
    private val conversationAgentJoinTimesTable: ConversationAgentJoinTimesTable
) {

    /**
     * Fetched from databaseManager on every call rather than kept in a field, so each query uses
     * the database the manager exposes at that moment.
     */
    private fun getDatabase() = databaseManager.database

    /**
     * Runs the same lookup as getAgentSync, but inside observingRead on agentTable.
     */
    fun getAgent(agentId: String) =
        agentTable.observingRead { getAgentSync(agentId) }

    fun getAgentSync(agentId: String) =
        getDatabase().query(
            table = AgentTable.NAME,
            columns = AgentTable.COLUMNS,
            selection = "${AgentTable.WELNEMEX_ID} == ?",
            selectionArgs = arrayOf(agentId)
        ).use {
            // Stays null when the cursor has no rows, which becomes None below; for example, an
            // unknown agentId returns None.
            var agent: Pair<Author, Instant>? = null
            if (it.moveToFirst()) {
                do {
                    // Throws when more than one row matches the id. welnemexId is unique, so a match
                    // is zero or one row.
                    check(it.count <= 1) {
                        "Cannot convert multiple rows to single item."
                    }
                    agent = it.toAgent()
                } while (it.moveToNext())
            }
            Option.fromNullable(agent)
        }

    fun getAgents() =
        agentTable.observingRead {
            // An empty table leaves this empty, so the read returns an empty list.
            val list = mutableListOf<Pair<Author, Instant>>()
            getDatabase().query(
                table = AgentTable.NAME,
                columns = AgentTable.COLUMNS
            ).use {
                if (it.moveToFirst()) {
                    do {
                        list += it.toAgent()
                    } while (it.moveToNext())
                }
            }
            // toList copies the buffer, so callers get a list that this method no longer changes.
            list.toList()
        }

    /**
     * Keeps only join rows whose conversationId equals the argument, and returns an empty list
     * when none match; the read is wrapped on the join-times table, not the agents table.
     */
    internal fun getConversationAgentInfo(conversationId: String) =
        conversationAgentJoinTimesTable.observingRead {
            val list = mutableListOf<ConversationAgentInfo>()
            getDatabase().query(
                table = ConversationAgentJoinTimesTable.NAME,
                columns = ConversationAgentJoinTimesTable.COLUMNS,
                selection = "${ConversationAgentJoinTimesTable.CONVERSATION_ID} == ?",
                selectionArgs = arrayOf(conversationId)
            ).use {
                if (it.moveToFirst()) {
                    do {
                        list += it.toConversationAgentInfo()
                    } while (it.moveToNext())
                }
            }
            list.toList()
        }

    /**
     * Uses the same mapping as getConversationAgentInfo but with no selection, so it returns join
     * rows for every conversation.
     */
    internal fun getAllAgentInfo() =
        conversationAgentJoinTimesTable.observingRead {
            val list = mutableListOf<ConversationAgentInfo>()
            getDatabase().query(
                table = ConversationAgentJoinTimesTable.NAME,
                columns = ConversationAgentJoinTimesTable.COLUMNS
            ).use {
                if (it.moveToFirst()) {
                    do {
                        list += it.toConversationAgentInfo()
                    } while (it.moveToNext())
                }
            }
            list.toList()
        }

    /**
     * The row is keyed on the author's userId, stored as welnemexId, so saving the same agent again
     * targets its existing row.
     */
    fun saveAgent(agentToLastUpdated: Pair<Author, Instant>) {
        getDatabase().updateOrInsert(
            tableName = AgentTable.NAME,
            columnContentValues = agentToLastUpdated.toContentValues(),
            where = "${AgentTable.WELNEMEX_ID} == ?",
            bindValue = arrayOf(agentToLastUpdated.first.userId.id)
        )
    }

    internal fun saveConversationAgentInfo(conversationAgentInfo: ConversationAgentInfo) {
        // The where clause matches agentId and conversationId together, so the pair picks the row;
        // the same agent saved in two conversations targets two different rows.
        getDatabase().updateOrInsert(
            tableName = ConversationAgentJoinTimesTable.NAME,
            columnContentValues = conversationAgentInfo.toContentValues(),
            where = "${ConversationAgentJoinTimesTable.AGENT_ID} == ? AND ${ConversationAgentJoinTimesTable.CONVERSATION_ID} == ?",
            bindValue = arrayOf(conversationAgentInfo.agentId, conversationAgentInfo.conversationId)
        )
    }

    /**
     * Runs every save inside one transaction; an empty list begins and ends a transaction with no
     * writes.
     */
    internal fun saveConversationAgentInfos(conversationAgentInfos: List<ConversationAgentInfo>) {
        getDatabase().apply {
            try {
                beginTransaction()
                conversationAgentInfos.forEach {
                    saveConversationAgentInfo(it)
                }
                // Reached only when every save returned without throwing; otherwise this is
                // skipped and the finally block still ends the transaction.
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }
}
