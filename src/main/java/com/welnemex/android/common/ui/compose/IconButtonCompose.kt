/*
 * Wraps the Material IconButton in the theme's ripple and draws a 24dp icon whose tint defaults to
 * the theme's secondary body text color and dims when disabled. Two previews render the button
 * inside the theme, one enabled and one disabled.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.welnemex.theme.WelnemexRipple

@Composable
fun WelnemexIconButton(
    icon: Painter,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
    enabled: Boolean = true,
) {
    // The ripple takes the link button text color, so press feedback does not follow the icon's
    // own tint.
    WelnemexRipple(color = WelnemexMobileTheme.colors.linkButtonTextColor) {
        IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
            // The tint's alpha is replaced, not multiplied, so any alpha in the passed color is
            // dropped: it becomes 1 when enabled and 0.3 when disabled.
            Icon(
                painter = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(24.dp),
                tint = tint.copy(alpha = if (enabled) 1f else 0.3f),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun WelnemexIconButtonEnabledPreview() =
    WelnemexMobileTheme {
        WelnemexIcons {
            WelnemexIconButton(
                icon = rememberVectorPainter(image = Icons.small.IconAdd),
                contentDescription = "Add",
                onClick = {},
            )
        }
    }

@Preview(showBackground = true)
@Composable
private fun WelnemexIconButtonDisabledPreview() =
    WelnemexMobileTheme {
        WelnemexIcons {
            // With enabled set to false, the icon draws at 0.3 alpha and IconButton ignores
            // clicks.
            WelnemexIconButton(
                icon = rememberVectorPainter(image = Icons.small.IconDismiss),
                contentDescription = "Done",
                onClick = {},
                enabled = false,
            )
        }
    }
