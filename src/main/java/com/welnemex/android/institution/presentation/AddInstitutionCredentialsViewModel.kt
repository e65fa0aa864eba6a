/*
 * Holds the credentials typed on the add-institution sign-in screen, replacing the view state with
 * a copy on each change so canSubmit reflects both fields.
 */
package com.welnemex.android.institution.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.viewModelFactory

/** The username and password the user enters for the institution being added. */
class AddInstitutionCredentialsViewModel : ViewModel() {

    val viewState = NonNullMutableLiveData(AddInstitutionCredentialsViewState())

    fun onUsernameChanged(username: String) {
        viewState.value = viewState.value.copy(username = username)
    }

    fun onPasswordChanged(password: String) {
        viewState.value = viewState.value.copy(password = password)
    }

    class Factory {
        /**
         * The view model takes no dependencies.
         */
        fun create(): ViewModelProvider.Factory = viewModelFactory { AddInstitutionCredentialsViewModel() }
    }
}
