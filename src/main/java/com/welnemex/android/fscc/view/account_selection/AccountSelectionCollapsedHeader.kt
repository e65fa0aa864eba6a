/*
 * Draws the collapsed header of an account picker: a close button, a title filling the leftover
 * width, and a search button only on request. Clicks go straight to the caller's lambdas, so the
 * header keeps no state; two previews show it with search hidden and shown.
 */
package com.welnemex.android.fscc.view.account_selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.WelnemexIconButton
import com.welnemex.android.fscc.R
import androidx.compose.material.Surface

@Composable
fun AccountSelectionCollapsedSearchHeader(
  showSearchButton: Boolean,
  onCloseClicked: () -> Unit,
  onSearchClicked: () -> Unit
) {
  // The 64 dp minimum keeps the row height steady whether or not the search button is shown.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .heightIn(min = 64.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    WelnemexIconButton(
      icon = painterResource(id = R.drawable.icon_close),
      contentDescription = stringResource(id = R.string.close),
      onClick = onCloseClicked,
      tint = WelnemexMobileTheme.colors.bodyTextPrimaryColor
    )
    // Weight 1f stretches the title across the space between the icons, pinning the search button
    // to the right edge.
    Text(
      text = stringResource(id = R.string.pay_from),
      modifier = Modifier.weight(1f),
      color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
      fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
      textAlign = TextAlign.Start,
    )
    // When false, the title absorbs the freed space and the close button stays at the left.
    if (showSearchButton) {
      WelnemexIconButton(
        icon = painterResource(id = R.drawable.icon_search),
        contentDescription = stringResource(id = R.string.search),
        onClick = onSearchClicked,
        tint = WelnemexMobileTheme.colors.bodyTextPrimaryColor
      )
    }
  }
}

@Preview
@Composable
private fun CollapsedHeaderPreview() {
  WelnemexMobileTheme {
    AccountSelectionCollapsedSearchHeader(
      onCloseClicked = {},
      onSearchClicked = {},
      showSearchButton = false
    )
  }
}

/**
 * Having no parameters, this overload calls the public three-argument version, here with search
 * shown on the content background.
 */
@Composable
@Preview("Collapsed")
private fun AccountSelectionCollapsedSearchHeader() {
    Surface(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor) {
        AccountSelectionCollapsedSearchHeader(
            showSearchButton = true,
            onSearchClicked = {},
            onCloseClicked = {},
        )
    }
}
