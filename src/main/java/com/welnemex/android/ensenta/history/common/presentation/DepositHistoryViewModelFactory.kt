/*
 * Builds the deposit history view model from its use case. The class is itself a
 * ViewModelProvider.Factory: on each call, create(modelClass) builds a new inner factory through
 * create() and delegates to it.
 */
package com.welnemex.android.ensenta.history.common.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.ensenta.usecase.GetDepositHistoryResult
import com.welnemex.android.utils.SingleUseCase

class DepositHistoryViewModelFactory(
    private val getDepositHistoryUseCase: SingleUseCase<Unit, GetDepositHistoryResult>,
) : ViewModelProvider.Factory {
    /** The history screens hand this factory itself to navGraphViewModels. */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create().create(modelClass)

    fun create(): ViewModelProvider.Factory = viewModelFactory {
        DepositHistoryViewModel(
            getDepositHistoryUseCase = getDepositHistoryUseCase
        )
    }
}
