/*
 * Draws one selectable payment option as a full-width Compose row in a ConstraintLayout: a radio
 * button, the option label, and optionally a subtext, an amount and an error message. The whole
 * row handles taps through `rippleClickable`, while the radio button only shows `isSelected`.
 * `enabled` controls both whether the row can be tapped and whether the label and amount use
 * primary or secondary text colours. The row's minimum height grows when a subtext or error
 * message is present.
 */
package com.welnemex.android.fscc.view.common

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.WelnemexRadioButton
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.utils.isNotNullOrBlank

@Composable
fun PayOptionsRow(
    modifier: Modifier = Modifier,
    payOptionText: String,
    amount: String? = null,
    paymentOptionSubtext: String? = null,
    isSelected: Boolean,
    enabled: Boolean,
    errorMessage: String? = null,
    onClick: () -> Unit,
) {
    // `isNotNullOrBlank` treats blank strings as absent here, so a blank subtext still gets 56dp.
    // An error message alone picks 70dp even when `amount` is null, though the error text is drawn
    // only when an amount is present.
    val minHeight =
        if (!paymentOptionSubtext.isNotNullOrBlank() && !errorMessage.isNotNullOrBlank()) {
            PAY_OPTIONS_ROW_MIN_HEIGHT_NO_SUBTEXT
        } else {
            PAY_OPTIONS_ROW_MIN_HEIGHT
        }

    // The caller's modifier comes first, so anything it sets is applied outside the click handling
    // and sizing added here.
    val rowModifier = modifier
        .rippleClickable(enabled = enabled) { onClick() }
        .defaultMinSize(minHeight = minHeight)
        .fillMaxWidth()

    ConstraintLayout(modifier = rowModifier) {
        val (radioButton, text, subtext, balanceAmount, errorText) = createRefs()

        // `onClick = null` leaves the radio button with no click handling of its own, so taps
        // reach the row's `rippleClickable` and selection changes only through `isSelected`.
        WelnemexRadioButton(
            selected = isSelected,
            onClick = null,
            modifier = Modifier.constrainAs(radioButton) {
                top.linkTo(parent.top, 16.dp)
                start.linkTo(parent.start, 16.dp)
            },
            enabled = enabled,
        )

        val textColor = if (enabled) {
            WelnemexMobileTheme.colors.bodyTextPrimaryColor
        } else {
            WelnemexMobileTheme.colors.bodyTextSecondaryColor
        }

        // The label is centred on the radio button and stretched between it and the amount, or the
        // row's end. Long option names are limited to that width instead of running under the
        // amount.
        Text(
            text = payOptionText,
            modifier = Modifier.constrainAs(text) {
                centerVerticallyTo(radioButton)
                start.linkTo(
                    anchor = radioButton.end,
                    margin = 16.dp,
                )
                // Without an amount, `balanceAmount` is never laid out, so the text reaches the row's end.
                end.linkTo(
                    anchor = if (amount != null) balanceAmount.start else parent.end,
                    margin = 16.dp,
                )
                width = Dimension.fillToConstraints
            },
            style = TextStyle(
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                textAlign = TextAlign.Start,
            ),
            color = textColor,
        )

        // This checks only for null, so an empty or blank subtext is still laid out, with its 16dp
        // bottom padding, under the label's start.
        if (paymentOptionSubtext != null) {
            Text(
                text = paymentOptionSubtext,
                modifier = Modifier
                    .constrainAs(subtext) {
                        top.linkTo(
                            anchor = text.bottom,
                            margin = 4.dp,
                        )
                        start.linkTo(text.start)
                        width = Dimension.wrapContent
                        height = Dimension.wrapContent
                    }
                    .padding(bottom = 16.dp),
                style = TextStyle(
                    fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                    textAlign = TextAlign.Start,
                ),
                color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            )
        }

        if (amount != null) {
            val amountColor = if (enabled) {
                WelnemexMobileTheme.colors.bodyTextPrimaryColor
            } else {
                WelnemexMobileTheme.colors.bodyTextSecondaryColor
            }
            Text(
                text = amount,
                modifier = Modifier.constrainAs(balanceAmount) {
                    // The label is already centred on the radio button, so the radio button, label
                    // and amount share one vertical centre.
                    centerVerticallyTo(text)
                    end.linkTo(parent.end, 16.dp)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                },
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                color = amountColor,
            )

            // The error is placed relative to `balanceAmount`, so it is shown only inside the
            // amount branch.
            if (errorMessage != null) {
                Text(
                    text = errorMessage,
                    modifier = Modifier.constrainAs(errorText) {
                        top.linkTo(
                            anchor = balanceAmount.bottom,
                            margin = 4.dp,
                        )

                        // With a visible subtext, the error starts 56dp after the subtext's end so
                        // both fit on the line below the label. Otherwise it spans from the
                        // label's start to the amount's end.
                        if (paymentOptionSubtext.isNotNullOrBlank()) {
                            start.linkTo(subtext.end, 56.dp)
                        } else {
                            start.linkTo(text.start)
                        }

                        end.linkTo(balanceAmount.end)
                        // Filling the span and aligning the text to the end keeps the error flush
                        // right under the amount, whichever start anchor was chosen.
                        width = Dimension.fillToConstraints
                        height = Dimension.wrapContent
                    },
                    color = WelnemexMobileTheme.colors.bodyTextAlertColor,
                    fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}

/**
 * Preview of the pay options row with no subtexts
 */
@Preview
@Composable
fun PayOptionRowPreview() {
    // Uses an amount with no subtext or error, so the preview shows the 56dp layout with the
    // amount on the right.
    WelnemexMobileTheme {
        PayOptionsRow(
            payOptionText = "Jordan Sample",
            amount = "50.88",
            paymentOptionSubtext = null,
            isSelected = true,
            enabled = true,
            errorMessage = null,
            onClick = { },
        )
    }
}

/**
 * The min height of a [PayOptionsRow] that has a subtext or an error message.
 */
private val PAY_OPTIONS_ROW_MIN_HEIGHT = 70.dp

/**
 * The min height of a [PayOptionsRow] that has neither a subtext nor an error message.
 */
private val PAY_OPTIONS_ROW_MIN_HEIGHT_NO_SUBTEXT = 56.dp
