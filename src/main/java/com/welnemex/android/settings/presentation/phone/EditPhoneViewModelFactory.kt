/*
 * Builds the factory for EditPhoneViewModel from the one use case held here and the
 * label-to-number pairs given to each call. Those pairs become both the edited and the saved
 * numbers.
 */
package com.welnemex.android.settings.presentation.phone

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.user.usecase.UpdateUserPhoneNumbersUseCase

class EditPhoneViewModelFactory(
    private val updateUserPhoneNumbersUseCase: UpdateUserPhoneNumbersUseCase,
) {
    fun create(labelsToPhoneNumbers: List<Pair<String, String>>): ViewModelProvider.Factory = viewModelFactory {
        EditPhoneViewModel(labelsToPhoneNumbers, updateUserPhoneNumbersUseCase)
    }
}
