/*
 * Builds the autopay enrollment screen from a view model's state. CreateAutoPayScreen reads one
 * state snapshot, turns its fields into plain values and view-model method references, and passes
 * them to AutoPayForm. AutoPayForm lays out the account row, three amount choices, the enroll
 * button and the footer. While a submission is running, every selectable row is disabled and the
 * button shows progress. A failure flag in the same state adds an error dialog whose buttons
 * report back to the view model.
 */
package com.welnemex.android.fscc.view

import androidx.annotation.StringRes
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.AlertDialogButtonState
import com.welnemex.android.common.ui.compose.WelnemexAlertDialog
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButton
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButtonState
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.provideString
import com.welnemex.android.fscc.R
import com.welnemex.android.fscc.model.FromAccount
import com.welnemex.android.fscc.model.SelectableAutoPayType
import com.welnemex.android.fscc.presentation.CreateAutoPayViewModel
import com.welnemex.android.fscc.view.common.FromAccountRow
import com.welnemex.android.fscc.view.common.PayOptionsRow
import com.welnemex.android.fscc.view.common.PayOtherAmountRow
import java.math.BigDecimal

@Composable
fun CreateAutoPayScreen(
    viewModel: CreateAutoPayViewModel,
) {
    // Keeping the scroll state in remember holds the scroll position across recompositions. The
    // bring-into-view request in AutoPayForm scrolls this container.
    val scrollState = rememberScrollState()
    // Every value below comes from this one snapshot, so the form and the error dialog always
    // render from the same state.
    val state = viewModel.viewState.observedState()

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
                .verticalScroll(scrollState),
    ) {
        Text(
            text = stringResource(R.string.autopay_header_message),
            modifier = Modifier.padding(16.dp),
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            textAlign = TextAlign.Start,
        )
        val selectedAutoPayType = state.selectedAutoPayType
        // A null account becomes NoAccountSelected, so FromAccountRow always gets a non-null
        // FromAccount. A chosen account is wrapped in ValidAccount.
        val account = if (state.selectedFromAccount == null) FromAccount.NoAccountSelected else FromAccount.ValidAccount(state.selectedFromAccount)
        // Resource ids, not text, are passed here. AutoPayForm resolves them with stringResource.
        val enroll = R.string.enroll
        val autopay_footer_disclaimer = R.string.autopay_footer_disclaimer
        val submitting = state.isSubmitting
        val enrollEnabled = state.enrollEnabled
        val externalPaymentInProgress = state.externalPaymentInProgress
        val otherAmount = state.otherAmount
        // This value feeds the other-amount row's error text. A null value becomes an empty
        // message in AutoPayForm.
        val provider = state.error()
        // Method references send each click straight to the view model. The screen keeps no
        // selection state of its own.
        val onFromAccountClicked = viewModel::onFromAccountClicked
        val onStatementBalanceClicked = viewModel::onStatementBalanceClicked
        val onMinimumAmountDueClicked = viewModel::onMinimumAmountDueClicked
        val onOtherAmountClicked = viewModel::onOtherAmountClicked
        val onOtherAmountUpdated = viewModel::onOtherAmountUpdated
        val onEnrollClicked = viewModel::onEnrollClicked
        // The arguments are positional, so their order must match AutoPayForm's parameters.
        // footerDisclaimer comes before buttonTitle and both are Int, so swapping them still
        // compiles but puts the disclaimer text on the button.
        AutoPayForm(
            selectedAutoPayType,
            account,
            autopay_footer_disclaimer,
            enroll,
            submitting,
            enrollEnabled,
            externalPaymentInProgress,
            otherAmount,
            provider,
            onFromAccountClicked,
            onStatementBalanceClicked,
            onMinimumAmountDueClicked,
            onOtherAmountClicked,
            onOtherAmountUpdated,
            onEnrollClicked,
        )
    }

    // The dialog sits outside the Column, so the scroll does not affect it. It stays in the
    // composition only while showFailure is true.
    if (state.showFailure) {
        CreateAutopayErrorDialog(
            onErrorAcknowledged = viewModel::onErrorAcknowledged,
            onErrorDismiss = viewModel::onErrorDismissed,
        )
    }
}

/**
 * The opt-in is needed for the BringIntoViewRequester API used below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AutoPayForm(
    type: SelectableAutoPayType?,
    selectedFromAccount: FromAccount,
    @StringRes footerDisclaimer: Int,
    @StringRes buttonTitle: Int,
    isSubmitting: Boolean,
    buttonEnabled: Boolean,
    externalPaymentInProgress: Boolean,
    otherAmount: BigDecimal?,
    otherAmountError: StringProvider?,
    onFromAccountClicked: () -> Unit,
    onStatementBalanceClicked: () -> Unit,
    onMinimumAmountDueClicked: () -> Unit,
    onOtherAmountClicked: () -> Unit,
    onOtherAmountUpdated: (String) -> Unit,
    onButtonClicked: () -> Unit,
) {
    // One requester is remembered across recompositions and shared by PayOtherAmountRow and the
    // Spacer after it. This lets the row ask for the area just below it to be scrolled into view.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Divider(
            color = WelnemexMobileTheme.colors.dividerDefaultColor,
            startIndent = 16.dp,
        )

        // enabled = !isSubmitting appears on all four selectable rows, so the account and amount
        // choice cannot change while a submission is running.
        FromAccountRow(
            fromAccount = selectedFromAccount,
            onFromAccountClicked = onFromAccountClicked,
            enabled = !isSubmitting,
        )

        Divider(
            color = WelnemexMobileTheme.colors.dividerDefaultColor,
            startIndent = 16.dp,
        )

        val amountMessage = stringResource(R.string.amount)
        Text(
            text = amountMessage,
            modifier =
                Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                    ).fillMaxWidth(),
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
        )

        // Each option is selected by comparing against the single type value, so at most one of
        // the three shows as selected. A null type selects none.
        PayOptionsRow(
            payOptionText = stringResource(R.string.statement_balance),
            isSelected = type == SelectableAutoPayType.STATEMENT_BALANCE,
            enabled = !isSubmitting,
            onClick = onStatementBalanceClicked,
        )

        PayOptionsRow(
            payOptionText = stringResource(R.string.minimum_amount_due),
            isSelected = type == SelectableAutoPayType.MINIMUM_PAYMENT,
            enabled = !isSubmitting,
            onClick = onMinimumAmountDueClicked,
        )

        val otherAmountText = stringResource(R.string.other_amount)
        // A null amount shows as an empty field. Any other amount is formatted as currency without
        // a symbol. Edits go back as raw strings through onAmountChanged, not as BigDecimal.
        PayOtherAmountRow(
            enabled = !isSubmitting,
            payOptionText = otherAmountText,
            amount = otherAmount?.let { DecimalFormatUtil.getNoSymbolCurrencyFormat().format(it) } ?: "",
            isSelected = type == SelectableAutoPayType.OTHER_AMOUNT,
            errorMessage = otherAmountError?.provideString() ?: "",
            bringIntoViewRequester = bringIntoViewRequester,
            onClick = onOtherAmountClicked,
            onAmountChanged = onOtherAmountUpdated,
        )

        // This Spacer is the target of the shared requester. A request scrolls the parent
        // verticalScroll until this strip under the other-amount row is visible, which brings the
        // row and its error text into view with it.
        Spacer(
            Modifier
                .height(4.dp)
                .fillMaxWidth()
                .bringIntoViewRequester(bringIntoViewRequester),
        )

        Divider(
            modifier = Modifier.padding(start = 16.dp, top = 4.dp),
            color = WelnemexMobileTheme.colors.dividerDefaultColor,
        )

        // The warning row is added only while externalPaymentInProgress is true. Otherwise nothing
        // takes its space.
        if (externalPaymentInProgress) {
            EnrollingInAutopayDisclaimer()
        }
        // isSubmitting is checked first, so submitting with buttonEnabled true still gives
        // PROGRESS. Only when not submitting does buttonEnabled choose between ENABLED and
        // DISABLED. onClick is passed in every state.
        WelnemexPrimaryButton(
            text = stringResource(buttonTitle),
            state =
                if (isSubmitting) {
                    WelnemexPrimaryButtonState.PROGRESS
                } else {
                    if (buttonEnabled) {
                        WelnemexPrimaryButtonState.ENABLED
                    } else {
                        WelnemexPrimaryButtonState.DISABLED
                    }
                },
            onClick = onButtonClicked,
            modifier =
                Modifier
                    .padding(top = 32.dp)
                    .defaultMinSize(minWidth = 180.dp, minHeight = 48.dp),
        )

        // The wide side padding keeps the centered footer text in a narrow column under the
        // button.
        Text(
            text = stringResource(footerDisclaimer),
            modifier = Modifier.padding(
                start = 56.dp,
                end = 56.dp,
                top = 20.dp,
            ),
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            textAlign = TextAlign.Center,
        )

        // This spacer leaves a 16dp bottom margin at the end of the scrolled content.
        Spacer(Modifier.size(16.dp))
    }
}

@Composable
private fun EnrollingInAutopayDisclaimer() {
    // padding comes before background in the chain, so the colored box is inset by 16dp on the
    // start, top and end instead of filling to the edges.
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            )
            .background(color = WelnemexMobileTheme.colors.secondaryContentBackgroundColor),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // contentDescription is null, so screen readers skip the icon and read only the warning
        // text. align(CenterVertically) overrides the Row's Top alignment for this icon alone.
        Icon(
            painter = painterResource(id = R.drawable.icon_information),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    end = 8.dp
                )
                .align(Alignment.CenterVertically)
                .size(18.dp),
            tint = WelnemexMobileTheme.colors.bodyTextSecondaryColor
        )
        // The Text has no start padding because the icon's 8dp end padding already separates the
        // two.
        Text(
            text = stringResource(R.string.autopay_warning),
            modifier = Modifier.padding(
                top = 12.dp,
                end = 8.dp,
                bottom = 12.dp
            ),
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
        )
    }
}

@Composable
private fun CreateAutopayErrorDialog(
    onErrorAcknowledged: () -> Unit,
    onErrorDismiss: () -> Unit,
) {
    // The positive button is a pair of button state and callback. Dismissing by other means calls
    // onDismiss, which the screen routes to onErrorDismissed instead of onErrorAcknowledged.
    WelnemexAlertDialog(
        title = stringResource(R.string.oops_something_went_wrong_on_our_end),
        message = stringResource(R.string.please_try_again),
        positiveButton = AlertDialogButtonState.Button(stringResource(R.string.ok)) to onErrorAcknowledged,
        onDismiss = onErrorDismiss,
    )
}

@Preview
@Composable
private fun CreateAutoPayFormPreview() {
    WelnemexMobileTheme {
    }
}
