package com.welnemex.android.ensenta.history.common.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.ensenta.usecase.GetDepositHistoryResult
import com.welnemex.android.utils.SingleUseCase

class DepositHistoryViewModelFactory(
    private val getDepositHistoryUseCase: SingleUseCase<Unit, GetDepositHistoryResult>,
) {
    /**
     * Every ViewModel built by this factory shares the same use case instance.
     */
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        DepositHistoryViewModel(
            getDepositHistoryUseCase = getDepositHistoryUseCase
        )
    }
}
