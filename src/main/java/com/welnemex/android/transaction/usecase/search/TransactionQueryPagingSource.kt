package com.welnemex.android.transaction.usecase.search

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource
import com.welnemex.android.transaction.presentation.search.GroupedSearchTransaction
import com.welnemex.android.transaction.presentation.search.TransactionFilterOptions
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.withContext

internal class TransactionQueryPagingSource(
	private val filterOptions: TransactionFilterOptions,
	private val accountLocalDataSource: AccountLocalDataSource,
	private val tagLocalDataSource: TagLocalDataSource,
	private val transactionLocalDataSource: TransactionLocalDataSource,
	private val dispatchers: DispatcherProvider,
) : PagingSource<Int, GroupedSearchTransaction>() {

	/**
	 * A page's prevKey equals its own offset, so a refresh restarts at the start of the page
	 * nearest the anchor. The first page has a null prevKey, which falls back to 0.
	 */
	override fun getRefreshKey(state: PagingState<Int, GroupedSearchTransaction>): Int? {
		return state.anchorPosition?.let { anchorPosition ->
			state.closestPageToPosition(anchorPosition)?.prevKey ?: STARTING_OFFSET
		}
	}

	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GroupedSearchTransaction> {
		return withContext(dispatchers.io) {
			val (offset, limit) = when (params) {
				is LoadParams.Refresh -> {
					val startingPageIndex = params.key ?: STARTING_OFFSET
					startingPageIndex to params.loadSize
				}
				is LoadParams.Append -> {
					val startingPageIndex = params.key
					startingPageIndex to params.loadSize
				}
				is LoadParams.Prepend -> {
					// Clamp at 0 and shrink the load so it ends at the key. For example, key 50
					// with loadSize 100 gives i = -50, which loads 50 rows from offset 0.
					val i = params.key - params.loadSize
					val coercedValue = maxOf(i, STARTING_OFFSET)
					val loadSize = if (i < STARTING_OFFSET) params.loadSize + i else params.loadSize
					coercedValue to loadSize
				}
			}

			val allTagsForTransaction = tagLocalDataSource.readTags()
			// With no tag selected, an empty id set is passed, which the search reads as no tag
			// filter. Otherwise it holds the ids of transactions carrying at least one selected tag.
			val transactionIdsFilteredByTag = if (filterOptions.selectedTags.isEmpty()) {
				emptySet()
			} else {
				allTagsForTransaction.filter { (_, tags) ->
					tags.any { tag ->
						tag in filterOptions.selectedTags
					}
				}.keys
			}
			// Selected tags that no transaction carries match nothing, so the page stays empty.
			if (filterOptions.selectedTags.isNotEmpty() && transactionIdsFilteredByTag.isEmpty()) {
				return@withContext LoadResult.Page<Int, GroupedSearchTransaction>(data = emptyList(), prevKey = null, nextKey = null)
			}

			// No selected account means every account in the filter options is searched.
			val accountIds = if (filterOptions.selectedAccounts.isEmpty()) {
				filterOptions.accounts.map { it.id }.toSet()
			} else {
				filterOptions.selectedAccounts
			}

			val structuredResult = if (offset <= STARTING_OFFSET) {
				// only if we are getting our first transaction can we be guaranteed that the first transaction placed in our result
				// set will be the first transaction returned. Otherwise, it may be a transaction that belongs to a prior group
				// and will need to be discarded
				val searchResults = transactionLocalDataSource.searchForLimitedTransactions(
					searchTerm = filterOptions.query,
					accountIds = accountIds,
					transactionIdsByTag = transactionIdsFilteredByTag,
					limit = limit + 1, // get one additional to determine if there is a next key
					offset = offset,
				)
				searchResults.organizeItemsIntoGroups(
					accountLocalDataSource,
					allTagsForTransaction,
				).take(limit) // drop the additional limit extra from our returned data
			} else {
				// take 1 extra transaction from the start in order to determine if the first transaction was a part of the prior group
				// and remove it from our data definitively
				val searchResults = transactionLocalDataSource.searchForLimitedTransactions(
					searchTerm = filterOptions.query,
					accountIds = accountIds,
					transactionIdsByTag = transactionIdsFilteredByTag,
					limit = limit + 2, // increase limit to offset the required offset increase
					offset = offset - 1, // retrieve a group before, even if partial, to determine structure
				)
				searchResults.organizeItemsIntoGroups(
					accountLocalDataSource,
					allTagsForTransaction,
				).drop(1) // drop the leading transaction retrieved from before the requested offset
					.take(limit)
			}

			// A page shorter than limit ends the list. For example, offset 200 returning 100 items
			// gives a next key of 300.
			val nextKey =
				if (structuredResult.size < limit) null else offset + structuredResult.size
			// The first page has no previous page. Later pages hand back their own offset, and
			// Prepend subtracts loadSize from it.
			val previousKey = if (offset <= STARTING_OFFSET) null else offset

			LoadResult.Page(
				data = structuredResult,
				prevKey = previousKey,
				nextKey = nextKey,
				itemsBefore = offset,
			)
		}
	}

	companion object {
		private const val STARTING_OFFSET = 0
	}
}
