package com.welnemex.android.ensenta.deposit.presentation

import com.welnemex.android.ensenta.deposit.common.presentation.Check
import com.welnemex.android.ensenta.deposit.common.presentation.isFixable
import com.welnemex.android.ensenta.deposit.common.presentation.toCheck
import com.welnemex.android.ensenta.model.Batch
import com.welnemex.android.ensenta.model.RiskFactor
import com.welnemex.android.ensenta.usecase.AddBatchItemResult

/** A new check on its way into the deposit's [Batch]. */
sealed class EnsentaCheckProcessingViewState {
    object ReadyToProcess : EnsentaCheckProcessingViewState()

    object Processing : EnsentaCheckProcessingViewState()

    data class Success(val batch: Batch, val check: Check) : EnsentaCheckProcessingViewState()

    /** The check is in the batch, but the service refuses it for [riskFactors]. */
    data class SuccessWithRiskFactors(
        val batch: Batch,
        val check: Check,
        val isFixable: Boolean,
        val riskFactors: List<RiskFactor>,
    ) : EnsentaCheckProcessingViewState()

    object EnsentaSessionExpired : EnsentaCheckProcessingViewState()

    object Error : EnsentaCheckProcessingViewState()
}

/**
 * The view state for a check added to [batch]. A check the service accepted without processing
 * has no result or images to show, so it counts as a failure.
 */
internal fun AddBatchItemResult.toCheckProcessingViewState(
    batch: Batch,
    checkAmount: String,
): EnsentaCheckProcessingViewState = when (this) {
    is AddBatchItemResult.SuccessfulSubmissionAndProcessing -> {
        val check = processingData.toCheck(ensentaBatchItemId, checkAmount)
        if (check.riskFactors.isEmpty()) {
            EnsentaCheckProcessingViewState.Success(batch, check)
        } else {
            EnsentaCheckProcessingViewState.SuccessWithRiskFactors(
                batch = batch,
                check = check,
                isFixable = check.riskFactors.isFixable,
                riskFactors = check.riskFactors,
            )
        }
    }
    is AddBatchItemResult.SuccessfulSubmission -> EnsentaCheckProcessingViewState.Error
    AddBatchItemResult.EnsentaSessionExpired -> EnsentaCheckProcessingViewState.EnsentaSessionExpired
    AddBatchItemResult.Failure -> EnsentaCheckProcessingViewState.Error
}
