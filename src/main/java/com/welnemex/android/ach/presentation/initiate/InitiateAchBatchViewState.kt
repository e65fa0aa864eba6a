/*
 * Immutable screen state for initiating an ACH batch: identity, display-ready amount and company
 * strings, user selections, and flags for progress, sheets and dialogs. Nullable fields mean a
 * value not yet chosen or shown. Updates go through copy, which reruns the initializer so the
 * derived button flag tracks the new fields.
 */
package com.welnemex.android.ach.presentation.initiate

import com.welnemex.android.ach.model.AchBatchId
import com.welnemex.android.ach.model.AchOffsetAccount
import com.welnemex.android.ach.usecase.GetActiveBatchRecipientCountUseCase
import java.time.LocalDate

data class InitiateAchBatchViewState(
    val batchId: AchBatchId,
    val batchName: String,
    val batchCreditAmount: String,
    val batchDebitAmount: String,
    val achCompany: String,
    val companyId: String,
    val secCode: String,
    val description: String,
    val discretionary: String?,
    val totalRecipientState: GetActiveBatchRecipientCountUseCase.Result?,
    val detailsExpanded: Boolean,
    val effectiveDate: LocalDate?,
    val offsetAccount: AchOffsetAccount?,
    val showOffsetAccounts: Boolean,
    val resetAmountsAfterProcessing: Boolean,
    val showInitiateProgress: Boolean,
    val initiateSuccess: InitiateBatchSuccessState?,
    val bottomSheet: InitiateAchBatchBottomSheet?,
    val effectiveDateSelectionSheetState: EffectiveDateSelectionSheetState,
    val offsetAccountSelectionSheetState: OffsetAccountSelectionSheetState,
    val initiateFailureDialog: InitiateBatchFailureDialogState?,
    val showExitConfirmationDialog: Boolean,
) {
    /**
     * Body property, so it is kept out of equals and copy. Example: date set, offsets hidden, no
     * account gives true; offsets shown then needs an account.
     */
    val initiateButtonEnabled: Boolean =
        effectiveDate != null && (offsetAccount != null || !showOffsetAccounts)
}
