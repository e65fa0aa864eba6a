/*
 * Wraps Material's RadioButton in the theme's colors. The selected state uses the body theme
 * color, the unselected state uses the secondary color, and the disabled state uses the secondary
 * color faded by DISABLED_COLOR_ALPHA.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.welnemex.theme.WelnemexRipple

/**
 * A radio button in the theme's colors. With a null [onClick] it only shows its state, for a row
 * that handles the click itself.
 */
@Composable
fun WelnemexRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Runs the button inside WelnemexRipple with the same body theme color the selected state
    // uses.
    WelnemexRipple(WelnemexMobileTheme.colors.bodyTextThemeColor) {
        // A null onClick is passed straight through, so the button toggles nothing by itself and
        // changes only when the caller changes selected.
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            interactionSource = interactionSource,
            colors = RadioButtonDefaults.colors(
                selectedColor = WelnemexMobileTheme.colors.bodyTextThemeColor,
                unselectedColor = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                disabledColor = WelnemexMobileTheme.colors.bodyTextSecondaryColor.copy(alpha = DISABLED_COLOR_ALPHA),
            ),
        )
    }
}
