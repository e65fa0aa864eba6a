/*
 * Builds a paged stream of grouped search transactions, and swaps in a fresh paging source
 * whenever tags, transactions or filter options change. observe starts a collector in the given
 * scope that invalidates the most recent source after each debounced change. Pager then calls the
 * factory, which reads the current filter options through the provider and records the new source.
 * That recorded variable is the only state shared between the collector and the factory.
 */
package com.welnemex.android.transaction.usecase.search

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource
import com.welnemex.android.transaction.presentation.search.GroupedSearchTransaction
import com.welnemex.android.transaction.presentation.search.TransactionFilterOptions
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

class ObservePagedTransactionQueryUseCase(
	private val transactionLocalDataSource: TransactionLocalDataSource,
	private val accountLocalDataSource: AccountLocalDataSource,
	private val tagLocalDataSource: TagLocalDataSource,
	private val dispatchers: DispatcherProvider,
) {
	/**
	 * Each call launches its own collector that lives as long as viewModelScope. Filters come from
	 * the provider, not from the flow's values, so the provider must already reflect a change when
	 * it is emitted.
	 */
	fun observe(
		filterOptionsFlow: Flow<TransactionFilterOptions>,
		currentFilterOptionsProvider: () -> TransactionFilterOptions,
		viewModelScope: CoroutineScope,
	): Flow<PagingData<GroupedSearchTransaction>> {
		// Null until Pager first runs the factory, so changes arriving before then invalidate
		// nothing.
		var currentPagingSource: TransactionQueryPagingSource? = null

		// any change to tags, transactions or filters invalidates the active paging source
		merge(
			tagLocalDataSource.observeContentChanges().debounce(500),
			transactionLocalDataSource.observeTransactionContentChanges().debounce(2000),
			filterOptionsFlow.debounce(500),
		)
			.onEach { currentPagingSource?.invalidate() }
			.flowOn(dispatchers.io)
			.launchIn(viewModelScope)

		// initialKey null makes the first refresh fall back to offset 0 in the paging source.
		return Pager(
			config = PagingConfig(
				pageSize = 100,
				enablePlaceholders = true,
			),
			initialKey = null,
			pagingSourceFactory = {
				val currentFilterOptions = currentFilterOptionsProvider()
				TransactionQueryPagingSource(
					currentFilterOptions,
					accountLocalDataSource,
					tagLocalDataSource,
					transactionLocalDataSource,
					dispatchers,
				).also {
					// Recording the newest source means the next change invalidates this one, and
					// Pager then rebuilds it with fresh filters.
					currentPagingSource = it
				}
			},
		).flow
	}
}
