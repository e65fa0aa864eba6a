package com.welnemex.android.ach.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.presentation.active.ActiveAchBatchDisplayModel
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider

class ActiveAchBatchListPagerFactory(
    private val achNetworkService: AchNetworkService,
    private val dispatcherProvider: DispatcherProvider,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) {
    /**
     * initialLoadSize matches PAGE_SIZE, so the first load asks for 50 rows instead of the Paging
     * default of three pages.
     */
    fun create(): Pager<Int, ActiveAchBatchDisplayModel> =
        Pager(
            PagingConfig(
                pageSize = PAGE_SIZE,
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE,
            )
        ) {
            // A fresh source is built for each generation, since Paging cannot reuse one after
            // invalidation.
            ActiveAchBatchListPagingSource(
                requireCurrentUserUseCase = requireCurrentUserUseCase,
                dispatchers = dispatcherProvider,
                achNetworkService = achNetworkService,
            )
        }

    companion object {
        private const val PAGE_SIZE = 50
    }
}
