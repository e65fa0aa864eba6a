/*
 * Holds the state of a two-pane batch screen and publishes it as non-null LiveData. Entitlements
 * from the use case set whether the detail panes are enabled. Tab and batch selections from the UI
 * replace only their own field in the same state.
 */
package com.welnemex.android.ach.presentation

import androidx.lifecycle.ViewModel
import com.welnemex.android.ach.model.ActiveAchBatch
import com.welnemex.android.ach.model.HistoricalAchBatch
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.filterNotNull

class AchDualPaneViewModel(
  observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
  dispatchers: DispatcherProvider,
) : ViewModel() {
  /**
   * The screen starts on the Active tab with both detail panes disabled and no batch selected,
   * until the first entitlement update arrives.
   */
  val viewState =
    NonNullMutableLiveData(
      AchDualPaneViewState(AchListTab.Active, false, false, null, null),
    )

  init {
    // Null emissions are dropped, so the panes keep their previous flags instead of being reset.
    observeAchEntitlementsUseCase
      .observe()
      .filterNotNull()
      .observeWithViewModel(
      this,
      dispatchers,
    ) { entitlements ->
      // Detail panes follow the user's current entitlements
      viewState.applyUpdate {
        // Only the two detail flags change here, so the current tab and selections survive an
        // entitlement update.
        it.copy(
          viewBatchDetailsEnabled = entitlements.viewBatchDetailsEnabled,
          viewHistoryDetailsEnabled = entitlements.viewHistoryDetailsEnabled,
        )
      }
    }
  }

  fun onTabSelected(selectedTab: AchListTab) {
    viewState.applyUpdate { it.copy(selectedTab = selectedTab) }
  }

  /**
   * Passing null clears the active-pane selection.
   */
  fun onActiveBatchSelected(selectedBatch: ActiveAchBatch?) {
    viewState.applyUpdate { it.copy(selectedActiveBatch = selectedBatch) }
  }

  fun onHistoricalBatchSelected(selectedBatch: HistoricalAchBatch?) {
    viewState.applyUpdate { it.copy(selectedHistoricalBatch = selectedBatch) }
  }
}
