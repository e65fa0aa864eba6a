/*
 * Sends one more check, with both sides captured, into a batch the flow already holds, and reports
 * the outcome as a check processing view state.
 */
package com.welnemex.android.ensenta.deposit.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.ensenta.deposit.add.usecase.AddSubsequentCheckUseCase
import com.welnemex.android.ensenta.model.Batch
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams
import com.welnemex.android.utils.toBigDecimalOrZero
import kotlinx.coroutines.launch

/** Adds a further check to the deposit's open batch. */
class EnsentaAddSubsequentCheckViewModel(
    private val addSubsequentCheckUseCase: AddSubsequentCheckUseCase,
) : ViewModel() {

    val viewState = NonNullMutableLiveData<EnsentaCheckProcessingViewState>(
        EnsentaCheckProcessingViewState.ReadyToProcess
    )

    /**
     * No batch is created here. The given batch is passed through to the result, so a success
     * carries that same batch.
     */
    fun processCheck(batch: Batch, checkAmount: String, checkFrontImage: ByteArray, checkBackImage: ByteArray) {
        viewState.value = EnsentaCheckProcessingViewState.Processing
        viewModelScope.launch {
            val params = AddBatchItemUseCaseParams(batch, checkAmount.toBigDecimalOrZero(), checkFrontImage, checkBackImage)
            // The shared mapping treats a check that was accepted without processing as Error,
            // just as it does for the first check.
            viewState.value = addSubsequentCheckUseCase.addSubsequentCheck(params)
                .toCheckProcessingViewState(batch, checkAmount)
        }
    }
}
