/*
 * Builds the prompt shown when an external account must be set up first, and wires its two buttons
 * and its dismissal to the caller's three callbacks.
 */
package com.welnemex.android.fscc.view.account_selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnemex.android.common.ui.compose.AlertDialogButtonState
import com.welnemex.android.common.ui.compose.WelnemexAlertDialog
import com.welnemex.android.fscc.R

@Composable
fun AddExternalAccountDialog(
    onSelectADifferentAccount: () -> Unit,
    onAddExternalAccount: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Each button state is paired with its callback through Kotlin's to, so the positive button
    // calls onAddExternalAccount and the negative one calls onSelectADifferentAccount. The
    // composable keeps no state of its own, so hiding it is up to the caller.
    WelnemexAlertDialog(
        title = stringResource(R.string.external_accounts_require_setup),
        message = stringResource(R.string.external_accounts_setup_message),
        dismissOnClickOutside = true,
        positiveButton =
            AlertDialogButtonState.Button(
                text = stringResource(R.string.add_external_account),
            ) to onAddExternalAccount,
        negativeButton =
            AlertDialogButtonState.Button(
                text = stringResource(R.string.select_a_different_account),
            ) to onSelectADifferentAccount,
        onDismiss = onDismissRequest,
    )
}
