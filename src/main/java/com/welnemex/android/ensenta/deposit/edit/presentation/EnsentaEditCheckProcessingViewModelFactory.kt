/*
 * Builds the edit-check processing view model around the update use case it is given; the deposit
 * flow's screens reach this class through the EnsentaUpdateBatchItemViewModelFactory alias.
 */
package com.welnemex.android.ensenta.deposit.edit.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.ensenta.usecase.UpdateBatchItemResult
import com.welnemex.android.ensenta.usecase.UpdateBatchItemUseCaseParams
import com.welnemex.android.utils.SingleUseCase

class EnsentaEditCheckProcessingViewModelFactory(
    private val updateBatchItemUseCase: SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>,
) {
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        EnsentaEditCheckProcessingViewModel(updateBatchItemUseCase)
    }
}
