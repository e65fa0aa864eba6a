/*
 * Keeps all screen state in one NonNullMutableLiveData, which every observer and handler updates
 * through copy. Both the paged transaction query and the set of accounts to search are derived
 * from that state. At init three collections start: institution, threshold and accounts fill the
 * account search state and start the first sync when it leaves Loading; the searched account ids
 * feed the has-transactions flag; and the conversation's attachables fill the selected set. A
 * click decides between adding and removing from selectedTransactions, which only the attachables
 * observer refreshes, not the click itself.
 */
package com.welnemex.android.conversations.noun.transaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.conversations.noun.NounInfoCreator
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.presentation.search.TransactionFilterOptions
import com.welnemex.android.transaction.usecase.ObserveDoAccountsHaveTransactionsUseCase
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase
import com.welnemex.android.transaction.usecase.search.ObservePagedTransactionQueryUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.attachable.model.asAttachable
import com.welnemex.conversations.attachable.model.attachableId
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Searches the user's transactions to attach to a conversation's draft. The accounts searched are
 * synced first; a click attaches a transaction, or takes it off when it is attached already.
 */
class TransactionNounSearchViewModel(
    private val conversationId: ConversationId,
    private val getAttachablesUseCase: GetAttachablesUseCase,
    private val addAttachableUseCase: AddAttachableUseCase,
    private val removeAttachableUseCase: RemoveAttachableUseCase,
    observePagedTransactionQueryUseCase: ObservePagedTransactionQueryUseCase,
    private val isUserOverAccountThresholdUseCase: IsUserOverAccountThresholdUseCase,
    private val observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val syncAccountsTransactionsUseCase: SyncAccountsTransactionsUseCase,
    private val observeDoAccountsHaveTransactionsUseCase: ObserveDoAccountsHaveTransactionsUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * One-shot navigation to the account picker, fired only by onSelectAccount.
     */
    val navigation = NavigationLiveEvent()
    /**
     * Fired by onCloseClicked only from the SHOW_TITLE state; while the query is shown, close
     * clears it instead.
     */
    val dismiss = SingleLiveEvent<Unit>()

    /**
     * Starts in Loading, so searchedAccountIds and filterOptions give empty lists until
     * observeAccounts fills the state; hasTransactionsForAccounts starts true until its observer
     * reports.
     */
    val viewState = NonNullMutableLiveData(
        TransactionNounSearchViewState(
            titleState = TransactionNounSearchViewState.TitleState.SHOW_TITLE,
            query = "",
            accountSearchState = AccountSearchState.Loading,
            selectedTransactions = emptySet(),
            syncingState = SyncingTransactionState.NotSyncing,
            hasTransactionsForAccounts = true,
            combinedLoadStates = null,
        )
    )

    /** The paged query waits until the accounts to search are known. */
    val transactions: Flow<PagingData<DisplayTransaction>> =
        observePagedTransactionQueryUseCase.observe(
            filterOptionsFlow = viewState.asFlow().map { it.filterOptions() }.distinctUntilChanged(),
            currentFilterOptionsProvider = { viewState.value.filterOptions() },
            viewModelScope,
        )
            .onStart {
                // Suspends the start of collection until a state arrives whose account search is
                // no longer Loading; first() then ends this inner collection. Without it the paged
                // query would first run with an empty account list.
                viewState.asFlow().dropWhile { it.accountSearchState == AccountSearchState.Loading }.first()
            }
            .map { page -> page.map { it.displayTransaction } }
            .cachedIn(viewModelScope)

    init {
        // The three helpers each start their own collection; none waits for another, they meet
        // only through viewState.
        observeAccounts()
        observeHasTransactions()
        observeAttachedTransactions()
    }

    private fun observeAccounts() {
        // The institution value is discarded: filterNotNull holds back every emission until a
        // primary institution exists, and a new institution value reruns the mapping.
        combine(
            observePrimaryInstitutionUseCase.observe().filterNotNull(),
            isUserOverAccountThresholdUseCase.observe(),
            observeEnabledDisplayAccountsUseCase.observeEnabledDisplayAccounts(),
        ) { _, isOverThreshold, accounts -> isOverThreshold to accounts }
            .observeWithViewModel(this, dispatchers) { (isOverThreshold, accounts) ->
                val previous = viewState.value.accountSearchState
                // Single-account search only when the user is over the threshold and has at least
                // one account; otherwise All, which may hold an empty list. Example: over
                // threshold with [A, B] and B chosen before gives Single(B, [A, B]); if B has
                // gone, Single(A, [A]).
                val searchState = if (isOverThreshold && accounts.isNotEmpty()) {
                    // Null when the previous state was not Single, which makes the lookup below
                    // fall back to the first account.
                    val selectedId = (previous as? AccountSearchState.Single)?.selectedAccount?.id
                    // accounts.first() cannot throw here because the list was checked non-empty
                    // above.
                    AccountSearchState.Single(accounts.firstOrNull { it.id == selectedId } ?: accounts.first(), accounts)
                } else {
                    AccountSearchState.All(accounts)
                }
                // The state must be updated before syncTransactions, which reads the searched
                // account ids from the current state.
                viewState.update { it.copy(accountSearchState = searchState) }
                // Only the first move out of Loading syncs here; later account updates just
                // replace the state, and a user's pick syncs through onAccountSelected.
                if (previous == AccountSearchState.Loading) {
                    syncTransactions()
                }
            }
    }

    private fun observeHasTransactions() {
        // Every state change passes through, but distinctUntilChanged restarts the lookup only
        // when the searched id list changes, and flatMapLatest drops the observation for the
        // previous list.
        viewState.asFlow()
            .map { it.searchedAccountIds() }
            .distinctUntilChanged()
            .flatMapLatest { observeDoAccountsHaveTransactionsUseCase.observe(it) }
            .observeWithViewModel(this, dispatchers) { hasTransactions ->
                viewState.update { it.copy(hasTransactionsForAccounts = hasTransactions) }
            }
    }

    private fun observeAttachedTransactions() {
        // The callback runs with the conversation's full attachable list and replaces
        // selectedTransactions each time.
        getAttachablesUseCase.execute(conversationId) { attachables ->
            viewState.update { state ->
                state.copy(
                    selectedTransactions = attachables
                        .mapNotNull { attachable ->
                            attachable.fold(
                                {
                                    // Only NounInfoCreator transaction attachables become selected
                                    // ids; any other source or type, and the second fold branch,
                                    // give null and are dropped by mapNotNull.
                                    if (it.source == NounInfoCreator.SOURCE && it.type == NounInfoCreator.TYPE_TRANSACTION) {
                                        TransactionId(it.referenceId)
                                    } else {
                                        null
                                    }
                                },
                                { null },
                            )
                        }
                        .toSet()
                )
            }
        }
    }

    private fun syncTransactions() {
        // Read before launching, so the sync covers the accounts searched at the moment of the
        // call even if the state changes meanwhile.
        val accountIds = viewState.value.searchedAccountIds()
        viewModelScope.launch {
            // Syncing is set in viewModelScope before the work moves to the io dispatcher.
            viewState.update { it.copy(syncingState = SyncingTransactionState.Syncing) }
            val result = withContext(dispatchers.io) {
                syncAccountsTransactionsUseCase.run(accountIds)
            }
            viewState.update {
                it.copy(
                    syncingState = when (result) {
                        SyncAccountsTransactionsUseCase.Result.SUCCESS -> SyncingTransactionState.NotSyncing
                        // Failed is the state from which onRetrySync reruns this same path for the
                        // accounts searched then.
                        SyncAccountsTransactionsUseCase.Result.FAILURE -> SyncingTransactionState.Failed
                    }
                )
            }
        }
    }

    fun onRetrySync() = syncTransactions()

    fun onCloseClicked() {
        when (viewState.value.titleState) {
            // Clearing the query changes filterOptions, so the paged query reruns without the
            // text.
            TransactionNounSearchViewState.TitleState.SHOW_QUERY -> viewState.update {
                it.copy(titleState = TransactionNounSearchViewState.TitleState.SHOW_TITLE, query = "")
            }
            TransactionNounSearchViewState.TitleState.SHOW_TITLE -> dismiss.call()
        }
    }

    fun onShowQueryClicked() {
        viewState.update { it.copy(titleState = TransactionNounSearchViewState.TitleState.SHOW_QUERY) }
    }

    fun onSearchTextChanged(query: String) {
        // Each keystroke changes filterOptions, which passes distinctUntilChanged in transactions
        // and reruns the paged query.
        viewState.update { it.copy(query = query) }
    }

    /** Opens the account picker, starting on the account searched now. */
    fun onSelectAccount() {
        // Only a Single search has an account to start on; with All or Loading this does nothing.
        val single = viewState.value.accountSearchState as? AccountSearchState.Single ?: return
        navigation.navigate(
            AccountDestinations.toAccountSelection,
            AccountDestinations.AccountSelection.Args(single.selectedAccount.id.id),
        )
    }

    fun onAccountSelected(accountId: AccountId) {
        val single = viewState.value.accountSearchState as? AccountSearchState.Single ?: return
        // An id not in the current list is ignored, leaving state and sync untouched.
        val account = single.accounts.firstOrNull { it.id == accountId } ?: return
        viewState.update { it.copy(accountSearchState = single.copy(selectedAccount = account)) }
        // Runs after the update, so the sync covers only the newly chosen account.
        syncTransactions()
    }

    fun onLoadStateChanged(combinedLoadStates: CombinedLoadStates) {
        // combinedLoadStates is not part of filterOptions, so storing it never reruns the paged
        // query.
        viewState.update { it.copy(combinedLoadStates = combinedLoadStates) }
    }

    fun onTransactionClicked(displayTransaction: DisplayTransaction) {
        // Built in both branches; removal uses only its attachableId.
        val attachable = NounInfoCreator.toNounInfo(displayTransaction.transaction, displayTransaction.account).asAttachable()
        if (viewState.value.selectedTransactions.contains(displayTransaction.transaction.id)) {
            removeAttachableUseCase.execute(RemoveAttachableUseCase.Params(conversationId, attachable.attachableId))
        } else {
            addAttachableUseCase.execute(AddAttachableUseCase.Params(conversationId, listOf(attachable)))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The attachable use cases are cleared together with the view model, including
        // getAttachablesUseCase, whose callback writes to viewState.
        getAttachablesUseCase.clear()
        addAttachableUseCase.clear()
        removeAttachableUseCase.clear()
    }

    /**
     * Loading gives no ids, All every account's id, Single only the chosen one; for Single(B, [A,
     * B]) the result is [B.id].
     */
    private fun TransactionNounSearchViewState.searchedAccountIds(): List<AccountId> =
        when (val state = accountSearchState) {
            AccountSearchState.Loading -> emptyList()
            is AccountSearchState.All -> state.accounts.map { it.id }
            is AccountSearchState.Single -> listOf(state.selectedAccount.id)
        }

    /**
     * Unlike searchedAccountIds, accounts keeps the whole list even in Single mode, while
     * selectedAccounts narrows to what is searched: Single(B, [A, B]) gives accounts [A, B] and
     * selectedAccounts {B.id}. Tags are always empty here.
     */
    private fun TransactionNounSearchViewState.filterOptions(): TransactionFilterOptions {
        val accounts = when (val state = accountSearchState) {
            AccountSearchState.Loading -> emptyList()
            is AccountSearchState.All -> state.accounts
            is AccountSearchState.Single -> state.accounts
        }
        return TransactionFilterOptions(
            query = query,
            accounts = accounts,
            selectedAccounts = searchedAccountIds().toSet(),
            tags = emptyList(),
            selectedTags = emptySet(),
        )
    }
}
