/*
 * Connects Paging's remote loads to the sync use case for one account. Only APPEND runs a sync of
 * more transactions, and the account's entry in the result becomes the mediator's success or
 * error.
 */
package com.welnemex.android.transaction.usecase.list

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.presentation.list.GroupedTransaction
import com.welnemex.android.transaction.usecase.SyncMoreTransactionsUseCase
import com.welnemex.android.utils.DispatcherProvider

import kotlinx.coroutines.withContext

@OptIn(ExperimentalPagingApi::class)
class AccountTransactionRemoteMediator(
    private val accountId: AccountId,
    private val syncMoreTransactionsUseCase: SyncMoreTransactionsUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : RemoteMediator<Int, GroupedTransaction>() {

    /**
     * Skips the launch refresh, so paging starts from locally stored rows without syncing first.
     */
    override suspend fun initialize(): InitializeAction = InitializeAction.SKIP_INITIAL_REFRESH

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, GroupedTransaction>
    ): MediatorResult {
        val pageInfo = when (loadType) {
            // Refresh and prepend never sync, and reporting the end stops Paging from requesting
            // more in these directions.
            LoadType.REFRESH -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // Runs the sync on the IO dispatcher for this single account. The returned entries are
            // keyed by account, and this account's entry is read below.
            LoadType.APPEND -> withContext(dispatcherProvider.io) {
                syncMoreTransactionsUseCase.run(listOf(accountId))
            }
        }
        return when (val transactionResult = pageInfo[accountId]) {
            is SyncMoreTransactionsUseCase.AccountResult.Success -> {
                MediatorResult.Success(endOfPaginationReached = transactionResult.hasReachedEnd)
            }
            // A missing entry for the account is handled the same as a failure.
            SyncMoreTransactionsUseCase.AccountResult.Failure, null -> {
                MediatorResult.Error(FailedToGetTransactionsException)
            }
        }
    }
}
