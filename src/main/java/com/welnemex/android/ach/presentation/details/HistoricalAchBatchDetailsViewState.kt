package com.welnemex.android.ach.presentation.details

import com.welnemex.android.ach.usecase.GetHistoricalBatchRecipientCountUseCase

/**
 * View state for [HistoricalAchBatchDetailsViewModel].
 */
data class HistoricalAchBatchDetailsViewState(
    val batchName: String,
    val batchCreditAmount: String,
    val batchDebitAmount: String,
    val processedDate: String,
    val achCompany: String,
    val secCode: String,
    val description: String,
    val totalRecipientState: GetHistoricalBatchRecipientCountUseCase.Result?,
)
