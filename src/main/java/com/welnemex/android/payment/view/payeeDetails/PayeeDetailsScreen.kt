/*
 * Renders the payee details screen from a PayeeDetailsViewModel. The view state is read, then
 * crossfaded between a loading indicator and the full details, and a dialog is drawn over them
 * whenever the state carries a dialog type. The details list stacks a themed header holding the
 * payee card and menu, then a spacer, then one row per payment or an empty placeholder. User
 * actions go back to the view model only through method references, and the screen keeps no state
 * of its own. Previews feed sample data to each part.
 */
package com.welnemex.android.payment.view.payeeDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.AlertDialogButtonState
import com.welnemex.android.common.ui.compose.WelnemexAlertDialog
import com.welnemex.android.common.ui.compose.Crossfade
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.provideString
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.presentation.payeedetails.DisplayPayee
import com.welnemex.android.payment.presentation.payeedetails.DisplayPayment
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewModel
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewState
import com.welnemex.android.payment.presentation.payeedetails.primaryName
import com.welnemex.android.payment.presentation.payeedetails.recurringPaymentDetails

@Composable
fun PayeeDetailsScreen(
    viewModel: PayeeDetailsViewModel,
) {
    // This single snapshot drives both the crossfade and the dialog below, so they always render
    // from the same state.
    val viewState = viewModel.viewState.observedState()

    // The key lambda gives 0 while no payee is loaded and 1 once one is. For example, a change to
    // payments or showDialog alone leaves the key at 1.
    Crossfade(
        viewState,
        { viewState: PayeeDetailsViewState -> if (viewState.payee != null) 1 else 0 }
    ) { state ->
        if (state.payee == null) {
            // Shown whenever payee is null, whatever payments holds.
            PayeeDetailsLoading()
        } else {
            // Only reached with a non-null payee. Every action is a view-model method reference,
            // so this composable decides nothing itself.
            PayeeDetails(
                details = state.payee,
                payments = state.payments,
                onCallClick = viewModel::onCallClicked,
                onMakeAPayment = viewModel::onMakeAPayment,
                onEditRecurringPayment = viewModel::onEditRecurringPayment,
                onPaymentClick = viewModel::onPaymentClicked
            )
        }
    }
    // Drawn outside the crossfade, so a dialog can appear over either the loading view or the
    // details. Payee may still be null here, and PayeeDetailsDialog falls back to nameless text in
    // that case.
    viewState.showDialog?.let {
        PayeeDetailsDialog(
            dialogType = it,
            payee = viewState.payee,
            onDeleteConfirmed = viewModel::onDeleteConfirmed,
            onDismissDialog = viewModel::onDismissDialog
        )
    }
}

@Composable
fun PayeeDetailsDialog(
    dialogType: PayeeDetailsViewState.DialogType,
    payee: DisplayPayee?,
    onDeleteConfirmed: () -> Unit,
    onDismissDialog: () -> Unit
) {
    // Each dialog type chooses its own title, message and buttons. In every branch, dismissing and
    // the negative or OK button call onDismissDialog.
    when (dialogType) {
        is PayeeDetailsViewState.DialogType.Error -> {
            // When the error carries no message, the generic try-again text is used instead.
            WelnemexAlertDialog(
                message = dialogType.message ?: stringResource(R.string.oops_something_went_wrong_on_our_end_please_try_again),
                positiveButton = AlertDialogButtonState.Button(stringResource(R.string.ok)) to onDismissDialog,
                onDismiss = onDismissDialog
            )
        }
        is PayeeDetailsViewState.DialogType.DeletePayee -> {
            // This is null when the payee is missing or has no primary name, and either case
            // selects the message without a name.
            val payeePrimaryName = payee?.primaryName()
            WelnemexAlertDialog(
                title = stringResource(R.string.delete_payee),
                message = if (payeePrimaryName == null) {
                    stringResource(R.string.are_you_sure_you_want_to_delete_payee_without_name)
                } else {
                    stringResource(R.string.are_you_sure_you_want_to_delete_payee, payeePrimaryName)
                },
                positiveButton = if (dialogType.showProgress) {
                    // While showProgress is set, the delete button becomes a progress state, but
                    // it stays paired with onDeleteConfirmed.
                    AlertDialogButtonState.Progress
                } else {
                    AlertDialogButtonState.Button(stringResource(R.string.delete))
                } to onDeleteConfirmed,
                negativeButton = AlertDialogButtonState.Button(stringResource(R.string.cancel)) to onDismissDialog,
                onDismiss = onDismissDialog
            )
        }
        is PayeeDetailsViewState.DialogType.DeletePayeeWithPendingPayments -> {
            // Uses the same name fallback as the plain delete dialog, but with pending-payments
            // wording. Confirming still calls onDeleteConfirmed.
            val payeePrimaryName = payee?.primaryName()
            WelnemexAlertDialog(
                title = stringResource(R.string.pending_payments),
                message = if (payeePrimaryName == null) {
                    stringResource(R.string.payee_has_pending_payments_without_name)
                } else {
                    stringResource(R.string.payee_has_pending_payments, payeePrimaryName)
                },
                positiveButton = if (dialogType.showProgress) {
                    AlertDialogButtonState.Progress
                } else {
                    AlertDialogButtonState.Button(stringResource(R.string.delete))
                } to onDeleteConfirmed,
                negativeButton = AlertDialogButtonState.Button(stringResource(R.string.cancel)) to onDismissDialog,
                onDismiss = onDismissDialog
            )
        }
    }
}

@Composable
fun PayeeDetailsLoading() {
    // Fills the screen and centres the indicator and caption both vertically and horizontally.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(40.dp)
                .padding(end = 8.dp),
            color = WelnemexMobileTheme.colors.bodyTextThemeColor
        )
        Text(
            text = stringResource(R.string.loading_payee_ellipses),
            modifier = Modifier.padding(8.dp),
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp
        )
    }
}

@Composable
fun PayeeDetails(
    details: DisplayPayee,
    payments: List<DisplayPayment>,
    onCallClick: (String) -> Unit,
    onMakeAPayment: () -> Unit,
    onEditRecurringPayment: () -> Unit,
    onPaymentClick: (PaymentId) -> Unit
) {
    // Header, spacer and payments share one LazyColumn, so the header scrolls away together with
    // the payment rows.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(WelnemexMobileTheme.colors.secondaryContentBackgroundColor)
    ) {
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Box draws its children in order: a coloured band, the background graphic over
                // it, then the header card on top.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // matchParentSize makes the band as tall as the Box, whose height is set by
                    // the other children. The 48dp bottom padding leaves the lowest 48dp
                    // uncoloured, so the card's lower part sits on the primary content background.
                    Spacer(
                        modifier = Modifier
                            .matchParentSize()
                            .padding(bottom = 48.dp)
                            .background(WelnemexMobileTheme.colors.primaryThemeBackgroundColor)
                    )
                    Image(
                        painter = painterResource(R.drawable.graphic_payee_background),
                        contentDescription = stringResource(R.string.payee_details),
                        modifier = Modifier.padding(start = 32.dp),
                        colorFilter = ColorFilter.tint(WelnemexMobileTheme.colors.primaryThemeTextColor)
                    )
                    PayeeHeaderCard(
                        payee = details,
                        onCallClick = onCallClick,
                    )
                }
                // A null from recurringPaymentDetails skips provideString, and null is passed to
                // the menu.
                PayeeDetailsMenu(
                    recurringPaymentDetails = details.recurringPaymentDetails()?.provideString(),
                    onMakeAPayment = onMakeAPayment,
                    onEditRecurringPayment = onEditRecurringPayment
                )
            }
        }
        item {
            Spacer(
                modifier = Modifier
                    .height(16.dp)
                    .fillMaxWidth()
                    .background(WelnemexMobileTheme.colors.secondaryContentBackgroundColor)
            )
        }
        // The flags mark the first and last rows. For three payments, indexes 0, 1 and 2 give
        // (true, false), (false, false) and (false, true). A single payment gets both true.
        if (payments.isNotEmpty()) {
            itemsIndexed(payments) { index: Int, payment: DisplayPayment ->
                RowPayeeDetailsPayment(payment, index == 0, index == payments.size - 1, onPaymentClick)
            }
        } else {
            // With no payments, one placeholder item takes the place of the payment rows.
            item { PayeeDetailsPaymentsEmpty() }
        }
    }
}

/**
 * Previews
 */

@Preview("Payee Details")
@Composable
private fun PayeeDetailsPreview(
    @PreviewParameter(PayeeDetailsParameterProvider::class)
    parameters: PayeeDetailsParameterProvider.PayeeDetailsParameters
) {
    // The theme wrapper is needed because every composable here reads WelnemexMobileTheme colours
    // and font sizes.
    WelnemexMobileTheme {
        PayeeDetails(
            details = parameters.displayPayee,
            payments = parameters.payments,
            onCallClick = {},
            onMakeAPayment = {},
            onEditRecurringPayment = {},
            onPaymentClick = {}
        )
    }
}


@Preview("Payee Details Loading")
@Composable
private fun PayeeDetailsLoadingPreview() {
    WelnemexMobileTheme {
        // Previews the spinner state without any view model.
        PayeeDetailsLoading()
    }
}

@Preview("Delete Payee Dialog")
@Composable
private fun DeletePayeeDialog() {
    WelnemexMobileTheme {
        // Builds the dialog type with its default arguments and SamplePayee. The callbacks do
        // nothing.
        PayeeDetailsDialog(dialogType = PayeeDetailsViewState.DialogType.DeletePayee(), payee = SamplePayee, onDeleteConfirmed = { }, onDismissDialog = { })
    }
}

@Preview("Delete Payee With pending payments Dialog")
@Composable
private fun DeletePayeeWithPendingPaymentsDialog() {
    WelnemexMobileTheme {
        // Same setup as the plain delete preview, showing the pending-payments variant.
        PayeeDetailsDialog(dialogType = PayeeDetailsViewState.DialogType.DeletePayeeWithPendingPayments(), payee = SamplePayee, onDeleteConfirmed = { }, onDismissDialog = { })
    }
}

@Preview("Delete Payee Error Dialog")
@Composable
private fun DeletePayeeErrorDialog() {
    WelnemexMobileTheme {
        // Error is built with its defaults. If its message defaults to null, the generic fallback
        // text is what this preview shows.
        PayeeDetailsDialog(dialogType = PayeeDetailsViewState.DialogType.Error(), payee = SamplePayee, onDeleteConfirmed = { }, onDismissDialog = { })
    }
}
