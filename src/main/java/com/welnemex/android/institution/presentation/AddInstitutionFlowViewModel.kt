/*
 * The adding flag is both the guard against a second request and what the screens show; it is set
 * before the coroutine starts and cleared before the result is handled. The error dialog stays in
 * the state until onErrorDialogDismissed clears it.
 */
package com.welnemex.android.institution.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.addinstitution.usecase.AddInstitutionUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.R
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The add-institution flow, shared by its screens: adds the institution with the credentials
 * entered, leaves the flow once it is added and shows an error otherwise. A second submit while
 * one is running is ignored.
 */
class AddInstitutionFlowViewModel(
    private val addInstitutionUseCase: AddInstitutionUseCase,
    private val dispatcher: DispatcherProvider,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(AddInstitutionFlowViewState())
    val navigateTo = NavigationLiveEvent()

    fun onSubmit(institutionId: String, credentials: AddInstitutionCredentialsViewState) {
        // Even if a screen calls this with a blank username or empty password, nothing is sent.
        if (viewState.value.adding || !credentials.canSubmit) return
        // Set before launching, so a second call made before the coroutine runs already sees
        // adding true and returns.
        viewState.value = viewState.value.copy(adding = true)
        viewModelScope.launch {
            val result = withContext(dispatcher.io) {
                // The id string from navigation is wrapped back into InstitutionId; the username
                // and password are sent exactly as typed, untrimmed.
                addInstitutionUseCase.run(InstitutionId(institutionId), credentials.username, credentials.password)
            }
            // Cleared on both outcomes, so after a failure the user can submit again once the
            // dialog is dismissed.
            viewState.value = viewState.value.copy(adding = false)
            when (result) {
                // Success only navigates back; the credentials and view state are left as they
                // are.
                AddInstitutionUseCase.AddInstitutionResult.Added -> navigateTo.navigateBack()
                AddInstitutionUseCase.AddInstitutionResult.Failed -> viewState.value = viewState.value.copy(
                    errorDialog = ConfirmationDialogViewState(
                        title = StringProvider.stringProviderForResource(R.string.oops),
                        message = StringProvider.stringProviderForResource(
                            R.string.oops_something_went_wrong_on_our_end_please_try_again
                        ),
                        positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
                    )
                )
            }
        }
    }

    fun onErrorDialogDismissed() {
        viewState.value = viewState.value.copy(errorDialog = null)
    }

    class Factory(
        private val addInstitutionUseCase: AddInstitutionUseCase,
        private val dispatcher: DispatcherProvider,
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            AddInstitutionFlowViewModel(addInstitutionUseCase, dispatcher)
        }
    }
}
