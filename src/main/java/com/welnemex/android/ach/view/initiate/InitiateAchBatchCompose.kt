/*
 * Builds the Compose UI for initiating an ACH batch. The screen renders the view state of
 * InitiateAchBatchViewModel and sends user actions back to the view model as method calls.
 * InitiateAchBatchScreen owns a modal bottom sheet whose visibility follows state.bottomSheet, and
 * it draws the initiate-failure and exit-confirmation dialogs over the content.
 * InitiateBatchContent is stateless and reports taps only through callbacks. It draws the batch
 * name, the amounts, a collapsible details block, the date, offset-account and reset rows, and the
 * initiate button. The date, offset-account and reset rows share one row composable and are
 * disabled while initiation is in progress.
 */
package com.welnemex.android.ach.view.initiate

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import arrow.core.Either
import com.welnemex.android.ach.R
import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchBottomSheet
import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModel
import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewState
import com.welnemex.android.ach.presentation.nameAndNumberDisplayString
import com.welnemex.android.ach.usecase.GetActiveBatchRecipientCountUseCase
import com.welnemex.android.ach.view.common.AchBottomSheetTitleRow
import com.welnemex.android.ach.view.common.AchCalendarBottomSheet
import com.welnemex.android.ach.view.common.BatchAmountsSection
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.AnimatedContent
import com.welnemex.android.common.ui.compose.WelnemexCheckbox
import com.welnemex.android.common.ui.compose.WelnemexLinkButton
import com.welnemex.android.common.ui.compose.WelnemexModalBottomSheetLayout
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButton
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButtonState
import com.welnemex.android.common.ui.compose.DashedLine
import com.welnemex.android.common.ui.compose.TabletAwareContent
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.common.ui.provideString
import com.welnemex.android.utils.datetime.singleDateFormat

/**
 * Hosts the whole initiate-batch screen. It reads the current view state once per recomposition,
 * keeps the bottom sheet in step with that state, and composes dialogs only while the state asks
 * for them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InitiateAchBatchScreen(viewModel: InitiateAchBatchViewModel) {
    // Every branch below reads this snapshot, so a new view state recomposes the sheet, the
    // content and the dialogs together.
    val state = viewModel.viewState.observedState()

    // Returning false refuses every value change the sheet itself requests. A request to hide is
    // reported to the view model instead, so the sheet's visibility is decided by
    // state.bottomSheet through the effect below rather than by the gesture.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = {
            if (it == ModalBottomSheetValue.Hidden) viewModel.onBottomSheetHidden()
            return@rememberModalBottomSheetState false
        }
    )

    // The effect is composed only while the sheet's visibility disagrees with the state. For
    // example, if bottomSheet becomes EffectiveDateSelection while the sheet is hidden, the values
    // are false != true, so show() is launched. It is keyed on bottomSheet, so a change of sheet
    // restarts the effect with the new value.
    if (modalBottomSheetState.isVisible != (state.bottomSheet != null)) {
        LaunchedEffect(state.bottomSheet) {
            if (state.bottomSheet != null) {
                modalBottomSheetState.show()
            } else {
                modalBottomSheetState.hide()
            }
        }
    }

    // sheetContentKey is the selected sheet, so the content is keyed by which sheet is showing.
    WelnemexModalBottomSheetLayout(
        sheetState = modalBottomSheetState,
        sheetContentKey = { state.bottomSheet },
        sheetContent = {
            when (state.bottomSheet) {
                // The calendar's progress, error, date list and selection all come from
                // effectiveDateSelectionSheetState. Date picks, closing and retries are forwarded
                // to the view model, which is expected to produce the next state.
                InitiateAchBatchBottomSheet.EffectiveDateSelection -> {
                    AchCalendarBottomSheet(
                        sheetTitle = stringResource(id = R.string.effective_date),
                        errorText = stringResource(id = R.string.failed_to_load_effective_dates),
                        showProgress = state.effectiveDateSelectionSheetState.showProgress,
                        showError = state.effectiveDateSelectionSheetState.showError,
                        selectableDates = state.effectiveDateSelectionSheetState.effectiveDates,
                        selectedDate = state.effectiveDateSelectionSheetState.selectedDate,
                        onDateSelected = { viewModel.onEffectiveDateSelected(it) },
                        onCloseButtonClicked = { viewModel.onEffectiveDateSelectionDismissed() },
                        onErrorRetryClicked = { viewModel.onEffectiveDateSelectionRetryClicked() }
                    )
                }

                // Offset-account picks, dismissal and retries go to the view model, following the
                // same pattern as the date sheet.
                InitiateAchBatchBottomSheet.OffsetAccountSelection -> {
                    InitiateBatchOffsetAccountSelectionSheet(
                        viewState = state.offsetAccountSelectionSheetState,
                        onOffsetAccountSelected = { viewModel.onOffsetAccountSelected(it) },
                        onCloseButtonClicked = { viewModel.onOffsetAccountSelectionDismissed() },
                        onErrorRetryClicked = { viewModel.onOffsetAccountSelectionRetryClicked() }
                    )
                }

                // When no sheet is selected, an empty title row with a no-op close action is
                // drawn. The sheet layout therefore still has content while it is hidden or
                // animating closed.
                null -> {
                    AchBottomSheetTitleRow(
                        title = "",
                        onCloseButtonClicked = {})
                }
            }
        }
    ) {
        // The main content is drawn inside TabletAwareContent. InitiateAchBatchScreenCrossfade
        // gets both the state and the view model.
        TabletAwareContent {
            InitiateAchBatchScreenCrossfade(state, viewModel)
        }
    }

    // The failure dialog exists only while the state carries one. Its message is resolved to a
    // string here, and both of its outcomes are handed back to the view model.
    state.initiateFailureDialog?.let { initiateFailureDialog ->
        InitiateBatchFailureDialog(
            message = initiateFailureDialog.message.provideString(),
            onRetryClicked = { viewModel.onInitiateFailureDialogRetryClicked() },
            onCancelled = { viewModel.onInitiateFailureDialogCancelled() }
        )
    }

    // The exit confirmation is driven by a flag in the state. Yes and cancel are reported to the
    // view model, which decides whether the flag clears.
    if (state.showExitConfirmationDialog) {
        ExitConfirmationDialog(
            onYesClicked = { viewModel.onExitConfirmationDialogYesClicked() },
            onCancelled = { viewModel.onExitConfirmationDialogCancelled() }
        )
    }
}

/**
 * Stateless body of the screen. Every interaction leaves through the callbacks, and everything
 * shown is read from state.
 */
@Composable
fun InitiateBatchContent(
    state: InitiateAchBatchViewState,
    onExpandDetailsToggled: () -> Unit,
    onEffectiveDateClicked: () -> Unit,
    onOffsetAccountClicked: () -> Unit,
    onResetAmountsClicked: () -> Unit,
    onInitiateButtonClicked: () -> Unit
) {
    // The column scrolls vertically, so long batch details push the initiate button down instead
    // of clipping.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 16.dp),
            text = state.batchName,
            fontSize = WelnemexMobileTheme.fontSizes.xLarge20Sp,
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor
        )
        BatchAmountsSection(creditAmount = state.batchCreditAmount, debitAmount = state.batchDebitAmount)
        Spacer(Modifier.height(8.dp))
        CollapsibleBatchDetails(state, onExpandDetailsToggled)
        Spacer(Modifier.height(16.dp))
        Divider(color = WelnemexMobileTheme.colors.dividerDefaultColor, startIndent = 16.dp)
        // A null effectiveDate shows the select_date prompt instead of a formatted date.
        val effectiveDateString =
            state.effectiveDate?.let { it.singleDateFormat() } ?: stringResource(id = R.string.select_date)
        // Passing !showInitiateProgress as enabled makes the date, offset-account and reset rows
        // ignore taps while a submit is running.
        InitiateBatchLabelledClickableRow(
            label = stringResource(id = R.string.effective_date),
            value = effectiveDateString,
            enabled = !state.showInitiateProgress,
            onClick = onEffectiveDateClicked
        )
        Divider(color = WelnemexMobileTheme.colors.dividerDefaultColor, startIndent = 16.dp)
        // The offset-account row and its divider appear only when showOffsetAccounts is set. A
        // null offsetAccount falls back to the select_account prompt.
        if (state.showOffsetAccounts) {
            val offsetAccountLabel = stringResource(id = R.string.offset_account)
            val offsetAccountValue = state.offsetAccount?.nameAndNumberDisplayString() ?: stringResource(id = R.string.select_account)
            InitiateBatchLabelledClickableRow(offsetAccountLabel, offsetAccountValue, !state.showInitiateProgress, onOffsetAccountClicked)
            Divider(color = WelnemexMobileTheme.colors.dividerDefaultColor, startIndent = 16.dp)
        }
        InitiateBatchLabelledClickableRowWithCheckbox(
            stringResource(R.string.reset_amounts_to_zero_after_processing),
            state.resetAmountsAfterProcessing,
            enabled = !state.showInitiateProgress,
            onResetAmountsClicked
        )
        Divider(color = WelnemexMobileTheme.colors.dividerDefaultColor, startIndent = 16.dp)
        Spacer(Modifier.weight(1f))
        // Progress takes precedence over enabled. If showInitiateProgress and
        // initiateButtonEnabled are both true, the button shows PROGRESS. It is DISABLED only when
        // both are false.
        InitiateButtonRow(state = when {
            state.showInitiateProgress -> WelnemexPrimaryButtonState.PROGRESS
            state.initiateButtonEnabled -> WelnemexPrimaryButtonState.ENABLED
            else -> WelnemexPrimaryButtonState.DISABLED
        }, onClick = onInitiateButtonClicked)
    }
}

/**
 * Switches between a show-details button and the expanded details with a fade.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun CollapsibleBatchDetails(state: InitiateAchBatchViewState, onExpandDetailsToggled: () -> Unit) {
    // contentKey is detailsExpanded, so the fade runs only when that flag flips. Other state
    // changes, such as the recipient count arriving, update the current content in place.
    AnimatedContent(
        targetState = state,
        transitionSpec = { fadeIn() with fadeOut() },
        contentKey = InitiateAchBatchViewState::detailsExpanded
    ) {
        // The lambda's own state is used rather than the outer one, so content that is fading out
        // keeps drawing the state it was composed with.
        val viewState: InitiateAchBatchViewState = it
        if (!viewState.detailsExpanded) {
            ToggleBatchDetailsButton(
                text = stringResource(id = R.string.show_details),
                icon = painterResource(id = R.drawable.icon_chevron_down),
                onClick = onExpandDetailsToggled
            )
        } else {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DashedLine(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 24.dp, bottom = 16.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                )
                BatchDetailsSection(
                    viewState
                )
                Spacer(Modifier.height(8.dp))
                ToggleBatchDetailsButton(
                    text = stringResource(id = R.string.hide_details),
                    icon = painterResource(id = R.drawable.icon_chevron_up),
                    onClick = onExpandDetailsToggled
                )
            }
        }
    }
}

/**
 * Link-style toggle whose label is shown in upper case. Its chevron icon has no content
 * description and is tinted with the secondary text color.
 */
@Composable
private fun ToggleBatchDetailsButton(text: String, icon: Painter, onClick: () -> Unit) {
    WelnemexLinkButton(
        onClick = onClick,
        contentPadding = PaddingValues(start = 16.dp, top = 16.dp, bottom = 16.dp)
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = text.uppercase(),
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                fontWeight = FontWeight.Medium
            )
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = WelnemexMobileTheme.colors.bodyTextSecondaryColor
            )
        }
    }
}

/**
 * Two-column details grid. Labels stack on the left, and each value starts at a shared barrier
 * just past the widest label, top-aligned with its label.
 */
@Composable
private fun BatchDetailsSection(state: InitiateAchBatchViewState) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // Each label after the first is linked below the previous row's value, not its label. A
        // value that wraps onto more lines therefore pushes the following rows down.
        val (labelRecipients, labelAchCompany, labelCompanyId, labelSecCode, labelDescription, labelDiscretionary, indicatorRecipients, recipients, achCompany, companyId, secCode, description, discretionary) = createRefs()
        // The first label has no constraints, so it sits at the top-start of the layout.
        BatchDetailsSectionLabel(
            modifier = Modifier.constrainAs(labelRecipients) {},
            label = stringResource(id = R.string.recipients)
        )
        BatchDetailsSectionLabel(
            modifier = Modifier.constrainAs(labelAchCompany) {
                top.linkTo(recipients.bottom)
            },
            label = stringResource(id = R.string.ach_company)
        )
        BatchDetailsSectionLabel(
            modifier = Modifier.constrainAs(labelCompanyId) {
                top.linkTo(achCompany.bottom)
            },
            label = stringResource(id = R.string.company_id)
        )
        BatchDetailsSectionLabel(
            modifier = Modifier.constrainAs(labelSecCode) {
                top.linkTo(companyId.bottom)
            },
            label = stringResource(id = R.string.sec_code)
        )
        BatchDetailsSectionLabel(
            modifier = Modifier.constrainAs(labelDescription) {
                top.linkTo(secCode.bottom)
            },
            label = stringResource(id = R.string.description)
        )
        // The discretionary row is composed only when discretionary is non-null, and the condition
        // is repeated for its value below.
        if (state.discretionary != null) {
            BatchDetailsSectionLabel(
                modifier = Modifier.constrainAs(labelDiscretionary) {
                    top.linkTo(description.bottom)
                },
                label = stringResource(id = R.string.discretionary)
            )
        }
        // The barrier lies at the end of the widest label, giving every value the same start
        // position whatever the label lengths.
        val endBarrier = createEndBarrier(labelRecipients, labelAchCompany, labelCompanyId, labelSecCode, labelDescription, labelDiscretionary)
        // A null recipient state means the count is still loading. A small spinner is drawn at the
        // recipients value position.
        if (state.totalRecipientState == null) {
            CircularProgressIndicator(modifier = Modifier
                .size(18.dp)
                .constrainAs(indicatorRecipients) {
                    start.linkTo(endBarrier)
                    top.linkTo(labelRecipients.top)
                }, color = WelnemexMobileTheme.colors.bodyTextThemeColor, strokeWidth = 2.dp)
        }
        // Success uses the primary color and Failure uses the alert color. Null is transparent
        // because the failed_to_load text is still laid out under the spinner, which keeps the
        // recipients row at its height.
        val totalRecipientsColor = when (state.totalRecipientState) {
            is GetActiveBatchRecipientCountUseCase.Result.Success -> WelnemexMobileTheme.colors.bodyTextPrimaryColor
            GetActiveBatchRecipientCountUseCase.Result.Failure -> WelnemexMobileTheme.colors.bodyTextAlertColor
            null -> Color.Transparent
        }
        // The value is the recipient count only on Success, for example "12". Failure and the
        // loading case both render failed_to_load, and the color above decides whether it is
        // visible.
        BatchDetailsSectionValue(
            modifier = Modifier.constrainAs(recipients) {
                start.linkTo(endBarrier)
                top.linkTo(labelRecipients.top)
            },
            color = totalRecipientsColor,
            value = when (state.totalRecipientState) {
                is GetActiveBatchRecipientCountUseCase.Result.Success -> state.totalRecipientState.totalRecipients.toString()
                else -> stringResource(id = R.string.failed_to_load)
            }
        )
        BatchDetailsSectionValue(
            modifier = Modifier.constrainAs(achCompany) {
                start.linkTo(endBarrier)
                top.linkTo(labelAchCompany.top)
            },
            value = state.achCompany
        )
        BatchDetailsSectionValue(
            modifier = Modifier.constrainAs(companyId) {
                start.linkTo(endBarrier)
                top.linkTo(labelCompanyId.top)
            },
            value = state.companyId
        )
        BatchDetailsSectionValue(
            modifier = Modifier.constrainAs(secCode) {
                start.linkTo(endBarrier)
                top.linkTo(labelSecCode.top)
            },
            value = state.secCode
        )
        BatchDetailsSectionValue(
            modifier = Modifier.constrainAs(description) {
                start.linkTo(endBarrier)
                top.linkTo(labelDescription.top)
            },
            value = state.description
        )
        if (state.discretionary != null) {
            BatchDetailsSectionValue(
                modifier = Modifier.constrainAs(discretionary) {
                    start.linkTo(endBarrier)
                    top.linkTo(labelDiscretionary.top)
                },
                value = state.discretionary
            )
        }
    }
}

@Composable
private fun BatchDetailsSectionLabel(modifier: Modifier, label: String) {
    Text(
        modifier = modifier,
        text = label,
        fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
        color = WelnemexMobileTheme.colors.bodyTextSecondaryColor
    )
}

/**
 * The color defaults to the primary text color. Only the recipients value overrides it.
 */
@Composable
private fun BatchDetailsSectionValue(modifier: Modifier, color: Color = WelnemexMobileTheme.colors.bodyTextPrimaryColor, value: String) {
    Text(
        modifier = modifier,
        text = value,
        fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
        color = color
    )
}

/**
 * Wraps the checked flag as Either.Left, so the shared row draws a checkbox instead of a text
 * value.
 */
@Composable
private fun InitiateBatchLabelledClickableRowWithCheckbox(label: String, isChecked: Boolean, enabled: Boolean, onClick: () -> Unit) {
    InitiateBatchLabelledClickableRowContent(label, Either.Left(isChecked), enabled, onClick)
}

/**
 * Wraps the text as Either.Right, so the shared row draws it in the theme color at the end.
 */
@Composable
private fun InitiateBatchLabelledClickableRow(label: String, value: String, enabled: Boolean, onClick: () -> Unit) {
    InitiateBatchLabelledClickableRowContent(label, Either.Right(value), enabled, onClick)
}

/**
 * The whole row is the click target, with a minimum height of 52dp. The label takes the remaining
 * width, so the checkbox or value stays at the end.
 */
@Composable
private fun InitiateBatchLabelledClickableRowContent(
    label: String,
    value: Either<Boolean, String>,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // rippleClickable receives enabled, which is how in-progress state blocks taps on these rows.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(enabled, onClick = onClick)
            .heightIn(min = 52.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The weight gives the label the leftover space. With maxLines 1 and ellipsis, a long
        // label is cut off instead of wrapping or pushing the value out.
        Text(
            modifier = Modifier
                .padding(end = 4.dp)
                .weight(1f),
            text = label,
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        when (value) {
            is Either.Left -> {
                // The checkbox gets null as its second argument, and the tap is handled by the
                // row's onClick.
                WelnemexCheckbox(
                    value.value,
                    null,
                    Modifier.padding(vertical = 12.dp),
                )
            }

            is Either.Right -> {
                // The value is also limited to one line with ellipsis, so a long account name
                // cannot push the row past one line.
                Text(
                    text = value.value,
                    color = WelnemexMobileTheme.colors.bodyTextThemeColor,
                    fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Full-width primary button. Its PROGRESS, ENABLED or DISABLED state is chosen by the caller.
 */
@Composable
private fun InitiateButtonRow(state: WelnemexPrimaryButtonState, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        WelnemexPrimaryButton(
            text = stringResource(id = R.string.initiate),
            state = state,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Preview
@Composable
private fun InitiateBatchPreview() {
    WelnemexMobileTheme {

    }
}
