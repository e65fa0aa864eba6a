/*
 * Builds the view model that opens a batch and adds the first check, giving it both the
 * create-batch and the add-item use cases. Each view model built has its own batch field, so a new
 * view model starts with no batch.
 */
package com.welnemex.android.ensenta.deposit.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.ensenta.usecase.AddBatchItemResult
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams
import com.welnemex.android.ensenta.usecase.CreateBatchResult
import com.welnemex.android.ensenta.usecase.CreateBatchUseCaseParams
import com.welnemex.android.utils.SingleUseCase

class EnsentaCreateBatchViewModelFactory(
    private val createBatchUseCase: SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>,
    private val addBatchItemUseCase: SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>,
) {
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        EnsentaCreateBatchViewModel(createBatchUseCase, addBatchItemUseCase)
    }
}
