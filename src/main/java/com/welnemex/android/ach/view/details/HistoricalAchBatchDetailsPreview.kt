/*
 * Shows HistoricalAchBatchDetailsContent with fixed sample data for a preview, keeping only the
 * recipient count in mutable state. Try again steps that state through its cycle, and the content
 * recomposes with each new value.
 */
package com.welnemex.android.ach.view.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.welnemex.android.ach.presentation.details.HistoricalAchBatchDetailsViewState
import com.welnemex.android.ach.usecase.GetHistoricalBatchRecipientCountUseCase

/**
 * Private, so only code in this file can call it.
 */
@Composable
private fun HistoricalAchBatchDetailsPreview() {
    // Without remember, each recomposition would set the state back to Success(6), and the cycle
    // below could not advance.
    var recipientsState: GetHistoricalBatchRecipientCountUseCase.Result? by remember {
        mutableStateOf<GetHistoricalBatchRecipientCountUseCase.Result?>(GetHistoricalBatchRecipientCountUseCase.Result.Success(6))
    }
    HistoricalAchBatchDetailsContent(
        viewState = HistoricalAchBatchDetailsViewState(
            batchTitle = "ABC payroll",
            batchCreditAmount = "$550.00",
            batchDebitAmount = "$0.00",
            dateAndTime = "Nov 20",
            originatingCompanyName = "ABC Company",
            standardEntryClassCode = "PPD",
            companyEntryDescription = "Payroll",
            recipientsState = recipientsState,
        ),
        // Cycles the preview through loading (null), failure and success states
        onTryAgainClicked = {
            recipientsState =
                when (recipientsState) {
                    // Starting from Success(6), three taps give null, then Failure, then
                    // Success(6) again.
                    null ->
                        GetHistoricalBatchRecipientCountUseCase.Result.Failure
                    // This when is an expression with no else branch, so these three cases must
                    // cover every Result value.
                    GetHistoricalBatchRecipientCountUseCase.Result.Failure ->
                        GetHistoricalBatchRecipientCountUseCase.Result.Success(6)
                    is GetHistoricalBatchRecipientCountUseCase.Result.Success ->
                        null
                }
        },
    )
}
