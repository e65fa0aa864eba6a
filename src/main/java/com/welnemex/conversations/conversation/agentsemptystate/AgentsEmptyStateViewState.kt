/*
 * Input for AgentsEmptyStateView.render. A null or blank message hides its line.
 */
package com.welnemex.conversations.conversation.agentsemptystate

import com.welnemex.conversations.author.model.Author

data class AgentsEmptyStateViewState(
    val agents: List<Author>,
    val replyMessage: String?,
    val hoursMessage: String?,
    val duringBusinessHours: Boolean
)
