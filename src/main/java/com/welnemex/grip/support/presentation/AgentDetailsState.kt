/*
 * Models the agent section of the support screen as loading, failed, or loaded with an agents view
 * state.
 */
package com.welnemex.grip.support.presentation

import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateViewState

sealed class AgentDetailsState {
    object Loading : AgentDetailsState()
    data class Loaded(
        val agentsEmptyStateViewState: AgentsEmptyStateViewState
    ) : AgentDetailsState()
    object Error : AgentDetailsState()
}
