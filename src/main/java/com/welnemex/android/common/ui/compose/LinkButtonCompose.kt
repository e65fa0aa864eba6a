package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.welnemex.theme.WelnemexRipple

/**
 * Link button whose text is shown in screaming case.
 *
 * @param text is automatically made into screaming case (uppercase)
 * @param onClick callback that will be invoked when the user clicks on the button
 * @param modifier is for the root [TextButton] composable
 * @param enabled controls the enabled state of the [TextButton]. when false, this [TextButton] will not be clickable
 * @param interactionSource the [MutableInteractionSource] representing the stream of [Interaction]s for this [TextButton]. You can
 * create and pass in your own `remember`ed instance to observe.
 * @param elevation [ButtonElevation] used to resolve the elevation for this [TextButton] in different states. See [ButtonDefaults.elevation].
 * @param contentPadding the spacing values to apply internally between the container and the content
 */
@Composable
fun WelnemexLinkButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    contentPadding: PaddingValues = PaddingValues(16.dp),
) {
    WelnemexRipple(color = WelnemexMobileTheme.colors.linkButtonTextColor) {
        // Delegates to the content overload so both variants share the same shape, colors, minimum
        // size and ripple. The text is upper-cased with Kotlin's locale-independent uppercase(),
        // so "Cancel" shows as "CANCEL" whatever the device locale.
        WelnemexLinkButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            interactionSource = interactionSource,
            elevation = elevation,
            contentPadding = contentPadding,
            content = {
                Text(
                    text = text.uppercase(),
                    fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                    fontWeight = FontWeight.Medium
                )
            }
        )
    }
}

/**
 * Link button with custom content.
 *
 * @param onClick callback that will be invoked when the user clicks on the button
 * @param modifier is for the root [TextButton] composable
 * @param enabled controls the enabled state of the [TextButton]. when false, this [TextButton] will not be clickable
 * @param interactionSource the [MutableInteractionSource] representing the stream of [Interaction]s for this [TextButton]. You can
 * create and pass in your own `remember`ed instance to observe.
 * @param elevation [ButtonElevation] used to resolve the elevation for this [TextButton] in different states. See [ButtonDefaults.elevation].
 * @param contentPadding the spacing values to apply internally between the container and the content
 * @param content the content shown inside the button
 */
@Composable
fun WelnemexLinkButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    content: @Composable () -> Unit
) {
    // The ripple uses the same color as the link text, so press feedback matches the label.
    WelnemexRipple(color = WelnemexMobileTheme.colors.linkButtonTextColor) {
        // The 48.dp minimum width and height apply on top of the caller's modifier, so the touch
        // target stays at least 48x48 even when the content and padding are smaller. Disabled text
        // takes linkButtonTextDisabledColor instead of linkButtonTextColor.
        TextButton(
            onClick = onClick,
            modifier = modifier.sizeIn(minWidth = 48.dp, minHeight = 48.dp),
            enabled = enabled,
            interactionSource = interactionSource,
            elevation = elevation,
            shape = RoundedCornerShape(WelnemexMobileTheme.dimensions.buttonCornerRadius),
            colors = ButtonDefaults.textButtonColors(
                contentColor = WelnemexMobileTheme.colors.linkButtonTextColor,
                disabledContentColor = WelnemexMobileTheme.colors.linkButtonTextDisabledColor
            ),
            contentPadding = contentPadding,
            content = { content() }
        )
    }
}

/**
 * Preview of the enabled state, showing the label upper-cased as "CANCEL".
 */
@Composable
@Preview
private fun WelnemexLinkButtonEnabledPreview() {
    WelnemexMobileTheme {
        WelnemexLinkButton(text = "Cancel", onClick = { })
    }
}

/**
 * Preview with enabled = false, showing the disabled content color. The button does not respond to
 * clicks in this state.
 */
@Composable
@Preview
private fun WelnemexLinkButtonDisabledPreview() {
    WelnemexMobileTheme {
        WelnemexLinkButton(text = "Cancel", onClick = { }, enabled = false)
    }
}
