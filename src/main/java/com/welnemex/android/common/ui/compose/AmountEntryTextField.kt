/*
 * Wraps a Material single-line TextField for entering amounts, working with plain strings instead
 * of TextFieldValue, so the caller owns the text and gets each edit through onValueChange. The
 * selection handle colour follows the error flag and reaches the field through a composition
 * local. The field's selection is rebuilt from the string on every recomposition. A preview hosts
 * it with local state.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

/**
 * The fontSize parameter replaces any size set in textStyle, because it is copied into the style
 * below. The numeric keyboard is only a default, and the text the field reports is passed on
 * unfiltered.
 */
@Composable
fun WelnemexAmountEntryTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    isError: Boolean = false,
    fontSize: TextUnit = WelnemexMobileTheme.fontSizes.large16Sp,
    textStyle: TextStyle = TextStyle(),
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    keyboardActions: KeyboardActions = KeyboardActions(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable (() -> Unit)? = null,
) {
    // Only the handle colour depends on isError; the selection background stays the theme colour
    // at 40% alpha in both cases.
    val textSelectionColors =
        TextSelectionColors(
            handleColor =
                if (isError) {
                    WelnemexMobileTheme.colors.bodyTextAlertColor
                } else {
                    WelnemexMobileTheme.colors.bodyTextThemeColor
                },
            backgroundColor = WelnemexMobileTheme.colors.bodyTextThemeColor.copy(alpha = 0.4f),
        )

    // TextField reads LocalTextSelectionColors, so providing it here limits these colours to this
    // field.
    CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
        // Since the selection is rebuilt from value.length, a cursor the user moves mid-text goes
        // back to the end; for example, "12" gives TextRange(2).
        TextField(
            // Cursor is always placed at the end of the text
            value = TextFieldValue(text = value, selection = TextRange(value.length)),
            onValueChange = {
                onValueChange(it.text)
            },
            leadingIcon = content,
            modifier = modifier,
            enabled = enabled,
            singleLine = true,
            interactionSource = interactionSource,
            colors = TextFieldDefaults.getWelnemexFilledTextFieldColors(),
            textStyle = textStyle.copy(fontSize = fontSize),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            isError = isError,
        )
    }
}

@Preview
@Composable
private fun AmountEntryTextFieldPreview() {
    // The preview seeds non-numeric text, which the field shows as it is.
    val amount = remember { mutableStateOf("Test") }
    WelnemexMobileTheme {
        WelnemexAmountEntryTextField(
            value = amount.value,
            onValueChange = { amount.value = it },
        )
    }
}
