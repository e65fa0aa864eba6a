/*
 * Renders a form for editing a postal address and connects it to an EditAddressViewModel.
 * EditAddressScreen reads the view model's state and passes that state, along with the view
 * model's handlers as method references, into EditAddressContent. EditAddressContent keeps no
 * field values of its own: each field shows what is in viewState and sends every edit back through
 * a callback, so typed text appears only after the view model publishes an updated state. All
 * inputs are disabled while submitting is true. The save button state comes from submitting and
 * submitEnabled, and errorDialog decides which alert, if any, is shown. A preview draws the form
 * from a fixed state.
 */
package com.welnemex.android.settings.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.AlertDialogButtonState
import com.welnemex.android.common.ui.compose.AutoCompleteBox
import com.welnemex.android.common.ui.compose.WelnemexAlertDialog
import com.welnemex.android.common.ui.compose.WelnemexFilledTextField
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButton
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButtonState
import com.welnemex.android.common.ui.compose.TabletAwareContent
import com.welnemex.android.common.ui.compose.autofill
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.settings.R
import com.welnemex.android.settings.presentation.address.EditAddressDialogState
import com.welnemex.android.settings.presentation.address.EditAddressViewModel
import com.welnemex.android.settings.presentation.address.EditAddressViewState
import com.welnemex.android.settings.presentation.address.submitEnabled

/**
 * Upper bound checked in the zip field's onValueChange. An edit longer than this is dropped whole,
 * not cut short: pasting an 11-character string leaves the previous value in place. Autofill calls
 * onUpdateZip directly, so autofilled values are not compared with this bound.
 */
private const val ZIP_MAX_LENGTH = 10
/**
 * Upper bound checked in the state field's onValueChange. It works the same way as the zip bound,
 * so at most two characters can be typed into that field.
 */
private const val STATE_MAX_LENGTH = 2

@Composable
fun EditAddressScreen(
    viewModel: EditAddressViewModel
) {
    TabletAwareContent {
        // Passing the handlers as bound references means EditAddressContent depends only on plain
        // functions, which is what lets the preview drive it with no-op lambdas.
        EditAddressContent(
            viewState = viewModel.viewState.observedState(),
            onUpdateStreetAddressLineOne = viewModel::onUpdateStreetAddressLineOne,
            onUpdateStreetAddressLineTwo = viewModel::onUpdateStreetAddressLineTwo,
            onUpdateCity = viewModel::onUpdateCity,
            onUpdateState = viewModel::onUpdateState,
            onUpdateIsSearching = viewModel::onUpdateIsSearching,
            onUpdateZip = viewModel::onUpdateZip,
            onUpdateAddressNote = viewModel::onUpdateAddressNote,
            onSubmitProfileAddress = viewModel::onSubmitProfileAddress,
            onDialogCancel = viewModel::onDialogDismissed,
            onDialogButtonClick = viewModel::onDialogButtonClicked
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EditAddressContent(
    viewState: EditAddressViewState,
    onUpdateStreetAddressLineOne: (String) -> Unit,
    onUpdateStreetAddressLineTwo: (String) -> Unit,
    onUpdateCity: (String) -> Unit,
    onUpdateState: (String) -> Unit,
    onUpdateIsSearching: (Boolean) -> Unit,
    onUpdateZip: (String) -> Unit,
    onUpdateAddressNote: (String) -> Unit,
    onSubmitProfileAddress: () -> Unit,
    onDialogCancel: () -> Unit,
    onDialogButtonClick: () -> Unit
) {
    // Captured once and used by the IME Next and Done actions to move focus from field to field in
    // the form's order, or to clear it.
    val focusManager = LocalFocusManager.current
    // The modifier order matters. The background and fillMaxSize cover the whole area,
    // verticalScroll lets the form scroll when it is taller than that area, and padding placed
    // after the scroll sits inside the scrolled content, so it moves with the fields.
    Column(
        modifier = Modifier
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Autofill of AddressStreet goes to the same handler as typing, so filled and typed values
        // follow one path into the view model.
        WelnemexFilledTextField(
            value = viewState.streetAddressLineOne,
            onValueChange = onUpdateStreetAddressLineOne,
            modifier = Modifier
                .fillMaxWidth()
                .autofill(
                    autofillTypes = listOf(AutofillType.AddressStreet),
                    onFill = onUpdateStreetAddressLineOne
                ),
            enabled = !viewState.submitting,
            label = stringResource(id = R.string.street_address),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            ),
            singleLine = true
        )
        WelnemexFilledTextField(
            value = viewState.streetAddressLineTwo,
            onValueChange = onUpdateStreetAddressLineTwo,
            modifier = Modifier
                .fillMaxWidth()
                .autofill(
                    autofillTypes = listOf(AutofillType.AddressAuxiliaryDetails),
                    onFill = onUpdateStreetAddressLineTwo
                ),
            enabled = !viewState.submitting,
            label = stringResource(id = R.string.street_address_two_optional),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            ),
            singleLine = true
        )
        WelnemexFilledTextField(
            value = viewState.city,
            onValueChange = onUpdateCity,
            modifier = Modifier
                .fillMaxWidth()
                .autofill(
                    autofillTypes = listOf(AutofillType.AddressLocality),
                    onFill = onUpdateCity
                ),
            enabled = !viewState.submitting,
            label = stringResource(id = R.string.city),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            ),
            singleLine = true
        )

        // State and zip share one row, each given weight 0.5f, so each takes half the width
        // whatever the screen size.
        Row(modifier = Modifier.fillMaxWidth()) {
            // Used after a suggestion is picked to take focus off the state field. That focus
            // change fires the field's onFocusChanged, which reports false to onUpdateIsSearching.
            val view = LocalView.current
            // The suggestions come from stateCodeListFiltered and are shown according to
            // isSearching. Both values are held in viewState, so filtering and the search flag are
            // managed by the view model, not by this composable.
            AutoCompleteBox(
                listItems = viewState.stateCodeListFiltered,
                itemContent = { item -> Text(text = item) },
                onItemSelected = {
                    onUpdateState(it)
                    view.clearFocus()
                },
                modifier = Modifier.weight(0.5f),
                isSearching = viewState.isSearching
            ) {
                // Its focus is reported to onUpdateIsSearching, so gaining focus turns searching
                // on and losing it turns searching off. Next moves focus Right to the zip field
                // instead of Down, because zip sits beside it.
                WelnemexFilledTextField(
                    value = viewState.state,
                    onValueChange = {
                        if (true == (it.length <= STATE_MAX_LENGTH)) {
                            // Reached only when the new value has two characters or fewer. Typing
                            // a third character after "NY" leaves "NY" unchanged.
                            onUpdateState(it)
                        }
                    },
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .fillMaxWidth()
                        .autofill(
                            autofillTypes = listOf(AutofillType.AddressRegion),
                            onFill = onUpdateState
                        )
                        .onFocusChanged { onUpdateIsSearching(it.isFocused) },
                    enabled = !viewState.submitting,
                    label = stringResource(id = R.string.state),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Right) }
                    ),
                    singleLine = true
                )
            }
            Box(modifier = Modifier.weight(0.5f)) {
                // Next moves focus Down from here, which is the notes field below the row.
                WelnemexFilledTextField(
                    value = viewState.zip,
                    onValueChange = {
                        if (it.length <= ZIP_MAX_LENGTH) {
                            // KeyboardType.Number only asks for a numeric keyboard. This callback
                            // checks length alone, so any characters up to ten are forwarded, for
                            // example "12345-6789" at exactly ten.
                            onUpdateZip(it)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .autofill(
                            autofillTypes = listOf(AutofillType.PostalCode),
                            onFill = onUpdateZip
                        ),
                    enabled = !viewState.submitting,
                    label = stringResource(id = R.string.zip),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Down) }
                    ),
                    singleLine = true
                )
            }
        }

        // Unlike the other fields, this one has no autofill type and is not singleLine. Its IME
        // action is Done instead of Next, since it is the last input.
        WelnemexFilledTextField(
            value = viewState.note,
            onValueChange = onUpdateAddressNote,
            modifier = Modifier.fillMaxWidth(),
            enabled = !viewState.submitting,
            label = stringResource(id = R.string.notes_optional),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    onSubmitProfileAddress.invoke()
                }
            )
        )
        // Column spacing of 12.dp is added on both sides of this spacer, so the gap between the
        // notes field and the button is 12 + 8 + 12 = 32.dp.
        Spacer(Modifier.height(8.dp))
        WelnemexPrimaryButton(
            text = stringResource(id = R.string.save),
            state = when {
                viewState.submitting -> WelnemexPrimaryButtonState.PROGRESS
                !submitEnabled(viewState) -> WelnemexPrimaryButtonState.DISABLED
                else -> WelnemexPrimaryButtonState.ENABLED
            },
            onClick = onSubmitProfileAddress,
            modifier = Modifier.width(150.dp)
        )
    }
    // This sits outside the Column, so a dialog is not part of the scrolled layout. Only the two
    // listed variants show a dialog, and any other value, including null, shows nothing.
    // Dismissing a dialog calls onDialogCancel, and pressing OK calls onDialogButtonClick.
    when (viewState.errorDialog) {
        EditAddressDialogState.GenericErrorDialog -> WelnemexAlertDialog(
            title = stringResource(id = R.string.oops),
            message = stringResource(id = R.string.something_went_wrong_on_our_end_please_try_again),
            onDismiss = onDialogCancel,
            positiveButton = AlertDialogButtonState.Button(stringResource(id = R.string.ok)) to onDialogButtonClick
        )
        // This has the same title and button as the generic dialog. Only the message differs.
        EditAddressDialogState.MaintenanceModeDialog -> WelnemexAlertDialog(
            title = stringResource(id = R.string.oops),
            message = stringResource(id = R.string.maintenance_mode_error_message),
            onDismiss = onDialogCancel,
            positiveButton = AlertDialogButtonState.Button(stringResource(id = R.string.ok)) to onDialogButtonClick
        )
        else -> {}
    }
}

@Preview(showBackground = true)
@Composable
fun EditAddressContentPreview() {
    // The theme is applied here because WelnemexMobileTheme colors are read inside
    // EditAddressContent.
    WelnemexMobileTheme {
        EditAddressContent(
            viewState = editAddressViewStateForPreview(),
            onUpdateStreetAddressLineOne = {},
            onUpdateStreetAddressLineTwo = {},
            onUpdateCity = {},
            onUpdateState = {},
            onUpdateIsSearching = {},
            onUpdateZip = {},
            onUpdateAddressNote = {},
            onSubmitProfileAddress = {},
            onDialogCancel = {},
            onDialogButtonClick = {}
        )
    }
}

/**
 * Fifteen positional arguments are given, so their order must match the EditAddressViewState
 * constructor. The false values include the flags read here for submitting and searching, and the
 * two empty lists leave the autocomplete with no suggestions.
 */
internal fun editAddressViewStateForPreview() = EditAddressViewState(
    false,
    null,
    null,
    null,
    false,
    null,
    "",
    "",
    "",
    "",
    "",
    "",
    emptyList(),
    emptyList(),
    false
)
