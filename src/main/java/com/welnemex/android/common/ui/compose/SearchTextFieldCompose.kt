/*
 * Draws a single-line search field styled from WelnemexMobileTheme. It shows a hint only while the
 * text is empty and an animated clear button only while text is present. The field holds no text
 * state: the caller owns the text through value and onValueChange, so the text is cleared only if
 * the caller's onClearClicked updates value. A preview wraps the field in the theme and a Surface
 * and feeds it a sample query and hint.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

/**
 * Each recomposition derives the hint, the clear-button visibility and its enabled flag from value
 * alone. With value "" and hintText "Find", the hint shows and the button is hidden; with value
 * "a", the hint is dropped and the button appears.
 */
@Composable
fun WelnemexSearchTextField(
	modifier: Modifier = Modifier,
	value: String,
	onValueChange: (String) -> Unit,
	onClearClicked: () -> Unit,
	hintText: String? = null
) {
	// Overrides the selection handle and highlight colours only for the TextField below, using the
	// theme colour for handles and the same colour at 40% alpha for the selected-text background.
	CompositionLocalProvider(LocalTextSelectionColors provides WelnemexMobileTheme.colors.let {
		// The let block reads WelnemexMobileTheme.colors once and builds both selection colours
		// from it.
		TextSelectionColors(
			handleColor = it.bodyTextThemeColor,
			backgroundColor = it.bodyTextThemeColor.copy(alpha = .4f)
		)
	}) {
		// The field is single-line and the keyboard shows a Search action. No keyboardActions
		// handler is passed here.
		TextField(
			modifier = modifier,

			value = value,
			onValueChange = onValueChange,
			textStyle = TextStyle(fontSize = WelnemexMobileTheme.fontSizes.large16Sp),
			keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
			singleLine = true,
			placeholder = if (value.isEmpty() && hintText != null) {
				{ Text(hintText, color = WelnemexMobileTheme.colors.bodyTextSecondaryColor, fontSize = WelnemexMobileTheme.fontSizes.large16Sp) }
			} else null,
			trailingIcon = {
				AnimatedVisibility(
					visible = value.isNotEmpty(),
					enter = fadeIn() + scaleIn(),
					exit = fadeOut() + scaleOut(),
				) {
					// Enabling the button only while text is present stops it taking taps during
					// its fade-out, after value has already become empty.
					IconButton(
						onClick = onClearClicked,
						enabled = value.isNotEmpty(),
					) {
						Icon(
							imageVector = Icons.Filled.Clear,
							contentDescription = null,
						)
					}
				}
			},
			colors = TextFieldDefaults.textFieldColors(
				textColor = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
				disabledTextColor = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
				backgroundColor = WelnemexMobileTheme.colors.primaryContentBackgroundColor,
				cursorColor = WelnemexMobileTheme.colors.bodyTextThemeColor,
				errorCursorColor = WelnemexMobileTheme.colors.errorBackgroundColor,
				focusedIndicatorColor = Color.Transparent,
				unfocusedIndicatorColor = Color.Transparent,
				disabledIndicatorColor = WelnemexMobileTheme.colors.errorBackgroundColor,
				errorIndicatorColor = WelnemexMobileTheme.colors.errorBackgroundColor,
				leadingIconColor = WelnemexMobileTheme.colors.errorBackgroundColor,
				disabledLeadingIconColor = WelnemexMobileTheme.colors.errorBackgroundColor,
				errorLeadingIconColor = WelnemexMobileTheme.colors.errorBackgroundColor,
				trailingIconColor = WelnemexMobileTheme.colors.errorBackgroundColor,
				disabledTrailingIconColor = WelnemexMobileTheme.colors.errorBackgroundColor,
				errorTrailingIconColor = WelnemexMobileTheme.colors.errorBackgroundColor,
				focusedLabelColor = WelnemexMobileTheme.colors.errorBackgroundColor,
				unfocusedLabelColor = WelnemexMobileTheme.colors.errorBackgroundColor,
				disabledLabelColor = WelnemexMobileTheme.colors.errorBackgroundColor,
				errorLabelColor = WelnemexMobileTheme.colors.errorBackgroundColor,
				placeholderColor = WelnemexMobileTheme.colors.errorBackgroundColor,
				disabledPlaceholderColor = WelnemexMobileTheme.colors.errorBackgroundColor
			)
		)
	}
}

/**
 * Compose tooling renders one preview for each data value supplied by
 * SearchTextFieldPreviewParams.
 */
@Preview
@Composable
private fun SearchTextField(
	@PreviewParameter(SearchTextFieldPreviewParams::class)
	data: SearchTextFieldPreviewData
) {
	// Required because the field reads WelnemexMobileTheme colours and font sizes.
	WelnemexMobileTheme {
		// Surface gives the preview a themed background and content colour behind the field.
		Surface {
			// The no-op callbacks keep the shown text fixed at data.query, so typing or tapping
			// clear changes nothing in the preview.
			WelnemexSearchTextField(
				value = data.query,
				onValueChange = {},
				onClearClicked = {},
				hintText = data.hintText,
			)
		}
	}
}
