/*
 * Draws a themed primary action button with four states. It shows a clickable button when enabled
 * or disabled, a spinner while in progress and a check icon on success. The public function
 * computes one animated background color and hands it, with the caller's modifier, to a private
 * helper for the current state. The progress and success helpers share a non-clickable rounded
 * surface that has the same minimum size and corner radius as the button, so the footprint stays
 * the same between states.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.welnemex.theme.WelnemexRipple

/**
 * The interaction source and elevation reach only the two button states. The default interaction
 * source is remembered at this call site, so the enabled and disabled branches share one instance
 * across recompositions.
 */
@Composable
fun WelnemexPrimaryButton(
	text: String,
	state: WelnemexPrimaryButtonState,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
	elevation: ButtonElevation = ButtonDefaults.elevation(),
) = WelnemexRipple(WelnemexMobileTheme.colors.primaryButtonTextColor) {
	// The color is computed outside the state switch, so all four branches read the same animated
	// value. Entering SUCCESS animates it from primaryButtonColor to bodyTextCompletedColor, and
	// leaving SUCCESS animates it back.
	val backgroundColor by animateColorAsState(
		targetValue = when (state) {
			WelnemexPrimaryButtonState.SUCCESS -> WelnemexMobileTheme.colors.bodyTextCompletedColor
			else -> WelnemexMobileTheme.colors.primaryButtonColor
		}
	)

	// Crossfade keyed on the state itself
	Crossfade(state, { it }) { buttonState ->
		when (buttonState) {
			// ENABLED and DISABLED differ only in the enabled flag, so they render the same
			// composable and change only its look and clickability.
			WelnemexPrimaryButtonState.ENABLED -> {
				PrimaryButtonStateButton(
					text = text,
					enabled = true,
					onClick = onClick,
					modifier = modifier,
					interactionSource = interactionSource,
					elevation = elevation,
					backgroundColor = backgroundColor
				)
			}
			WelnemexPrimaryButtonState.DISABLED -> {
				PrimaryButtonStateButton(
					text = text,
					enabled = false,
					onClick = onClick,
					modifier = modifier,
					interactionSource = interactionSource,
					elevation = elevation,
					backgroundColor = backgroundColor
				)
			}
			// PROGRESS and SUCCESS do not receive onClick, so taps do nothing until the state
			// returns to ENABLED.
			WelnemexPrimaryButtonState.PROGRESS -> {
				PrimaryButtonStateProgress(backgroundColor, modifier)
			}
			WelnemexPrimaryButtonState.SUCCESS -> {
				PrimaryButtonStateSuccess(backgroundColor, modifier)
			}
			else -> {}
		}
	}
}

@Composable
private fun PrimaryButtonStateButton(
	text: String,
	enabled: Boolean,
	onClick: () -> Unit,
	modifier: Modifier,
	interactionSource: MutableInteractionSource,
	elevation: ButtonElevation,
	backgroundColor: Color
) {
	// The animated background is used only while enabled. When disabled, Button draws
	// primaryButtonDisabledColor instead.
	val colors = ButtonDefaults.buttonColors(
		backgroundColor = backgroundColor,
		disabledBackgroundColor = WelnemexMobileTheme.colors.primaryButtonDisabledColor
	)

	Button(
		onClick = onClick,
		modifier = modifier.sizeIn(minWidth = 160.dp, minHeight = 48.dp),
		enabled = enabled,
		interactionSource = interactionSource,
		elevation = elevation,
		shape = RoundedCornerShape(WelnemexMobileTheme.dimensions.buttonCornerRadius),
		colors = colors,
		contentPadding = PaddingValues(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 14.dp)
	) {
		// The label color is set here directly, so the theme's text colors override the content
		// color that Button would otherwise give.
		val textColor = when {
			enabled -> WelnemexMobileTheme.colors.primaryButtonTextColor
			else -> WelnemexMobileTheme.colors.primaryButtonTextDisabledColor
		}

		Text(
			text = text,
			fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
			fontWeight = FontWeight.Medium,
			color = textColor
		)
	}
}

@Composable
private fun PrimaryButtonStateProgress(backgroundColor: Color, modifier: Modifier) {
	// The spinner uses the button text color, so it contrasts with the same background the label
	// sits on.
	PrimaryButtonSurface(backgroundColor, modifier) {
		com.welnemex.ui.progress.Spinner(
			spinnerSize = 24.dp,
			lineColor = WelnemexMobileTheme.colors.primaryButtonTextColor,
			thickness = WelnemexMobileTheme.dimensions.defaultSpinnerThickness
		)
	}
}

@Composable
private fun PrimaryButtonStateSuccess(backgroundColor: Color, modifier: Modifier) {
	PrimaryButtonSurface(backgroundColor, modifier) {
		// The content description comes from a string resource, so screen readers announce the
		// success state.
		Icon(
			painter = painterResource(id = com.welnemex.ui.common.R.drawable.ic_action_check),
			contentDescription = stringResource(id = com.welnemex.ui.R.string.bui_action_check_description),
			tint = WelnemexMobileTheme.colors.primaryButtonTextColor
		)
	}
}

@Composable
private fun PrimaryButtonSurface(
	backgroundColor: Color,
	modifier: Modifier = Modifier,
	content: @Composable RowScope.() -> Unit
) {
	Surface(
		modifier = modifier.sizeIn(minWidth = 160.dp, minHeight = 48.dp),
		shape = RoundedCornerShape(WelnemexMobileTheme.dimensions.buttonCornerRadius),
		color = backgroundColor
	) {
		// Center arrangement and vertical centering keep a single spinner or icon in the middle of
		// the minimum-size surface.
		Row(
			modifier = Modifier.padding(PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)),
			horizontalArrangement = Arrangement.Center,
			verticalAlignment = Alignment.CenterVertically,
			content = content
		)
	}
}

@Preview(showBackground = true)
@Composable
private fun WelnemexPrimaryButtonPreview() {
	WelnemexMobileTheme {
		// The preview shows only the ENABLED state inside the theme, which supplies the colors,
		// dimensions and font sizes read above.
		WelnemexPrimaryButton(text = "Primary Button", state = WelnemexPrimaryButtonState.ENABLED, onClick = {})
	}
}
