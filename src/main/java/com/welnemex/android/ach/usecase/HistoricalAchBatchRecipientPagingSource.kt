/*
 * Loads pages of recipients for one historical ACH batch on the IO dispatcher, keyed by a 1-based
 * row offset. load turns each Refresh, Append or Prepend request into an offset and limit,
 * resolves the current user's id and asks the network service for that slice. Each recipient
 * becomes a display model that carries a last-element flag and the batch's total count.
 * Neighbouring page keys come from the page's starting offset and the response's hasMoreResults
 * flag. getRefreshKey maps the list's anchor position back to an offset, and any failed fetch
 * becomes a LoadResult.Error wrapping a fixed exception.
 */
package com.welnemex.android.ach.usecase

import androidx.paging.PagingSource
import androidx.paging.PagingState
import arrow.core.Either
import com.welnemex.android.ach.model.AchBatchHistoryEventId
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.presentation.recipients.HistoricalAchBatchRecipientDisplayModel
import com.welnemex.android.ach.presentation.recipients.toDisplayModel
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.withContext
import kotlin.math.max

/**
 * Offset-based PagingSource for the recipients of a historical ACH batch.
 */
class HistoricalAchBatchRecipientPagingSource(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val dispatchers: DispatcherProvider,
    private val achNetworkService: AchNetworkService,
    private val historicalAchBatchId: AchBatchHistoryEventId,
) : PagingSource<Int, HistoricalAchBatchRecipientDisplayModel>() {

    companion object {
        /**
         * Offsets are 1-based, so the first row is at offset 1, and a page starting at or below it
         * has nothing before it to prepend.
         */
        private const val STARTING_OFFSET = 1
    }

    @Suppress("ThrowingInternalException")
    class UnableToFetchHistoricalAchBatchRecipientsException :
        Exception("Unable to load historical ACH batch recipients")

    /**
     * The zero-based anchor position is shifted to a 1-based offset to reload from.
     */
    override fun getRefreshKey(state: PagingState<Int, HistoricalAchBatchRecipientDisplayModel>): Int? {
        /**
         * Anchor position 40 reloads from offset 41; a null anchor returns null, so load falls
         * back to offset 1.
         */
        return state.anchorPosition?.let { it + STARTING_OFFSET }
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, HistoricalAchBatchRecipientDisplayModel> = withContext(dispatchers.io) {
        // Each branch produces an offset and limit pair, and only Prepend may shrink the limit.
        val (startingOffset, limit) = when (params) {
            is LoadParams.Refresh -> {
                val limit = params.loadSize
                // The first refresh has no key, so it starts at the first row.
                val offset = params.key ?: STARTING_OFFSET
                offset to limit
            }
            is LoadParams.Append -> {
                val limit = params.loadSize
                val offset = params.key
                offset to limit
            }
            is LoadParams.Prepend -> {
                val limit = params.loadSize
                // Prepend reads the rows that end just before params.key. Key 31 with loadSize 20
                // gives offset 11 and limit 20. Key 11 gives -9, which is clamped to offset 1 with
                // limit 10.
                val offset = params.key - limit
                max(offset, STARTING_OFFSET) to if (offset < STARTING_OFFSET) {
                    // This works out to key minus 1, which is the number of rows from offset 1 up
                    // to just before the key, so no row is fetched twice.
                    limit + offset - STARTING_OFFSET
                } else {
                    limit
                }
            }
        }

        // The user id is resolved on every load, so each page is requested for whichever user is
        // current at that moment.
        val id = UserId(requireCurrentUserUseCase.run().welnemexId)

        when (val recipientsResponse = achNetworkService.getHistoricalAchBatchRecipients(
            id,
            historicalAchBatchId,
            startingOffset.toLong(),
            limit.toLong(),
        )) {
            is Either.Right -> {
                // A row is flagged last only if it ends a page whose response reports no more
                // results, so while hasMoreResults is true no row is flagged.
                val results = recipientsResponse.value.results.mapIndexed { index, recipient ->
                    val isLastSmallerBatch =
                        index == recipientsResponse.value.results.lastIndex && !recipientsResponse.value.hasMoreResults
                    recipient.toDisplayModel(
                        isLastElement = isLastSmallerBatch,
                        totalRecipientCount = recipientsResponse.value.totalNumberOfAvailableResults
                    )
                }

                val prevKey = if (startingOffset <= STARTING_OFFSET) {
                    // No previous page.
                    null
                } else {
                    // The page's own offset becomes the Prepend key, and Prepend subtracts its
                    // loadSize from it: a page at offset 21 prepends offset 1 with limit 20.
                    startingOffset
                }
                // A page at offset 1 with limit 20 gives next key 21, and with no more results
                // paging stops.
                val nextKey = if (recipientsResponse.value.hasMoreResults) {
                    // Next page starts right after this one
                    startingOffset + limit
                } else {
                    null
                }
                LoadResult
                    .Page(
                        data = results,
                        prevKey = prevKey,
                        nextKey = nextKey,
                    )
            }

            is Either.Left -> LoadResult.Error(
                UnableToFetchHistoricalAchBatchRecipientsException()
            )
        }
    }
}
