/*
 * Two stateless alert dialogs for the batch editing screen, each built from string resources and
 * caller callbacks. The caller decides when each dialog is shown and hides it from inside those
 * callbacks.
 */
package com.welnemex.android.ach.view.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnemex.android.ach.R
import com.welnemex.android.common.ui.compose.AlertDialogButtonState
import com.welnemex.android.common.ui.compose.WelnemexAlertDialog

@Composable
fun CompanyFailedToLoadDialog(
    onCancelled: () -> Unit,
) {
    // OK and dismissal both run onCancelled, so the caller handles a single outcome.
    WelnemexAlertDialog(
        title = stringResource(R.string.company_failed_to_load),
        message = stringResource(R.string.please_try_again),
        positiveButton = AlertDialogButtonState.Button(stringResource(R.string.ok)) to onCancelled,
        onDismiss = onCancelled
    )
}

@Composable
fun ExitConfirmationDialog(
    onYesClicked: () -> Unit,
    onCancelled: () -> Unit,
) {
    // Only Yes runs onYesClicked; Cancel and dismissal both run onCancelled, so an outside tap
    // keeps the unsaved changes.
    WelnemexAlertDialog(
        title = stringResource(R.string.you_have_unsaved_changes),
        message = stringResource(R.string.your_changes_will_be_lost_message),
        positiveButton = AlertDialogButtonState.Button(stringResource(R.string.yes)) to onYesClicked,
        negativeButton = AlertDialogButtonState.Button(stringResource(R.string.cancel)) to onCancelled,
        onDismiss = onCancelled
    )
}
