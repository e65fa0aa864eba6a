package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Clickable with the theme's ripple, bounded by the element's shape.
 */
fun Modifier.rippleClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    onClick: () -> Unit,
): Modifier = clickableWithRipple(bounded = true, enabled, onClickLabel, onClick)

/**
 * Clickable with the theme's ripple drawn as a circle that may spread past the element's bounds,
 * as for an icon.
 */
fun Modifier.roundRippleClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    onClick: () -> Unit,
): Modifier = clickableWithRipple(bounded = false, enabled, onClickLabel, onClick)

private fun Modifier.clickableWithRipple(
    bounded: Boolean,
    enabled: Boolean,
    onClickLabel: String?,
    onClick: () -> Unit,
): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(bounded = bounded),
        enabled = enabled,
        onClickLabel = onClickLabel,
        onClick = onClick,
    )
}
