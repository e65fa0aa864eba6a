package com.welnemex.android.ach.presentation.recipients

/**
 * The active batch's recipients screen shows what the history's does: the count, the batch totals
 * and the list's load state.
 */
typealias ActiveAchBatchRecipientsViewState = HistoricalAchBatchRecipientsViewState
