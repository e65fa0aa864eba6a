/*
 * ViewModel factory that builds an AccountMenuViewModel from the held use case and dispatchers,
 * whatever modelClass is passed. The unchecked cast is what the Suppress annotation silences.
 */
package com.welnemex.android.dashboard.presentation.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase
import com.welnemex.android.utils.DispatcherProvider

class AccountMenuViewModelFactory(
    private val observingAccountListModelStateUseCase: ObservingAccountListModelStateUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AccountMenuViewModel(observingAccountListModelStateUseCase, dispatchers) as T
}
