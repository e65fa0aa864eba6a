package com.welnemex.android.ach.usecase

import androidx.paging.PagingSource
import androidx.paging.PagingState
import arrow.core.Either
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.presentation.historical.HistoricalAchBatchDisplayModel
import com.welnemex.android.ach.presentation.historical.toDisplayModel
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.withContext
import kotlin.math.max

class HistoricalAchBatchListPagingSource(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val dispatchers: DispatcherProvider,
    private val achNetworkService: AchNetworkService,
) : PagingSource<Int, HistoricalAchBatchDisplayModel>() {

    /**
     * The 0-based anchor position is shifted to the 1-based starting offset and becomes the
     * Refresh key, which load uses directly as the offset.
     */
    override fun getRefreshKey(state: PagingState<Int, HistoricalAchBatchDisplayModel>): Int? {
        return state.anchorPosition?.let { it + STARTING_OFFSET }
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, HistoricalAchBatchDisplayModel> {
        // The network call and the mapping to display models both run on the io dispatcher.
        return withContext(dispatchers.io) {
            val (offset, limit) = when (params) {
                is LoadParams.Refresh -> {
                    // If the requested key is set, use it as the offset.
                    // Otherwise the key is null which means its the first load, use the starting offset of 1
                    (params.key ?: STARTING_OFFSET) to params.loadSize
                }
                is LoadParams.Append -> {
                    // For append the load key is where the next load should start.  Set the key as the offset
                    params.key to params.loadSize
                }
                is LoadParams.Prepend -> {
                    // For prepend the load key is where the next prepend load should start. This means the load size needs to be subtracted from the key.
                    // There is a small edge case where the prepend load starts at key 0 but the offset 1 is expected, calculate what the previous end was
                    // when taking into account the calculated start and only set the limit to that value.
                    // For example, given a prepend key of 3 and a load size of 5 (the initial load size), the offset would
                    // normally be -2, but since its at least 1 the the load size ends up being truncated to the previous end for a load size of 2
                    val theoreticalOffset = params.key - params.loadSize
                    // Both branches end the page just before the key, so offset + limit == key.
                    // With key 60 and load size 50, this gives offset 10 and limit 50.
                    val offset = max(theoreticalOffset, 1)
                    val limit = if (theoreticalOffset < 1) {
                        params.loadSize + theoreticalOffset - 1
                    } else {
                        params.loadSize
                    }

                    offset to limit
                }
            }

            val userId = requireCurrentUserUseCase.run().welnemexId.let { UserId(it) }

            // Any Left becomes the same generic exception, and the underlying error is not carried
            // into the Error result.
            when (val result = achNetworkService.getHistoricalAchBatches(userId, offset.toLong(), limit.toLong())) {
                is Either.Left -> LoadResult.Error(
                    UnableToFetchHistoryAchBatchesException(),
                )

                is Either.Right -> {
                    val resultData = result.value
                    // isFirst marks only the very first item of the whole list, and isLast only
                    // the final item once the server reports no more results.
                    val displayModels = resultData.results.mapIndexed { index, model ->
                        model.toDisplayModel(
                            isFirst = index == 0 && offset == STARTING_OFFSET,
                            isLast = index == resultData.results.lastIndex && !resultData.hasMoreResults,
                        )
                    }
                    // If the offset is only the starting offset, set it to null for prevKey since
                    // there are no more previous items to load.
                    val previousKey = if (offset <= STARTING_OFFSET) {
                        null
                    } else {
                        // This page's own start is the prev key, so a prepend loads the range
                        // ending just before it.
                        offset
                    }
                    val nextKey = if (resultData.hasMoreResults) {
                        // This advances by the requested limit, not by the number of items
                        // returned: offset 1 with limit 50 gives 51.
                        offset + limit
                    } else {
                        null
                    }

                    LoadResult.Page(
                        data = displayModels,
                        prevKey = previousKey,
                        nextKey = nextKey,
                    )
                }
            }
        }
    }

    class UnableToFetchHistoryAchBatchesException(): Exception("Unable to fetch historical ACH batches.")

    companion object {
        // Offsets start at 1, not 0
        private const val STARTING_OFFSET = 1
    }
}
