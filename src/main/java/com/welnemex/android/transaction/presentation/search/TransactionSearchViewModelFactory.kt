/*
 * Builds the ViewModelProvider.Factory for the transaction search screen. The class holds the use
 * cases and dispatcher provider once, and create combines them with a per-screen starting query
 * and account to construct TransactionSearchViewModel. The two starting values are nullable and
 * are handed through unchanged.
 */
package com.welnemex.android.transaction.presentation.search

import androidx.lifecycle.ViewModelProvider

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase
import com.welnemex.android.transaction.usecase.SyncMoreTransactionsUseCase
import com.welnemex.android.transaction.usecase.search.GetNoSearchResultsInfoUseCase
import com.welnemex.android.transaction.usecase.search.ObserveAccountsAndTagsUseCase
import com.welnemex.android.transaction.usecase.search.ObservePagedTransactionQueryUseCase
import com.welnemex.android.utils.DispatcherProvider

/**
 * Dependencies are kept as constructor fields, so every factory returned by create shares the same
 * instances, and none of them change after construction.
 */
class TransactionSearchViewModelFactory(
    private val observePagedTransactionQueryUseCase: ObservePagedTransactionQueryUseCase,
    private val observeAccountsAndTagsUseCase: ObserveAccountsAndTagsUseCase,
    private val syncMoreTransactionsUseCase: SyncMoreTransactionsUseCase,
    private val getNoSearchResultsInfoUseCase: GetNoSearchResultsInfoUseCase,
    private val isUserOverAccountThresholdUseCase: IsUserOverAccountThresholdUseCase,
    private val syncAccountsTransactionsUseCase: SyncAccountsTransactionsUseCase,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Both arguments may be null and go straight to the view model without validation, so
     * TransactionSearchViewModel decides what a missing query or account means.
     */
    fun create(startingQuery: String?, startingAccountId: AccountId?): ViewModelProvider.Factory = viewModelFactory {
        TransactionSearchViewModel(
            startingQuery = startingQuery,
            startingAccountId = startingAccountId,
            observePagedTransactionQueryUseCase = observePagedTransactionQueryUseCase,
            observeAccountsAndTagsUseCase = observeAccountsAndTagsUseCase,
            syncMoreTransactionsUseCase = syncMoreTransactionsUseCase,
            getNoSearchResultsInfoUseCase = getNoSearchResultsInfoUseCase,
            isUserOverAccountThresholdUseCase = isUserOverAccountThresholdUseCase,
            syncAccountsTransactionsUseCase = syncAccountsTransactionsUseCase,
            dispatchers = dispatchers
        )
    }
}
