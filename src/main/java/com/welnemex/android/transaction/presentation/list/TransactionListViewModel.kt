/*
 * ViewModel for one account's transaction list. It merges a header stream and a content stream
 * into one LiveData view state, exposes paged grouped transactions, and runs transaction syncs.
 * The init block starts the header, content and threshold observers, and the paged flow waits
 * until content has arrived. A sync runs once automatically when the user is over the account
 * threshold, and again on pull-to-refresh or dialog retry. A failed sync puts an error dialog into
 * the view state, which the dialog callbacks clear.
 */
package com.welnemex.android.transaction.presentation.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase
import com.welnemex.android.transaction.usecase.list.ObservePagedTransactionsForAccountUseCase
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListContentViewStateUseCase
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListHeaderViewStateUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransactionListViewModel(
    private val accountId: AccountId,
    observePagedTransactionsForAccountUseCase: ObservePagedTransactionsForAccountUseCase,
    observeTransactionListHeaderViewStateUseCase: ObserveTransactionListHeaderViewStateUseCase,
    observeTransactionListContentViewStateUseCase: ObserveTransactionListContentViewStateUseCase,
    isUserOverAccountThresholdUseCase: IsUserOverAccountThresholdUseCase,
    private val syncAccountsTransactionsUseCase: SyncAccountsTransactionsUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts as not syncing, with the other three fields null until the observers and syncs fill
     * them; every later change goes through update with copy.
     */
    val viewState = NonNullMutableLiveData(
        TransactionListViewState(
            null,
            null,
            TransactionListSyncState.NOT_SYNCING,
            null,
        ),
    )

    /**
     * Collection is held back by onStart until content is non-null. cachedIn keeps one paging
     * stream in viewModelScope, so collectors that come back do not reload from scratch.
     */
    val pagedTransactions: Flow<PagingData<GroupedTransaction>> = observePagedTransactionsForAccountUseCase
        .observe(accountId, viewModelScope)
        .onStart { waitUntilAccountContentIsLoaded() }
        .cachedIn(viewModelScope)

    /**
     * One-shot event, fired when the header stream emits null.
     */
    val accountNotFound = SingleLiveEvent<Unit>()

    /**
     * Makes sure the threshold observer triggers at most one automatic sync for the life of this
     * ViewModel.
     */
    private var hasDoneInitialSync = false

    init {
        observeTransactionListHeaderViewStateUseCase.observe(accountId).observeWithViewModel(
            this,
            dispatchers,
        ) {
            // A null header is treated as the account no longer existing.
            if (it != null) {
                viewState.update { vs -> vs.copy(header = it) }
            } else {
                accountNotFound.call()
            }
        }

        observeTransactionListContentViewStateUseCase.observe(accountId).observeWithViewModel(
            this,
            dispatchers,
        ) {
            viewState.update { vs -> vs.copy(content = it) }
        }

        // For example, emissions false, true, true start a sync only on the second one.
        isUserOverAccountThresholdUseCase.observe()
            .observeWithViewModel(this, dispatchers) { isOverThreshold ->
                if (isOverThreshold && !hasDoneInitialSync) {
                    hasDoneInitialSync = true
                    syncTransactionsForAccount(accountId)
                }
            }
    }

    // Suspends until the view state holds loaded account content.
    private suspend fun waitUntilAccountContentIsLoaded() {
        // asFlow emits the current LiveData value first, so this returns at once if content is
        // already present; otherwise it returns at the first state that carries content.
        viewState.asFlow()
            .dropWhile { it.content == null }
            .take(1)
            .first()
    }

    fun onPullToRefresh() {
        syncTransactionsForAccount(accountId = accountId)
    }

    private fun syncTransactionsForAccount(accountId: AccountId): Job = viewModelScope.launch {
        viewState.update { it.copy(syncState = TransactionListSyncState.SYNCING) }

        // The use case runs on the io dispatcher, and both results pass through unchanged.
        val result = withContext(dispatchers.io) {
            when (syncAccountsTransactionsUseCase.run(accountId)) {
                SyncAccountsTransactionsUseCase.Result.SUCCESS -> SyncAccountsTransactionsUseCase.Result.SUCCESS
                SyncAccountsTransactionsUseCase.Result.FAILURE -> SyncAccountsTransactionsUseCase.Result.FAILURE
            }
        }

        // Clears the syncing flag in the same update. takeIf sets the dialog only on FAILURE, so a
        // successful sync also removes any earlier dialog.
        viewState.update {
            it.copy(
                syncState = TransactionListSyncState.NOT_SYNCING,
                errorDialog = ConfirmationDialogViewState(
                    title = StringProvider.stringProviderForResource(R.string.error_updating_transactions),
                    message = StringProvider.stringProviderForResource(R.string.error_updating_transactions_description),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.retry),
                    negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel),
                ).takeIf { result == SyncAccountsTransactionsUseCase.Result.FAILURE },
            )
        }
    }

    fun onDialogButtonClicked(button: DialogButton) {
        // Only POSITIVE retries the sync; every other button just closes the dialog.
        when (button) {
            DialogButton.POSITIVE -> syncTransactionsForAccount(accountId)
            else -> {}
        }

        // Runs for every button, so the dialog is cleared whether or not a retry was started.
        viewState.update { it.copy(errorDialog = null) }
    }

    /**
     * Closing the dialog without a button clears it without retrying.
     */
    fun onDialogDismissed() {
        viewState.update { it.copy(errorDialog = null) }
    }
}
