package com.welnemex.android.common.ui.welnemex.theme

import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * Provides a [WelnemexMobileRippleTheme] with [rippleColor] as the default ripple color
 * to [content].
 */
@Composable
fun WelnemexRipple(
    rippleColor: Color,
    content: @Composable () -> Unit
) {
    // Only composables inside content see this ripple. A new theme object is built on every
    // recomposition.
    CompositionLocalProvider(
        LocalRippleTheme provides WelnemexMobileRippleTheme(rippleColor)
    ) {
        content()
    }
}
