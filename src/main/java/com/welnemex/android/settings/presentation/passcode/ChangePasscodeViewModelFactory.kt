/*
 * Holds the passcode verification use case, the user auth repository, the change use case and the
 * dispatchers, and passes them in that order to each ChangePasscodeViewModel that the returned
 * ViewModelProvider.Factory builds.
 */
package com.welnemex.android.settings.presentation.passcode

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.persistence.UserAuthRepository
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.user.usecase.ChangePasscodeUseCase
import com.welnemex.android.utils.DispatcherProvider

class ChangePasscodeViewModelFactory(
    private val verifyPasscodeUseCase: VerifyPasscodeUseCase,
    private val userAuthRepository: UserAuthRepository,
    private val changePasscodeUseCase: ChangePasscodeUseCase,
    private val dispatchers: DispatcherProvider,
) {
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        ChangePasscodeViewModel(verifyPasscodeUseCase, userAuthRepository, changePasscodeUseCase, dispatchers)
    }
}
