/*
 * Holds the search list screen state as an immutable snapshot. It also derives whether more
 * transactions can be synced and whether the bottom sheet shows the accounts header and list.
 */
package com.welnemex.android.transaction.presentation.search

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class TransactionSearchListViewState(
    val accountTransactionsFullySynced: Map<AccountId, Boolean>,
    val showFailureToSyncMoreTransactions: Boolean,
    val showSyncingMoreTransactions: Boolean,
    val isLoadingFromDatabase: Boolean,
    val noSearchResultsInfo: NoSearchResultsInfo?,
    val syncState: TransactionSearchSyncState,
    val searchState: SearchState,
    val filterOptions: TransactionFilterOptions,
    val errorDialog: ConfirmationDialogViewState?
) {
    sealed class SearchState {
        object Loading : SearchState()
        data class SingleAccount(val accountId: AccountId) : SearchState()
        object AllAccounts : SearchState()
    }

    // True when any account in scope of the current search/filter is not yet fully synced
    val hasMoreTransactionsToSync: Boolean = when (searchState) {
        SearchState.Loading -> false
        is SearchState.SingleAccount -> accountTransactionsFullySynced[searchState.accountId] == false
        SearchState.AllAccounts -> accountTransactionsFullySynced.any { (accountId, fullySynced) ->
            (filterOptions.selectedAccounts.isEmpty() || filterOptions.selectedAccounts.contains(accountId)) &&
                !fullySynced
        }
    }
    val showAccountsHeaderAndListInBottomSheet = searchState is SearchState.AllAccounts
}
