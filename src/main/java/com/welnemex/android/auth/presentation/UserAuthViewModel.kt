package com.welnemex.android.auth.presentation

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.persistence.UserAuthRepository

/**
 * Tells its activity to ask for the passcode each time the activity comes to the foreground while
 * the passcode is due (after a start, a relaunch or a return from the background).
 */
class UserAuthViewModel(private val userAuthRepository: UserAuthRepository) : ViewModel() {

    val showPasscode = SingleLiveEvent<Unit>()

    fun onResume() {
        if (userAuthRepository.shouldShowPasscode) {
            showPasscode.call()
        }
    }
}
