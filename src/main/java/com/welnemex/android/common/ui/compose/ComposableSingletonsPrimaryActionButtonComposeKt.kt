/*
 * Lays out a sample PrimaryActionButton inside a column that fills the width and uses the theme's
 * primary content background. The column centres its children both vertically and horizontally.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

internal object `ComposableSingletons$PrimaryActionButtonComposeKt` {
  /**
   * The background colour is read from WelnemexMobileTheme.colors when the lambda composes. The
   * column only fills the width, so its height comes from the spacer plus the button.
   */
  val lambda_1: @Composable () -> Unit = { Column(modifier = Modifier.fillMaxWidth().background(WelnemexMobileTheme.colors.primaryContentBackgroundColor), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
      // Puts 30 dp of empty space above the button.
      Spacer(modifier = Modifier.height(30.dp))
      // Passes "Click me" for the first two arguments, the bill icon and 30 dp padding on each
      // side. The click handler is empty, so tapping does nothing.
      PrimaryActionButton("Click me", "Click me", painterResource(id = R.drawable.icon_bill_36), Modifier.fillMaxWidth().padding(start = 30.dp, end = 30.dp), {})
    }
  }
}
