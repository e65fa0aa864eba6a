/*
 * Holds three composable lambdas that each call Success with fixed sample text and no-op button
 * actions, kept as singleton fields so recomposition reuses the same instances. The first two
 * differ only in the leading Boolean argument. The third passes repeated strings and long button
 * labels, which pushes text far past normal lengths. Each lambda skips its body when Compose
 * reports nothing changed.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$ComposeSuccessKt` {
  var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -1138643568, false) { composer: Composer, changed: Int ->
    if (changed and 0b1011 == 0b0010 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      Success(
          false,
          "You did it!",
          "Congratulations on completing the task! I knew you could do it!",
          "To close, congrats again on doing the thing. You were very successful.",
          "Primary Button" to {},
          "Secondary Button" to {},
          composer, 3510, 0)
    }
  } as Function2<Composer, Int, Unit>

  var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
      845325739, false) { composer: Composer, changed: Int ->
    if (changed and 0b1011 == 0b0010 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      Success(
          true,
          "You did it!",
          "Congratulations on completing the task! I knew you could do it!",
          "To close, congrats again on doing the thing. You were very successful.",
          "Primary Button" to {},
          "Secondary Button" to {},
          composer, 3510, 0)
    }
  } as Function2<Composer, Int, Unit>

  var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -1849864414, false) { composer: Composer, changed: Int ->
    if (changed and 0b1011 == 0b0010 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The strings are repeated 5 or 10 times, so "You Did It!" (11 characters) becomes 55
      // characters.
      Success(
          false,
          "You Did It!".repeat(5),
          "Primary Message".repeat(10),
          "Secondary Message".repeat(10),
          "A Very Long Message To Have In A Button" to {},
          "A Very Long Message To Have In A Button" to {},
          composer, 6, 0)
    }
  } as Function2<Composer, Int, Unit>

}
