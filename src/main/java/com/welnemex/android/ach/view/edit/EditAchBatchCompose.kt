/*
 * Renders a scrollable form for editing a batch: a name field, a company row, four detail rows and
 * a submit button, all drawn from a view state observed from the view model. Row clicks and text
 * edits go to view model methods, and the state they produce (which sheet is requested, field
 * values, progress flags) flows back into composition. A modal bottom sheet is kept in step with
 * viewState.bottomSheet: an effect shows or hides it whenever the two disagree, and the sheet's
 * own state changes are refused and reported to the view model instead. Two dialogs are composed
 * on top when their flags are set.
 */
package com.welnemex.android.ach.view.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import kotlinx.coroutines.delay
import com.welnemex.android.ach.R
import com.welnemex.android.ach.presentation.codeString
import com.welnemex.android.ach.presentation.edit.EditAchBatchBottomSheet
import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModel
import com.welnemex.android.ach.presentation.edit.EditAchBatchViewState
import com.welnemex.android.ach.view.common.AchBottomSheetTitleRow
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.WelnemexModalBottomSheetLayout
import com.welnemex.android.common.ui.compose.WelnemexOutlinedTextField
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButton
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButtonState
import com.welnemex.android.common.ui.compose.TabletAwareContent
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.compose.rippleClickable

/**
 * Entry composable: it owns the sheet state and focus and keyboard handles, and turns view model
 * method references into callbacks for the stateless content and the sheets below.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun EditAchBatchScreen(viewModel: EditAchBatchViewModel) {
    val viewState = viewModel.viewState.observedState()
    val onBottomSheetHidden = viewModel::onBottomSheetHidden
    // The sheet starts hidden and never rests half expanded; its visibility is driven only by the
    // show() and hide() calls in the effect below.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = remember(onBottomSheetHidden) {
            { value: ModalBottomSheetValue ->
                if (value == ModalBottomSheetValue.Hidden) {
                    // A request to hide is not applied here; it is passed on, and the sheet closes
                    // only once the view state's bottomSheet becomes null and the effect calls
                    // hide().
                    onBottomSheetHidden()
                }
                // Returning false refuses every change the sheet asks to confirm, so the view
                // state stays the single source of what is shown.
                false
            }
        }
    )
    val focusManager = LocalFocusManager.current
    val softKeyboardController = LocalSoftwareKeyboardController.current
    // True only while a sheet is requested but not yet visible; it goes to the text editing sheets
    // as requestFocus, so they get it during opening and lose it once the sheet is up.
    val launchSheet by derivedStateOf {
        viewState.bottomSheet != null && !sheetState.isVisible
    }
    // The effect is composed only while visibility and the request disagree, and leaves
    // composition once they match; keying it on bottomSheet restarts it, cancelling any running
    // show or hide, when a different sheet is requested.
    if (sheetState.isVisible != (viewState.bottomSheet != null)) {
        LaunchedEffect(viewState.bottomSheet) {
            // For the three text editing sheets the keyboard is raised before the sheet opens,
            // with a 300 ms wait between the two; every other case, including null, clears focus
            // so the batch name field stops editing.
            if (viewState.bottomSheet in setOf(
                    EditAchBatchBottomSheet.CompanyIdEditing,
                    EditAchBatchBottomSheet.EntryDescriptionEditing,
                    EditAchBatchBottomSheet.DiscretionaryDataEditing
                )
            ) {
                softKeyboardController?.show()
                delay(300)
            } else {
                focusManager.clearFocus()
            }
            // show() and hide() suspend until the animation ends or the effect is cancelled by a
            // new key.
            if (viewState.bottomSheet != null) {
                sheetState.show()
            } else {
                sheetState.hide()
            }
        }
    }
    WelnemexModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContentKey = { viewState.bottomSheet },
        sheetContent = {
            when (viewState.bottomSheet) {
                // With no sheet requested, an empty title row with a no-op close is still
                // composed, so the sheet has content while it animates out.
                null -> AchBottomSheetTitleRow(
                    title = "",
                    onCloseButtonClicked = {}
                )

                // Picking a company, closing and retrying a failed load each go straight to the
                // view model; the sheet holds no state of its own.
                EditAchBatchBottomSheet.CompanySelection -> EditBatchCompanySelectionSheet(
                    viewState = viewState.companySelectionSheetState,
                    onCompanySelected = viewModel::onCompanySelected,
                    onCloseButtonClicked = viewModel::onBottomSheetHidden,
                    onErrorRetryClicked = viewModel::loadCompanies
                )
                // Each text sheet gets its value from its own sub-state, reports each keystroke
                // through onValueChanged and commits through onValueSaved; the company id limit is
                // 15 characters, the other two are 10.
                EditAchBatchBottomSheet.CompanyIdEditing -> EditBatchTextEditingSheet(
                    label = stringResource(R.string.company_id),
                    description = null,
                    charLimit = 15,
                    value = viewState.companyIdEditingSheetState.editedCompanyId,
                    requestFocus = launchSheet,
                    onValueSaved = viewModel::onEditedCompanyIdSaved,
                    onCloseButtonClicked = viewModel::onBottomSheetHidden,
                    onValueChanged = viewModel::onCompanyIdChanged
                )
                EditAchBatchBottomSheet.EntryDescriptionEditing -> EditBatchTextEditingSheet(
                    label = stringResource(R.string.entry_description),
                    description = stringResource(id = R.string.displayed_to_recipient_in_the_batch_details),
                    charLimit = 10,
                    value = viewState.entryDescriptionEditingSheetState.editedEntryDescription,
                    requestFocus = launchSheet,
                    onValueSaved = viewModel::onEditedEntryDescriptionSaved,
                    onCloseButtonClicked = viewModel::onBottomSheetHidden,
                    onValueChanged = viewModel::onEntryDescriptionChanged
                )
                EditAchBatchBottomSheet.DiscretionaryDataEditing -> EditBatchTextEditingSheet(
                    label = stringResource(R.string.discretionary_data),
                    description = stringResource(id = R.string.displayed_to_recipient_in_the_batch_details),
                    charLimit = 10,
                    value = viewState.discretionaryDataEditingSheetState.editedDiscretionaryData,
                    requestFocus = launchSheet,
                    onValueSaved = viewModel::onEditedDiscretionaryDataSaved,
                    onCloseButtonClicked = viewModel::onBottomSheetHidden,
                    onValueChanged = viewModel::onDiscretionaryDataChanged
                )
                // The SEC code row that opens this sheet is composed only when availableSecCodes
                // is non-null, and the !! throws if the sheet is requested while it is null.
                EditAchBatchBottomSheet.SecCodeSelection -> EditBatchSecCodeSelectionSheet(
                    availableSecCodes = viewState.availableSecCodes!!,
                    code = viewState.secCode,
                    onSecCodeSelected = viewModel::onSecCodeChanged,
                    onCloseButtonClicked = viewModel::onBottomSheetHidden
                )
                else -> {}
            }
        }
    ) {
        // The form fills the sheet layout's main content slot, behind the sheet.
        TabletAwareContent {
            EditBatchContent(
                viewState = viewState,
                onBatchNameChanged = viewModel::onBatchNameChanged,
                onCompanyNameClicked = viewModel::onCompanyNameClicked,
                onCompanyIdClicked = viewModel::onCompanyIdClicked,
                onSecCodeClicked = viewModel::onSecCodeClicked,
                onEntryDescriptionClicked = viewModel::onEntryDescriptionClicked,
                onDiscretionaryDataClicked = viewModel::onDiscretionaryDataClicked,
                onSubmitButtonClicked = viewModel::onSubmitButtonClicked
            )
        }
    }
    // Each dialog is composed only while its flag is set; cancelling or confirming is reported to
    // the view model, which owns the flag.
    if (viewState.showCompanyFailedToLoadDialog) {
        CompanyFailedToLoadDialog(viewModel::onCompanyFailedToLoadDialogCancelled)
    }
    if (viewState.showExitConfirmationDialog) {
        ExitConfirmationDialog(
            onYesClicked = viewModel::onExitConfirmationDialogYesClicked,
            onCancelled = viewModel::onExitConfirmationDialogCancelled
        )
    }
}

/**
 * Stateless body of the form: it reads only the view state and raises callbacks. Every editable
 * control is disabled while showSubmissionProgress is true, on top of its own entitlement flag.
 */
@Composable
private fun EditBatchContent(
    viewState: EditAchBatchViewState,
    onBatchNameChanged: (String) -> Unit,
    onCompanyNameClicked: () -> Unit,
    onCompanyIdClicked: () -> Unit,
    onSecCodeClicked: () -> Unit,
    onEntryDescriptionClicked: () -> Unit,
    onDiscretionaryDataClicked: () -> Unit,
    onSubmitButtonClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Editable needs both the entitlement and no submission running; e.g. batchNameEditable
        // true with a submission in progress gives a disabled field.
        BatchNameRow(
            text = viewState.batchName,
            editable = viewState.entitlements.batchNameEditable && !viewState.showSubmissionProgress,
            onBatchNameChanged = onBatchNameChanged
        )
        // While SEC codes load, the company row shows a spinner in place of its value and ignores
        // clicks; otherwise it shows the company name or the select-company prompt.
        if (viewState.showAvailableSecCodesProgress) {
            EditBatchLabelledClickableRowWithProgress(
                label = stringResource(id = R.string.company)
            )
        } else {
            EditBatchLabelledClickableRow(
                label = stringResource(id = R.string.company),
                value = viewState.companyName ?: stringResource(R.string.select_company),
                enabled = viewState.entitlements.achCompanyNameEditable && !viewState.showSubmissionProgress,
                onClick = onCompanyNameClicked
            )
        }
        Divider(
            color = WelnemexMobileTheme.colors.dividerDefaultColor,
            startIndent = 16.dp
        )
        // The company id, SEC code, entry description and discretionary data rows appear only once
        // SEC codes are present and not reloading; a null list or a running load shows just the
        // name and company rows.
        if (viewState.availableSecCodes != null && !viewState.showAvailableSecCodesProgress) {
            EditBatchLabelledClickableRow(
                label = stringResource(id = R.string.company_id),
                value = viewState.companyId,
                enabled = viewState.entitlements.achCompanyIdEditable && !viewState.showSubmissionProgress,
                onClick = onCompanyIdClicked
            )
            Divider(
                color = WelnemexMobileTheme.colors.dividerDefaultColor,
                startIndent = 16.dp
            )
            // A null secCode leaves the value blank, since the row content turns null into an
            // empty string.
            EditBatchLabelledClickableRow(
                label = stringResource(id = R.string.sec_code),
                value = viewState.secCode?.codeString(),
                enabled = viewState.entitlements.secCodeEditable && !viewState.showSubmissionProgress,
                onClick = onSecCodeClicked
            )
            Divider(
                color = WelnemexMobileTheme.colors.dividerDefaultColor,
                startIndent = 16.dp
            )
            EditBatchLabelledClickableRow(
                label = stringResource(id = R.string.entry_description),
                value = viewState.entryDescription,
                enabled = viewState.entitlements.entryDescriptionEditable && !viewState.showSubmissionProgress,
                onClick = onEntryDescriptionClicked
            )
            Divider(
                color = WelnemexMobileTheme.colors.dividerDefaultColor,
                startIndent = 16.dp
            )
            EditBatchLabelledClickableRow(
                label = stringResource(id = R.string.discretionary_data),
                value = viewState.discretionaryData,
                enabled = viewState.entitlements.discretionaryDataEditable && !viewState.showSubmissionProgress,
                onClick = onDiscretionaryDataClicked
            )
            Divider(
                color = WelnemexMobileTheme.colors.dividerDefaultColor,
                startIndent = 16.dp
            )
        }
        // Takes the leftover height so the submit button sits below all the rows.
        Spacer(modifier = Modifier.weight(1f))
        SubmitButtonRow(
            text = stringResource(id = R.string.create_batch),
            state = when {
                viewState.showSubmissionProgress -> WelnemexPrimaryButtonState.PROGRESS
                viewState.submitButtonEnabled -> WelnemexPrimaryButtonState.ENABLED
                else -> WelnemexPrimaryButtonState.DISABLED
            },
            onClick = onSubmitButtonClicked,
        )
    }
}

/**
 * Single-line batch name field; the Done action on the keyboard clears focus, closing editing,
 * while each change goes straight to onBatchNameChanged.
 */
@Composable
private fun BatchNameRow(
    text: String,
    editable: Boolean,
    onBatchNameChanged: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 18.dp, bottom = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        val focusManager = LocalFocusManager.current
        WelnemexOutlinedTextField(
            value = text,
            onValueChange = onBatchNameChanged,
            modifier = Modifier.fillMaxWidth(),
            enabled = editable,
            label = stringResource(id = R.string.batch_name),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            maxLines = 1
        )
    }
}

/**
 * Loading variant of a labelled row: a Left value makes the content draw a spinner, and the row is
 * never clickable.
 */
@Composable
private fun EditBatchLabelledClickableRowWithProgress(
    label: String
) {
    EditBatchLabelledClickableRowContent(
        label = label,
        value = Unit.left(),
        enabled = false,
        onClick = {}
    )
}


/**
 * Normal variant: the value, which may be null, is wrapped as Right so the content draws it as
 * text.
 */
@Composable
private fun EditBatchLabelledClickableRow(
    label: String,
    value: String?,
    enabled: Boolean,
    onClick: () -> Unit
) {
    EditBatchLabelledClickableRowContent(
        label = label,
        value = value.right(),
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Shared layout for labelled rows: Left means loading and draws a progress indicator, Right draws
 * the string, with null shown as empty. Clicks are enabled only when enabled is true, and rows are
 * at least 60 dp tall.
 */
@Composable
private fun EditBatchLabelledClickableRowContent(
    label: String,
    value: Either<Unit, String?>,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(
                enabled = enabled,
                onClick = onClick
            )
            .heightIn(min = 60.dp)
            .padding(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The label takes all width the value does not need, so a long label is cut with an
        // ellipsis first; the value also keeps to one line.
        Text(
            text = label,
            modifier = Modifier
                .padding(end = 4.dp)
                .weight(1f),
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        when (value) {
            is Either.Left -> CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                strokeWidth = 3.dp,
                color = WelnemexMobileTheme.colors.bodyTextThemeColor
            )
            is Either.Right -> Text(
                text = value.value ?: "",
                color = WelnemexMobileTheme.colors.bodyTextThemeColor,
                fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Full-width row holding the primary button, whose look and clickability follow the state computed
 * in EditBatchContent.
 */
@Composable
private fun SubmitButtonRow(
    text: String,
    state: WelnemexPrimaryButtonState,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        WelnemexPrimaryButton(
            text = text,
            state = state,
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}

/**
 * Preview of the form alone with the initial view state and no-op callbacks; no sheet or dialog is
 * composed.
 */
@Preview(showBackground = true)
@Composable
private fun EditBatchPreview() {
    WelnemexMobileTheme {
        EditBatchContent(
            viewState = EditAchBatchViewState.initialState(),
            onBatchNameChanged = {},
            onCompanyNameClicked = {},
            onCompanyIdClicked = {},
            onSecCodeClicked = {},
            onEntryDescriptionClicked = {},
            onDiscretionaryDataClicked = {},
            onSubmitButtonClicked = {}
        )
    }
}
