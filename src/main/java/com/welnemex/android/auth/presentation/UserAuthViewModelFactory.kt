package com.welnemex.android.auth.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.persistence.UserAuthRepository

/**
 * Builds the [UserAuthViewModel] of an activity that must not show its content while the
 * passcode is due.
 */
class UserAuthViewModelFactory(private val userAuthRepository: UserAuthRepository) {
    fun create(): ViewModelProvider.Factory = viewModelFactory { UserAuthViewModel(userAuthRepository) }
}
