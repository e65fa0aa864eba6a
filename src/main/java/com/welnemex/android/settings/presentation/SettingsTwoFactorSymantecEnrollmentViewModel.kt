/*
 * Drives the settings screen that registers a Symantec VIP token by its credential id. The typed
 * id is trimmed into the view state, and on Next the args decide whether the token is added to an
 * existing Symantec enrollment or a new enrollment is made. Either use case's result becomes one
 * of three things: navigation to verification, a high-risk or unauthorized event, or an error
 * dialog. The loading flag in the view state keeps Next disabled while a request runs. The
 * institution's phone number is observed for the life of the model, and both use cases are cleared
 * when it ends.
 */
package com.welnemex.android.settings.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.model.SymantecAddTokenResult
import com.welnemex.android.multiauth.twofactor.model.SymantecEnrollmentResult
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecAddTokenUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecEnrollmentUseCase
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.utils.DispatcherProvider

/**
 * Enrolls a Symantec VIP token from settings by its credential id; a user already enrolled in
 * Symantec adds the token to the enrollment instead. A code from the token is verified next.
 */
class SettingsTwoFactorSymantecEnrollmentViewModel(
    private val args: SettingsDestinations.TwoFactorSymantecEnrollment.Args,
    institutionUseCase: ObservePrimaryInstitutionUseCase,
    private val enrollSymantecUseCase: TwoFactorSymantecEnrollmentUseCase,
    private val addSymantecTokenUseCase: TwoFactorSymantecAddTokenUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts with an empty credential id, so Next stays disabled until one is typed.
     */
    val viewState = NonNullMutableLiveData(SettingsTwoFactorSymantecEnrollmentViewState())
    val navigation = NavigationLiveEvent()
    /**
     * One-shot events the screen turns into navigation to the high-risk check or to the
     * unauthorized-user flow.
     */
    val navigateToHighRiskAuth = SingleLiveEvent<Unit>()
    val navigateToUserUnauthorized = SingleLiveEvent<Unit>()

    init {
        // Keeps institutionPhoneNumber in step with each primary institution value, observed
        // through observeWithViewModel with the given dispatchers.
        institutionUseCase.observe().observeWithViewModel(this, dispatchers) { institution ->
            viewState.update { it.copy(institutionPhoneNumber = institution.phoneNumber) }
        }
    }

    fun onCredentialIdChanged(credentialId: String) {
        // Trimming here means isNextEnabled and the request both see the id without surrounding
        // whitespace; an id of only spaces becomes empty and keeps Next disabled.
        viewState.update { it.copy(credentialId = credentialId.trim()) }
    }

    fun onNextClicked() {
        // Also ignores a click while a request is in flight, because loading is part of
        // isNextEnabled.
        if (!viewState.value.isNextEnabled) return
        // Captured once, so the same id goes to the request and later to verification even if the
        // field changes while the request runs.
        val credentialId = viewState.value.credentialId
        viewState.update { it.copy(loading = true) }
        // args.isEnrolledSymantec picks the path: true adds the token to the user's Symantec
        // enrollment, false enrolls anew.
        if (args.isEnrolledSymantec) {
            addSymantecTokenUseCase.execute(credentialId) { result ->
                viewState.update { it.copy(loading = false) }
                // Loading is cleared before any outcome is handled, so Next is enabled again after
                // every result.
                when (result) {
                    SymantecAddTokenResult.SUCCESS -> toVerification(credentialId)
                    SymantecAddTokenResult.NEEDS_HIGH_RISK -> navigateToHighRiskAuth.call()
                    SymantecAddTokenResult.UNAUTHORIZED_USER -> navigateToUserUnauthorized.call()
                    SymantecAddTokenResult.DOS_ERROR -> showError(R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later)
                    SymantecAddTokenResult.GENERIC_FAILURE -> showError(R.string.oops_something_went_wrong)
                    // These five refusals about the user or the credential share one message; the
                    // dialog does not tell them apart.
                    SymantecAddTokenResult.USER_NOT_ENROLLED,
                    SymantecAddTokenResult.CREDENTIAL_ALREADY_USED_FOR_THIS_USER,
                    SymantecAddTokenResult.TOO_MANY_CREDENTIALS,
                    SymantecAddTokenResult.CREDENTIAL_ID_ALREADY_USED,
                    SymantecAddTokenResult.CREDENTIAL_ID_INVALID ->
                        showError(R.string.we_were_unable_to_enroll_you_with_this_information_at_this_time)
                }
            }
        } else {
            enrollSymantecUseCase.execute(credentialId) { result ->
                viewState.update { it.copy(loading = false) }
                // Success is matched with is because it is a class; the other results are single
                // objects and mirror the add-token mapping above.
                when (result) {
                    is SymantecEnrollmentResult.Success -> toVerification(credentialId)
                    SymantecEnrollmentResult.HighRiskError -> navigateToHighRiskAuth.call()
                    SymantecEnrollmentResult.UnauthorizedUser -> navigateToUserUnauthorized.call()
                    SymantecEnrollmentResult.DoSError -> showError(R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later)
                    SymantecEnrollmentResult.GenericFailure -> showError(R.string.oops_something_went_wrong)
                    // UserAlreadyEnrolled is shown with the credential refusals rather than being
                    // retried on the add-token path.
                    SymantecEnrollmentResult.UserAlreadyEnrolled,
                    SymantecEnrollmentResult.CredentialIdInvalid,
                    SymantecEnrollmentResult.TooManyCredentials,
                    SymantecEnrollmentResult.CredentialAlreadyUsedForAnotherUser ->
                        showError(R.string.we_were_unable_to_enroll_you_with_this_information_at_this_time)
                }
            }
        }
    }

    /**
     * Hands the same credential id to the verification screen's args, where a code from that token
     * is checked next.
     */
    private fun toVerification(credentialId: String) {
        navigation.navigate(
            NavDslDirection(
                SettingsDestinations.TwoFactorSymantecEnrollment.toSymantecVerification,
                SettingsDestinations.TwoFactorSymantecVerification.Args(credentialId)
            )
        )
    }

    /**
     * Shows an OK-only dialog with the given string resource; it stays in the view state until
     * onDialogCancelled clears it.
     */
    private fun showError(message: Int) {
        viewState.update {
            it.copy(dialog = ConfirmationDialogViewState(message = message.asStringProvider(), positiveButtonText = R.string.ok.asStringProvider()))
        }
    }

    fun onDialogCancelled() {
        viewState.update { it.copy(dialog = null) }
    }

    /**
     * Clears both use cases, since either one may have been used, depending on args.
     */
    override fun onCleared() {
        super.onCleared()
        enrollSymantecUseCase.clear()
        addSymantecTokenUseCase.clear()
    }

    /**
     * Holds the shared dependencies; create adds the per-screen args and returns a
     * ViewModelProvider.Factory that builds the model.
     */
    class Factory(
        private val institutionUseCase: ObservePrimaryInstitutionUseCase,
        private val enrollSymantecUseCase: TwoFactorSymantecEnrollmentUseCase,
        private val addSymantecTokenUseCase: TwoFactorSymantecAddTokenUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        fun create(args: SettingsDestinations.TwoFactorSymantecEnrollment.Args): ViewModelProvider.Factory = viewModelFactory {
            SettingsTwoFactorSymantecEnrollmentViewModel(args, institutionUseCase, enrollSymantecUseCase, addSymantecTokenUseCase, dispatchers)
        }
    }
}
