/*
 * Builds the view model that adds further checks, around the add-subsequent-check use case it
 * holds.
 */
package com.welnemex.android.ensenta.deposit.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.ensenta.deposit.add.usecase.AddSubsequentCheckUseCase

class EnsentaAddSubsequentCheckViewModelFactory(
    private val addSubsequentCheckUseCase: AddSubsequentCheckUseCase,
) {
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        EnsentaAddSubsequentCheckViewModel(addSubsequentCheckUseCase)
    }
}
