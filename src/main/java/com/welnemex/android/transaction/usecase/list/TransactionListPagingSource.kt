/*
 * Pages an account's transactions by absolute row offset. Each page is read one row wider on both
 * sides so organizeItemsIntoGroups can give edge rows their group positions, then trimmed back. A
 * page's prevKey is its own start offset and nextKey is the offset after its last row;
 * getRefreshKey and the prepend branch depend on this.
 */
package com.welnemex.android.transaction.usecase.list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource
import com.welnemex.android.transaction.presentation.list.GroupedTransaction
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.withContext

class TransactionListPagingSource(
    private val accountId: AccountId,
    private val transactionLocalDataSource: TransactionLocalDataSource,
    private val tagLocalDataSource: TagLocalDataSource,
    private val dispatchers: DispatcherProvider,
) : PagingSource<Int, GroupedTransaction>() {

    /**
     * Reuses the start offset of the page nearest the anchor, or the first row if that page has no
     * prevKey; with no anchor it returns null.
     */
    override fun getRefreshKey(state: PagingState<Int, GroupedTransaction>) =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey ?: STARTING_OFFSET
        }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, GroupedTransaction> = withContext(dispatchers.io) {
        val (rawOffset, limit) = when (params) {
            is LoadParams.Refresh -> (params.key ?: STARTING_OFFSET) to params.loadSize
            is LoadParams.Append -> params.key to params.loadSize
            is LoadParams.Prepend -> {
                // A prepend key is the start of the page already shown, so the new page ends just
                // before it. For example, key 10 with loadSize 30 gives -20, which is clamped to
                // offset 0 with limit 30 + (-20) = 10, covering rows 0 to 9.
                val theoreticalOffset = params.key - params.loadSize
                val prependLimit =
                    if (theoreticalOffset < STARTING_OFFSET) {
                        params.loadSize + theoreticalOffset
                    } else {
                        params.loadSize
                    }
                maxOf(theoreticalOffset, STARTING_OFFSET) to prependLimit
            }
        }

        // Reads one item past each page edge so the edge items get their group position from their neighbours
        val organizedItems =
            if (rawOffset <= STARTING_OFFSET) {
                val transactions =
                    transactionLocalDataSource.readLimitedTransactionsByAccount(
                        accountId,
                        rawOffset to (limit + 1)
                    )

                transactions
                    .organizeItemsIntoGroups(tagLocalDataSource)
                    .take(limit)
            } else {
                val transactions =
                    transactionLocalDataSource.readLimitedTransactionsByAccount(
                        accountId,
                        (rawOffset - 1) to (limit + 2)
                    )

                // For example, an append with key 40 and loadSize 20 reads 22 rows from 39 and
                // keeps rows 40 to 59, giving nextKey 60.
                transactions
                    .organizeItemsIntoGroups(tagLocalDataSource)
                    .drop(1)
                    .take(limit)
            }

        return@withContext LoadResult.Page(
            data = organizedItems,
            prevKey = if (rawOffset <= STARTING_OFFSET) null else rawOffset,
            nextKey = if (organizedItems.size < limit) null else rawOffset + organizedItems.size,
            itemsBefore = rawOffset
        )
    }

    companion object {
        private const val STARTING_OFFSET = 0
    }
}
