/*
 * Hands the injected batch-submission use case to a ViewModelProvider.Factory.
 */
package com.welnemex.android.ensenta.deposit.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.ensenta.usecase.SubmitBatchResult
import com.welnemex.android.ensenta.usecase.SubmitBatchUseCaseParams
import com.welnemex.android.utils.SingleUseCase

class EnsentaSubmittingDepositViewModelFactory(
    private val submitBatchUseCase: SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>,
) {
    /**
     * The factory's lambda builds an EnsentaSubmittingDepositViewModel around that same use case
     * instance.
     */
    fun create(): ViewModelProvider.Factory =
        viewModelFactory {
            EnsentaSubmittingDepositViewModel(submitBatchUseCase)
        }
}
