/*
 * Draws an active batch's details screen in Compose. ActiveAchBatchDetailsScreen reads the view
 * model's state and wires its callbacks into ActiveAchBatchDetailsContent, which takes only a
 * plain state and lambdas. The content is one scrolling column. It holds the batch name, the
 * shared credit and debit section, and a tappable recipients row whose end shows a spinner, a
 * try-again button or the count. Label-over-value detail rows and an optional initiate button
 * follow.
 */
package com.welnemex.android.ach.view.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnemex.android.ach.R
import com.welnemex.android.ach.presentation.details.ActiveAchBatchDetailsViewModel
import com.welnemex.android.ach.presentation.details.ActiveAchBatchDetailsViewState
import com.welnemex.android.ach.usecase.GetActiveBatchRecipientCountUseCase
import com.welnemex.android.ach.view.common.BatchAmountsSection
import com.welnemex.android.common.ui.compose.DashedLine
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButton
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButtonState
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

@Composable
internal fun ActiveAchBatchDetailsScreen(viewModel: ActiveAchBatchDetailsViewModel) {
    val state = viewModel.viewState.observedState()
    // The continue action maps to initiate; try again and the recipients tap go straight to the
    // view model's handlers.
    ActiveAchBatchDetailsContent(
        viewState = state,
        onTryAgainClicked = viewModel::onTryAgainClicked,
        onContinueClick = viewModel::onInitiateSelected,
        onRecipientsClick = viewModel::onActiveRecipientsSelected,
    )
}

/**
 * The batch's amounts, its recipients (loading, failed with a try again, or counted) and its
 * details; the initiate button shows only when the view state allows it.
 */
@Composable
internal fun ActiveAchBatchDetailsContent(
    viewState: ActiveAchBatchDetailsViewState,
    onTryAgainClicked: () -> Unit,
    onContinueClick: () -> Unit,
    onRecipientsClick: () -> Unit = {},
) {
    // verticalScroll lets the whole column scroll when its rows are taller than the screen,
    // including the initiate button at the end.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
            .verticalScroll(rememberScrollState()),
    ) {
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
            text = viewState.batchName,
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.xLarge20Sp,
        )
        BatchAmountsSection(creditAmount = viewState.batchCreditAmount, debitAmount = viewState.batchDebitAmount)
        Spacer(modifier = Modifier.height(24.dp))
        // Dashed lines inset 16dp from the start frame the recipients row above and below.
        DashedLine(modifier = Modifier.padding(start = 16.dp).fillMaxWidth().height(1.dp))
        // The whole row is clickable even while the count is loading or has failed; heightIn keeps
        // it at least 48dp tall.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(48.dp)
                .rippleClickable { onRecipientsClick() }
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.padding(vertical = 16.dp).weight(1f),
                text = stringResource(R.string.recipients),
                color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
            )
            // null means the count has not arrived yet, so a 24dp spinner shows. On Success the
            // count picks the plural form as an Int and fills the text as the Long, so a count of
            // 1 selects the singular wording.
            when (val recipients = viewState.totalRecipientState) {
                null -> CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = WelnemexMobileTheme.colors.bodyTextThemeColor,
                    strokeWidth = 3.dp,
                )
                // Failure is compared by equality rather than matched by type, and its try-again
                // button re-runs the count through onTryAgainClicked.
                GetActiveBatchRecipientCountUseCase.Result.Failure -> TextButton(onClick = onTryAgainClicked) {
                    Text(text = stringResource(R.string.try_again), color = WelnemexMobileTheme.colors.bodyTextAlertColor)
                }
                is GetActiveBatchRecipientCountUseCase.Result.Success -> Text(
                    text = pluralStringResource(R.plurals.arg_recipients, recipients.totalRecipients.toInt(), recipients.totalRecipients),
                    color = WelnemexMobileTheme.colors.bodyTextThemeColor,
                    fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
                )
            }
        }
        DashedLine(modifier = Modifier.padding(start = 16.dp).fillMaxWidth().height(1.dp))
        DetailRow(stringResource(R.string.ach_company), viewState.achCompany)
        DetailRow(stringResource(R.string.company_id), viewState.companyId)
        DetailRow(stringResource(R.string.sec_code), viewState.secCode)
        DetailRow(stringResource(R.string.description), viewState.description)
        // discretionary is optional, and its whole row is left out when it is null.
        viewState.discretionary?.let { DetailRow(stringResource(R.string.discretionary), it) }
        // Once shown the button is always enabled; the view state alone decides whether it
        // appears.
        if (viewState.initiateButtonVisible) {
            WelnemexPrimaryButton(
                text = stringResource(R.string.initiate),
                state = WelnemexPrimaryButtonState.ENABLED,
                onClick = onContinueClick,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            )
        }
    }
}

/**
 * Shows a secondary 14sp label above a primary 16sp value, full width with 16dp side and 8dp
 * vertical padding.
 */
@Composable
private fun DetailRow(label: String, value: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(
            text = label,
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
        )
        Text(
            text = value,
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
        )
    }
}
