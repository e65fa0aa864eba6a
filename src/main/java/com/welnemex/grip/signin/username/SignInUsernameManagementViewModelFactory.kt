/*
 * Builds the username-change view model from the three use cases and the dispatchers it was given,
 * for a ViewModelProvider to call.
 */
package com.welnemex.grip.signin.username

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInUseCase
import com.welnemex.android.signin.usecase.GetUsernameRulesDuringSignInUseCase
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInUseCase
import com.welnemex.android.utils.DispatcherProvider

class SignInUsernameManagementViewModelFactory(
    private val getUsernameRulesDuringSignInUseCase: GetUsernameRulesDuringSignInUseCase,
    private val validateUsernameDuringSignInUseCase: ValidateUsernameDuringSignInUseCase,
    private val changeUsernameDuringSignInUseCase: ChangeUsernameDuringSignInUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModelProvider.Factory {

    /**
     * modelClass is not read. Each call returns a new SignInUsernameManagementViewModel, and the
     * cast to T is unchecked because of erasure, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SignInUsernameManagementViewModel(
        getUsernameRulesDuringSignInUseCase,
        validateUsernameDuringSignInUseCase,
        changeUsernameDuringSignInUseCase,
        dispatchers,
    ) as T
}
