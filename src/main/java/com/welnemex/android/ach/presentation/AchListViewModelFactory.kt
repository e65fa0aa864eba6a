/*
 * Turns the held pager factories for active and historical batches, the entitlement use case and
 * the dispatcher provider into a ViewModelProvider.Factory whose builder constructs
 * AchListViewModel.
 */
package com.welnemex.android.ach.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.ach.usecase.ActiveAchBatchListPagerFactory
import com.welnemex.android.ach.usecase.HistoricalAchBatchListPagerFactory
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider

class AchListViewModelFactory(
  private val activePagerFactory: ActiveAchBatchListPagerFactory,
  private val historicalPagerFactory: HistoricalAchBatchListPagerFactory,
  private val observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
  private val dispatchers: DispatcherProvider,
) {
  fun create(): ViewModelProvider.Factory =
    viewModelFactory {
      // Dependencies are passed by position, so their order here must stay in step with
      // AchListViewModel's constructor parameters.
      AchListViewModel(
        activePagerFactory,
        historicalPagerFactory,
        observeAchEntitlementsUseCase,
        dispatchers,
      )
    }
}
