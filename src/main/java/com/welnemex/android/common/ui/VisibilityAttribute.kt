package com.welnemex.android.common.ui

/**
 * Whether a themed element is shown.
 */
enum class VisibilityAttribute {
    VISIBLE,
    GONE,
}

/**
 * Parses a theme's visibility text, "visible" or "gone" in any case.
 */
fun toVisibilityAttribute(value: String): VisibilityAttribute =
    VisibilityAttribute.valueOf(value.trim().uppercase())
