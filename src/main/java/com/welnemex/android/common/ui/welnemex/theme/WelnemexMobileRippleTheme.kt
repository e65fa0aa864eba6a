package com.welnemex.android.common.ui.welnemex.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class WelnemexMobileRippleTheme(
    private val defaultColor: Color,
    // ripple alphas used in place of the default M2 rippleAlpha
    private val rippleAlpha: RippleAlpha = RippleAlpha(
        draggedAlpha = 0.16f,
        focusedAlpha = 0.12f,
        hoveredAlpha = 0.8f,
        pressedAlpha = 0.12f
    )
) : RippleTheme {
    /**
     * This ignores the surrounding content color, so every ripple uses the color fixed at
     * construction.
     */
    @Composable
    override fun defaultColor() = defaultColor

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        // The same alphas apply whether the theme is light or dark.
        return rippleAlpha
    }
}
