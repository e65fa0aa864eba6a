/*
 * Shows ActiveAchBatchDetailsContent with a fixed sample view state for a preview, where only the
 * recipient count is mutable. Taps on try again move that count one step through its states, and
 * the content recomposes with the new value. The continue callback is a no-op.
 */
package com.welnemex.android.ach.view.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.welnemex.android.ach.model.ActiveAchBatchStatus
import com.welnemex.android.ach.presentation.details.ActiveAchBatchDetailsViewState
import com.welnemex.android.ach.usecase.GetActiveBatchRecipientCountUseCase

/**
 * Private, so only code in this file can call it.
 */
@Composable
private fun ActiveAchBatchDetailsPreview() {
    // remember keeps the value across recompositions, so the try-again cycle can move forward
    // instead of resetting to Success(6) on each redraw. The nullable type is spelled out so that
    // null can be assigned later.
    var recipientsState: GetActiveBatchRecipientCountUseCase.Result? by remember {
        mutableStateOf<GetActiveBatchRecipientCountUseCase.Result?>(GetActiveBatchRecipientCountUseCase.Result.Success(6))
    }
    ActiveAchBatchDetailsContent(
        viewState = ActiveAchBatchDetailsViewState(
            batchTitle = "ABC payroll",
            batchStatus = ActiveAchBatchStatus.Ready,
            batchCreditAmount = "$550.00",
            batchDebitAmount = "$0.00",
            originatingCompanyName = "ABC Company",
            companyIdentificationCode = "1241423423",
            standardEntryClassCode = "PPD",
            companyEntryDescription = "Payroll",
            paymentReminder = "Note",
            recipientsState = recipientsState,
            showErrors = true,
            isInternetAvailable = true,
        ),
        // Cycles the preview through loading (null), failure and success states
        onTryAgainClicked = {
            recipientsState =
                when (recipientsState) {
                    // Starting from Success(6), three taps give null, then Failure, then
                    // Success(6) again.
                    null ->
                        GetActiveBatchRecipientCountUseCase.Result.Failure
                    // Failure is matched by equality and Success with is, because Success carries
                    // a count. Used as an expression with no else branch, this when must cover
                    // every Result value.
                    GetActiveBatchRecipientCountUseCase.Result.Failure ->
                        GetActiveBatchRecipientCountUseCase.Result.Success(6)
                    is GetActiveBatchRecipientCountUseCase.Result.Success ->
                        null
                }
        },
        onContinueClick = {},
    )
}
