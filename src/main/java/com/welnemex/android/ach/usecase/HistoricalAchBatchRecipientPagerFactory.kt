/*
 * Creates a Pager that lists the recipients of one historical ACH batch, with placeholders
 * disabled. The batch id passed to create is captured by the source lambda, so every paging source
 * that Pager builds queries the same batch.
 */
package com.welnemex.android.ach.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.welnemex.android.ach.model.AchBatchHistoryEventId
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.presentation.recipients.HistoricalAchBatchRecipientDisplayModel
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider

class HistoricalAchBatchRecipientPagerFactory(
    private val achNetworkService: AchNetworkService,
    private val dispatcherProvider: DispatcherProvider,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) {
    fun create(
        historicalBatchId: AchBatchHistoryEventId
    ): Pager<Int, HistoricalAchBatchRecipientDisplayModel> = Pager(
        PagingConfig(
            pageSize = PAGE_SIZE,
            enablePlaceholders = false,
            initialLoadSize = PAGE_SIZE,
        )
    ) {
        // A new instance is built on each call, since a paging source cannot be reused once
        // invalidated.
        HistoricalAchBatchRecipientPagingSource(
            requireCurrentUserUseCase = requireCurrentUserUseCase,
            dispatchers = dispatcherProvider,
            achNetworkService = achNetworkService,
            historicalAchBatchId = historicalBatchId,
        )
    }

    companion object {
        /**
         * Also used as the initial load size, so the first load fetches 50 items rather than the
         * default of three pages.
         */
        private const val PAGE_SIZE = 50
    }
}
