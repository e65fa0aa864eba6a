/*
 * Wraps the Material checkbox in theme colors and a ripple whose color follows the checked state.
 * A preview renders the checked case inside the theme.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.welnemex.theme.WelnemexRipple

@Composable
fun WelnemexCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // When the checkbox is disabled, a checked box takes the disabled button color. An unchecked
    // one fades the secondary text color to DISABLED_COLOR_ALPHA (0.3).
    val disabledColor =
        if (checked) WelnemexMobileTheme.colors.primaryButtonDisabledColor
        else WelnemexMobileTheme.colors.bodyTextSecondaryColor.copy(alpha = DISABLED_COLOR_ALPHA)

    // The ripple matches the box's current color, the same pair passed below as checkedColor and
    // uncheckedColor.
    val rippleColor =
        if (checked) WelnemexMobileTheme.colors.bodyTextThemeColor
        else WelnemexMobileTheme.colors.bodyTextSecondaryColor

    // The Checkbox is composed inside WelnemexRipple, which is given rippleColor.
    WelnemexRipple(rippleColor) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            enabled = enabled,
            interactionSource = interactionSource,
            colors = CheckboxDefaults.colors(
                checkedColor = WelnemexMobileTheme.colors.bodyTextThemeColor,
                uncheckedColor = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                // Checkmark color when checked
                checkmarkColor = WelnemexMobileTheme.colors.primaryContentBackgroundColor,
                disabledColor = disabledColor,
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun WelnemexCheckboxDefaultPreview() {
    // The theme wraps the preview because every checkbox color is read from
    // WelnemexMobileTheme.colors.
    WelnemexMobileTheme {
        WelnemexCheckbox(checked = true, onCheckedChange = {})
    }
}
