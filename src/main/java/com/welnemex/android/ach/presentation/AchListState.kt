/*
 * Immutable list-screen snapshot combining the selected tab, paging load states for each tab,
 * list, detail and create permissions, and the batch chosen in each tab, where null means no
 * selection.
 */
package com.welnemex.android.ach.presentation

import androidx.paging.CombinedLoadStates
import com.welnemex.android.ach.model.ActiveAchBatch
import com.welnemex.android.ach.model.HistoricalAchBatch

data class AchListState(
  val selectedTab: AchListTab,
  val activeTabLoadState: CombinedLoadStates?,
  val historicalTabLoadState: CombinedLoadStates?,
  val viewBatchListEnabled: Boolean,
  val viewHistoryListEnabled: Boolean,
  val viewBatchDetailsEnabled: Boolean,
  val viewHistoryDetailsEnabled: Boolean,
  val createNewBatchEnabled: Boolean,
  val selectedActiveBatch: ActiveAchBatch?,
  val selectedHistoricalBatch: HistoricalAchBatch?,
)
