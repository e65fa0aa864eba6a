/*
 * Holds three composable lambdas that each take a view state and two data callbacks, ignore all
 * three, and draw nothing.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.runtime.Composable

// File-level @Composable lambdas.
internal object ComposableSingletons_CrossfadeKt {
  /**
   * Each of these three lambdas has the same signature and an empty body.
   */
  internal val lambda_1: @Composable (ExampleViewState, (ExampleData) -> Unit,
      (ExampleData) -> Unit) -> Unit = { _, _, _ -> }

  internal val lambda_2: @Composable (ExampleViewState, (ExampleData) -> Unit,
      (ExampleData) -> Unit) -> Unit = { _, _, _ -> }

  internal val lambda_3: @Composable (ExampleViewState, (ExampleData) -> Unit,
      (ExampleData) -> Unit) -> Unit = { _, _, _ -> }
}
