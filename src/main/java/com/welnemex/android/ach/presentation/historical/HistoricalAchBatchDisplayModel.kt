package com.welnemex.android.ach.presentation.historical

import com.welnemex.android.ach.model.AchBatchHistoryEventId
import com.welnemex.android.ach.model.HistoricalAchBatch
import com.welnemex.android.common.ui.widget.CardBackground

/**
 * Keeps the source batch beside its preformatted display values.
 */
data class HistoricalAchBatchDisplayModel(
    val batch: HistoricalAchBatch,
    val id: AchBatchHistoryEventId,
    val name: String,
    val processedDate: String,
    val amount: String,
    val type: String,
    val companyName: String,
    val elevatedSection: CardBackground.Section,
    val showDivider: Boolean,
)
