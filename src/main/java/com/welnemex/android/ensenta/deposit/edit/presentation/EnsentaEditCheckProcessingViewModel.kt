/*
 * Sends an edited check to the batch as an update of its item and reports the outcome as a view
 * state. processCheck sets Processing, hands the converted amount and any retaken sides to the
 * update use case, and maps its callback result to one of four end states; onCleared passes
 * clear() to the same use case.
 */
package com.welnemex.android.ensenta.deposit.edit.presentation

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.ensenta.deposit.common.presentation.Check
import com.welnemex.android.ensenta.deposit.common.presentation.isFixable
import com.welnemex.android.ensenta.deposit.common.presentation.toCheck
import com.welnemex.android.ensenta.model.Batch
import com.welnemex.android.ensenta.usecase.UpdateBatchItemResult
import com.welnemex.android.ensenta.usecase.UpdateBatchItemUseCaseParams
import com.welnemex.android.utils.SingleUseCase
import com.welnemex.android.utils.toBigDecimalOrZero

/**
 * Sends an edited check to the batch: the new amount, and the new images where the user took
 * them again.
 */
class EnsentaEditCheckProcessingViewModel(
    private val updateBatchItemUseCase: SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>,
) : ViewModel() {

    val viewState = NonNullMutableLiveData<EnsentaEditCheckProcessingViewState>(
        EnsentaEditCheckProcessingViewState.ReadyToProcess
    )

    fun processCheck(
        batch: Batch,
        check: Check,
        checkAmount: String,
        checkFrontImage: ByteArray?,
        checkBackImage: ByteArray?,
    ) {
        viewState.value = EnsentaEditCheckProcessingViewState.Processing
        // A null side means the user did not take that side again, because the edit flow keeps
        // both sides null until both are applied; the item is addressed by the check's id.
        val params = UpdateBatchItemUseCaseParams(
            batch = batch,
            itemNumber = check.id,
            amount = checkAmount.toBigDecimalOrZero(),
            checkFrontImageBytes = checkFrontImage,
            checkBackImageBytes = checkBackImage,
        )
        updateBatchItemUseCase.execute(params) { result ->
            viewState.value = when (result) {
                is UpdateBatchItemResult.Success -> {
                    // The updated check keeps the old id and the amount as typed, so putting it in
                    // the flow replaces the old entry rather than adding a second one.
                    val updatedCheck = result.result.toCheck(check.id, checkAmount)
                    // No risk factors means the service took the check as edited; any factor,
                    // fixable or not, leads to SuccessWithRiskFactors.
                    if (updatedCheck.riskFactors.isEmpty()) {
                        EnsentaEditCheckProcessingViewState.Success(updatedCheck)
                    } else {
                        EnsentaEditCheckProcessingViewState.SuccessWithRiskFactors(
                            check = updatedCheck,
                            isFixable = updatedCheck.riskFactors.isFixable,
                            riskFactors = updatedCheck.riskFactors,
                        )
                    }
                }
                UpdateBatchItemResult.EnsentaSessionExpired -> EnsentaEditCheckProcessingViewState.EnsentaSessionExpired
                // Failure carries no detail, so the screen gets the plain Error state.
                UpdateBatchItemResult.Failure -> EnsentaEditCheckProcessingViewState.Error
            }
        }
    }

    override fun onCleared() {
        updateBatchItemUseCase.clear()
    }
}
