/*
 * Defines a themed outlined button composable and two previews of it. WelnemexDefaultButton wraps
 * Material's OutlinedButton in WelnemexRipple. It takes its colors, corner radius and font size
 * from WelnemexMobileTheme. The enabled flag picks between full and 0.3-alpha colors for both the
 * background and the label.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.welnemex.theme.WelnemexRipple

/**
 * An outlined button with a solid background in the default button color and text in the default button text color.
 * Disabled buttons should have an alpha of 0.3 applied.
 * This is specific to welnemex.
 * */
@Composable
fun WelnemexDefaultButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    contentPadding: PaddingValues =
        PaddingValues(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
) {
    // The ripple always gets the full-opacity text color, even when the button is disabled.
    WelnemexRipple(color = WelnemexMobileTheme.colors.defaultButtonTextColor) {
        // sizeIn is chained after the caller's modifier, so caller padding, as in the previews,
        // sits outside the 160 by 48 dp minimum. Only backgroundColor is overridden, so the other
        // outlined colors keep Material defaults.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier.sizeIn(minWidth = 160.dp, minHeight = 48.dp),
            enabled = enabled,
            interactionSource = interactionSource,
            elevation = elevation,
            shape = RoundedCornerShape(WelnemexMobileTheme.dimensions.buttonCornerRadius),
            colors =
                ButtonDefaults.outlinedButtonColors(
                    backgroundColor =
                        if (enabled) WelnemexMobileTheme.colors.defaultButtonColor
                        else WelnemexMobileTheme.colors.defaultButtonColor.copy(alpha = 0.3f),
                ),
            contentPadding = contentPadding,
        ) {
            // An explicit color on Text overrides the content color the button supplies, so the
            // label's disabled fading is done here by hand.
            Text(
                text = text,
                color =
                    if (enabled) WelnemexMobileTheme.colors.defaultButtonTextColor
                    else WelnemexMobileTheme.colors.defaultButtonTextColor.copy(alpha = 0.3f),
                fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

/**
 * This preview and the disabled one below cover both branches of the enabled check.
 */
@Preview
@Composable
private fun WelnemexDefaultButtonEnabledPreview() {
    // The preview is wrapped in WelnemexMobileTheme so the button's theme lookups resolve from it.
    WelnemexMobileTheme {
        WelnemexDefaultButton(
            "Enabled Default Button",
            {},
            modifier = Modifier.padding(16.dp),
        )
    }
}

@Preview
@Composable
private fun WelnemexDefaultButtonDisabledPreview() {
    WelnemexMobileTheme {
        WelnemexDefaultButton(
            "Disabled Default Button",
            {},
            modifier = Modifier.padding(16.dp),
            enabled = false,
        )
    }
}
