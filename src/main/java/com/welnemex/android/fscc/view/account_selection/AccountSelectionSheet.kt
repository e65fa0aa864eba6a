/*
 * Renders the account-selection bottom sheet in Compose. AccountSelectionBottomSheet reads the
 * view state and filter options from the view model. It hands them, together with the model's
 * handlers and the caller's callbacks, to AccountSelectionBottomContent, which holds no state and
 * so can be previewed on its own. The content stacks a header, a divider and a body. The header
 * and body each sit in a Crossfade whose contentKey is built only from the fields that choose
 * their branch. A confirmation dialog is drawn over the content while the state asks for it.
 */
package com.welnemex.android.fscc.view.account_selection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import arrow.core.Tuple4

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.Crossfade
import com.welnemex.android.common.ui.compose.LoadingView
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.fscc.model.SelectableAccount
import com.welnemex.android.fscc.presentation.AccountSelectionViewModel
import com.welnemex.android.fscc.usecase.FilterableInstitution
import com.welnemex.android.fscc.usecase.FsccFilterOptions

@Composable
fun AccountSelectionBottomSheet(
    viewModel: AccountSelectionViewModel,
    launchedFor: FsccAccountSelectionArgs.LaunchedFor,
    onSelectableAccountClicked: (selectableAccount: SelectableAccount) -> Unit,
    onCloseClicked: () -> Unit,
    onFilterClicked: () -> Unit
) {
    // The filter options are read through a delegated property, so reading them here subscribes
    // this composable and it recomposes when the flow emits.
    val state = viewModel.viewState.observedState()
    val options by viewModel.filterOptions.collectAsState()

    AccountSelectionBottomContent(
        state = state,
        filterOptions = options,
        launchedFor = launchedFor,
        onSelectableAccountClicked = onSelectableAccountClicked,
        onAddExternalTransferAccountClicked = viewModel::onAddExternalTransferAccountClicked,
        onManageAutoPayClicked = viewModel::onManageAutoPayClicked,
        onCloseClicked = onCloseClicked,
        onSearchClicked = viewModel::onSearchClicked,
        onQueryChanged = viewModel::onQueryChanged,
        onClearQueryClicked = viewModel::onClearQueryClicked,
        onUpArrowClicked = viewModel::onUpArrowClicked,
        onFilterClicked = onFilterClicked,
    )

    // The dialog is composed after the content, so it draws above it. It appears only while the
    // flag is true, and all three of its actions go back to the view model.
    if (state.showAddExternalAccountDialog) {
        AddExternalAccountDialog(
            onSelectADifferentAccount = viewModel::onSelectADifferentAccount,
            onAddExternalAccount = viewModel::onAddExternalAccountConfirmed,
            onDismissRequest = viewModel::onDismissAddExternalAccountDialog
        )
    }
}

@Composable
fun AccountSelectionBottomContent(
    state: AccountSelectionViewState,
    filterOptions: FsccFilterOptions,
    launchedFor: FsccAccountSelectionArgs.LaunchedFor,
    onSelectableAccountClicked: (selectableAccount: SelectableAccount) -> Unit,
    onAddExternalTransferAccountClicked: () -> Unit,
    onManageAutoPayClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    onQueryChanged: (newQuery: String) -> Unit,
    onClearQueryClicked: () -> Unit,
    onUpArrowClicked: () -> Unit,
    onFilterClicked: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The key pairs the two flags the branch reads. A change to the query or the filter count
        // recomposes the current header but does not start a fade.
        Crossfade(
            targetState = state,
            contentKey = { it.searchCollapsed to it.showNoValidAccounts }
        ) { viewState ->
            if (viewState.searchCollapsed || viewState.showNoValidAccounts) {
                // This is true exactly when valid accounts exist. If search is expanded but there
                // are no valid accounts, the collapsed header still shows, without a search
                // button.
                val hideSearch = !viewState.showNoValidAccounts
                AccountSelectionCollapsedSearchHeader(
                    showSearchButton = hideSearch,
                    onCloseClicked = onCloseClicked,
                    onSearchClicked = onSearchClicked
                )
            } else {
                val queryFilterCount = filterOptions.filterCount
                // The filter button needs at least two institutions. The preview's single "One"
                // institution gives size 1, so no filter button appears there, while its badge
                // count still comes from filterCount.
                val canFilter = filterOptions.filterableInstitutions.size > 1
                AccountSelectionSearchHeader(
                    query = filterOptions.query,
                    filterBadgeCount = queryFilterCount,
                    showFilterButton = canFilter,
                    onQueryChanged = onQueryChanged,
                    onClearQueryClicked = onClearQueryClicked,
                    onUpArrowClicked = onUpArrowClicked,
                    onFilterClicked = onFilterClicked
                )
            }
        }

        // The divider stays outside both crossfades, so it stays in place while the header or body
        // changes.
        Divider(color = WelnemexMobileTheme.colors.dividerDefaultColor)

        // The key holds whether each list is empty, not the lists themselves. Moving between the
        // empty view and the list fades, while a list that only changes its items updates without
        // a fade.
        Crossfade(
            targetState = state,
            contentKey = {
                Tuple4(
                    first = it.isLoading,
                    second = it.internalAccounts.isEmpty(),
                    third = it.externalAccounts.isEmpty(),
                    fourth = it.showNoValidAccounts
                )
            }
        ) { viewState ->
            if (viewState.isLoading) {
                LoadingView()
            } else if (viewState.showNoValidAccounts) {
                AccountSelectionNoValidAccounts(
                    showAddExternalAccountButton = viewState.addExternalTransferAccountEnabled,
                    onAddExternalAccount = onAddExternalTransferAccountClicked
                )
            } else {
                // Both lists must be empty to show the empty view. For example, no internal
                // accounts and one external account still goes to the list.
                val showAll = viewState.internalAccounts.isEmpty() && viewState.externalAccounts.isEmpty()
                if (showAll) {
                    EmptyAccountSelection()
                } else {
                    AccountSelectionList(
                        internalAccounts = viewState.internalAccounts,
                        externalAccounts = viewState.externalAccounts,
                        hasExistingAutopay = viewState.hasExistingAutopay,
                        externalPaymentInProgress = viewState.externalPaymentInProgress,
                        showAddExternalAccountButton = viewState.addExternalTransferAccountEnabled && viewState.searchCollapsed,
                        selectedAccount = viewState.selectedAccount,
                        launchedFor = launchedFor,
                        onSelectableAccountClicked = onSelectableAccountClicked,
                        onAddExternalTransferAccountClicked = onAddExternalTransferAccountClicked,
                        onManageAutoPayClicked = onManageAutoPayClicked
                    )
                }
            }
        }
    }
}

/**
 * Renders the content once for each state from AccountSelectionViewStateProvider. It uses fixed
 * filter options and the PAYMENT launch target, and every callback does nothing.
 */
@Preview
@Composable
private fun AccountSelectSheetPreview(
    @PreviewParameter(AccountSelectionViewStateProvider::class) state: AccountSelectionViewState
) {
    WelnemexMobileTheme {
        Surface(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor) {
            AccountSelectionBottomContent(
                state = state,
                filterOptions = FsccFilterOptions(
                    query = "Query",
                    filterableInstitutions = listOf(
                        FilterableInstitution.ExternalInstitution("One")
                    ),
                    selectedInternalInstitutions = emptySet(),
                    selectedExternalInstitutions = setOf(
                        FilterableInstitution.ExternalInstitution("One")
                    )
                ),
                launchedFor = FsccAccountSelectionArgs.LaunchedFor.PAYMENT,
                onSelectableAccountClicked = {},
                onAddExternalTransferAccountClicked = {},
                onManageAutoPayClicked = {},
                onCloseClicked = {},
                onSearchClicked = {},
                onQueryChanged = {},
                onClearQueryClicked = {},
                onUpArrowClicked = {},
                onFilterClicked = {},
            )
        }
    }
}
