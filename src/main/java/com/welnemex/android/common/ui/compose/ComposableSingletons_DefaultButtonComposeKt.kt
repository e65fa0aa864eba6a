/*
 * Holds two composable samples of the default button, one enabled and one disabled.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.runtime.Composable

// File-level @Composable lambdas.
internal object ComposableSingletons_DefaultButtonComposeKt {
  internal val lambda_1: @Composable () -> Unit = { WelnemexDefaultButton("Click me", {}) }

  /**
   * Same label and no-op click as above, with enabled set to false.
   */
  internal val lambda_2: @Composable () -> Unit = {
    WelnemexDefaultButton("Click me", {}, enabled = false)
  }
}
