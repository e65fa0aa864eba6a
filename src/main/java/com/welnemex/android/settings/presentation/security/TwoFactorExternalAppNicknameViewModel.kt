/*
 * Takes the nickname typed into `viewState`, sends it trimmed to the enrollment use case, and
 * turns the result into a navigation step, a one-shot event or an error dialog. `loading` is set
 * before the call and cleared when any result arrives, so Next stays off while a request runs. An
 * enrollment that succeeds moves on to the verification screen with the enrollment id, the
 * nickname and the secret the server sent. The error dialog stays in `viewState` until it is
 * clicked or cancelled, and either one clears it.
 */
package com.welnemex.android.settings.presentation.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.multiauth.twofactor.model.ExternalAuthAppEnrollmentResult
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations

/**
 * Enrolls an authenticator app under the nickname typed, then goes on to verify a first code from
 * the app, which is set up with the secret the server answered with.
 */
class TwoFactorExternalAppNicknameViewModel(
    private val externalAppUseCase: TwoFactorEnrollmentExternalAppUseCase,
) : ViewModel() {

    /**
     * `isNextEnabled` is worked out from this state, so each update here can turn Next on or off.
     */
    val viewState = NonNullMutableLiveData(TwoFactorExternalAppNicknameViewState())
    val navigation = NavigationLiveEvent()
    val navigateToHighRiskAuth = SingleLiveEvent<Unit>()
    val navigateToUserUnauthorized = SingleLiveEvent<Unit>()

    fun setNickname(nickname: String) {
        viewState.update { it.copy(nickname = nickname) }
    }

    fun onNextClicked() {
        // With a blank nickname or a request already running this returns without a call, so a
        // second tap cannot start a second enrollment.
        if (!viewState.value.isNextEnabled) return
        // Surrounding spaces are dropped: "  Work phone " is sent as "Work phone".
        val nickname = viewState.value.nickname.trim()
        viewState.update { it.copy(loading = true) }
        // `loading` is cleared before branching, so every result, including each error, turns Next
        // back on.
        externalAppUseCase.execute(nickname) { result ->
            viewState.update { it.copy(loading = false) }
            when (result) {
                is ExternalAuthAppEnrollmentResult.Success -> navigation.navigate(
                    NavDslDirection(
                        SettingsDestinations.TwoFactorAppNickname.toAppVerification,
                        SettingsDestinations.TwoFactorExternalAppVerification.Args(
                            enrollmentId = result.enrollment.id.id,
                            nickname = result.enrollment.nickname ?: nickname,
                            authenticationCode = result.totpSecretBase32,
                        )
                    )
                )
                // These two results raise one-shot events for the screen to act on, with no change
                // to `viewState`.
                ExternalAuthAppEnrollmentResult.HighRiskError -> navigateToHighRiskAuth.call()
                ExternalAuthAppEnrollmentResult.UnauthorizedUser -> navigateToUserUnauthorized.call()
                ExternalAuthAppEnrollmentResult.DoSError -> showError(R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later)
                ExternalAuthAppEnrollmentResult.GenericFailure -> showError(R.string.oops_something_went_wrong)
            }
        }
    }

    /**
     * Only the message differs between errors; the dialog always has a single OK button.
     */
    private fun showError(message: Int) {
        viewState.update {
            it.copy(dialog = ConfirmationDialogViewState(message = message.asStringProvider(), positiveButtonText = R.string.ok.asStringProvider()))
        }
    }

    /**
     * The OK button closes the dialog the same way cancelling does.
     */
    fun onDialogClicked() {
        onDialogCancelled()
    }

    fun onDialogCancelled() {
        viewState.update { it.copy(dialog = null) }
    }

    override fun onCleared() {
        super.onCleared()
        // Calls `clear` on the use case when the view model is torn down.
        externalAppUseCase.clear()
    }

    /**
     * Each `create` call builds a new view model around the same use case instance.
     */
    class Factory(private val externalAppUseCase: TwoFactorEnrollmentExternalAppUseCase) {
        fun create(): TwoFactorExternalAppNicknameViewModel = TwoFactorExternalAppNicknameViewModel(externalAppUseCase)
    }

    companion object {
        /**
         * Wraps `Factory.create` in a `ViewModelProvider.Factory` for the screen to use.
         */
        fun provideFactory(factory: Factory): ViewModelProvider.Factory = viewModelFactory { factory.create() }
    }
}
