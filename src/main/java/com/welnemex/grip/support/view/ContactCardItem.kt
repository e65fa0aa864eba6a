/*
 * Lazy-list item content that renders a ContactCard from the given HTML.
 */
package com.welnemex.grip.support.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.welnemex.grip.support.presentation.SupportViewState

class ContactCardItem(
  private val html: String,
  private val viewState: SupportViewState,
) : @Composable LazyItemScope.() -> Unit {
  @Composable
  override operator fun invoke(scope: LazyItemScope) {
    // darkMode calls the state's detector lambda again on every composition.
    ContactCard(html, viewState.darkMode)
  }
}
