package com.welnemex.grip.login.option

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.signin.model.LoginOption

/**
 * Narrows the sign-in view model to the screen that chooses the one-time code's channel.
 */
interface SignInOptionsViewModel {
    val viewState: NonNullMutableLiveData<out SignInOptionsViewState>

    fun onLoginOptionSelected(option: LoginOption)
}
