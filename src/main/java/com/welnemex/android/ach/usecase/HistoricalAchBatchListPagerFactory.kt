/*
 * Supplies the base AchBatchListPagerFactory with a lambda that builds a
 * HistoricalAchBatchListPagingSource, wired with the ACH network service, the dispatcher provider
 * and the current-user lookup given to this factory.
 */
package com.welnemex.android.ach.usecase

import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.presentation.historical.HistoricalAchBatchDisplayModel
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider

class HistoricalAchBatchListPagerFactory(
    private val achNetworkService: AchNetworkService,
    private val dispatcherProvider: DispatcherProvider,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) : AchBatchListPagerFactory<HistoricalAchBatchDisplayModel>({
            /**
             * Each call of this lambda builds a new paging source; no instance is kept or shared
             * between calls.
             */
            HistoricalAchBatchListPagingSource(
                requireCurrentUserUseCase = requireCurrentUserUseCase,
                dispatchers = dispatcherProvider,
                achNetworkService = achNetworkService,
            )
})
