/*
 * Builds the view model in two stages. The dependencies are injected once into this holder, while
 * the account id is known only per screen, so create captures the id in a fresh
 * ViewModelProvider.Factory. The lambda of that factory then builds a TransactionListViewModel
 * from the id and the stored dependencies.
 */
package com.welnemex.android.transaction.presentation.list

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase
import com.welnemex.android.transaction.usecase.list.ObservePagedTransactionsForAccountUseCase
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListContentViewStateUseCase
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListHeaderViewStateUseCase
import com.welnemex.android.utils.DispatcherProvider

/**
 * Holds the shared use cases; create binds them to one account's transaction list.
 */
class TransactionListViewModelFactory(
    private val observePagedTransactionsForAccountUseCase: ObservePagedTransactionsForAccountUseCase,
    private val observeTransactionListHeaderViewStateUseCase: ObserveTransactionListHeaderViewStateUseCase,
    private val observeTransactionListContentViewStateUseCase: ObserveTransactionListContentViewStateUseCase,
    private val isUserOverAccountThresholdUseCase: IsUserOverAccountThresholdUseCase,
    private val syncAccountsTransactionsUseCase: SyncAccountsTransactionsUseCase,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Each call returns a new factory. ViewModelProvider reuses any view model already in the same
     * store, so a different id only reaches a newly created one.
     */
    fun create(accountId: AccountId): ViewModelProvider.Factory = viewModelFactory {
        // The arguments are positional, so their order must match the view model's constructor
        // parameters.
        TransactionListViewModel(
            accountId,
            observePagedTransactionsForAccountUseCase,
            observeTransactionListHeaderViewStateUseCase,
            observeTransactionListContentViewStateUseCase,
            isUserOverAccountThresholdUseCase,
            syncAccountsTransactionsUseCase,
            dispatchers,
        )
    }
}
