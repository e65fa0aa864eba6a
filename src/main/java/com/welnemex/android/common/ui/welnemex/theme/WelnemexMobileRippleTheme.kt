package com.welnemex.android.common.ui.welnemex.theme

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class WelnemexMobileRippleTheme(
    private val defaultColor: Color,
    // ripple alphas used in place of the default M2 rippleAlpha
    private val rippleAlpha: RippleAlpha = RippleAlpha(
        draggedAlpha = 0.16f,
        focusedAlpha = 0.12f,
        hoveredAlpha = 0.08f,
        pressedAlpha = 0.12f
    )
) {
    /**
     * This ignores the surrounding content color, so every ripple uses the color fixed at
     * construction.
     */
    @Composable
    fun defaultColor() = defaultColor

    @Composable
    fun rippleAlpha(): RippleAlpha {
        // The same alphas apply whether the theme is light or dark.
        return rippleAlpha
    }

    /**
     * Material 1.7 ripples read [RippleConfiguration] in place of a RippleTheme.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun rippleConfiguration() = RippleConfiguration(defaultColor(), rippleAlpha())
}
