/*
 * Draws an "other amount" payment option: a radio button, a one-line label and an editable amount
 * field in one row, with an optional error line below. The caller owns the selection, the amount
 * text and the error text. The row reports taps through onClick and edits through onAmountChanged.
 * The amount field shares one interaction source with the row, so pressing inside the field also
 * selects the row. When a non-empty error arrives, the row asks the caller's
 * BringIntoViewRequester to scroll it into view, and a preview shows normal, error, overflow and
 * disabled cases.
 */
package com.welnemex.android.fscc.view.common

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.WelnemexAmountEntryTextField
import com.welnemex.android.common.ui.compose.WelnemexRadioButton
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.fscc.R

/**
 * The row holds no state of its own, so it only changes when the caller passes new values. The
 * requester is only called here and never attached, so what scrolls depends on where the caller
 * attaches it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PayOtherAmountRow(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    payOptionText: String,
    amount: String,
    isSelected: Boolean,
    errorMessage: String,
    bringIntoViewRequester: BringIntoViewRequester,
    onClick: () -> Unit,
    onAmountChanged: (amount: String) -> Unit
) {

    // Remembered so the same source lives across recompositions. A new instance on each pass would
    // lose the pressed state that the field reports into it.
    val interactionSource = remember { MutableInteractionSource() }

    val keyboardController = LocalSoftwareKeyboardController.current

    //Hoisted interactionSource shared with WelnemexAmountEntryTextField, so pressing the field also selects this row.
    if (interactionSource.collectIsPressedAsState().value) {
        // This runs during composition, on every recomposition while the press lasts, so onClick
        // may fire more than once per press. It needs to be idempotent, as in the preview, where
        // it just sets payState to "4".
        onClick()
    }

    // The enabled flag gates the whole row, so a disabled row ignores taps. Alignment End
    // right-aligns the error text under the amount field.
    Column(
        modifier = modifier.rippleClickable(enabled = enabled, onClick = onClick).fillMaxWidth()
            .padding(bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {

        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {

            // A null onClick makes the radio button display-only. Taps on it fall through to the
            // row's rippleClickable, leaving onClick as the single way to select.
            WelnemexRadioButton(
                selected = isSelected,
                onClick = null,
                modifier = Modifier.padding(start = 16.dp),
                enabled = enabled
            )

            // Disabled rows use the secondary color so they read as unavailable.
            val textColor =
                if (enabled) WelnemexMobileTheme.colors.bodyTextPrimaryColor else WelnemexMobileTheme.colors.bodyTextSecondaryColor
            val welnemexPayOptionRowNameTextStyle = TextStyle(
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                textAlign = TextAlign.Start
            )

            // With no wrapping and one line, a long label is clipped instead of pushing the amount
            // field onto a new line.
            Text(
                text = payOptionText,
                color = textColor,
                modifier = Modifier.padding(start = 16.dp),
                softWrap = false,
                maxLines = 1,
                style = welnemexPayOptionRowNameTextStyle
            )

            // The weighted spacer takes all leftover width and pushes the amount field to the end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))

            val amountTextSize = WelnemexMobileTheme.fontSizes.medium14Sp
            // Order matters here: the disabled check wins over the error. For example, a disabled
            // row with "Oops Wrong Amount" still shows the secondary color, and an enabled row
            // with an empty error shows the theme color.
            val amountTextColor = when {
                !enabled -> WelnemexMobileTheme.colors.bodyTextSecondaryColor
                errorMessage.isNotEmpty() -> WelnemexMobileTheme.colors.bodyTextAlertColor
                else -> WelnemexMobileTheme.colors.bodyTextThemeColor
            }

            val welnemexOtherAmountTextFieldTextStyle = TextStyle(
                color = amountTextColor,
                textAlign = TextAlign.End
            )

            val keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            )
            // Done only hides the keyboard. It does not submit or check the amount; edits reach
            // the caller only through onAmountChanged.
            val keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            )

            val isTextFiedError = errorMessage.isNotEmpty()

            // The minimum width keeps a tap target when the amount is short or empty. Longer
            // values, such as the preview's 26-digit amount, can grow the field beyond it.
            WelnemexAmountEntryTextField(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp)
                    .defaultMinSize(minWidth = 136.dp),
                value = amount,
                fontSize = amountTextSize,
                onValueChange = onAmountChanged,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                textStyle = welnemexOtherAmountTextFieldTextStyle,
                enabled = enabled,
                isError = isTextFiedError,
                interactionSource = interactionSource
            ) {
            }
        }

        // Keyed on the message text, so the effect restarts only when the text changes. Passing
        // the same error again does not scroll again, and clearing it does nothing.
        LaunchedEffect(errorMessage) {
            if (errorMessage.isNotEmpty()) {
                bringIntoViewRequester.bringIntoView()
            }
        }
        // An empty string means "no error" throughout the row: no message line, no alert color and
        // no isError flag.
        if (errorMessage.isNotEmpty()) {
            Text(
                text = errorMessage,
                modifier = Modifier
                    .padding(start = 0.dp, top = 4.dp, end = 16.dp, bottom = 0.dp)
                    .defaultMinSize(minHeight = 16.dp),
                color = WelnemexMobileTheme.colors.bodyTextAlertColor,
                fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                textAlign = TextAlign.End
            )
        }

    }
}

/**
 * All rows share one payState and one requester, and every row tests for "4", so tapping any row
 * marks all of them selected.
 */
@Preview
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PayOtherAmountRowPreview() {

    // Remembered so the preview keeps one requester across recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    var payState by remember { mutableStateOf("") }

    WelnemexMobileTheme {
        Column(
            modifier = Modifier.background(WelnemexMobileTheme.colors.primaryContentBackgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PayOtherAmountRow(
                enabled = true,
                payOptionText = stringResource(id = R.string.other_amount),
                amount = "\$22.00",
                errorMessage = "",
                isSelected = (payState == "4"),
                bringIntoViewRequester = bringIntoViewRequester,
                onClick = { payState = "4" },
                onAmountChanged = {}
            )
            // Thick gray dividers separate the preview cases visually.
            Divider(color = Color.Gray, thickness = 20.dp)
            PayOtherAmountRow(
                enabled = true,
                payOptionText = stringResource(id = R.string.other_amount),
                amount = "\$22.00",
                errorMessage = "Oops Wrong Amount",
                isSelected = (payState == "4"),
                bringIntoViewRequester = bringIntoViewRequester,
                onClick = { payState = "4" },
                onAmountChanged = {}
            )
            Divider(color = Color.Gray, thickness = 20.dp)
            // A very long amount and a long repeated error check how the field grows and how the
            // message wraps under it.
            PayOtherAmountRow(
                enabled = true,
                payOptionText = stringResource(id = R.string.other_amount),
                amount = "\$23423442234234234234324234",
                errorMessage = "Oops Wrong Amount. Oops Wrong Amount. Oops Wrong Amount. Oops Wrong Amount. Oops Wrong Amount. Oops Wrong Amount.",
                isSelected = (payState == "4"),
                bringIntoViewRequester = bringIntoViewRequester,
                onClick = { payState = "4" },
                onAmountChanged = {}
            )
            // A disabled row ignores taps and shows the secondary colors even though onClick is
            // still supplied.
            PayOtherAmountRow(
                enabled = false,
                payOptionText = stringResource(id = R.string.other_amount),
                amount = "\$23423442234234234234324234",
                errorMessage = "",
                isSelected = (payState == "4"),
                bringIntoViewRequester = bringIntoViewRequester,
                onClick = { payState = "4" },
                onAmountChanged = {}
            )
            Divider(color = Color.Gray, thickness = 20.dp)
        }
    }
}
