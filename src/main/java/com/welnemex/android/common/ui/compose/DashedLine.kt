/*
 * Draws one horizontal dashed stroke along the top edge of its canvas, using the theme divider
 * color by default.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

@Composable
fun DashedLine(
    modifier: Modifier = Modifier,
    pathEffect: PathEffect = PathEffect.dashPathEffect(
        floatArrayOf(16f, 6f),
        phase = 0f
    ),
    lineColor: Color = WelnemexMobileTheme.colors.dividerDefaultColor,
    strokeWidth: Float = 3f,
) {
    // The modifier must give the Canvas a width, since the line spans size.width; a zero width
    // draws nothing.
    Canvas(modifier = modifier) {
        // The stroke is centered on y = 0. By default it repeats a 16 px dash and a 6 px gap, 22
        // px per cycle.
        drawLine(
            color = lineColor,
            start = Offset(x = 0f, y = 0f),
            end = Offset(x = size.width, y = 0f),
            strokeWidth = strokeWidth,
            pathEffect = pathEffect,
        )
    }
}
