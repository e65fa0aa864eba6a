/*
 * Drives a transaction search screen from one LiveData view state that every handler updates by
 * copying. The filter options in that state feed both the paged transaction query and the
 * no-results info, and each is deduplicated so that unrelated state changes do not trigger a new
 * query. A combined stream of accounts, tags and the account-threshold flag moves the search state
 * out of Loading, into either one account or all accounts. The paged flow waits for that move
 * before it starts. Pull-to-refresh, load-more and the error dialog each launch or clear syncs and
 * write the outcome back into the fully-synced map and the loading flags.
 */
package com.welnemex.android.transaction.presentation.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase
import com.welnemex.android.transaction.usecase.SyncMoreTransactionsUseCase
import com.welnemex.android.transaction.usecase.search.GetNoSearchResultsInfoUseCase
import com.welnemex.android.transaction.usecase.search.ObserveAccountsAndTagsUseCase
import com.welnemex.android.transaction.usecase.search.ObservePagedTransactionQueryUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The starting query and account only seed the first view state, and the starting account is also
 * a fallback when choosing the single account to search.
 */
internal class TransactionSearchViewModel(
    startingQuery: String?,
    private val startingAccountId: AccountId?,
    observePagedTransactionQueryUseCase: ObservePagedTransactionQueryUseCase,
    private val observeAccountsAndTagsUseCase: ObserveAccountsAndTagsUseCase,
    private val syncMoreTransactionsUseCase: SyncMoreTransactionsUseCase,
    private val getNoSearchResultsInfoUseCase: GetNoSearchResultsInfoUseCase,
    private val isUserOverAccountThresholdUseCase: IsUserOverAccountThresholdUseCase,
    private val syncAccountsTransactionsUseCase: SyncAccountsTransactionsUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Holds the pending delayed update of isLoadingFromDatabase, which is cancelled and replaced
     * on every paging load-state change.
     */
    private var debounceLoadingFromDatabaseJob: Job? = null
    /**
     * Becomes true once the first single-account sync has been launched, so later emissions of the
     * accounts and threshold stream do not sync again.
     */
    private var hasDoneInitialSync = false

    /**
     * The search starts in Loading with isLoadingFromDatabase true. A null starting query becomes
     * an empty query, and a null starting account gives an empty selection through setOfNotNull.
     */
    val viewState: NonNullMutableLiveData<TransactionSearchListViewState> = NonNullMutableLiveData(
        TransactionSearchListViewState(
            accountTransactionsFullySynced = emptyMap(),
            showFailureToSyncMoreTransactions = false,
            showSyncingMoreTransactions = false,
            isLoadingFromDatabase = true,
            noSearchResultsInfo = null,
            syncState = TransactionSearchSyncState.NOT_SYNCING,
            searchState = TransactionSearchListViewState.SearchState.Loading,
            filterOptions = TransactionFilterOptions(
                query = startingQuery.orEmpty(),
                accounts = emptyList(),
                selectedAccounts = setOfNotNull(startingAccountId),
                tags = emptyList(),
                selectedTags = emptySet(),
            ),
            errorDialog = null,
        )
    )

    /**
     * Only distinct filter options reach the query, so changes to flags such as
     * isLoadingFromDatabase do not reload pages. The provider reads the latest options on demand.
     * cachedIn shares the loaded pages across collectors for as long as the view model lives.
     */
    val transactions: Flow<PagingData<GroupedSearchTransaction>> =
        observePagedTransactionQueryUseCase.observe(
            filterOptionsFlow = viewState.asFlow()
                .map { it.filterOptions }
                .distinctUntilChanged(),
            currentFilterOptionsProvider = { viewState.value.filterOptions },
            viewModelScope,
        )
            .onStart { waitUntilSearchStateIsLoaded() }
            .cachedIn(viewModelScope)

    /**
     * Property initializers run in declaration order before this block, so viewState and
     * transactions already exist when the observers start writing to the state.
     */
    init {
        observeNoTransactionInfo()
        observeAccountAndTagState()
    }

    /**
     * Suspends until the first state whose searchState is not Loading. LiveData.asFlow emits the
     * current value first, so this returns at once when the state is already loaded.
     */
    private suspend fun waitUntilSearchStateIsLoaded() {
        viewState.asFlow()
            .dropWhile { it.searchState == TransactionSearchListViewState.SearchState.Loading }
            .take(1)
            .first()
    }

    /**
     * Each distinct set of filter options is passed to the use case, and every result it produces
     * is stored as noSearchResultsInfo.
     */
    private fun observeNoTransactionInfo() {
        getNoSearchResultsInfoUseCase.observe(
            viewState.asFlow()
                .map { it.filterOptions }
                .distinctUntilChanged()
        )
            .observeWithViewModel(this, dispatchers) { noSearchResultsInfo ->
                viewState.update { it.copy(noSearchResultsInfo = noSearchResultsInfo) }
            }
    }

    /**
     * This method does two things:
     * 1. It observes whether the user is over the account threshold to decide between the
     *    single-account and the all-accounts search state. The first time the user is over the
     *    threshold, it starts the sync for the selected account.
     * 2. It pre-populates the list of accounts for our filter UI and the list of tags.
     */
    private fun observeAccountAndTagState() {
        // combine emits only after both sources have produced a value, and then again whenever
        // either one changes.
        combine(
            observeAccountsAndTagsUseCase.observe(),
            isUserOverAccountThresholdUseCase.observe(),
        ) { accountsAndTags, isOverAccountThreshold -> Pair(accountsAndTags, isOverAccountThreshold) }
            .observeWithViewModel(this, dispatchers) { (accountsAndTags, isOverAccountThreshold) ->
                val accounts = accountsAndTags.accounts

                val (searchState, selectedAccounts) = if (isOverAccountThreshold) {
                    // An account already chosen is kept across emissions, then the starting
                    // account is tried, then the first account. The accounts list must be
                    // non-empty when neither earlier value is set, because first() throws on an
                    // empty list.
                    val accountId =
                        (viewState.value.searchState as? TransactionSearchListViewState.SearchState.SingleAccount)?.accountId
                            ?: startingAccountId
                            ?: accounts.first().id

                    // Over the threshold, the selection is forced to exactly the searched account.
                    TransactionSearchListViewState.SearchState.SingleAccount(accountId) to setOf(accountId)
                } else {
                    // Under the threshold, the user's current account selection is kept unchanged.
                    TransactionSearchListViewState.SearchState.AllAccounts to viewState.value.filterOptions.selectedAccounts
                }

                // Update the viewState:
                viewState.update { state ->
                    val fullySynced = state.accountTransactionsFullySynced
                    val filterOptions = state.filterOptions.copy(
                        accounts = accountsAndTags.accounts,
                        selectedAccounts = selectedAccounts,
                        tags = accountsAndTags.tags,
                    )
                    // Rebuilds the map for the current account list: known flags are kept, new
                    // accounts start as false and removed accounts drop out. For example, {A:
                    // true, B: false} with accounts now A and C becomes {A: true, C: false}.
                    val accountTransactionsFullySynced = accountsAndTags.accounts.associate {
                        it.id to (fullySynced[it.id] ?: false)
                    }

                    state.copy(
                        accountTransactionsFullySynced = accountTransactionsFullySynced,
                        searchState = searchState,
                        filterOptions = filterOptions,
                    )
                }

                // Syncs the selected account the first time we are over the threshold:
                if (isOverAccountThreshold && !hasDoneInitialSync) {
                    // This reads the state back after the update above, so it sees the search
                    // state that was just set.
                    val singleAccount = viewState.value.searchState as? TransactionSearchListViewState.SearchState.SingleAccount
                    if (singleAccount != null) {
                        // The flag is set before the launch, so a re-emission arriving during the
                        // sync cannot start a second initial sync.
                        hasDoneInitialSync = true
                        syncTransactionsForAccount(listOf(singleAccount.accountId))
                    }
                }
            }
    }

    /**
     * Returns the launched Job. Callers here ignore it.
     */
    private fun syncTransactionsForAccount(accountIds: List<AccountId>) =
        viewModelScope.launch {
            // Resets the fully-synced flag for these accounts before syncing, so
            // onLoadMoreTransactions treats them as loadable again.
            viewState.update {
                it.copy(
                    accountTransactionsFullySynced = it.accountTransactionsFullySynced + accountIds.associateWith { false },
                    syncState = TransactionSearchSyncState.SYNCING,
                )
            }

            // The sync runs on the IO dispatcher. The view-state updates before and after it run
            // in viewModelScope's context.
            val result = withContext(dispatchers.io) {
                syncAccountsTransactionsUseCase.run(accountIds)
            }

            viewState.update {
                val errorDialogState = ConfirmationDialogViewState(
                    title = StringProvider.stringProviderForResource(R.string.error_updating_transactions),
                    message = StringProvider.stringProviderForResource(R.string.error_updating_transactions_description),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.retry),
                    negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel),
                )
                // The error dialog is shown only for FAILURE. Any other result also clears a
                // dialog left from an earlier failure.
                it.copy(
                    syncState = TransactionSearchSyncState.NOT_SYNCING,
                    errorDialog = if (result == SyncAccountsTransactionsUseCase.Result.FAILURE) errorDialogState else null,
                )
            }
        }

    /**
     * POSITIVE retries by running a pull-to-refresh, and every button then closes the dialog. The
     * retried sync sets a new dialog only after its IO call returns, so this clear does not hide a
     * new failure.
     */
    fun onDialogButtonClicked(button: DialogButton) = when (button) {
        DialogButton.POSITIVE -> onPullToRefresh()
        else -> Unit
    }.also {
        viewState.update { it.copy(errorDialog = null) }
    }

    fun onDialogDismissed() {
        viewState.update { it.copy(errorDialog = null) }
    }

    fun onPullToRefresh() {
        // All accounts searches refresh every known account, ignoring the selection. A
        // single-account search refreshes only its account, and Loading refreshes nothing.
        val accountIds = when (val searchState = viewState.value.searchState) {
            is TransactionSearchListViewState.SearchState.AllAccounts -> viewState.value.filterOptions.accounts.map { it.id }
            is TransactionSearchListViewState.SearchState.SingleAccount -> listOf(searchState.accountId)
            is TransactionSearchListViewState.SearchState.Loading -> emptyList()
        }

        // Nothing is launched, and no syncing state is shown, while loading or when there are no
        // accounts.
        if (accountIds.isEmpty()) return

        syncTransactionsForAccount(accountIds)
    }

    fun onQueryTextChanged(query: String) {
        updateFilterOptions { it.copy(query = query) }
    }

    /**
     * Debounces the *database* loading state (refresh or append of the paging source): each new
     * load state cancels the pending update, and it is only applied to the view state after 100ms.
     */
    fun onLoadStateChanged(combinedLoadState: CombinedLoadStates) {
        // Only the local paging source's refresh and append states count. Any remote or mediator
        // state is ignored.
        val isLoading = combinedLoadState.source.refresh is LoadState.Loading || combinedLoadState.source.append is LoadState.Loading

        // Debounce example: Loading followed by NotLoading within 100 ms cancels the first job, so
        // only false is written.
        debounceLoadingFromDatabaseJob?.cancel()
        debounceLoadingFromDatabaseJob = viewModelScope.launch {
            delay(100)
            viewState.update { it.copy(isLoadingFromDatabase = isLoading) }
        }
    }

    /**
     * Select-all works as a toggle. If the selected count equals the account count (3 of 3, for
     * example), the selection is cleared; otherwise every account is selected.
     */
    fun onSelectAllAccounts() = updateFilterOptions { it.copy(selectedAccounts = if (it.selectedAccounts.size == it.accounts.size) emptySet() else it.accounts.map { a -> a.id }.toSet()) }
    fun onSelectAllTags() = updateFilterOptions { it.copy(selectedTags = if (it.selectedTags.size == it.tags.size) emptySet() else it.tags.toSet()) }
    /**
     * Adds the tag if it is absent and removes it if present. onAccountSelected toggles accounts
     * the same way.
     */
    fun onTagSelected(tag: String) = updateFilterOptions { it.copy(selectedTags = if (tag in it.selectedTags) it.selectedTags - tag else it.selectedTags + tag) }
    fun onAccountSelected(account: AccountId) = updateFilterOptions { it.copy(selectedAccounts = if (account in it.selectedAccounts) it.selectedAccounts - account else it.selectedAccounts + account) }

    /**
     * This method loads more transactions for every account that isn't fully synced yet: the
     * selected accounts (or all accounts if none are selected) when searching all accounts.
     *
     * If we are over the account threshold for aggregated transactions, there will only be one account to load.
     */
    fun onLoadMoreTransactions() {
        val searchState = viewState.value.searchState

        val accountIdsToLoad = when (searchState) {
            is TransactionSearchListViewState.SearchState.Loading -> emptyList()
            is TransactionSearchListViewState.SearchState.AllAccounts -> {
                // Example: with no accounts selected, accounts A, B and C, and B marked fully
                // synced, A and C are loaded.
                val fullySyncedAccounts = viewState.value.accountTransactionsFullySynced
                val selectedAccounts = viewState.value.filterOptions.selectedAccounts
                (selectedAccounts.takeIf { it.isNotEmpty() } ?: viewState.value.filterOptions.accounts.map { it.id })
                    .filterNot { fullySyncedAccounts[it] ?: false }
            }

            is TransactionSearchListViewState.SearchState.SingleAccount -> {
                // If the current account is fully-synced, then just return an empty list:
                val accountIsFullySynced = viewState.value.accountTransactionsFullySynced[searchState.accountId] ?: false
                // Gives an empty list once the account is fully synced, which ends the method at
                // the early return below.
                listOfNotNull(searchState.accountId.takeIf { !accountIsFullySynced })
            }
        }

        // Return early if there are no accounts left to load:
        if (accountIdsToLoad.isEmpty()) return

        // Shows the loading indicator and clears any earlier failure before the launch, so the UI
        // reacts at once.
        viewState.update { it.copy(showSyncingMoreTransactions = true, showFailureToSyncMoreTransactions = false) }

        viewModelScope.launch {
            val accountResults = withContext(dispatchers.io) {
               syncMoreTransactionsUseCase.run(accountIdsToLoad)
            }

            // Merges the results into the existing map: accounts that reached the end become true,
            // failed accounts become false, and accounts missing from the results keep their
            // flags.
            viewState.update { state ->
                val accountTransactionsFullySynced =
                    state.accountTransactionsFullySynced + accountResults.mapValues { (_, accountResult) ->
                        accountResult.hasReachedEndOfTransactions()
                    }

                // The failure banner shows if any single account failed, even when the others
                // succeeded.
                state.copy(
                    accountTransactionsFullySynced = accountTransactionsFullySynced,
                    showFailureToSyncMoreTransactions = accountResults.any { it.value is SyncMoreTransactionsUseCase.AccountResult.Failure },
                    showSyncingMoreTransactions = false
                )
            }
        }
    }

    /**
     * A failure counts as not having reached the end, so the account remains eligible for the next
     * load-more.
     */
    private fun SyncMoreTransactionsUseCase.AccountResult.hasReachedEndOfTransactions(): Boolean = when (this) {
        is SyncMoreTransactionsUseCase.AccountResult.Success -> hasReachedEnd
        SyncMoreTransactionsUseCase.AccountResult.Failure -> false
    }

    private fun updateFilterOptions(update: (TransactionFilterOptions) -> TransactionFilterOptions) {
        // Any filter change hides the load-more failure banner. The two updates are separate, so
        // observers can see the cleared flag before the new filter options arrive.
        viewState.update { it.copy(showFailureToSyncMoreTransactions = false) }
        viewState.update { state -> state.copy(filterOptions = update(state.filterOptions)) }
    }
}
