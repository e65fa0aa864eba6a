package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

/**
 * Material Card filled with theme defaults. Corner radius, background and shadow come from
 * WelnemexMobileTheme unless passed. The border defaults to null, so none is drawn.
 */
@Composable
fun WelnemexCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(WelnemexMobileTheme.dimensions.cardCornerRadius),
    backgroundColor: Color = WelnemexMobileTheme.colors.primaryContentBackgroundColor,
    border: BorderStroke? = null,
    elevation: Dp = WelnemexMobileTheme.dimensions.cardShadow,
    content: @Composable () -> Unit,
) = Card(
    modifier = modifier,
    shape = shape,
    backgroundColor = backgroundColor,
    border = border,
    elevation = elevation,
    content = content,
)
