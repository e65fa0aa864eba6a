/*
 * Keeps two prebuilt composable lambdas that each render AgentsEmptyState with an empty list and
 * false; they differ only in their two text arguments.
 */
package com.welnemex.conversations.conversation.agentsemptystate

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$AgentEmptyStateKt` {
  /**
   * Both text arguments are null here.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    AgentsEmptyState(AgentsEmptyStateViewState(emptyList(), null, null, false))
  }

  internal val `lambda-2`: @Composable () -> Unit = {
    AgentsEmptyState(
      AgentsEmptyStateViewState(
        emptyList(),
        "We typically reply within 2 hours",
        "We typically respond within 2-4 hours during regular business hours (Mon-Fri, 9am-5pm CST.)",
        false,
      ),
    )
  }
}
