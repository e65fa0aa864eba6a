/*
 * A thin wrapper over Material's indeterminate CircularProgressIndicator that sizes it to
 * spinnerSize on top of the caller's modifier.
 */
package com.welnemex.ui.progress

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * An endlessly turning progress spinner of [spinnerSize], drawn with a [thickness] line.
 */
@Composable
fun Spinner(
    spinnerSize: Dp,
    lineColor: Color,
    thickness: Dp,
    modifier: Modifier = Modifier,
) {
    // No progress value is passed, so it spins until it leaves composition.
    CircularProgressIndicator(
        modifier = modifier.size(spinnerSize),
        color = lineColor,
        strokeWidth = thickness,
    )
}
