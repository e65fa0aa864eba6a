/*
 * Drives the settings screen that enrolls an email address for two-factor codes. While the view
 * model lives, it follows the primary institution and copies its phone number into the state.
 * onNextClicked sends the trimmed address through the enroll use case and shows loading until the
 * callback returns. The result then leads to the verification screen with the new enrollment id,
 * to a high-risk or unauthorized event, or to an error dialog that stays in the state until
 * onDialogCancelled clears it.
 */
package com.welnemex.android.settings.presentation.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.twofactor.presentation.VerificationType
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.model.EmailEnrollmentResult
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.utils.DispatcherProvider

/**
 * Adds an email address as a two-factor method from settings; the code sent to it is verified on
 * the next screen.
 */
class SettingsTwoFactorEmailEnrollmentViewModel(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val enrollEmailUseCase: TwoFactorEnrollEmailAuthUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts with an empty address and loading false, so Next stays off until the trimmed text
     * matches the email pattern.
     */
    val viewState = NonNullMutableLiveData(SettingsTwoFactorEmailEnrollmentViewState())
    val navigation = NavigationLiveEvent()
    val navigateToHighRiskAuth = SingleLiveEvent<Unit>()
    val navigateToUserUnauthorized = SingleLiveEvent<Unit>()

    init {
        // Each institution emission overwrites institutionPhoneNumber in the state. This view
        // model and the dispatchers are passed to observeWithViewModel along with the handler.
        observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatchers) { institution ->
            viewState.update { it.copy(institutionPhoneNumber = institution.phoneNumber) }
        }
    }

    /**
     * Keeps the raw text, spaces included. Only isNextEnabled and onNextClicked trim it.
     */
    fun setEmail(email: String) {
        viewState.update { it.copy(email = email) }
    }

    fun onNextClicked() {
        // Returns early while loading, or when the address fails the pattern. Because loading is
        // set before execute, a second tap during a request does nothing.
        if (!viewState.value.isNextEnabled) return
        val email = viewState.value.email.trim()
        viewState.update { it.copy(loading = true) }
        // The callback clears loading before branching, so the form is usable again whatever
        // result arrives.
        enrollEmailUseCase.execute(email) { result ->
            viewState.update { it.copy(loading = false) }
            // On success only the email fields of the verification args are filled; the delivery
            // method, phone and country code are null.
            when (result) {
                is EmailEnrollmentResult.Success -> navigation.navigate(
                    NavDslDirection(
                        SettingsDestinations.TwoFactorEmailEnrollment.toVerificationScreen,
                        SettingsDestinations.TwoFactorVerificationScreen.Args(
                            enrollmentId = result.enrollmentId.id,
                            verificationType = VerificationType.EMAIL,
                            deliveryMethod = null,
                            email = email,
                            phone = null,
                            countryCode = null,
                        )
                    )
                )
                EmailEnrollmentResult.HighRiskError -> navigateToHighRiskAuth.call()
                EmailEnrollmentResult.UnauthorizedUser -> navigateToUserUnauthorized.call()
                // Each failure the user can act on maps to its own string resource. Anything else
                // falls to the generic message.
                EmailEnrollmentResult.InvalidEmail -> showError(R.string.please_provide_a_valid_email_address)
                EmailEnrollmentResult.DuplicateEmail -> showError(R.string.email_address_already_in_use)
                EmailEnrollmentResult.DoSError -> showError(R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later)
                EmailEnrollmentResult.GenericFailure -> showError(R.string.oops_something_went_wrong)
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
        // Passes clear on to the enroll use case when the view model is destroyed.
        enrollEmailUseCase.clear()
    }

    /**
     * Holds the three dependencies so that create can build a ViewModelProvider.Factory for this
     * screen.
     */
    class Factory(
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val enrollEmailUseCase: TwoFactorEnrollEmailAuthUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            SettingsTwoFactorEmailEnrollmentViewModel(observePrimaryInstitutionUseCase, enrollEmailUseCase, dispatchers)
        }
    }
}
