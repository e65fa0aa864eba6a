/*
 * Compose pieces for an external transfer account screen: a filtered dollar amount field and four
 * alert dialogs built on the shared WelnemexAlertDialog. Each dialog takes a positive action plus
 * a Cancel button, and both Cancel and dismissal of the dialog go to the same onDismiss callback.
 */
package com.welnemex.android.externaltransferaccount.ui.view

import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.AlertDialogButtonState
import com.welnemex.android.common.ui.compose.WelnemexAlertDialog
import com.welnemex.android.common.ui.compose.WelnemexAmountEntryTextField
import com.welnemex.android.externaltransferaccount.ui.R

/**
 * Right-aligned amount field with a "$" prefix, a number keyboard and a Next action; the caller
 * owns the text state and only sees edits that pass the filter.
 */
@Composable
fun MicroDepositTextFieldEndCursor(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier
) {

    // Passes a change on only while the amount is below 1 or when the text gets shorter.
    val onValueChangeFiltered = remember(value, onValueChange) {
        {
            // The lambda is remembered keyed on value, so it is rebuilt after each accepted edit;
            // otherwise it would keep comparing against an old value.
            text: String ->
            val current = value.toFloatOrNull() ?: 0f
            // The test reads the current value, not the incoming text, and empty or unparsable
            // text counts as 0. From "0.5" typing "5" gives "0.55" and passes; from "1.2" the
            // longer "1.25" is dropped but backspacing to "1." passes. One edit that lifts the
            // amount to 1 or more still passes, and after that only deletions do.
            if (current < 1f || text.length < value.length) {
                onValueChange(text)
            }
        }
    }

    WelnemexAmountEntryTextField(
        modifier = modifier,
        value = value,
        onValueChange = onValueChangeFiltered,
        textStyle = TextStyle(
            fontSize = 16.sp,
            textAlign = TextAlign.End,
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        ),
        content = {
            Text(
                text = "$",
                color = WelnemexMobileTheme.colors.bodyTextPrimaryColor
            )
        },
    )
}

@Composable
fun AccountBlockedDialog(onContactClicked: () -> Unit, onDismiss: () -> Unit) {
    // The Contact button calls onContactClicked.
    WelnemexAlertDialog(
        title = stringResource(id = R.string.account_blocked),
        message = stringResource(id = R.string.account_blocked_message),
        positiveButton = AlertDialogButtonState.Button(stringResource(id = R.string.contact)) to onContactClicked,
        negativeButton = AlertDialogButtonState.Button(stringResource(id = R.string.cancel)) to onDismiss,
        onDismiss = onDismiss
    )
}

/**
 * The same dialog shape with a message and no title; Retry calls onRetryClicked.
 */
@Composable
fun DeleteAccountErrorDialog(onRetryClicked: () -> Unit, onDismiss: () -> Unit) {
    WelnemexAlertDialog(
        message = stringResource(id = R.string.error_deleting_transfer_account_message),
        positiveButton = AlertDialogButtonState.Button(stringResource(id = R.string.retry)) to
            onRetryClicked,
        negativeButton = AlertDialogButtonState.Button(stringResource(id = R.string.cancel)) to
            onDismiss,
        onDismiss = onDismiss
    )
}

@Composable
fun DeleteTransfersErrorDialog(onViewTransfersClicked: () -> Unit, onDismiss: () -> Unit) {
    // The View transfers button calls onViewTransfersClicked.
    WelnemexAlertDialog(
        title = stringResource(id = R.string.issue_removing_account),
        message = stringResource(id = R.string.could_not_delete_all_transfers_message),
        positiveButton = AlertDialogButtonState.Button(stringResource(id = R.string.view_transfers)) to
            onViewTransfersClicked,
        negativeButton = AlertDialogButtonState.Button(stringResource(id = R.string.cancel)) to
            onDismiss,
        onDismiss = onDismiss
    )
}

/**
 * When message is null, no string is looked up and null is passed as the message.
 */
@Composable
fun DeleteAccountDialog(@StringRes message: Int?, onDeleteClicked: () -> Unit, onDismiss: () -> Unit) {
    WelnemexAlertDialog(
        title = stringResource(id = R.string.remove_account),
        message = message?.let { stringResource(id = it) },
        positiveButton = AlertDialogButtonState.Button(stringResource(id = R.string.remove)) to
            onDeleteClicked,
        negativeButton = AlertDialogButtonState.Button(stringResource(id = R.string.cancel)) to
            onDismiss,
        onDismiss = onDismiss,
    )
}
