/*
 * Draws a full-width, padded text button whose row holds a tinted 36dp icon, a 16dp gap and a
 * medium-weight label, with colors and font size taken from the theme. Clicks go straight to the
 * caller's onClick. A private day/night preview renders the button with a long label to show how
 * it wraps.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

@Composable
fun PrimaryActionButton(text: String, contentDescription: String, icon: Painter, modifier: Modifier = Modifier, onClick: () -> Unit) {
    TextButton(modifier = modifier
        .fillMaxWidth()
        .padding(8.dp), onClick = onClick) {
        // The row aligns children to the top, but the icon and the label each override this with
        // CenterVertically, so they stay centered on each other even when the label wraps to
        // several lines.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // The tint replaces the drawable's own colors with the theme's body text color.
            Image(painter = icon, contentDescription = contentDescription,
                Modifier
                    .align(Alignment.CenterVertically)
                    .size(36.dp),
                colorFilter = ColorFilter.tint(color = WelnemexMobileTheme.colors.bodyTextThemeColor))
            Spacer(Modifier.size(16.dp))
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = text,
                fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
                color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

@DayNightPreview
@Composable
private fun PrimaryActionButtonPreview() {
    // The theme wrapper is needed because the button reads its colors and font size from
    // WelnemexMobileTheme.
    WelnemexMobileTheme {
        PrimaryActionButton(text = "Testing Two Line of Lines Longer testing really long text to see what happens to the button.",
        contentDescription = "Test Content Description", icon = painterResource(R.drawable.ic_app_welnemex), onClick = {})
    }
}
