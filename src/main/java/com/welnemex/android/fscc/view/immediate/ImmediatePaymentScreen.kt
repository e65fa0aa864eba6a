/*
 * Renders an immediate-payment form from a view model's state. The top-level screen reads the view
 * model's state and, only when it is ImmediatePayment, hands it to a stateless content composable
 * along with the view model's handlers as method references. The content is a single scrolling
 * column: source account, three fixed pay options, an other-amount entry, an optional overwrite
 * warning, a submit button and a disclaimer. A generic error dialog is drawn over it when the
 * state asks for one. Most tap handlers forward to their callback and then clear keyboard focus,
 * and the preview drives the same content with provider states and no-op callbacks.
 */
package com.welnemex.android.fscc.view.immediate

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.provideString
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.AlertDialogButtonState
import com.welnemex.android.common.ui.compose.WelnemexAlertDialog
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButton
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButtonState
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.fscc.R
import com.welnemex.android.fscc.model.FromAccount
import com.welnemex.android.fscc.model.SelectableAccount
import com.welnemex.android.fscc.presentation.ImmediatePaymentViewModel
import com.welnemex.android.fscc.view.common.FromAccountRow
import com.welnemex.android.fscc.view.common.PayOptionsRow
import com.welnemex.android.fscc.view.common.PayOtherAmountRow
import com.welnemex.android.utils.isZero
import com.welnemex.android.utils.datetime.formatFullMonthWithDay

@Composable
fun ImmediatePaymentScreen(
    immediatePaymentViewModel: ImmediatePaymentViewModel,
) {
    val state = immediatePaymentViewModel.viewState.observedState()
    // Binding the value to s gives a stable local, so the first branch can pass it on as the
    // ImmediatePayment subtype.
    when (val s = state) {
        is ImmediatePaymentState.ImmediatePayment ->
            ImmediatePaymentContent(
                s,
                immediatePaymentViewModel::onAmountChanged,
                immediatePaymentViewModel::onPayOptionSelected,
                immediatePaymentViewModel::onFromClicked,
                immediatePaymentViewModel::onSubmitClicked,
                immediatePaymentViewModel::onErrorAcknowledged,
                immediatePaymentViewModel::onErrorDismiss,
            )
        // Loading draws nothing, so the screen stays blank, error dialog included, until a payment
        // state arrives.
        ImmediatePaymentState.Loading -> {}
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImmediatePaymentContent(
    state: ImmediatePaymentState.ImmediatePayment,
    onAmountChanged: (String) -> Unit,
    onPaymentOptionSelected: (ImmediatePayType) -> Unit,
    onFromAccountClicked: () -> Unit,
    onSubmitClicked: () -> Unit,
    onErrorAcknowledged: () -> Unit,
    onErrorDismiss: () -> Unit,
) {
    // This requester is passed to the other-amount row and attached to the spacer after it, so a
    // request made through it scrolls the column until that spacer is visible.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Remembered so the column keeps its scroll position across recompositions.
    val scrollState = rememberScrollState()
    // Used by the tap handlers below to drop focus, and with it the keyboard, from the
    // other-amount field.
    val focusManager = LocalFocusManager.current

    // Main composable that will contain all other Composables
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // "From" Account Row -------------------------------------------------------------
        val from = if (state.selectedAccount == null) {
            // A missing account maps to the row's explicit no-selection case rather than a null.
            FromAccount.NoAccountSelected
        } else {
            // The null check just above is what the non-null assertion relies on.
            FromAccount.ValidAccount(state.selectedAccount!!)
        }

        // The row is disabled while a submission is running, so the source account cannot be
        // switched mid-request.
        FromAccountRow(
            from,
            enabled = !state.isSubmitting,
            onFromAccountClicked = {
                onFromAccountClicked()
                focusManager.clearFocus()
            }
        )

        // Panel divider
        Divider(
            modifier = Modifier.padding(start = 16.dp),
            color = WelnemexMobileTheme.colors.dividerDefaultColor,
        )

        // Amount Heading -----------------------------------------------------------------
        Text(
            text = stringResource(R.string.amount),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp
                )
                .fillMaxWidth(),
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
        )
        // End of Amount Heading ----------------------------------------------------------

        // Statement balance row ----------------------------------------------------------
        val statementBalanceSubtitle =
            state.statementBalanceAsOfDate?.let {
                // The "as of" subtitle exists only when the state carries a date; without one the
                // row gets a null subtext.
                stringResource(R.string.as_of, it.formatFullMonthWithDay())
            }
        // Each fixed option is selected when its ImmediatePayType equals state.selectedPayOption.
        // Its enabled flag and error come from separate state fields, so an option can be disabled
        // and still show an error.
        PayOptionsRow(
            payOptionText = stringResource(R.string.statement_balance),
            amount = DecimalFormatUtil.getCurrencyFormatter().format(state.statementBalance),
            paymentOptionSubtext = statementBalanceSubtitle,
            isSelected = state.selectedPayOption == ImmediatePayType.STATEMENT_BALANCE,
            enabled = state.isStatementBalanceEnabled,
            errorMessage = state.statementBalanceError?.provideString(),
            onClick = {
                onPaymentOptionSelected(ImmediatePayType.STATEMENT_BALANCE)
                focusManager.clearFocus()
            },
        )

        // Current balance row ------------------------------------------------------------
        PayOptionsRow(
            payOptionText = stringResource(R.string.current_balance),
            amount = DecimalFormatUtil.getCurrencyFormatter().format(state.currentBalance),
            paymentOptionSubtext = null,
            isSelected = state.selectedPayOption == ImmediatePayType.CURRENT_BALANCE,
            enabled = state.isCurrentBalanceEnabled,
            errorMessage = state.currentBalanceError?.provideString(),
            onClick = {
                onPaymentOptionSelected(ImmediatePayType.CURRENT_BALANCE)
                focusManager.clearFocus()
            },
        )

        // Minimum balance row ------------------------------------------------------------
        PayOptionsRow(
            payOptionText = stringResource(R.string.minimum_amount_due),
            amount = DecimalFormatUtil.getCurrencyFormatter().format(state.minimumAmountDue),
            paymentOptionSubtext = null,
            isSelected = state.selectedPayOption == ImmediatePayType.MINIMUM_DUE,
            enabled = state.isMinimumBalanceEnabled,
            errorMessage = state.minimumAmountDueError?.provideString(),
            onClick = {
                onPaymentOptionSelected(ImmediatePayType.MINIMUM_DUE)
                focusManager.clearFocus()
            },
        )

        // Other amount (custom amount) row -----------------------------------------------
        PayOtherAmountRow(
            enabled = state.isOtherAmountEnabled,
            payOptionText = stringResource(R.string.other_amount),
            amount = state.otherAmount?.let {
                // Formatted without a currency symbol for the editable field; a null otherAmount
                // gives an empty field. All messages from errorMessage() are joined one per line,
                // and an empty list yields an empty string.
                DecimalFormatUtil.getNoSymbolCurrencyFormat().format(it)
            } ?: "",
            isSelected = state.selectedPayOption == ImmediatePayType.OTHER,
            errorMessage = state.errorMessage().map { it.provideString() }.joinToString(separator = "\n"),
            bringIntoViewRequester = bringIntoViewRequester,
            onClick = { onPaymentOptionSelected(ImmediatePayType.OTHER) },
            onAmountChanged = { onAmountChanged(it) }
        )

        // Bring into view anchor parent
        Spacer(
            Modifier
                .height(4.dp)
                .fillMaxWidth()
                .bringIntoViewRequester(bringIntoViewRequester),
        )

        // This divider sits below the bring-into-view spacer, closing the options block.
        Divider(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 4.dp
            ),
            color = WelnemexMobileTheme.colors.dividerDefaultColor,
        )

        // The warning needs both flags: an external payment in progress and an external account
        // currently selected.
        if (state.externalPaymentInProgress && state.selectedAccount is SelectableAccount.External) {
            OverwritePaymentWarning()
        }
        // Submit button ------------------------------------------------------------------
        val submitTitle = stringResource(R.string.submit)
        // Order matters here. isSubmitting is checked first, so the button shows progress even
        // while submitEnabled is still true, and it only becomes enabled once submission has
        // finished.
        val buttonState = when {
            state.isSubmitting -> WelnemexPrimaryButtonState.PROGRESS
            state.submitEnabled -> WelnemexPrimaryButtonState.ENABLED
            else -> WelnemexPrimaryButtonState.DISABLED
        }
        // The submit tap clears focus after forwarding, so an open amount field loses focus once
        // the submit is sent.
        WelnemexPrimaryButton(
            text = submitTitle,
            state = buttonState,
            onClick = {
                onSubmitClicked()
                focusManager.clearFocus()
            },
            modifier = Modifier
                .padding(top = 32.dp)
                .defaultMinSize(minWidth = 180.dp, minHeight = 48.dp),
        )

        // "Disclaimer" explaining text ---------------------------------------------------
        val disclaimerString = when {
            // A zero current balance takes priority over the account type. For example, with an
            // external account and a zero balance, the zero-balance disclaimer is shown, not the
            // external one.
            state.currentBalance.isZero() -> stringResource(id = R.string.fscc_zero_current_balance_disclaimer)
            // Any selected account that is not External, including no selection, falls through to
            // the internal disclaimer.
            state.selectedAccount is SelectableAccount.External -> stringResource(R.string.fscc_external_disclaimer)
            else -> stringResource(R.string.fscc_internal_disclaimer)

        }

        // The wide side padding keeps the centred disclaimer narrower than the options above it.
        Text(
            text = disclaimerString,
            modifier = Modifier.padding(
                start = 56.dp,
                top = 20.dp,
                end = 56.dp,
            ),
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            textAlign = TextAlign.Center,
        )

        // Leaves space below the disclaimer at the end of the scrollable content.
        Spacer(modifier = Modifier.size(16.dp))
    }

    // Composed after the Column rather than inside it, so the dialog is not part of the scrolling
    // layout.
    if (state.showingError)
        GenericErrorDialog(
            onErrorAcknowledged = onErrorAcknowledged,
            onErrorDismiss = onErrorDismiss,
        )
}

/**
 * Fixed title and message: the OK button calls onErrorAcknowledged, while any other dismissal goes
 * through the dialog's onDismiss to onErrorDismiss, so the view model can tell the two apart.
 */
@Composable
private fun GenericErrorDialog(
    onErrorAcknowledged: () -> Unit,
    onErrorDismiss: () -> Unit,
) {
    WelnemexAlertDialog(
        title = stringResource(R.string.oops_something_went_wrong_on_our_end),
        message = stringResource(R.string.please_try_again),
        positiveButton = AlertDialogButtonState.Button(stringResource(R.string.ok)) to onErrorAcknowledged,
        onDismiss = onErrorDismiss,
    )
}

/**
 * Information icon beside explanatory text on the secondary background. The icon has a null
 * contentDescription, so accessibility services treat it as decorative and only the text is read.
 */
@Composable
fun OverwritePaymentWarning() {
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 16.dp, end = 16.dp
            )
            .background(WelnemexMobileTheme.colors.secondaryContentBackgroundColor),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(R.drawable.icon_information),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp)
                .align(Alignment.CenterVertically)
                .size(18.dp),
            tint = WelnemexMobileTheme.colors.bodyTextSecondaryColor
        )
        Text(
            modifier = Modifier.padding(
                top = 12.dp,
                end = 8.dp,
                bottom = 12.dp
            ),
            text = stringResource(R.string.overwrite_payment_warning),
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor
        )
    }
}

/**
 * Renders the content once per state from ImmediatePayViewStateProvider, on a white background.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFF
)
@Composable
fun ImmediateScreenPreview(
    @PreviewParameter(ImmediatePayViewStateProvider::class) immediatePaymentViewState: ImmediatePaymentState.ImmediatePayment,
) {
    // Wrapped in the theme because the content reads WelnemexMobileTheme colors and font sizes.
    WelnemexMobileTheme {
        // Six no-op lambdas fill the callbacks in declared order. The first takes a String and
        // ignores it, so taps in the preview change nothing.
        ImmediatePaymentContent(
            immediatePaymentViewState,
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
