/*
 * Builds the messages card menu view model from its two dependencies, whatever class is asked for;
 * the unchecked cast holds only when that class is MessageCardMenuViewModel.
 */
package com.welnemex.android.dashboard.presentation.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider

class MessageCardMenuViewModelFactory(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MessageCardMenuViewModel(observePrimaryInstitutionUseCase, dispatchers) as T
}
