/*
 * Backs the email enrollment screen at sign-in. The typed email sits in viewState, and
 * onNextClicked sends its trimmed form to the enrollment use case. The callback maps each
 * EmailEnrollmentResult to navigation, an error banner or a dialog. The institution's phone number
 * is observed into the same state so the help dialog's Call button has a number. Dialog buttons
 * become one-shot events that the screen acts on.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.TwoFactorDestinations
import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.model.EmailEnrollmentResult
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase
import com.welnemex.android.utils.DispatcherProvider

/**
 * Enrolls an email address as the two-factor method at sign-in; once enrolled, the code sent to
 * it is verified on the next screen.
 */
class TwoFactorEmailEnrollmentViewModel(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val enrollEmailAuthUseCase: TwoFactorEnrollEmailAuthUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(TwoFactorEmailEnrollmentViewState())
    val navigation = NavigationLiveEvent()
    /**
     * Carries the number to call; it is set only when Help is confirmed and a number is known.
     */
    val callInstitution = SingleLiveEvent<String>()
    /**
     * These fire once, when the high-risk or unauthorized dialog is answered.
     */
    val navigateToHighRiskAuth = SingleLiveEvent<Unit>()
    val navigateToUnauthorizedUser = SingleLiveEvent<Unit>()

    init {
        observeWithViewModel(observePrimaryInstitutionUseCase.observe(), this, dispatchers) { institution ->
            viewState.update { it.copy(institutionPhoneNumber = institution.phoneNumber) }
        }
    }

    fun onUpClicked() {
        navigation.navigateBack()
    }

    fun setEmail(email: String) {
        viewState.update { it.copy(email = email) }
    }

    fun onHelpClicked() {
        viewState.update {
            it.copy(
                dialog = EmailEnrollmentDialogType.HELP to ConfirmationDialogViewState(
                    title = R.string.need_help.asStringProvider(),
                    message = R.string.need_help_contact_your_institution.asStringProvider(),
                    positiveButtonText = R.string.call.asStringProvider(),
                    negativeButtonText = R.string.cancel.asStringProvider(),
                )
            )
        }
    }

    /**
     * The check includes loading, so a second tap while a request runs is dropped. The trimmed
     * email is captured before the request, so verification receives exactly the address that was
     * sent, even if the field changes in the meantime.
     */
    fun onNextClicked() {
        if (!viewState.value.isNextEnabled) return
        val email = viewState.value.email.trim()
        // Clearing the banner hides the previous failure while the new request runs.
        viewState.update { it.copy(loading = true, showErrorBanner = null) }
        enrollEmailAuthUseCase.execute(email) { result ->
            viewState.update { it.copy(loading = false) }
            // Success carries the new enrollment id and the email into verification, with no
            // delivery method or phone. The four form errors become banners, and the two session
            // errors become dialogs.
            when (result) {
                is EmailEnrollmentResult.Success -> navigation.navigate(
                    NavDslDirection(
                        TwoFactorDestinations.TwoFactorEmailEnrollment.toTwoFactorEmailVerification,
                        TwoFactorDestinations.TwoFactorVerificationScreen.Args(
                            enrollmentId = result.enrollmentId.id,
                            verificationType = VerificationType.EMAIL,
                            deliveryMethod = null,
                            email = email,
                            phone = null,
                            entryPoint = TwoFactorEntryPoint.ENROLLMENT,
                        )
                    )
                )
                EmailEnrollmentResult.InvalidEmail -> showError(R.string.please_provide_a_valid_email_address)
                EmailEnrollmentResult.DuplicateEmail -> showError(R.string.email_address_already_in_use)
                EmailEnrollmentResult.DoSError -> showError(R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later)
                EmailEnrollmentResult.GenericFailure -> showError(R.string.oops_something_went_wrong)
                EmailEnrollmentResult.HighRiskError -> showDialog(
                    EmailEnrollmentDialogType.NEEDS_HIGH_RISK_AUTH,
                    R.string.your_session_has_timed_out_please_try_again_later,
                )
                EmailEnrollmentResult.UnauthorizedUser -> showDialog(
                    EmailEnrollmentDialogType.UNAUTHORIZED_USER,
                    R.string.your_session_is_no_longer_valid,
                )
            }
        }
    }

    /**
     * A banner stays until onErrorAcknowledged or the next request clears it.
     */
    private fun showError(message: Int) {
        viewState.update { it.copy(showErrorBanner = message) }
    }

    /**
     * Each result dialog has only an OK button; Help is the only dialog that also has a negative
     * button.
     */
    private fun showDialog(type: EmailEnrollmentDialogType, message: Int) {
        viewState.update {
            it.copy(dialog = type to ConfirmationDialogViewState(message = message.asStringProvider(), positiveButtonText = R.string.ok.asStringProvider()))
        }
    }

    fun onErrorAcknowledged() {
        viewState.update { it.copy(showErrorBanner = null) }
    }

    /**
     * Help calls the institution on the positive button; the high-risk and unauthorized dialogs
     * hand the user back to the sign-in activity whichever button is pressed.
     */
    fun onDialogClicked(type: DialogButton) {
        when (viewState.value.dialog?.first) {
            // A Help dialog answered with the negative button, or with no institution number
            // known, only closes.
            EmailEnrollmentDialogType.HELP -> if (type == DialogButton.POSITIVE) {
                viewState.value.institutionPhoneNumber?.let { callInstitution.value = it }
            }
            EmailEnrollmentDialogType.NEEDS_HIGH_RISK_AUTH -> navigateToHighRiskAuth.call()
            EmailEnrollmentDialogType.UNAUTHORIZED_USER -> navigateToUnauthorizedUser.call()
            null -> Unit
        }
        // The dialog is cleared after the event, so its type could still be read above.
        onDialogCancelled()
    }

    fun onDialogCancelled() {
        viewState.update { it.copy(dialog = null) }
    }

    /**
     * Releases the enrollment use case together with the view model.
     */
    override fun onCleared() {
        super.onCleared()
        enrollEmailAuthUseCase.clear()
    }

    /**
     * Ignores modelClass and extras and builds this view model from the injected dependencies.
     */
    class Factory(
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val enrollEmailAuthUseCase: TwoFactorEnrollEmailAuthUseCase,
        private val dispatchers: DispatcherProvider,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            TwoFactorEmailEnrollmentViewModel(observePrimaryInstitutionUseCase, enrollEmailAuthUseCase, dispatchers) as T
    }
}
