/*
 * Supplies sample AgentDetailsState values for Compose previews, so a preview using this provider
 * is drawn once per value: a loaded state with one sample author and two reply-time texts, then
 * loading, then error.
 */
package com.welnemex.grip.support.view

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateViewState
import com.welnemex.grip.support.presentation.AgentDetailsState

class AgentDetailsStateProvider : PreviewParameterProvider<AgentDetailsState> {
  /**
   * Preview order follows this sequence, and the author's image URL points at no real image.
   */
  override val values: Sequence<AgentDetailsState> =
    sequenceOf(
      AgentDetailsState.Loaded(
        AgentsEmptyStateViewState(
          listOf(
            Author(
              UserId("id1"),
              "Jane",
              "Doe",
              "https://example.com/not-an-actual-image-1.png",
              "Jane is a real life human person",
              null,
            ),
          ),
          "We typically reply within 2 hours",
          "We typically respond within 2-4 hours during regular business hours (Mon-Fri, 9am-5pm CST.)",
          true,
        ),
      ),
      AgentDetailsState.Loading,
      AgentDetailsState.Error,
    )
}
