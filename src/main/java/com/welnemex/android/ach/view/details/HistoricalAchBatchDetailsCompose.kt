/*
 * Shows the details of one historical ACH batch as a single scrolling column.
 * HistoricalAchBatchDetailsScreen reads the view model's viewState and hands it, with the view
 * model's recipient handler, to HistoricalAchBatchDetailsContent, which holds no state of its own.
 * The content stacks the batch name, credit and debit amounts, processed date, a tappable
 * recipients row and a label/value grid. The recipients row is the only part with separate states:
 * a nullable count result that is shown as a spinner, an error text or a pluralised count.
 */
package com.welnemex.android.ach.view.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.welnemex.android.ach.R
import com.welnemex.android.ach.presentation.details.HistoricalAchBatchDetailsViewModel
import com.welnemex.android.ach.presentation.details.HistoricalAchBatchDetailsViewState
import com.welnemex.android.ach.usecase.GetHistoricalBatchRecipientCountUseCase
import com.welnemex.android.ach.usecase.GetHistoricalBatchRecipientCountUseCase.Result.Failure
import com.welnemex.android.ach.usecase.GetHistoricalBatchRecipientCountUseCase.Result.Success
import com.welnemex.android.ach.view.common.BatchAmountsSection
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.DashedLine
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.compose.rippleClickable

@Composable
fun HistoricalAchBatchDetailsScreen(
    viewModel: HistoricalAchBatchDetailsViewModel,
) {
    // Reading the view state here keeps HistoricalAchBatchDetailsContent stateless, so it can be
    // drawn from any HistoricalAchBatchDetailsViewState passed in directly.
    val state = viewModel.viewState.observedState()
    HistoricalAchBatchDetailsContent(
        viewState = state,
        onHistoricalRecipientsSelected = viewModel::onHistoricalRecipientsSelected,
    )
}

@Composable
internal fun HistoricalAchBatchDetailsContent(
    viewState: HistoricalAchBatchDetailsViewState,
    onHistoricalRecipientsSelected: () -> Unit,
) {
    // fillMaxSize fills the screen with the background colour. verticalScroll lets taller content
    // scroll. rememberScrollState keeps the scroll offset across recompositions.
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
        BatchAmountsSection(
            creditAmount = viewState.batchCreditAmount,
            debitAmount = viewState.batchDebitAmount,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Padding comes before fillMaxWidth, so the line is inset 16dp on the left only and still
        // reaches the right edge.
        DashedLine(
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxWidth()
                .height(1.dp),
        )
        DateSection(processedDate = viewState.processedDate)
        // RecipientsRow draws its own dashed lines above and below, so the date section sits
        // between this line and the row's top line.
        RecipientsRow(
            state = viewState.totalRecipientState,
            onClick = onHistoricalRecipientsSelected,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The whole view state is passed down; the section reads only achCompany, secCode and
        // description from it.
        BatchDetailsSection(state = viewState)
        Spacer(modifier = Modifier.height(20.dp))
    }
}

@Composable
private fun DateSection(processedDate: String) {
    // Top alignment lines the icon up with the top of the two-line label/value column rather than
    // its centre.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and read only the texts beside it.
        Icon(
            painter = painterResource(id = R.drawable.icon_date),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
        )
        Column(
            modifier = Modifier.padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.processed_date),
                color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            )
            Text(
                modifier = Modifier.padding(top = 2.dp),
                text = processedDate,
                color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

@Composable
private fun RecipientsRow(
    state: GetHistoricalBatchRecipientCountUseCase.Result?,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        DashedLine(
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxWidth()
                .height(1.dp),
        )
        // heightIn sets a 48dp minimum height without capping it. rippleClickable comes before
        // padding, so the ripple and touch area cover the horizontal padding too. The click fires
        // in every state, including while the count is still loading or after it failed.
        Row(
            modifier = Modifier
                .heightIn(48.dp)
                .rippleClickable { onClick() }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the label all width left after the status on the right. The status
            // stays at the end of the row, and a long label is cut to one line with an ellipsis.
            Text(
                modifier = Modifier
                    .padding(top = 16.dp, end = 8.dp, bottom = 16.dp)
                    .weight(weight = 1f),
                text = stringResource(R.string.recipients),
                color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // A null state means the recipient count is still loading
            when (state) {
                null -> CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = WelnemexMobileTheme.colors.bodyTextThemeColor,
                    strokeWidth = 3.dp,
                )

                // Failure is matched by equality rather than a type check, while Success is
                // matched with is so its totalRecipients field can be read.
                Failure -> Text(
                    text = stringResource(id = R.string.failed_to_load),
                    color = WelnemexMobileTheme.colors.bodyTextAlertColor,
                    fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
                )

                is Success -> Text(
                    text = pluralStringResource(
                        id = R.plurals.arg_recipients,
                        count = state.totalRecipients.toInt(),
                        state.totalRecipients,
                    ),
                    color = WelnemexMobileTheme.colors.bodyTextThemeColor,
                    fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
                )

                else -> {}
            }
        }
        DashedLine(
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxWidth()
                .height(1.dp),
        )
    }
}

@Composable
private fun BatchDetailsSection(state: HistoricalAchBatchDetailsViewState) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // createRefs is destructured into six references, one for each label and each value, so
        // the constraints can point at each other.
        val (achCompanyLabel, secCodeLabel, descriptionLabel,
            achCompanyValue, secCodeValue, descriptionValue) = createRefs()

        BatchDetailsSectionLabel(
            modifier = Modifier.constrainAs(achCompanyLabel) {
                start.linkTo(anchor = parent.start, margin = 16.dp)
                top.linkTo(anchor = parent.top, margin = 16.dp)
            },
            text = stringResource(id = R.string.ach_company),
        )
        // Each label after the first is anchored to the bottom of the previous row's value, not
        // its label. A value that wraps onto several lines therefore pushes the following rows
        // down.
        BatchDetailsSectionLabel(
            modifier = Modifier.constrainAs(secCodeLabel) {
                start.linkTo(anchor = parent.start, margin = 16.dp)
                top.linkTo(anchor = achCompanyValue.bottom, margin = 16.dp)
            },
            text = stringResource(id = R.string.sec_code),
        )
        BatchDetailsSectionLabel(
            modifier = Modifier.constrainAs(descriptionLabel) {
                start.linkTo(anchor = parent.start, margin = 16.dp)
                top.linkTo(anchor = secCodeValue.bottom, margin = 16.dp)
            },
            text = stringResource(id = R.string.description),
        )

        // The barrier sits at the right edge of whichever label is widest. All values start 16dp
        // past it, so they form one aligned column whatever the label lengths.
        val labelEndBarrier =
            createEndBarrier(achCompanyLabel, secCodeLabel, descriptionLabel)
        BatchDetailsSectionValue(
            modifier = Modifier.constrainAs(achCompanyValue) {
                start.linkTo(anchor = labelEndBarrier, margin = 16.dp)
                // Aligning the value's top with its label's top keeps each pair on the same
                // baseline row, even when the value is taller.
                top.linkTo(anchor = achCompanyLabel.top)
                end.linkTo(anchor = parent.end, margin = 16.dp)
                // fillToConstraints stretches the value from the barrier margin to 16dp before the
                // parent's end. Long values then wrap inside that column instead of running past
                // the screen edge.
                width = Dimension.fillToConstraints
            },
            text = state.achCompany,
        )
        BatchDetailsSectionValue(
            modifier = Modifier.constrainAs(secCodeValue) {
                start.linkTo(anchor = labelEndBarrier, margin = 16.dp)
                top.linkTo(anchor = secCodeLabel.top)
                end.linkTo(anchor = parent.end, margin = 16.dp)
                width = Dimension.fillToConstraints
            },
            text = state.secCode,
        )
        BatchDetailsSectionValue(
            modifier = Modifier.constrainAs(descriptionValue) {
                start.linkTo(anchor = labelEndBarrier, margin = 16.dp)
                top.linkTo(anchor = descriptionLabel.top)
                end.linkTo(anchor = parent.end, margin = 16.dp)
                width = Dimension.fillToConstraints
            },
            text = state.description,
        )
    }
}

/**
 * Labels and values share the 14sp size and differ only in colour: secondary text for labels,
 * primary text for values.
 */
@Composable
private fun BatchDetailsSectionLabel(
    modifier: Modifier,
    text: String,
) {
    Text(
        modifier = modifier,
        text = text,
        color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
        fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
    )
}

@Composable
private fun BatchDetailsSectionValue(
    modifier: Modifier,
    text: String,
) {
    Text(
        modifier = modifier,
        text = text,
        color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
        fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
    )
}

@Preview
@Composable
private fun HistoricalAchBatchDetailsPreview() = WelnemexMobileTheme {
}
