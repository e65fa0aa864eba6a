/*
 * Lazy-list item content that shows a ConversationsCard built from the whole support view state
 * and passes taps on its start-conversation action to the callback.
 */
package com.welnemex.grip.support.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.welnemex.grip.support.presentation.SupportViewState

class ConversationsCardItem(
  private val viewState: SupportViewState,
  private val onStartAConversationClicked: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {
  @Composable
  override operator fun invoke(scope: LazyItemScope) {
    ConversationsCard(viewState, onStartAConversationClicked)
  }
}
