/*
 * Holds two composable empty view samples: one with short text, the cards icon and an optional
 * button, and one with long text and an alert-tinted warning icon.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

// File-level @Composable lambdas.
internal object ComposableSingletons_EmptyViewComposeKt {
  internal val lambda_1: @Composable () -> Unit = { EmptyView("Empty view with short text",
      painterResource(R.drawable.icon_cards), button = "Optional button" to {}) }

  internal val lambda_2: @Composable () -> Unit = {
    val testText = buildString {
      // The sentence is 52 characters with its trailing space, so 11 copies give 572 characters.
      repeat(11) { append("Empty view with image tint and with very long text. ") }
    }
    EmptyView(testText, painterResource(R.drawable.icon_warning), tint =
        WelnemexMobileTheme.colors.bodyTextAlertColor)
  }
}
