/*
 * Holds composable lambdas that show sample placeholder text, a supporting label, two text lines
 * and an icon. Each lambda is created once, and every caller reuses that same instance.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal object `ComposableSingletons$OutlinedTextFieldComposeKt` {
  val lambda_1: @Composable () -> Unit = {
    Text(text = "My Placeholder")
  }

  val lambda_2: @Composable () -> Unit = {
    Text(text = "Supporting label")
  }

  /**
   * The icon painter is loaded from a numeric drawable resource id each time the lambda composes.
   */
  val lambda_3: @Composable () -> Unit = {
    Icon(painter = painterResource(id = 2131230912), contentDescription = "My Icon")
  }

  val lambda_4: @Composable () -> Unit = {
    Text(text = "Line 1")
  }

  val lambda_5: @Composable () -> Unit = {
    Text(text = "Line 2")
  }
}
