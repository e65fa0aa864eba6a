/*
 * Loads the recipients of one ACH batch page by page for the Paging library and turns each network
 * response into display models. Keys are one-based result offsets. load works out an offset and
 * limit from the load type, looks up the current user and queries the network service on the IO
 * dispatcher. The next key is the offset plus the requested size while more results remain.
 */
package com.welnemex.android.ach.usecase

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welnemex.android.ach.model.AchBatchId
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.presentation.recipients.ActiveAchBatchRecipientDisplayModel
import com.welnemex.android.ach.presentation.recipients.toDisplayModel
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlin.math.max
import kotlinx.coroutines.withContext

class ActiveAchBatchRecipientPagingSource(
        private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
        private val dispatchers: DispatcherProvider,
        private val achNetworkService: AchNetworkService,
        private val achBatchId: AchBatchId,
) : PagingSource<Int, ActiveAchBatchRecipientDisplayModel>() {

    companion object {
        /**
         * Offsets are one-based, so a page starting here has no previous key and prepends never go
         * below it.
         */
        private const val STARTING_OFFSET = 1
    }

    /**
     * The zero-based anchor position is shifted by STARTING_OFFSET to give the offset to reload from.
     */
    override fun getRefreshKey(state: PagingState<Int, ActiveAchBatchRecipientDisplayModel>): Int? =
            state.anchorPosition?.let { it + STARTING_OFFSET }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ActiveAchBatchRecipientDisplayModel> = withContext(dispatchers.io) {
        val (offset, loadSize) = when (params) {
            is LoadParams.Refresh -> (params.key ?: STARTING_OFFSET) to params.loadSize
            is LoadParams.Append -> params.key to params.loadSize
            is LoadParams.Prepend -> {
                // Let's ensure `offset` does not go below STARTING_OFFSET
                val loadSize = params.loadSize
                // A prepend is held at STARTING_OFFSET and its limit shrinks by the overshoot,
                // e.g. key 11 and loadSize 20 give offset 1 and limit 10.
                val paginationMovement = params.key - loadSize
                val nextEndOffset = max(paginationMovement, STARTING_OFFSET)
                // A prepend key of 5 with loadSize 20 gives a movement of -15, so offset 1 and
                // limit 20 - 15 - 1 = 4, which covers offsets 1 to 4 just before the page at 5.
                val nextLoadSize = if (paginationMovement < STARTING_OFFSET) loadSize + paginationMovement - STARTING_OFFSET else loadSize
                nextEndOffset to nextLoadSize
            }
        }

        // The user is resolved again on every load, so each page is fetched for whoever is current
        // at that moment.
        val userId = UserId(requireCurrentUserUseCase.run().welnemexId)

        // A failed call becomes an error result and its failure value is dropped. Only the last
        // item of the final page is marked as last. For offset 21 with size 20 and more results,
        // nextKey is 41.
        achNetworkService.getActiveAchBatchRecipients(
            userId = userId,
            batchId = achBatchId,
            offset = offset.toLong(),
            limit = loadSize.toLong(),
        ).fold(
            ifLeft = { LoadResult.Error(UnableToFetchActiveAchBatchRecipientsException()) },
            ifRight = {
                LoadResult.Page(
                    data = it.results.mapIndexed { index, activeAchBatchRecipient ->
                        activeAchBatchRecipient.toDisplayModel(
                            isLastElement = index == it.results.lastIndex && !it.hasMoreResults,
                            totalRecipientCount = it.totalNumberOfAvailableResults,
                        )
                    },
                    prevKey = offset.takeUnless { it <= STARTING_OFFSET },
                    nextKey = if (it.hasMoreResults) offset + loadSize else null
                )
            }
        )
    }

    class UnableToFetchActiveAchBatchRecipientsException : Exception("Unable to load active ACH batch recipients")
}
