/*
 * Holds the ready-to-display fields of an active ACH batch details screen; the amounts arrive as
 * preformatted strings, while the recipient count result and the optional discretionary text may
 * be null.
 */
package com.welnemex.android.ach.presentation.details

import com.welnemex.android.ach.model.ActiveAchBatchStatus
import com.welnemex.android.ach.usecase.GetActiveBatchRecipientCountUseCase

data class ActiveAchBatchDetailsViewState(
    val batchName: String,
    val status: ActiveAchBatchStatus,
    val batchCreditAmount: String,
    val batchDebitAmount: String,
    val achCompany: String,
    val companyId: String,
    val secCode: String,
    val description: String,
    val discretionary: String?,
    val totalRecipientState: GetActiveBatchRecipientCountUseCase.Result?,
    val isNotBalanced: Boolean,
    val initiateButtonVisible: Boolean,
)
