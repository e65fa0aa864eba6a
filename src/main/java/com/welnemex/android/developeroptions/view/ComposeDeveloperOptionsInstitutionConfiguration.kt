/*
 * Shows a scrollable developer screen of institution configuration entries, built from the view
 * model's LiveData view state. Each entry is drawn as either a checkbox row (an ability) or a
 * labelled group of radio buttons (an enumeration). Taps go back to the view model through
 * onAbilityToggled or onEnumSelected, and the list redraws from whatever state it emits next.
 */
package com.welnemex.android.developeroptions.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.WelnemexCheckbox
import com.welnemex.android.common.ui.compose.WelnemexRadioButton
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.developeroptions.presentation.DeveloperInstitutionConfigurationViewModel
import com.welnemex.android.developeroptions.presentation.InstitutionConfiguration

@Composable
fun DeveloperOptionsInstitutionConfigurationScreen(
    viewModel: DeveloperInstitutionConfigurationViewModel,
) {
    // observeAsState is called without an initial value, so state is null until the LiveData first
    // emits. The screen then shows an empty list.
    val state by viewModel.viewState.observeAsState()
    val abilities: List<InstitutionConfiguration> = state?.abilities ?: emptyList()
    InstitutionConfigurationList(
        abilities = abilities,
        onAbilityClicked = viewModel::onAbilityToggled,
        onEnumSelected = viewModel::onEnumSelected,
    )
}

@Composable
private fun InstitutionConfigurationList(
    abilities: List<InstitutionConfiguration>,
    onAbilityClicked: (InstitutionConfiguration.InstitutionAbility) -> Unit,
    onEnumSelected: (InstitutionConfiguration.InstitutionEnumeration, Enum<*>) -> Unit
) {
    // LazyColumn needs every key to be unique, so each configuration label must be distinct within
    // the list. A repeated label fails at runtime.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
    ) {
        // Uses the label as the item key.
        items(abilities, key = { configuration -> configuration.label }) { configuration ->
            when (configuration) {
                is InstitutionConfiguration.InstitutionAbility -> {
                    // The lambda captures the whole configuration item, so the view model receives
                    // the ability object rather than just its label.
                    BooleanConfiguration(
                        name = configuration.label,
                        enabled = configuration.enabled,
                        onAbilityToggled = { onAbilityClicked(configuration) }
                    )
                }

                is InstitutionConfiguration.InstitutionEnumeration -> {
                    // The chosen value is passed back together with its owning enumeration, so the
                    // view model knows which setting changed.
                    EnumConfiguration(
                        name = configuration.label,
                        currentSelection = configuration.currentSelection,
                        allValues = configuration.allValues.toList(),
                        onValueClicked = { enum -> onEnumSelected(configuration, enum) }
                    )
                }
            }
            // A divider follows every entry, including the last one.
            Divider(color = WelnemexMobileTheme.colors.dividerDefaultColor)
        }
    }
}


@Composable
private fun BooleanConfiguration(name: String, enabled: Boolean, onAbilityToggled: () -> Unit) {
    // Both the whole row and the checkbox itself call the same callback, so tapping the text also
    // toggles the ability.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(onClick = onAbilityToggled),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Any value the checkbox passes to its callback is ignored, and the new state is left to
        // the view model.
        WelnemexCheckbox(enabled, { onAbilityToggled() })
        Spacer(Modifier.width(8.dp))
        Text(
            text = name,
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
private fun EnumConfiguration(
    name: String,
    currentSelection: Enum<*>,
    allValues: List<Enum<*>>,
    onValueClicked: (Enum<*>) -> Unit
) {
    // Padding adds up to 16dp for the label and 16+8 = 24dp for the value rows.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp)) {
        Text(
            text = name,
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
            overflow = TextOverflow.Ellipsis
        )

        Column(modifier = Modifier.padding(start = 8.dp)) {
            // One row is drawn per value, and a row is selected when its value equals
            // currentSelection. With Dev selected from Dev and Prod, only Dev's radio is on. If
            // currentSelection is not in allValues, no row is selected.
            allValues.forEach { value ->
                EnumValueRow(value = value, isSelected = (value == currentSelection), onClicked = { onValueClicked(value) })
            }
        }
    }
}

@Composable
private fun EnumValueRow(value: Enum<*>, isSelected: Boolean, onClicked: () -> Unit) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .rippleClickable(onClick = onClicked),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio button and the row share onClicked, so tapping an already selected value still
        // reports it again.
        WelnemexRadioButton(selected = isSelected, onClick = onClicked)
        Spacer(modifier = Modifier.width(4.dp))
        // The label is the enum constant's declared name, such as Dev.
        Text(
            text = value.name,
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Previews an enumeration with Dev selected out of Dev and Prod, using a no-op callback.
 */
@Preview
@Composable
private fun InstitutionEnumRow() {
    WelnemexMobileTheme {
        EnumConfiguration(
            name = "Environment",
            currentSelection = EnvironmentGroup.Dev,
            allValues = listOf(EnvironmentGroup.Dev, EnvironmentGroup.Prod),
            onValueClicked = {},
        )
    }
}

/**
 * Previews a checked ability row whose toggle does nothing.
 */
@Preview
@Composable
private fun InstitutionBooleanAbilityRow() {
    WelnemexMobileTheme {
        BooleanConfiguration(
            "Example ability",
            true,
            {},
        )
    }
}
