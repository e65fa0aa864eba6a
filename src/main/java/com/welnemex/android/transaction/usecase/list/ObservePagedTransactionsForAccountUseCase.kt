/*
 * Builds a Paging flow of grouped transactions for one account. Pages are read from local storage,
 * and further appends go through the remote mediator. The pager's factory records each paging
 * source it creates. A collector launched in the given scope invalidates the most recent source
 * whenever transaction or tag content changes, which makes Paging ask the factory for a fresh
 * source. That collector runs only as long as the given scope does.
 */
package com.welnemex.android.transaction.usecase.list

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource
import com.welnemex.android.transaction.presentation.list.GroupedTransaction
import com.welnemex.android.transaction.usecase.SyncMoreTransactionsUseCase
import com.welnemex.android.utils.DispatcherProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

class ObservePagedTransactionsForAccountUseCase(
    private val transactionLocalDataSource: TransactionLocalDataSource,
    private val tagLocalDataSource: TagLocalDataSource,
    private val syncMoreTransactionsUseCase: SyncMoreTransactionsUseCase,
    private val dispatcherProvider: DispatcherProvider,
) {

    @OptIn(ExperimentalPagingApi::class)
    fun observe(accountId: AccountId, viewModelScope: CoroutineScope): Flow<PagingData<GroupedTransaction>> {
        // Null until Paging first calls the factory, so change events that arrive earlier
        // invalidate nothing. After that, it always points at the newest source, because
        // invalidating an older one has no further effect.
        var currentPagingSource: TransactionListPagingSource? = null
        // Pages hold 100 items with placeholders enabled. Transaction changes are debounced by 300
        // ms and tag changes by 500 ms, so a burst of writes results in a single invalidation.
        val pager = Pager(
            PagingConfig(
                pageSize = 100,
                enablePlaceholders = true,
            ),
            remoteMediator = AccountTransactionRemoteMediator(
                accountId = accountId,
                syncMoreTransactionsUseCase = syncMoreTransactionsUseCase,
                dispatcherProvider = dispatcherProvider,
            ),
            pagingSourceFactory = {
                currentPagingSource = TransactionListPagingSource(
                    accountId = accountId,
                    transactionLocalDataSource = transactionLocalDataSource,
                    tagLocalDataSource = tagLocalDataSource,
                    dispatchers = dispatcherProvider,
                )
                currentPagingSource!!
            },
        )

        // Reload the current page source whenever local transactions or tags change
        merge(
            transactionLocalDataSource.observeTransactionContentChanges().debounce(300),
            tagLocalDataSource.observeContentChanges().debounce(500)
        ).onEach { currentPagingSource?.invalidate() }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)

        // Each call creates its own Pager, mediator and change collector, and they share no state
        // with other calls.
        return pager.flow
    }
}
