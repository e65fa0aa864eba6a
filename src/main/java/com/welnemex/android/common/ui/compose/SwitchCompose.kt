/*
 * Provides two themed Material switches that differ only in the color of their checked state, both
 * built by one private function. Each public switch passes its theme color to BaseWelnemexSwitch.
 * That function picks a thumb color from the checked flag, hands it to WelnemexRipple and builds a
 * SwitchColors set from it through switchThemeColors. switchThemeColors derives the track and
 * disabled colors from a few theme colors through chained parameter defaults. A preview shows both
 * variants in all four checked and enabled combinations.
 */
package com.welnemex.android.common.ui.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.welnemex.theme.WelnemexRipple

/**
 * The default variant; a null onCheckedChange makes Material's Switch non-interactive.
 */
@Composable
fun WelnemexSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The named first argument sits in its own position, so the rest can stay positional.
    // Reordering BaseWelnemexSwitch parameters changes what these bind to.
    BaseWelnemexSwitch(
        checkedThumbColor = WelnemexMobileTheme.colors.bodyTextThemeColor,
        checked,
        onCheckedChange,
        modifier,
        enabled,
    )
}

@Composable
fun SuccessWelnemexSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Same as WelnemexSwitch except the checked thumb and track use the completed color.
    BaseWelnemexSwitch(
        checkedThumbColor = WelnemexMobileTheme.colors.bodyTextCompletedColor,
        checked,
        onCheckedChange,
        modifier,
        enabled,
    )
}

/**
 * Shared builder: callers give the checked color and the switch state, and every other color comes
 * from the defaults of switchThemeColors.
 */
@Composable
private fun BaseWelnemexSwitch(
    @SuppressLint("ModifierParameter") checkedThumbColor: Color,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Unchecked switches get the secondary text color here, which reaches the ripple; the Switch
    // still draws its unchecked thumb from uncheckedThumbColor, not from this value.
    val thumbColor = if (checked) checkedThumbColor else {
        WelnemexMobileTheme.colors.bodyTextSecondaryColor
    }

    // thumbColor changes whenever checked flips, so the color passed to the ripple follows the
    // switch state.
    WelnemexRipple(color = thumbColor) {
        // Only checkedThumbColor is passed, so the track, unchecked and disabled colors fall back
        // to defaults, several of them derived from this value.
        Switch(
            checked,
            onCheckedChange,
            modifier,
            enabled,
            colors = switchThemeColors(checkedThumbColor = thumbColor),
        )
    }
}

/**
 * Kotlin evaluates parameter defaults left to right, so later defaults build on earlier ones:
 * passing only checkedThumbColor also makes it the checked track color. copy(alpha) sets alpha
 * outright rather than scaling it, so the enabled unchecked track is the secondary color at 0.38,
 * not 0.26 times 0.38. Disabled colors are a base color at 30% alpha composited over
 * uncheckedThumbColor; the disabled tracks then get their track alpha set again. For example, the
 * disabled checked track is the checked color at 0.30 over that background, then set to alpha
 * 0.54.
 */
@Composable
private fun switchThemeColors(
    checkedThumbColor: Color = WelnemexMobileTheme.colors.bodyTextThemeColor,
    checkedTrackColor: Color = checkedThumbColor,
    checkedTrackAlpha: Float = 0.54f,
    uncheckedThumbColor: Color =
        WelnemexMobileTheme.colors.primaryContentBackgroundColor,
    uncheckedTrackColor: Color =
        WelnemexMobileTheme.colors.bodyTextSecondaryColor.copy(alpha = 0.26f),
    uncheckedTrackAlpha: Float = 0.38f,
    disabledCheckedThumbColor: Color = checkedThumbColor
        .copy(alpha = 0.30f)
        .compositeOver(uncheckedThumbColor),
    disabledCheckedTrackColor: Color = checkedTrackColor
        .copy(alpha = 0.30f)
        .compositeOver(uncheckedThumbColor),
    disabledUncheckedThumbColor: Color = (
        WelnemexMobileTheme.colors.bodyTextSecondaryColor.copy(
            alpha = 0.30f,
        )
        ).compositeOver(uncheckedThumbColor),
    disabledUncheckedTrackColor: Color = uncheckedTrackColor
        .copy(alpha = 0.30f)
        .compositeOver(uncheckedThumbColor),
): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = checkedThumbColor,
    checkedTrackColor = checkedTrackColor.copy(alpha = checkedTrackAlpha),
    uncheckedThumbColor = uncheckedThumbColor,
    uncheckedTrackColor = uncheckedTrackColor.copy(alpha = uncheckedTrackAlpha),
    disabledCheckedThumbColor = disabledCheckedThumbColor,
    disabledCheckedTrackColor = disabledCheckedTrackColor.copy(alpha = checkedTrackAlpha),
    disabledUncheckedThumbColor = disabledUncheckedThumbColor,
    disabledUncheckedTrackColor = disabledUncheckedTrackColor.copy(alpha = uncheckedTrackAlpha),
)

/**
 * Renders both variants in every checked and enabled combination, eight switches in all.
 */
@WelnemexPreview
@Composable
private fun WelnemexSwitchPreview() {
    WelnemexMobileTheme {
        // The background matches the default unchecked thumb color that the disabled colors are
        // composited over, so they are shown against that same color.
        Column(
            Modifier.background(WelnemexMobileTheme.colors.primaryContentBackgroundColor),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The first four use the default variant, disabled then enabled, with null callbacks
            // so nothing toggles.
            WelnemexSwitch(
                checked = false,
                onCheckedChange = null,
                enabled = false,
            )
            WelnemexSwitch(
                checked = true,
                onCheckedChange = null,
                enabled = false,
            )
            WelnemexSwitch(
                checked = false,
                onCheckedChange = null,
            )
            WelnemexSwitch(
                checked = true,
                onCheckedChange = null,
            )

            // The last four repeat the same states with the completed color variant.
            SuccessWelnemexSwitch(
                checked = false,
                onCheckedChange = null,
                enabled = false,
            )
            SuccessWelnemexSwitch(
                checked = true,
                onCheckedChange = null,
                enabled = false,
            )
            SuccessWelnemexSwitch(
                checked = false,
                onCheckedChange = null,
            )
            SuccessWelnemexSwitch(
                checked = true,
                onCheckedChange = null,
            )
        }
    }
}
