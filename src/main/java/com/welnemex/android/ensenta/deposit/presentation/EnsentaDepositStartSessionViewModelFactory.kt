/*
 * Builds the session-start view model around the accounts use case; creating that view model
 * already starts the first fetch from its init block.
 */
package com.welnemex.android.ensenta.deposit.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.ensenta.deposit.usecase.GetDisplayAccountsResult
import com.welnemex.android.utils.SingleUseCase

class EnsentaDepositStartSessionViewModelFactory(
    private val getDisplayAccountsUseCase: SingleUseCase<Unit, GetDisplayAccountsResult>,
) {
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        EnsentaDepositStartSessionViewModel(getDisplayAccountsUseCase)
    }
}
