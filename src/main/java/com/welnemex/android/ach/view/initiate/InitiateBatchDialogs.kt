/*
 * Two confirmation dialogs built on WelnemexAlertDialog, each pairing a positive and a negative
 * button with callbacks from the caller. Dismissing either dialog runs the same callback as its
 * Cancel button, so callers only have to handle two outcomes.
 */
package com.welnemex.android.ach.view.initiate

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnemex.android.ach.R
import com.welnemex.android.common.ui.compose.AlertDialogButtonState
import com.welnemex.android.common.ui.compose.WelnemexAlertDialog

@Composable
fun InitiateBatchFailureDialog(
    message: String,
    onRetryClicked: () -> Unit,
    onCancelled: () -> Unit,
) {
    // The title is fixed and the failure text comes from the caller, so one dialog can show any
    // initiation error; Retry is the positive action.
    WelnemexAlertDialog(
        title = stringResource(R.string.there_was_an_error_initiating_the_batch),
        message = message,
        positiveButton = AlertDialogButtonState.Button(stringResource(R.string.retry)) to onRetryClicked,
        negativeButton = AlertDialogButtonState.Button(stringResource(R.string.cancel)) to onCancelled,
        onDismiss = onCancelled,
    )
}

@Composable
fun ExitConfirmationDialog(
    onYesClicked: () -> Unit,
    onCancelled: () -> Unit,
) {
    // The title and message both come from resources, so only the callbacks differ between uses;
    // onYesClicked runs only when Yes is pressed.
    WelnemexAlertDialog(
        title = stringResource(R.string.you_have_unsaved_changes),
        message = stringResource(R.string.your_changes_will_be_lost_message),
        positiveButton = AlertDialogButtonState.Button(stringResource(R.string.yes)) to onYesClicked,
        negativeButton = AlertDialogButtonState.Button(stringResource(R.string.cancel)) to onCancelled,
        onDismiss = onCancelled,
    )
}
