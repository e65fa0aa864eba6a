package com.welnemex.android.message.view

import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateViewState

/**
 * The empty state shows who answers conversations; it stays hidden until the details are known.
 */
data class StartAConversationViewState(
    val agentsEmptyStateViewState: AgentsEmptyStateViewState? = null,
)
