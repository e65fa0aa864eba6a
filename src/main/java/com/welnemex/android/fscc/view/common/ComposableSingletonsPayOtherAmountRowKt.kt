/*
 * Holds one shared composable lambda that draws a literal "$" Text. It uses the theme's secondary
 * body text color and its medium14Sp font size.
 */
package com.welnemex.android.fscc.view.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

internal object ComposableSingletonsPayOtherAmountRowKt {
  // Renders only when the group can't be skipped.
  val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
      696171548, false,
      @Composable { composer: Composer, i: Int ->
        if ((i and 0b1011) != 0b0010 || !composer.skipping) {
          Text(
              text = "$",
              color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
              fontSize = WelnemexMobileTheme.fontSizes.medium14Sp
          )
        } else {
          // When the group is skipped, the text drawn before stays on screen unchanged.
          composer.skipToGroupEnd()
        }
      }) as Function2<Composer, Int, Unit>
}
