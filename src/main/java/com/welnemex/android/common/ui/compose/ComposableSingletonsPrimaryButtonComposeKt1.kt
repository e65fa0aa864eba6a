/*
 * Provides RowScope content for a busy state: a 24 dp circular progress spinner with a 2 dp
 * stroke, drawn in the theme's primary button text colour.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

@JvmField
internal val lambda1: @Composable RowScope.() -> Unit = { CircularProgressIndicator(modifier = Modifier.size(24.dp), color = WelnemexMobileTheme.colors.primaryButtonTextColor, strokeWidth = 2.dp) }
