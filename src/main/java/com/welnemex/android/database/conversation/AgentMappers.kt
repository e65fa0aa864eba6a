/*
 * Converts agent profiles and agent join times between domain objects and database rows, and turns
 * a join row into an AgentJoined event. Each toContentValues has a Cursor reader over the same
 * columns, so a column change needs both sides. Nullable text fields travel as Options, and
 * Instants are stored as longs through DatabaseValueUtil.
 */
package com.welnemex.android.database.conversation

import android.database.Cursor
import arrow.core.toOption
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.DatabaseValueUtil
import com.welnemex.android.database.framework.util.getInstantFromLong
import com.welnemex.android.database.framework.util.getOptionString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import java.time.Instant

/**
 * Null profile fields become None through toOption before putOptionString. The userId's id string
 * fills welnemexId, the column that saveAgent matches on.
 */
internal fun Pair<Author, Instant>.toContentValues() =
    DatabaseColumnContentValues().apply {
        put(AgentTable.WELNEMEX_ID, first.userId.id)
        putOptionString(AgentTable.BIO, first.bio.toOption())
        putOptionString(AgentTable.FIRST_NAME, first.firstName.toOption())
        putOptionString(AgentTable.LAST_NAME, first.lastName.toOption())
        putOptionString(AgentTable.LOCATION, first.location.toOption())
        putOptionString(AgentTable.PHOTO_URL, first.photoUrl.toOption())
        put(AgentTable.LAST_UPDATED, DatabaseValueUtil.asDatabaseLongValue(second))
    }

/**
 * Reverses Pair.toContentValues: each optional column is read as an Option and turned back into a
 * nullable with orNull, matching the Options written there.
 */
internal fun Cursor.toAgent(): Pair<Author, Instant> {
    val userId = getString(AgentTable.WELNEMEX_ID)
    val firstName = getOptionString(AgentTable.FIRST_NAME).orNull()
    val lastName = getOptionString(AgentTable.LAST_NAME).orNull()
    val photoUrl = getOptionString(AgentTable.PHOTO_URL).orNull()
    val bio = getOptionString(AgentTable.BIO).orNull()
    val location = getOptionString(AgentTable.LOCATION).orNull()
    // Read through getInstantFromLong, the reader paired with asDatabaseLongValue on write.
    val lastUpdated = getInstantFromLong(AgentTable.LAST_UPDATED)
    return Author(
        userId = UserId(userId),
        firstName = firstName,
        lastName = lastName,
        photoUrl = photoUrl,
        bio = bio,
        location = location
    ) to lastUpdated
}

internal fun ConversationAgentInfo.toContentValues() =
    DatabaseColumnContentValues().apply {
        put(ConversationAgentJoinTimesTable.AGENT_ID, agentId)
        put(ConversationAgentJoinTimesTable.CONVERSATION_ID, conversationId)
        put(ConversationAgentJoinTimesTable.JOIN_TIME, DatabaseValueUtil.asDatabaseLongValue(joinTime))
    }

internal fun Cursor.toConversationAgentInfo(): ConversationAgentInfo {
    val agentId = getString(ConversationAgentJoinTimesTable.AGENT_ID)
    val conversationId = getString(ConversationAgentJoinTimesTable.CONVERSATION_ID)
    val joinTime = getInstantFromLong(ConversationAgentJoinTimesTable.JOIN_TIME)
    return ConversationAgentInfo(
        agentId = agentId,
        conversationId = conversationId,
        joinTime = joinTime
    )
}

/**
 * Builds the Author from the agent id alone, so the event carries no name, photo or bio; those
 * live in the agents table and are not joined here.
 */
internal fun ConversationAgentInfo.toAgentJoined() =
    AgentJoined(
        ConversationId(conversationId),
        Author(UserId(agentId)),
        joinTime
    )
