/*
 * Renders a filter sheet where the user ticks institutions in a checklist, with a close icon and a
 * clear-all action. The stateful sheet reads filter state from the view model and passes plain
 * lists, sets and callbacks to a stateless content composable. That content composable builds the
 * header and one row per institution. Row clicks and clear-all go back to view model methods, and
 * the sheet redraws from whatever filter state is emitted next. Two previews render the content
 * with empty and sample data.
 */
package com.welnemex.android.fscc.view.account_selection

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.WelnemexCheckbox
import com.welnemex.android.common.ui.compose.WelnemexLinkButton
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.fscc.R
import com.welnemex.android.fscc.presentation.AccountSelectionViewModel
import com.welnemex.android.fscc.usecase.FilterableInstitution
import com.welnemex.android.institution.model.InstitutionId
import androidx.compose.material.Surface
import com.welnemex.android.institution.model.Institution

/**
 * Links the view model to the stateless content: it reads the current filter options and forwards
 * the user's actions as view model method references.
 */
@Composable
fun AccountSelectionFilterSheet(
    viewModel: AccountSelectionViewModel,
    onCloseClicked: () -> Unit,
) {
    // collectAsState subscribes to the flow, so every new emission recomposes the sheet with the
    // latest lists and selections.
    val filterOptionsState by viewModel.filterOptions.collectAsState()

    // Institutions are shown in this list's order, and each entry is either internal or external.
    val institutions: List<FilterableInstitution> = filterOptionsState.filterableInstitutions
    // Internal selections are held by id, while external selections are held as whole items, so
    // the row code checks each kind differently.
    val selectedInternalInstitutions: Set<InstitutionId> = filterOptionsState.selectedInternalInstitutions
    val selectedExternalInstitutions: Set<FilterableInstitution.ExternalInstitution> = filterOptionsState.selectedExternalInstitutions
    val onInstitutionClicked: (FilterableInstitution) -> Unit = viewModel::onFilterableInstitutionClicked

    AccountSelectionFilterContent(
        institutions = institutions,
        selectedInternalInstitutions = selectedInternalInstitutions,
        selectedExternalInstitutions = selectedExternalInstitutions,
        onCloseClicked = { onCloseClicked() },
        onClearAllClicked = viewModel::onClearAllFilters,
        onInstitutionClicked = onInstitutionClicked,
    )
}

@Composable
fun AccountSelectionFilterContent(
    institutions: List<FilterableInstitution>,
    selectedInternalInstitutions: Set<InstitutionId>,
    selectedExternalInstitutions: Set<FilterableInstitution.ExternalInstitution>,
    onCloseClicked: () -> Unit,
    onClearAllClicked: () -> Unit,
    onInstitutionClicked: (FilterableInstitution) -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize(),
    ) {
        // Clear all is enabled when either selection set has at least one entry. In the sample
        // preview, internal {2, 3} and external {Institution C} enable it. In the empty preview,
        // both sets are empty, so it is disabled.
        val clearAllEnabled = selectedInternalInstitutions.isNotEmpty() || selectedExternalInstitutions.isNotEmpty()
        Header(clearAllEnabled, onCloseClicked, onClearAllClicked)

        Divider(
            color = WelnemexMobileTheme.colors.dividerDefaultColor,
        )
        // Section label above the checklist, padded to line up with the 16dp row insets.
        Text(
            text = stringResource(id = R.string.financial_institution),
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = 12.dp,
            ),
        )

        // The list is lazy, so only visible rows are composed. The stable keys let Compose keep
        // each row's state tied to its institution when the list changes.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Stable row keys come from lazyColumnKey. Compose rejects duplicate keys, so every
            // institution in the list must produce a distinct key.
            items(
                items = institutions,
                key = { institution -> institution.lazyColumnKey() },
            ) { item ->
                val isChecked = when (item) {
                    is FilterableInstitution.ExternalInstitution -> selectedExternalInstitutions.contains(item)
                    is FilterableInstitution.InternalInstitution -> selectedInternalInstitutions.contains(item.institution.id)
                }
                // Internal items take their label from the wrapped institution, and external items
                // carry their own name.
                val name = when (item) {
                    is FilterableInstitution.ExternalInstitution -> item.name
                    is FilterableInstitution.InternalInstitution -> item.institution.name
                }

                // Each row gets a new lambda that captures its item, so the click reports which
                // institution was tapped.
                InstitutionRow(
                    isChecked = isChecked,
                    name = name,
                    onClicked = { onInstitutionClicked(item) },
                )
            }
        }
    }
}

/**
 * Builds the lazy list key: an external item uses its name, and an internal item uses its id
 * string. The sample preview yields "1", "2", "Institution B", "Institution C". Both kinds share
 * one key space, so an external name equal to an internal id string would collide.
 */
private fun FilterableInstitution.lazyColumnKey(): String =
    when (this) {
        is FilterableInstitution.ExternalInstitution -> name
        is FilterableInstitution.InternalInstitution -> institution.id.id
    }

/**
 * Header row laid out as close icon, title, then the clear-all link. The title's weight(1f) takes
 * the free width and pushes the link to the end.
 */
@Composable
private fun Header(
    clearAllEnabled: Boolean,
    onCloseClicked: () -> Unit,
    onClearAllClicked: () -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 64.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The close icon is itself the tap target for closing, and its content description gives
        // it an accessible label.
        Image(
            modifier = Modifier
                .size(24.dp)
                .rippleClickable(onClick = onCloseClicked),
            painter = painterResource(id = R.drawable.icon_close),
            contentDescription = stringResource(id = R.string.close),
            colorFilter = ColorFilter.tint(
                WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            ),
        )
        Text(
            text = stringResource(id = R.string.filters),
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
        )
        // When disabled, the link is shown but does not call onClearAllClicked.
        WelnemexLinkButton(
            text = stringResource(id = R.string.clear_all),
            onClick = onClearAllClicked,
            enabled = clearAllEnabled,
        )
    }
}

/**
 * One checklist line. The whole row is the tap target, and the checkbox only shows the state it is
 * given.
 */
@Composable
private fun InstitutionRow(
    isChecked: Boolean,
    name: String,
    onClicked: () -> Unit,
) {
    Row(
        Modifier
            .defaultMinSize(minHeight = 48.dp)
            .fillMaxWidth()
            .rippleClickable(onClick = onClicked),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No change handler is passed here, so toggling goes through the row's click and the view
        // model decides the new checked state.
        WelnemexCheckbox(
            checked = isChecked,
            onCheckedChange = null,
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
        )
        // The name gets weight(1f) so long names wrap within the row instead of pushing past the
        // end padding.
        Text(
            text = name,
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp, end = 16.dp),
        )
    }
}

/**
 * Preview of the empty state: no rows are shown and clear all is disabled.
 */
@Preview
@Composable
private fun FilterPreview() {
    WelnemexMobileTheme(
        content = {
            AccountSelectionFilterContent(
                institutions = emptyList(),
                selectedInternalInstitutions = emptySet(),
                selectedExternalInstitutions = emptySet(),
                onCloseClicked = {},
                onClearAllClicked = {},
                onInstitutionClicked = {},
            )
        },
    )
}

/**
 * Sample preview with two internal and two external institutions, one with a long name to check
 * wrapping. Its zero-parameter signature sets it apart from the public sheet of the same name.
 */
@Composable
@Preview
private fun AccountSelectionFilterSheet() {
    Surface(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor) {
        // Arguments are positional in parameter order: institutions, internal selections, external
        // selections, then the close, clear-all and row-click callbacks. Id 3 has no row, so it
        // only helps enable clear all.
        AccountSelectionFilterContent(
            institutions =
                listOf(
                    FilterableInstitution.InternalInstitution(
                        institution =
                            Institution(
                                id = InstitutionId("1"),
                                name = "Institution A",
                            )
                    ),
                    FilterableInstitution.InternalInstitution(
                        institution =
                            Institution(
                                id = InstitutionId("2"),
                                name =
                                    "Institution With a really really ridiculously long name that " +
                                    "probably wraps, " +
                                    "and if it doesn't it should?",
                            )
                    ),
                    FilterableInstitution.ExternalInstitution(
                        name = "Institution B",
                    ),
                    FilterableInstitution.ExternalInstitution(
                        name = "Institution C",
                    ),
                ),
            setOf(InstitutionId("2"), InstitutionId("3")),
            setOf(FilterableInstitution.ExternalInstitution(name = "Institution C")),
            {},
            {},
            {},
        )
    }
}
