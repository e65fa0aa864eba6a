package com.welnemex.grip.signin.password

import com.welnemex.android.common.ui.NonNullMutableLiveData

/**
 * Narrows the sign-in view model to setting a new password: the change the server asks for at
 * sign-in, and the reset at the end of an account recovery.
 */
interface SignInPasswordManagementViewModel {
    val viewState: NonNullMutableLiveData<out SignInPasswordManagementViewState>
    fun onNewPasswordUpdated(newPassword: String)
    fun onPasswordRulesToggled()
    fun onSubmitPasswordClicked()
    fun onErrorAcknowledged()
}
