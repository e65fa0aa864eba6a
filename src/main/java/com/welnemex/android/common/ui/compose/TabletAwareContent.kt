/*
 * Limits content width on large screens and leaves it untouched on phones.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/**
 * smallestScreenWidthDp is the shorter side, so a device stays a tablet in both orientations. For
 * example, 800x1280dp gives 800, which is at least 600.
 */
private const val TABLET_SMALLEST_WIDTH_DP = 600
private val TABLET_CONTENT_MAX_WIDTH = 600.dp

/**
 * On a tablet, centres [content] in a column no wider than a phone's; elsewhere draws it as is.
 */
@Composable
fun TabletAwareContent(content: @Composable () -> Unit) {
    if (LocalConfiguration.current.smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            // widthIn caps only the maximum. On a 900dp-wide screen, full-width content is 600dp
            // wide with 150dp free on each side.
            Box(modifier = Modifier.widthIn(max = TABLET_CONTENT_MAX_WIDTH)) {
                content()
            }
        }
    } else {
        content()
    }
}
