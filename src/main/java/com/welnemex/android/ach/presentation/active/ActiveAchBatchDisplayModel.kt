/*
 * Immutable row data for one active ACH batch, holding the source batch alongside preformatted
 * text and Int style values; as a data class, equality compares every field.
 */
package com.welnemex.android.ach.presentation.active

import com.welnemex.android.ach.model.AchBatchId
import com.welnemex.android.ach.model.ActiveAchBatch
import com.welnemex.android.common.ui.widget.CardBackground

data class ActiveAchBatchDisplayModel(
    val batch: ActiveAchBatch,
    val id: AchBatchId,
    val name: String,
    val status: Int,
    val statusTextColor: Int,
    val statusChipBackground: Int?,
    val amount: String,
    val type: String,
    val companyName: String,
    val elevatedSection: CardBackground.Section,
    val showDivider: Boolean,
)
