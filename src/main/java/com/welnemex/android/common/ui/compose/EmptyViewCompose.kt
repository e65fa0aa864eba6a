/*
 * Renders a centered empty-state column made of an optional tinted 24dp icon, secondary-colored
 * message text and an optional link button built from a title and click pair. The fillMaxSize flag
 * switches between a full-screen layout with a deep top inset and a width-only layout with even
 * 24dp padding. Two previews wrap EmptyView in the app theme: one uses a vector icon, and the
 * other uses a drawable with a custom tint and long wrapping text.
 */
package com.welnemex.android.common.ui.compose

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

/**
 * Shows an icon (unless showIcon is false) over secondary-colored text, plus a link button only when emptyViewButtonState is
 * non-null.
 */
@Composable
fun EmptyView(
    text: String,
    image: Painter,
    imageTint: Color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
    background: Color = WelnemexMobileTheme.colors.primaryContentBackgroundColor,
    fillMaxSize: Boolean = true,
    emptyViewButtonState: Pair<String, () -> Unit>? = null,
    showIcon: Boolean = true,
) {
    // Background comes first in the chain, so the padded margin is painted too; for example, with
    // fillMaxSize true the message starts 60dp below a colored top edge.
    val modifier = Modifier.background(background).let {
        if (fillMaxSize) {
            it.fillMaxSize().padding(start = 32.dp, top = 60.dp, end = 32.dp, bottom = 16.dp)
        } else {
            // Without fillMaxSize the height wraps the content, so the view can sit inside a list
            // or card.
            it.fillMaxWidth().padding(24.dp)
        }
    }

    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The image argument is still required when showIcon is false; it is simply not drawn, and
        // the 4dp spacer is dropped so the text moves to the top.
        if (showIcon) {
            Image(image, contentDescription = null, Modifier.size(24.dp), colorFilter = ColorFilter.tint(imageTint))
            Spacer(Modifier.height(4.dp))
        }
        Text(
            text = text,
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
        )
        // Destructures the Pair; a null pair skips both the 10dp spacer and the button.
        emptyViewButtonState?.let { (title, onClick) ->
            Spacer(Modifier.height(10.dp))
            WelnemexLinkButton(title, { onClick() })
        }
    }
}

/**
 * Only text, icon and button are set here, so the default tint and background come from the theme.
 */
@VisibleForTesting
@Composable
private fun EmptyViewWithButtonPreview() {
    WelnemexMobileTheme {
        EmptyView(
            text = "This is my empty view text, hopefully",
            image = rememberVectorPainter(image = Icons.Filled.Email),
            emptyViewButtonState = Pair("My Button") {}
        )
    }
}

@VisibleForTesting
@Suppress("ktlint:standard:max-line-length")
@Composable
private fun EmptyViewWithImageTintAndLongTextPreview() {
    // The explicit imageTint here overrides the default secondary body-text tint.
    WelnemexMobileTheme {
        EmptyView(
            text = "Click the web icon that is titled \"GET HELP\" in the top right of the navigation bar to talk to a 24 hour Example help center agent 24 hours per day, 7 days per week or call our help center directly at 1-800-555-0199. We look forward to helping you!",
            image = painterResource(id = com.welnemex.android.common.ui.compose.R.drawable.ic_empty_view_chat),
            imageTint = WelnemexMobileTheme.colors.bodyTextCompletedColor,
            emptyViewButtonState = Pair("Chat with us") {}
        )
    }
}
