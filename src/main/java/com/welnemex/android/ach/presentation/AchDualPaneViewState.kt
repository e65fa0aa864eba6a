/*
 * Immutable screen snapshot: selected tab, detail-pane permissions, and each list's chosen batch,
 * null when none.
 */
package com.welnemex.android.ach.presentation

import com.welnemex.android.ach.model.ActiveAchBatch
import com.welnemex.android.ach.model.HistoricalAchBatch

data class AchDualPaneViewState(
  val selectedTab: AchListTab,
  val viewBatchDetailsEnabled: Boolean,
  val viewHistoryDetailsEnabled: Boolean,
  val selectedActiveBatch: ActiveAchBatch?,
  val selectedHistoricalBatch: HistoricalAchBatch?,
)
