/*
 * Builds themed Compose dialogs: an alert dialog with a required positive button and optional
 * negative and neutral buttons, and a progress dialog that cannot be dismissed.
 * WelnemexAlertDialog checks whether any supplied button is in the Progress state. If one is, it
 * disables every button and ignores dismiss requests. Each button goes through AlertDialogButton,
 * which cross-fades between states and renders an AlertDialogTextButton. Buttons sit in one row
 * unless vertical layout is forced or both optional buttons are given, in which case a
 * ConstraintLayout stacks them.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

@Composable
fun WelnemexAlertDialog(
    title: String? = null,
    message: String? = null,
    forceButtonsToVertical: Boolean = false,
    positiveButton: Pair<AlertDialogButtonState, () -> Unit>,
    negativeButton: Pair<AlertDialogButtonState, () -> Unit>? = null,
    neutralButton: Pair<AlertDialogButtonState, () -> Unit>? = null,
    onDismiss: () -> Unit,
    dismissOnClickOutside: Boolean = true,
) {
    // True only when no non-null button is in Progress; null optional buttons are dropped first.
    // Example: positive in Progress with negative not in Progress gives false, so both buttons are
    // disabled.
    val buttonsEnabled = listOf(positiveButton, negativeButton, neutralButton)
        .mapNotNull { button -> button?.first }.none { it is AlertDialogButtonState.Progress }

    AlertDialog(
        onDismissRequest = {
            if (buttonsEnabled) {
                // Runs only while no button shows progress, so a back press or outside tap cannot
                // close the dialog while an operation is running.
                onDismiss()
            }
        },
        properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside),
        buttons = {
            if (!forceButtonsToVertical && (negativeButton == null || neutralButton == null)) {
                // Example: positive plus negative gives a row; all three buttons, or
                // forceButtonsToVertical, gives the stacked layout.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 0.dp, bottom = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The row puts negative, then neutral, then positive last at the end edge.
                    if (negativeButton != null) {
                        AlertDialogButton(buttonsEnabled, negativeButton)
                        // A zero-size Spacer with 4dp padding on every side leaves an 8dp gap
                        // between buttons.
                        Spacer(Modifier.padding(4.dp))
                    }
                    if (neutralButton != null) {
                        AlertDialogButton(buttonsEnabled, neutralButton)
                        Spacer(Modifier.padding(4.dp))
                    }
                    AlertDialogButton(buttonsEnabled, positiveButton)
                }
            } else {
                // Buttons stacked vertically, aligned to the end
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    // All three references are created even when an optional button is absent; an
                    // unused reference is simply never constrained.
                    val (positiveRef, neutralRef, negativeRef) = createRefs()
                    // The stacked layout reverses the row order, so positive goes on top and the
                    // others follow beneath it.
                    AlertDialogButton(
                        buttonsEnabled,
                        positiveButton,
                        Modifier.constrainAs(positiveRef) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end, margin = 16.dp)
                        }
                    )
                    if (neutralButton != null) {
                        AlertDialogButton(
                            buttonsEnabled,
                            neutralButton,
                            Modifier.constrainAs(neutralRef) {
                                top.linkTo(positiveRef.bottom)
                                end.linkTo(parent.end, margin = 16.dp)
                            }
                        )
                    }
                    if (negativeButton != null) {
                        AlertDialogButton(
                            buttonsEnabled,
                            negativeButton,
                            Modifier.constrainAs(negativeRef) {
                                // Negative hangs below neutral when neutral exists, otherwise
                                // directly below positive, so a missing neutral button leaves no
                                // empty slot.
                                top.linkTo(if (neutralButton != null) neutralRef.bottom else positiveRef.bottom)
                                end.linkTo(parent.end, margin = 16.dp)
                            }
                        )
                    }
                }
            }
        },
        title = {
            title?.let {
                // Long titles are cut to two lines with an ellipsis, while the message below has
                // no line limit.
                Text(
                    it,
                    color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.xLarge20Sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        },
        text = {
            message?.let {
                Text(
                    it,
                    color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.large16Sp
                )
            }
        },
        shape = RoundedCornerShape(WelnemexMobileTheme.dimensions.cardCornerRadius),
        backgroundColor = WelnemexMobileTheme.colors.primaryContentBackgroundColor,
    )
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun AlertDialogButton(
    enabled: Boolean,
    button: Pair<AlertDialogButtonState, () -> Unit>,
    modifier: Modifier = Modifier
) {
    // The target state pairs the dialog-wide enabled flag with the button, so a change to either
    // one starts a fade between the old and new button.
    AnimatedContent(
        targetState = enabled to button,
        modifier = modifier,
        transitionSpec = { fadeIn() with fadeOut() },
    ) { (buttonsEnabled, button) ->
        val (buttonState, onClick) = button
        // The button is clickable only when the dialog allows it and its own state reports
        // isClickable. The Progress state also switches on the progress display.
        AlertDialogTextButton(
            enabled = buttonsEnabled && buttonState.isClickable,
            showProgress = buttonState is AlertDialogButtonState.Progress,
            onClick = onClick,
            text = buttonState.text,
            contentDescription = buttonState.contentDescription
        )
    }
}

@Composable
fun WelnemexProgressDialog(label: String) {
    // The empty dismiss callback and both dismiss flags set to false keep this dialog on screen
    // until the caller stops composing it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
    ) {
        Box(
            modifier = Modifier
                .background(
                    color = WelnemexMobileTheme.colors.primaryContentBackgroundColor,
                    shape = RoundedCornerShape(WelnemexMobileTheme.dimensions.cardCornerRadius)
                )
                .padding(horizontal = 24.dp, vertical = 24.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(28.dp),
                    color = WelnemexMobileTheme.colors.bodyTextThemeColor,
                    strokeWidth = 2.dp,
                )
                Spacer(Modifier.width(16.dp))
                // A minimum width of 162dp keeps the dialog from shrinking around short labels.
                Text(
                    label,
                    modifier = Modifier.defaultMinSize(minWidth = 162.dp),
                    color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.xLarge20Sp,
                )
            }
        }
    }
}
