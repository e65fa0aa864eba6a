/*
 * Runs the authenticator app setup screen. The user types a nickname, Next enrolls the app under
 * it through the external app use case, and a successful answer stores the TOTP secret in the view
 * state for display. Failures become an error banner, while high-risk and unauthorized answers
 * fire an event the screen observes to navigate away. The loading flag gates Next, so this screen
 * runs only one enrollment request at a time.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.welnemex.android.auth.R
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.multiauth.twofactor.model.ExternalAuthAppEnrollmentResult
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase

/**
 * Adds an authenticator app as a two-factor method at sign-in: the app is enrolled under a
 * nickname, and the secret the server answers with is shown for the app to be set up with.
 */
class TwoFactorSetupMethodsViewModel(
    private val externalAppEnrollmentUseCase: TwoFactorEnrollmentExternalAppUseCase,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(TwoFactorSetupMethodsViewState())
    val navigation = NavigationLiveEvent()
    val navigateToHighRiskAuth = SingleLiveEvent<Unit>()
    val navigateToUnauthorizedUser = SingleLiveEvent<Unit>()

    /**
     * The nickname is stored untrimmed and is trimmed only when sent.
     */
    fun onNicknameChanged(nickname: String) {
        viewState.update { it.copy(nickname = nickname) }
    }

    fun onUpClicked() {
        navigation.navigateBack()
    }

    fun onNextClicked() {
        if (!viewState.value.isNextEnabled) return
        viewState.update { it.copy(loading = true, showErrorBanner = null) }
        // Sends the trimmed nickname, so "  Work phone " is enrolled as "Work phone". A nickname
        // of only spaces never gets here, because isNextEnabled is false for it.
        externalAppEnrollmentUseCase.execute(viewState.value.nickname.trim()) { result ->
            viewState.update { it.copy(loading = false) }
            when (result) {
                is ExternalAuthAppEnrollmentResult.Success -> viewState.update { it.copy(totpSecret = result.totpSecretBase32) }
                ExternalAuthAppEnrollmentResult.HighRiskError -> navigateToHighRiskAuth.call()
                ExternalAuthAppEnrollmentResult.UnauthorizedUser -> navigateToUnauthorizedUser.call()
                ExternalAuthAppEnrollmentResult.DoSError -> viewState.update {
                    it.copy(showErrorBanner = R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later)
                }
                ExternalAuthAppEnrollmentResult.GenericFailure -> viewState.update {
                    it.copy(showErrorBanner = R.string.oops_something_went_wrong)
                }
            }
        }
    }

    fun onErrorAcknowledged() {
        viewState.update { it.copy(showErrorBanner = null) }
    }

    override fun onCleared() {
        super.onCleared()
        externalAppEnrollmentUseCase.clear()
    }

    /**
     * Always builds this ViewModel whatever class is requested, hence the suppressed unchecked
     * cast.
     */
    class Factory(
        private val externalAppEnrollmentUseCase: TwoFactorEnrollmentExternalAppUseCase,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            TwoFactorSetupMethodsViewModel(externalAppEnrollmentUseCase) as T
    }
}
