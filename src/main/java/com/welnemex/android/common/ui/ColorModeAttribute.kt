package com.welnemex.android.common.ui

/**
 * Whether system chrome (status bar or gesture bar icons) drawn over a color should be light or
 * dark.
 */
enum class ColorModeAttribute {
    LIGHT,
    DARK,
}

/**
 * Parses a theme's color mode text, "light" or "dark" in any case.
 */
fun toColorModeAttribute(value: String): ColorModeAttribute =
    ColorModeAttribute.valueOf(value.trim().uppercase())
