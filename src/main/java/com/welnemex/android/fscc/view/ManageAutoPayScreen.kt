/*
 * Renders the screen for managing an existing autopay enrollment. It shows a status row with a
 * turn-off link, a form for editing payment options, and at most one dialog on top. Every value
 * comes from one snapshot of the view model's view state, and every user action is passed to a
 * view model method, so the only state the screen keeps is its scroll position. The dialog is
 * chosen from the state's dialog type after the column is laid out.
 */
package com.welnemex.android.fscc.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.AlertDialogButtonState
import com.welnemex.android.common.ui.compose.WelnemexAlertDialog
import com.welnemex.android.common.ui.compose.WelnemexLinkButton
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.fscc.R
import com.welnemex.android.fscc.model.FromAccount
import com.welnemex.android.fscc.model.ManageAutopayDialogType
import com.welnemex.android.fscc.presentation.ManageAutoPayViewModel

@Composable
fun ManageAutoPayScreen(viewModel: ManageAutoPayViewModel) {
    // Remembered so the scroll position survives recomposition while the view state changes.
    val scrollState = rememberScrollState()
    val viewState = viewModel.viewState.observedState()
    Column(
        Modifier
            .fillMaxSize()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The link is disabled while a save is submitting, so a turn-off cannot be started during
        // a save.
        AutoPayEnrollStatusRow(
            modifier = Modifier.padding(top = 8.dp),
            onTurnOffAutoPayClicked = viewModel::onTurnOffAutopayClicked,
            enabled = !viewState.isSubmitting
        )

        Text(
            text = stringResource(R.string.edit_payment_options),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            fontWeight = FontWeight.Medium
        )
        // Arguments are positional, so their order must match AutoPayForm's parameters exactly;
        // swapping the two string resource ids or the boolean flags would still compile but show
        // the wrong text or state. A null selected account becomes UnknownAccount, and any other
        // value is wrapped in ValidAccount.
        AutoPayForm(
            viewState.selectedAutoPayType,
            viewState.selectedFromAccount?.let { FromAccount.ValidAccount(it) } ?: FromAccount.UnknownAccount,
            R.string.autopay_next_automatic_payment,
            R.string.save,
            viewState.isSubmitting,
            viewState.isSaveEnabled(),
            viewState.externalPaymentInProgress,
            viewState.otherAmount,
            viewState.error(),
            viewModel::onFromAccountClicked,
            viewModel::onStatementBalanceClicked,
            viewModel::onMinimumAmountDueClicked,
            viewModel::onOtherAmountClicked,
            viewModel::onOtherAmountUpdated,
            viewModel::onSaveClicked
        )
    }

    // Only the failure and turn-off confirmation types show a dialog, and every other type shows
    // nothing. This block sits outside the scrolling column, so it is not laid out as part of the
    // scrolled content.
    when (viewState.manageAutopayDialogType) {
        ManageAutopayDialogType.FailureDialog -> ManageAutoPayErrorDialog(
            onErrorAcknowledged = viewModel::onErrorAcknowledged,
            onErrorDismiss = viewModel::onErrorDismissed
        )

        ManageAutopayDialogType.TurnOffConfirmationDialog -> TurnOffAutoPayDialog(
            onTurnOffAutoPay = viewModel::onTurnOffAutopayConfirmed,
            onDismiss = viewModel::onDismissTurnOffAutoPay,
            isLoading = viewState.isTurningOffAutoPay
        )

        else -> {}
    }
}

/**
 * Puts the enrollment label at the start of a full-width row and the turn-off link at the end.
 */
@Composable
private fun AutoPayEnrollStatusRow(
    modifier: Modifier = Modifier,
    onTurnOffAutoPayClicked: () -> Unit,
    enabled: Boolean
) {
    Row(
        modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.enrolled_in_autopay),
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
            fontWeight = FontWeight.Medium
        )
        // A weight of 1f takes up all the width the label and button leave, which pushes the
        // button to the end edge.
        Spacer(Modifier.weight(1f))
        WelnemexLinkButton(
            text = stringResource(R.string.turn_off),
            enabled = enabled,
            onClick = onTurnOffAutoPayClicked
        )
    }
}

/**
 * OK and dismissing outside the buttons call different callbacks, so the view model can tell
 * acknowledging the error apart from dismissing it.
 */
@Composable
private fun ManageAutoPayErrorDialog(
    onErrorAcknowledged: () -> Unit,
    onErrorDismiss: () -> Unit
) {
    WelnemexAlertDialog(
        title = stringResource(R.string.oops_something_went_wrong_on_our_end),
        message = stringResource(R.string.please_try_again),
        positiveButton = AlertDialogButtonState.Button(stringResource(R.string.ok)) to onErrorAcknowledged,
        onDismiss = onErrorDismiss
    )
}

@Composable
private fun TurnOffAutoPayDialog(
    onTurnOffAutoPay: () -> Unit,
    onDismiss: () -> Unit,
    isLoading: Boolean,
) {
    // While the turn-off request is loading, the confirm button shows progress instead of its
    // label. Cancel and dismissing outside both call onDismiss.
    val confirmButtonState = if (isLoading) AlertDialogButtonState.Progress
    else AlertDialogButtonState.Button(stringResource(R.string.turn_off))
    WelnemexAlertDialog(
        title = stringResource(R.string.turn_off_autopay),
        message = stringResource(R.string.turning_off_autopay_will_cancel),
        positiveButton = confirmButtonState to onTurnOffAutoPay,
        negativeButton = AlertDialogButtonState.Button(stringResource(R.string.cancel)) to onDismiss,
        onDismiss = onDismiss
    )
}
