package com.welnemex.grip.signin.welcome

import com.welnemex.android.common.ui.NonNullMutableLiveData

/**
 * Narrows the sign-in view model to the welcome screen.
 */
interface SignInWelcomeViewModel {
    val viewState: NonNullMutableLiveData<out SignInWelcomeViewState>
    fun onErrorAcknowledged()
}
