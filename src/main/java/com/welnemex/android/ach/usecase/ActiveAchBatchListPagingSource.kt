/*
 * Pages the current user's active ACH batches from the network service by offset and limit, and
 * maps each one to a display model marked first or last. Keys are 1-based row offsets. load turns
 * each Refresh, Append or Prepend into an offset and a limit, and each page's keys give the
 * offsets of the pages next to it. A failed call becomes a LoadResult.Error carrying
 * UnableToFetchActiveAchBatchesException.
 */
package com.welnemex.android.ach.usecase

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.presentation.active.ActiveAchBatchDisplayModel
import com.welnemex.android.ach.presentation.active.toDisplayModel
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlin.math.max
import kotlinx.coroutines.withContext

class ActiveAchBatchListPagingSource(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val dispatchers: DispatcherProvider,
    private val achNetworkService: AchNetworkService,
) : PagingSource<Int, ActiveAchBatchDisplayModel>() {

    /**
     * Maps the anchor's list position to a 1-based offset, so position 0 becomes offset 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ActiveAchBatchDisplayModel>): Int? =
        state.anchorPosition?.let { it + STARTING_OFFSET }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ActiveAchBatchDisplayModel> =
        withContext(dispatchers.io) {
            val (offset, limit) = when (params) {
                is LoadParams.Refresh -> (params.key ?: STARTING_OFFSET) to params.loadSize
                is LoadParams.Append -> params.key to params.loadSize
                is LoadParams.Prepend -> {
                    // The page ends just before the key and never starts below STARTING_OFFSET.
                    val start = params.key - params.loadSize
                    // Example: key 21 and loadSize 50 give start -29, so the offset is 1 and the
                    // limit is 50 + (-29) - 1 = 20, which covers rows 1 to 20.
                    max(start, STARTING_OFFSET) to
                        if (start < STARTING_OFFSET) params.loadSize + start - STARTING_OFFSET else params.loadSize
                }
            }
            // The user is looked up again on every load.
            val userId = UserId(requireCurrentUserUseCase.run().welnemexId)

            // isFirst is set only on the first row of the page at offset 1, and isLast only on the
            // final row when the server reports no more results. prevKey is null at offset 1, and
            // nextKey is offset + limit, e.g. 1 + 50 = 51.
            achNetworkService.getActiveAchBatches(userId, offset.toLong(), limit.toLong()).fold(
                ifLeft = { LoadResult.Error(UnableToFetchActiveAchBatchesException()) },
                ifRight = { page ->
                    LoadResult.Page(
                        data = page.results.mapIndexed { index, batch ->
                            batch.toDisplayModel(
                                isFirst = index == 0 && offset == STARTING_OFFSET,
                                isLast = index == page.results.lastIndex && !page.hasMoreResults,
                            )
                        },
                        prevKey = offset.takeUnless { it <= STARTING_OFFSET },
                        nextKey = if (page.hasMoreResults) offset + limit else null,
                    )
                },
            )
        }

    class UnableToFetchActiveAchBatchesException : Exception("Unable to fetch active ACH batches.")

    companion object {
        // Offsets start at 1, not 0
        private const val STARTING_OFFSET = 1
    }
}
