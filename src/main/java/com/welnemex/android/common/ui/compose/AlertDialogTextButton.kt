/*
 * Draws a dialog's text button in the theme's link colors and hides its label behind a spinner
 * while work runs. Clicks and the disabled look come from TextButton; this code only chooses the
 * colors and the label.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

/**
 * A dialog's text button, showing a spinner in place of its text while [showProgress].
 */
@Composable
fun AlertDialogTextButton(
    enabled: Boolean,
    showProgress: Boolean,
    onClick: () -> Unit,
    text: String?,
    contentDescription: String?,
) {
    // A null contentDescription leaves the semantics untouched, so accessibility reads the visible
    // text.
    TextButton(
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier.semantics { contentDescription?.let { this.contentDescription = it } },
    ) {
        if (showProgress) {
            // The spinner uses the enabled link color whatever enabled is.
            CircularProgressIndicator(
                color = WelnemexMobileTheme.colors.linkButtonTextColor,
                strokeWidth = 2.dp,
                modifier = Modifier.size(24.dp),
            )
        } else {
            // A null text shows as an empty label.
            Text(
                text = text.orEmpty(),
                color = if (enabled) {
                    WelnemexMobileTheme.colors.linkButtonTextColor
                } else {
                    // When the button is disabled, the label greys to match.
                    WelnemexMobileTheme.colors.linkButtonTextDisabledColor
                },
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
