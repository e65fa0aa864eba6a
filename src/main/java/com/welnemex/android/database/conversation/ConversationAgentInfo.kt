/*
 * Pairs an agent id and a conversation id with the agent's join time.
 */
package com.welnemex.android.database.conversation

import java.time.Instant

internal data class ConversationAgentInfo(
    val agentId: String,
    val conversationId: String,
    val joinTime: Instant
)
