/*
 * Wraps content so ripples inside it use the given color with the default alphas of
 * WelnemexMobileRippleTheme.
 */
package com.welnemex.android.common.ui.welnemex.theme

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * Provides a [WelnemexMobileRippleTheme] with [color] as the default ripple color
 * to [content].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WelnemexRipple(
    color: Color,
    content: @Composable () -> Unit
) {
    // A new theme and configuration are built on each recomposition; only the color comes from the
    // caller.
    CompositionLocalProvider(
        LocalRippleConfiguration provides WelnemexMobileRippleTheme(color).rippleConfiguration()
    ) {
        content()
    }
}
