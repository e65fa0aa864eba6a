/*
 * Wraps a click callback as lazy-list item content that draws an ActionSupportCard with the email
 * text and mail icon.
 */
package com.welnemex.grip.support.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnemex.grip.R

class ActionEmailCardItem(private val onEmailCardClicked: () -> Unit) :
  @Composable LazyItemScope.() -> Unit {

  @Composable
  override fun invoke(scope: LazyItemScope) {
    // The callback is passed by position after named arguments, so it must stay in that slot.
    ActionSupportCard(
      title = stringResource(R.string.send_us_an_email),
      message = stringResource(R.string.email_support_item_message),
      icon = R.drawable.icon_mail,
      onEmailCardClicked,
    )
  }
}
