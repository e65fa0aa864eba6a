package com.welnemex.android.ach.presentation.recipients

import androidx.paging.CombinedLoadStates

/**
 * Credit and debit amounts are preformatted; recipientsLoadState is null until the list reports
 * its first load state.
 */
data class HistoricalAchBatchRecipientsViewState(
    val totalRecipientCount: Long,
    val batchCreditAmount: String,
    val batchDebitAmount: String,
    val recipientsLoadState: CombinedLoadStates?,
)
