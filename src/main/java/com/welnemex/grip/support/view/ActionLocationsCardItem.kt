/*
 * Wraps a click callback as lazy-list item content that draws an ActionSupportCard with the
 * locations text and location icon.
 */
package com.welnemex.grip.support.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnemex.grip.R

class ActionLocationsCardItem(private val onLocationsCardClicked: () -> Unit) :
  @Composable LazyItemScope.() -> Unit {

  /**
   * The card reads only string resources and the stored callback, not the item scope.
   */
  @Composable
  override fun invoke(scope: LazyItemScope) {
    ActionSupportCard(
      title = stringResource(R.string.locations),
      message = stringResource(R.string.locations_support_item_message),
      icon = R.drawable.icon_location,
      onClick = onLocationsCardClicked,
    )
  }
}
