/*
 * Holds one composable lambda, run inside an animated visibility scope, that draws a single dialog
 * button slot. Its argument pairs an enabled flag with a second pair of button state and click
 * action. A Button state becomes a link button using that text, action and flag. A Progress state
 * becomes a spinner. Any other state draws nothing.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

// File-level @Composable lambdas.
internal object ComposableSingletons_DialogComposeKt {
  // Renders a dialog button either as a link button or as a progress indicator.
  internal val lambda_1: @Composable AnimatedVisibilityScope.(Pair<Boolean,
      Pair<AlertDialogButtonState, () -> Unit>>) -> Unit = { (enabled, buttonState) ->
      when (val bs = buttonState.first) {
        is AlertDialogButtonState.Button -> WelnemexLinkButton(bs.text, buttonState.second,
            enabled = enabled)
        // The spinner is 24dp with 16dp horizontal padding, drawn in the theme's body text color
        // with a 3dp stroke; the click action and enabled flag go unused here.
        AlertDialogButtonState.Progress -> CircularProgressIndicator(Modifier.padding(horizontal =
            16.dp).size(24.dp), WelnemexMobileTheme.colors.bodyTextThemeColor,
            3.dp)
        else -> {}
      }
    }
}
