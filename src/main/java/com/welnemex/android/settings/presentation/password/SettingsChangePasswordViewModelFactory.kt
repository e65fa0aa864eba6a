/*
 * Builds the ViewModelProvider.Factory for the settings change-password screen by handing the six
 * dependencies held here, in constructor order, to SettingsChangePasswordViewModel.
 */
package com.welnemex.android.settings.presentation.password

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import com.welnemex.android.password.usecase.ChangePasswordUseCase
import com.welnemex.android.password.usecase.GetPasswordRulesUseCase
import com.welnemex.android.password.usecase.ValidatePasswordUseCase
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.DispatcherProvider

class SettingsChangePasswordViewModelFactory(
    private val getPasswordRulesUseCase: GetPasswordRulesUseCase,
    private val validatePasswordUseCase: ValidatePasswordUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val userManager: UserManager,
    private val smartLockUtil: SmartLockUtil,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * Each call wraps a new lambda for viewModelFactory. Every view model built from this instance
     * shares the same use cases, user manager, SmartLockUtil and dispatcher provider.
     */
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        SettingsChangePasswordViewModel(
            getPasswordRulesUseCase,
            validatePasswordUseCase,
            changePasswordUseCase,
            userManager,
            smartLockUtil,
            dispatcherProvider,
        )
    }
}
