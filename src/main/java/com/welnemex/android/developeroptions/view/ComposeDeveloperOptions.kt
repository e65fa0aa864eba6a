/*
 * Renders a developer options screen as one scrolling list: an environment label and a master
 * switch, one switch row per option in the view state, then four link buttons separated by
 * dividers. DeveloperOptionsScreen reads the view model's state through observedState() and passes
 * it down with the view model's handlers, so the screen body holds no state of its own. Every
 * toggle or click goes back to the view model through those handlers. The preview calls
 * DeveloperOptions with fixed data and empty handlers.
 */
package com.welnemex.android.developeroptions.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.WelnemexLinkButton
import com.welnemex.android.common.ui.compose.WelnemexSwitch
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.developeroptions.presentation.DeveloperOption
import com.welnemex.android.developeroptions.presentation.DeveloperOptionsViewModel
import com.welnemex.android.developeroptions.presentation.DeveloperOptionsViewState
import com.welnemex.android.settings.R

@Composable
fun DeveloperOptionsScreen(
    viewModel: DeveloperOptionsViewModel,
) {
    // Method references pass each event straight to the view model, so a new state reaches this
    // screen only through viewState.
    DeveloperOptions(
        state = viewModel.viewState.observedState(),
        onGlobalDeveloperOptionsCheckedChange = viewModel::setDeveloperOptionsEnabled,
        onDeveloperOptionCheckedChange = viewModel::setDeveloperOptionChecked,
        onAddTestTransactionDataClicked = viewModel::onAddTestTransactionDataClicked,
        onInstitutionConfigurationClicked = viewModel::onInstitutionConfigurationClicked,
        onInstitutionThemeClicked = viewModel::onInstitutionThemeClicked,
        onSendLogsByEmailClicked = viewModel::onSendLogsByEmailClicked
    )
}

@Composable
fun DeveloperOptions(
    state: DeveloperOptionsViewState,
    onGlobalDeveloperOptionsCheckedChange: (Boolean) -> Unit,
    onDeveloperOptionCheckedChange: (key: DeveloperOption, checked: Boolean) -> Unit,
    onAddTestTransactionDataClicked: () -> Unit,
    onInstitutionConfigurationClicked: () -> Unit,
    onInstitutionThemeClicked: () -> Unit,
    onSendLogsByEmailClicked: () -> Unit
) {
    // The whole list shares the primary content background; only the master row draws its own
    // secondary background on top.
    LazyColumn(
        modifier = Modifier.background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
    ) {
        // The label and master row are one lazy item, so they scroll together and are always the
        // first entry.
        item {
            // The environment name is placed into the string resource's format argument.
            Text(
                stringResource(R.string.environment_name, state.environmentName),
                modifier = Modifier.padding(16.dp),
                color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                fontWeight = FontWeight.Medium,
            )
            DeveloperOptionMainRow(
                state.enableDeveloperOptions,
                onGlobalDeveloperOptionsCheckedChange
            )
        }
        // Each option gets its own row in list order, with no explicit key. An empty list shows
        // only the header and the link buttons.
        items(state.options) {
            DeveloperOptionRow(it, onDeveloperOptionCheckedChange)
        }
        // Dividers sit above, between and below the link buttons, so four buttons get five
        // dividers.
        item {
            Divider(color = WelnemexMobileTheme.colors.dividerDefaultColor)
            WelnemexLinkButton(
                text = stringResource(R.string.add_transaction_test_data),
                onClick = onAddTestTransactionDataClicked,
            )
            Divider(color = WelnemexMobileTheme.colors.dividerDefaultColor)
            WelnemexLinkButton(
                text = stringResource(R.string.institution_configuration),
                onClick = onInstitutionConfigurationClicked,
            )
            Divider(color = WelnemexMobileTheme.colors.dividerDefaultColor)
            WelnemexLinkButton(
                text = stringResource(R.string.institution_theme),
                onClick = onInstitutionThemeClicked,
            )
            Divider(color = WelnemexMobileTheme.colors.dividerDefaultColor)
            WelnemexLinkButton(
                text = stringResource(R.string.send_logs_by_email),
                onClick = onSendLogsByEmailClicked,
            )
            Divider(color = WelnemexMobileTheme.colors.dividerDefaultColor)
        }
    }
}

@Composable
fun DeveloperOptionMainRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // Tapping anywhere on the row flips the current value. Because rippleClickable comes before
    // padding in the chain, the 16dp padding is part of the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable { onCheckedChange(!checked) }
            .background(WelnemexMobileTheme.colors.secondaryContentBackgroundColor)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the label take all the width the switch leaves, which pushes the switch
        // to the end of the row.
        Text(
            stringResource(R.string.enabled),
            modifier = Modifier.weight(1f),
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.xLarge20Sp,
            fontWeight = FontWeight.Medium,
        )
        // The switch reports its new value, so a tap on the switch and a tap on the row both reach
        // the same handler with the same value.
        WelnemexSwitch(
            checked = checked,
            onCheckedChange = { onCheckedChange(it) }
        )
    }
}

@Composable
fun DeveloperOptionRow(
    developerOption: DeveloperOption,
    onCheckedChange: (key: DeveloperOption, checked: Boolean) -> Unit
) {
    // A row tap sends the option together with the inverse of its checked value. Nothing in this
    // modifier chain reads the option's enabled flag.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable { onCheckedChange(developerOption, !developerOption.checked) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            developerOption.label,
            modifier = Modifier.weight(1f),
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
            fontWeight = FontWeight.Light
        )
        // Only the switch is tied to enabled. The handler gets the option itself, so the view
        // model can tell which row changed.
        WelnemexSwitch(
            checked = developerOption.checked,
            onCheckedChange = { onCheckedChange(developerOption, it) },
            enabled = developerOption.enabled
        )
    }
}

// region Compose previews
@Preview
@Composable
fun DeveloperOptionsPreview() = WelnemexMobileTheme {
    // Fixed sample state and empty handlers let the preview render without a view model.
    DeveloperOptions(
        state = DeveloperOptionsViewState(
            optionsForPreview(),
            true,
            "Demo",
            true
        ),
        onGlobalDeveloperOptionsCheckedChange = {},
        onDeveloperOptionCheckedChange = { _, _ -> },
        onAddTestTransactionDataClicked = {},
        onInstitutionConfigurationClicked = {},
        onInstitutionThemeClicked = {},
        onSendLogsByEmailClicked = {}
    )
}

/**
 * The three sample rows use different combinations of their two flags, so the preview shows more
 * than one switch state.
 */
private fun optionsForPreview() = listOf(
    DeveloperOption("Alexicorn theme", true, true),
    DeveloperOption("Alexiclown theme", false, true),
    DeveloperOption("Bad Boy Sam theme", true, false),
)
// endregion
