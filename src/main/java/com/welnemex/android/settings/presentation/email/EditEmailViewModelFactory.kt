/*
 * Holds the user and email use cases and the dispatchers, and passes them to each
 * EditEmailViewModel that the returned ViewModelProvider.Factory builds.
 */
package com.welnemex.android.settings.presentation.email

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.UpdateUserEmailUseCase
import com.welnemex.android.utils.DispatcherProvider

class EditEmailViewModelFactory(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val updateUserEmailUseCase: UpdateUserEmailUseCase,
    private val dispatchers: DispatcherProvider,
) {
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        EditEmailViewModel(requireCurrentUserUseCase, updateUserEmailUseCase, dispatchers)
    }
}
