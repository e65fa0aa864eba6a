/*
 * Holds the use cases and user store and turns them into a `ViewModelProvider.Factory` that builds
 * `SettingsChangeUsernameViewModel`.
 */
package com.welnemex.android.settings.presentation.username

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.usecase.ChangeUsernameUseCase
import com.welnemex.android.user.usecase.GetUsernameRulesUseCase
import com.welnemex.android.user.usecase.ValidateUsernameUseCase
import com.welnemex.android.utils.DispatcherProvider

class SettingsChangeUsernameViewModelFactory(
    private val changeUsernameUseCase: ChangeUsernameUseCase,
    private val validateUsernameUseCase: ValidateUsernameUseCase,
    private val getUsernameRulesUseCase: GetUsernameRulesUseCase,
    private val dispatchers: DispatcherProvider,
    private val userManager: UserManager,
) {
    /**
     * Each call returns a new factory, and every view model it builds shares this class's use case
     * and `UserManager` instances.
     */
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        SettingsChangeUsernameViewModel(changeUsernameUseCase, validateUsernameUseCase, getUsernameRulesUseCase, userManager)
    }
}
