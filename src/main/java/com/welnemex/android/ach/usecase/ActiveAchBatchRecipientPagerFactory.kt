/*
 * Builds the pager for one active batch's recipients. Every new generation gets a fresh paging
 * source bound to the given batch id, the current-user lookup, the dispatchers and the network
 * service.
 */
package com.welnemex.android.ach.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.welnemex.android.ach.model.AchBatchId
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.presentation.recipients.ActiveAchBatchRecipientDisplayModel
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider

class ActiveAchBatchRecipientPagerFactory(
    private val achNetworkService: AchNetworkService,
    private val dispatcherProvider: DispatcherProvider,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) {
    /**
     * A fresh paging source for the batch is built for each generation; pages are 50 recipients.
     */
    fun create(batchId: AchBatchId): Pager<Int, ActiveAchBatchRecipientDisplayModel> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false, initialLoadSize = PAGE_SIZE)) {
            // Arguments are passed by position, so their order must match the source's
            // constructor.
            ActiveAchBatchRecipientPagingSource(requireCurrentUserUseCase, dispatcherProvider, achNetworkService, batchId)
        }

    companion object {
        /**
         * Used as both the page size and the initial load size, so the first load asks for 50 rows
         * rather than three pages.
         */
        private const val PAGE_SIZE = 50
    }
}
