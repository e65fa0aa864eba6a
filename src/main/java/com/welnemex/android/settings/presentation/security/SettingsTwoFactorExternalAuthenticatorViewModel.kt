/*
 * Drives the screen where the first code from a newly set up authenticator app is entered. The
 * nickname and secret come from the navigation args. Each typed code is trimmed into the state,
 * and onVerifyClicked sends it as a TOTP verification. On success an enrollment built from the
 * args is added to the enrollments repository and navigateToSuccess fires. Other results raise a
 * high-risk or unauthorized event, or put an OK dialog in the state until onDialogCancelled.
 */
package com.welnemex.android.settings.presentation.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations

/**
 * Verifies the first code of an authenticator app enrolled from settings. Once verified, the app
 * is listed with the user's methods.
 */
class SettingsTwoFactorExternalAuthenticatorViewModel(
    private val args: SettingsDestinations.TwoFactorExternalAppVerification.Args,
    private val verifyAuthUseCase: SettingsTwoFactorVerificationUseCase,
    private val enrollmentRepository: TwoFactorEnrollmentsRepository,
) : ViewModel() {

    /**
     * The secret is copied from args.authenticationCode and the nickname from args.nickname.
     * Verification sends only the typed code, not the secret.
     */
    val viewState = NonNullMutableLiveData(
        SettingsTwoFactorExternalAuthenticatorViewState(nickname = args.nickname, secret = args.authenticationCode)
    )
    val navigation = NavigationLiveEvent()
    val navigateToSuccess = SingleLiveEvent<Unit>()
    val navigateToHighRiskAuth = SingleLiveEvent<Unit>()
    val navigateToUserUnauthorized = SingleLiveEvent<Unit>()

    fun onCodeChanged(code: String) {
        // Trimming on input keeps surrounding spaces out of the state. " 123456 " is stored as
        // "123456", and a field of only spaces leaves Verify off.
        viewState.update { it.copy(code = code.trim()) }
    }

    fun onVerifyClicked() {
        // The state is read once, so the code sent is the one that passed the guard.
        val state = viewState.value
        if (!state.isVerifyEnabled) return
        viewState.update { it.copy(loading = true) }
        // Only the method (TOTP) and the code carry values; the other four arguments are null or
        // false.
        verifyAuthUseCase.execute(
            SettingsTwoFactorVerificationUseCase.Params(VerifyAuthMethod.TOTP, state.code, null, false, null, null)
        ) { result ->
            viewState.update { it.copy(loading = false) }
            when (result) {
                SettingsTwoFactorVerificationUseCase.Result.Success -> {
                    // Added to the repository before navigateToSuccess fires, using the enrollment
                    // id and nickname from the args.
                    enrollmentRepository.addEnrolledMethod(
                        TwoFactorExternalAuthenticatorEnrollment(EnrollmentId(args.enrollmentId), null, true, args.nickname)
                    )
                    navigateToSuccess.call()
                }
                SettingsTwoFactorVerificationUseCase.Result.IncorrectCode -> showError(R.string.incorrect_code_please_try_again)
                SettingsTwoFactorVerificationUseCase.Result.DoSError -> showError(R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later)
                // An Authy not-enrolled result shows the same generic message as a generic
                // failure.
                SettingsTwoFactorVerificationUseCase.Result.AuthyUserNotEnrolled,
                SettingsTwoFactorVerificationUseCase.Result.GenericFailure -> showError(R.string.oops_something_went_wrong)
                SettingsTwoFactorVerificationUseCase.Result.NeedsHighRiskAuth -> navigateToHighRiskAuth.call()
                SettingsTwoFactorVerificationUseCase.Result.UnauthorizedUser -> navigateToUserUnauthorized.call()
            }
        }
    }

    /**
     * Replaces any current dialog with an OK-only dialog that shows the given string resource.
     */
    private fun showError(message: Int) {
        viewState.update {
            it.copy(dialog = ConfirmationDialogViewState(message = message.asStringProvider(), positiveButtonText = R.string.ok.asStringProvider()))
        }
    }

    /**
     * Clears the dialog so the next state render no longer shows it.
     */
    fun onDialogCancelled() {
        viewState.update { it.copy(dialog = null) }
    }

    override fun onCleared() {
        super.onCleared()
        // Passes clear on to the verification use case when the view model is destroyed.
        verifyAuthUseCase.clear()
    }

    /**
     * The args differ per screen, so they go to create; the use case and repository are held here
     * and shared by every view model this factory builds.
     */
    class Factory(
        private val verifyAuthUseCase: SettingsTwoFactorVerificationUseCase,
        private val enrollmentRepository: TwoFactorEnrollmentsRepository,
    ) {
        fun create(args: SettingsDestinations.TwoFactorExternalAppVerification.Args): ViewModelProvider.Factory =
            viewModelFactory { SettingsTwoFactorExternalAuthenticatorViewModel(args, verifyAuthUseCase, enrollmentRepository) }
    }
}
