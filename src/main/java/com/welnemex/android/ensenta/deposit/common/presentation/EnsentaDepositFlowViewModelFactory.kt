/*
 * Gives the deposit flow's screens a ViewModelProvider.Factory that builds the flow's shared view
 * model around the use case for deleting batch items.
 */
package com.welnemex.android.ensenta.deposit.common.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.ensenta.usecase.DeleteBatchItemUseCase

class EnsentaDepositFlowViewModelFactory(
    private val deleteBatchItemUseCase: DeleteBatchItemUseCase,
) {
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        EnsentaDepositFlowViewModel(deleteBatchItemUseCase)
    }
}
