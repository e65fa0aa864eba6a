/*
 * Runs the Symantec VIP token enrollment screen at sign-in. On Next, the trimmed credential id
 * from the view state is sent through the enrollment use case. Success sets enrolled in the view
 * state, rejections and failures set an error banner, and high-risk or unauthorized answers fire
 * the matching navigation event. The primary institution's phone number is kept in the state as it
 * is observed.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.welnemex.android.auth.R
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.model.SymantecEnrollmentResult
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecEnrollmentUseCase
import com.welnemex.android.utils.DispatcherProvider

/**
 * Enrolls a Symantec VIP token at sign-in by its credential id.
 */
class TwoFactorSymantecEnrollmentViewModel(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val twoFactorSymantecEnrollmentUseCase: TwoFactorSymantecEnrollmentUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(TwoFactorSymantecEnrollmentViewState())
    val navigation = NavigationLiveEvent()
    val navigateToHighRiskAuth = SingleLiveEvent<Unit>()
    val navigateToUnauthorizedUser = SingleLiveEvent<Unit>()

    /**
     * Each institution emitted updates only the phone number, leaving the typed id and any request
     * state in place.
     */
    init {
        observeWithViewModel(observePrimaryInstitutionUseCase.observe(), this, dispatchers) { institution ->
            viewState.update { it.copy(institutionPhoneNumber = institution.phoneNumber) }
        }
    }

    /**
     * Trimmed on every change, so " ABC123 " is stored as "ABC123". An id of only spaces stays
     * blank, which keeps Next disabled.
     */
    fun onCredentialIdChanged(credentialId: String) {
        viewState.update { it.copy(credentialId = credentialId.trim()) }
    }

    fun onUpClicked() {
        navigation.navigateBack()
    }

    fun onNextClicked() {
        // Returns early while loading or when the id is blank, so repeated taps send only one
        // request.
        if (!viewState.value.isNextEnabled) return
        viewState.update { it.copy(loading = true, showErrorBanner = null) }
        twoFactorSymantecEnrollmentUseCase.execute(viewState.value.credentialId) { result ->
            viewState.update { it.copy(loading = false) }
            when (result) {
                is SymantecEnrollmentResult.Success -> viewState.update { it.copy(enrolled = true) }
                // Four different rejections of the credential all show the same message, so the
                // user is not told which one happened.
                SymantecEnrollmentResult.CredentialIdInvalid,
                SymantecEnrollmentResult.CredentialAlreadyUsedForAnotherUser,
                SymantecEnrollmentResult.TooManyCredentials,
                SymantecEnrollmentResult.UserAlreadyEnrolled -> showError(R.string.we_were_unable_to_enroll_you_with_this_information_at_this_time)
                SymantecEnrollmentResult.DoSError -> showError(R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later)
                SymantecEnrollmentResult.GenericFailure -> showError(R.string.oops_something_went_wrong)
                SymantecEnrollmentResult.HighRiskError -> navigateToHighRiskAuth.call()
                SymantecEnrollmentResult.UnauthorizedUser -> navigateToUnauthorizedUser.call()
            }
        }
    }

    private fun showError(message: Int) {
        viewState.update { it.copy(showErrorBanner = message) }
    }

    fun onErrorAcknowledged() {
        viewState.update { it.copy(showErrorBanner = null) }
    }

    override fun onCleared() {
        super.onCleared()
        twoFactorSymantecEnrollmentUseCase.clear()
    }

    /**
     * Builds this ViewModel whatever class is requested, passing in the dependencies it holds.
     */
    class Factory(
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val twoFactorSymantecEnrollmentUseCase: TwoFactorSymantecEnrollmentUseCase,
        private val dispatchers: DispatcherProvider,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            TwoFactorSymantecEnrollmentViewModel(observePrimaryInstitutionUseCase, twoFactorSymantecEnrollmentUseCase, dispatchers) as T
    }
}
