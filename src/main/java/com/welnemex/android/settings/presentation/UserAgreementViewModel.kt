/*
 * Loads the view state for the given agreement type once, in viewModelScope when the model is
 * created, and publishes it. Until then the state holds an empty string. The Factory binds the use
 * case and takes the type per screen.
 */
package com.welnemex.android.settings.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.settings.navigation.UserAgreementType
import com.welnemex.android.settings.usecase.UserAgreementViewStateUseCase
import kotlinx.coroutines.launch

/**
 * Shows the text of one agreement the user accepted.
 */
class UserAgreementViewModel(
    userAgreementViewStateUseCase: UserAgreementViewStateUseCase,
    type: UserAgreementType,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(UserAgreementViewState())

    init {
        // Runs once per model, and its result replaces the whole state; the coroutine ends with
        // viewModelScope when the model is cleared.
        viewModelScope.launch { viewState.value = userAgreementViewStateUseCase(type) }
    }

    class Factory(private val userAgreementViewStateUseCase: UserAgreementViewStateUseCase) {
        fun create(type: UserAgreementType): ViewModelProvider.Factory =
            viewModelFactory { UserAgreementViewModel(userAgreementViewStateUseCase, type) }
    }
}
