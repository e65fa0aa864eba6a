/*
 * Shows a busy state: a themed circular progress indicator above a line of text, stacked and
 * centered horizontally in a column on a colored background. The fillMaxSize flag picks between a
 * full-screen layout and a strip that only fills the width; the other parameters tune the text,
 * colors and sizes.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.R

/**
 * Default values read the theme and string resources during composition, so callers need an
 * enclosing WelnemexMobileTheme, as the preview has.
 */
@Composable
fun LoadingView(
    text: String = stringResource(id = R.string.loading_ellipses),
    background: Color = WelnemexMobileTheme.colors.primaryContentBackgroundColor,
    fillMaxSize: Boolean = true,
    progressIndicatorSize: Dp = 24.dp,
    fontSize: TextUnit = WelnemexMobileTheme.fontSizes.medium14Sp
) {
    // Background comes before padding in the modifier chain, so the color also fills the padded
    // margin, not only the content area.
    Column(
        modifier = Modifier
            .background(background)
            .run {
                // True fills the whole space with 32dp at the sides, 60dp on top and 16dp below;
                // false fills only the width, lets the height wrap the content, and pads 24dp on
                // every side.
                if (fillMaxSize) {
                    fillMaxSize()
                        .padding(
                            start = 32.dp,
                            end = 32.dp,
                            top = 60.dp,
                            bottom = 16.dp
                        )
                } else fillMaxWidth()
                    .padding(24.dp)
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Indicator and text colors always come from the theme, whatever background is passed in.
        CircularProgressIndicator(
            modifier = Modifier
                .size(progressIndicatorSize),
            color = WelnemexMobileTheme.colors.bodyTextThemeColor,
            strokeWidth = 3.dp
        )
        // A fixed 4dp gap separates the indicator from the text.
        Spacer(Modifier.height(4.dp))
        Text(
            text = text,
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = fontSize
        )
    }
}

@Preview
@Composable
private fun LoadingViewPreview() {
    WelnemexMobileTheme {
        LoadingView()
    }
}
