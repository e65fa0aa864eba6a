/*
 * Produces ViewModelProvider.Factory instances for PasscodeViewModel. It holds the dependencies
 * shared across screens, so callers supply only the two per-screen flags. Each create call returns
 * a factory whose lambda builds the ViewModel, passing these held instances along with the flags.
 */
package com.welnemex.android.auth.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.usecase.ObservePasscodeViewStateUseCase
import com.welnemex.android.auth.usecase.PasscodeSuccessUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.welnemex.BiometricUtil
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserProfileManager

class PasscodeViewModelFactory(
    private val biometricUtil: BiometricUtil,
    private val inAppBiometricAuthManager: InAppBiometricAuthManager,
    private val userProfileManager: UserProfileManager,
    private val userManager: UserManager,
    private val observePasscodeViewStateUseCase: ObservePasscodeViewStateUseCase,
    private val verifyPasscodeUseCase: VerifyPasscodeUseCase,
    private val passcodeSuccessUseCase: PasscodeSuccessUseCase,
) {

    /**
     * shouldShowUserSelectionList seeds the initial user-list visibility and, when true, blocks
     * the biometric auto-prompt; shouldAutoPromptNonPinAuth must also be true for that prompt to
     * fire.
     */
    fun create(shouldShowUserSelectionList: Boolean, shouldAutoPromptNonPinAuth: Boolean): ViewModelProvider.Factory {
        return viewModelFactory {
            PasscodeViewModel(
                biometricUtil = biometricUtil,
                inAppBiometricAuthManager = inAppBiometricAuthManager,
                userProfileManager = userProfileManager,
                userManager = userManager,
                shouldShowUserSelectionList = shouldShowUserSelectionList,
                shouldAutoPromptNonPinAuth = shouldAutoPromptNonPinAuth,
                observePasscodeViewStateUseCase = observePasscodeViewStateUseCase,
                verifyPasscodeUseCase = verifyPasscodeUseCase,
                passcodeSuccessUseCase = passcodeSuccessUseCase,
            )
        }
    }
}
