/*
 * Supplies the active batch list's pager with the base class's page settings.
 */
package com.welnemex.android.ach.usecase

import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.presentation.active.ActiveAchBatchDisplayModel
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider

class ActiveAchBatchListPagerFactory(
    achNetworkService: AchNetworkService,
    dispatcherProvider: DispatcherProvider,
    requireCurrentUserUseCase: RequireCurrentUserUseCase,
) : AchBatchListPagerFactory<ActiveAchBatchDisplayModel>({
    /**
     * Each new paging source asks the network service for the current user's active batches; a
     * fresh one is built for every generation.
     */
    ActiveAchBatchListPagingSource(
        requireCurrentUserUseCase = requireCurrentUserUseCase,
        dispatchers = dispatcherProvider,
        achNetworkService = achNetworkService,
    )
})
