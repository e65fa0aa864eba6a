/*
 * Maps agent-joined events into user-joined separator view states, one per event, marking the
 * separator as the conversation starter when the agent's user id matches the optional starter id.
 * Grouping flags start false, and a missing first name becomes an empty user name.
 */
package com.welnemex.conversations.conversation.mapper

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.UserJoinedSeparator

internal fun AgentJoined.toViewState(startedBy: Option<UserId>): UserJoinedSeparator =
    UserJoinedSeparator(
        agentId = agent.userId,
        agent = agent,
        userName = agent.firstName.orEmpty(),
        timestamp = joinDate,
        startedConversation = when (startedBy) {
            is None -> false
            is Some -> agent.userId == startedBy.value
        },
        firstInGroup = false,
        lastInGroup = false
    )

internal fun List<AgentJoined>.toViewState(startedBy: Option<UserId>): List<UserJoinedSeparator> =
    map { agentJoined -> agentJoined.toViewState(startedBy) }
