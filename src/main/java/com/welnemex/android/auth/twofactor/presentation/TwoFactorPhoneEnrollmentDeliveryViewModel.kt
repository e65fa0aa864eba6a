/*
 * Drives a screen where the user picks voice or SMS delivery for a two-factor enrollment code,
 * sends the code and reacts to the outcome. One immutable view state in a LiveData holds the
 * chosen method, the institution contact details fed in from an observed primary-institution
 * stream, any error message, a loading flag and at most one dialog. Click handlers update that
 * state or emit one-shot navigation and call events. The send result picks a next step: navigate
 * to verification, set an error text, show a typed dialog, or emit an event. onDialogClicked later
 * reads the dialog's type to decide what a button press does.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.TwoFactorDestinations
import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase.Result
import com.welnemex.android.utils.DispatcherProvider

/**
 * Constructor arguments other than the use cases are copied into the initial state, so later reads
 * can come from viewState.value.
 */
class TwoFactorPhoneEnrollmentDeliveryViewModel(
    private val sendTwoFactorAuthMethodUseCase: SendTwoFactorAuthMethodUseCase,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    dispatchers: DispatcherProvider,
    private val enrollmentId: String,
    private val phoneNumber: String,
    private val verificationType: VerificationType,
    entryPoint: TwoFactorEntryPoint,
) : ViewModel() {

    /**
     * Declared without an initializer because it is assigned in init, before the institution
     * observer that updates it is registered.
     */
    val viewState: NonNullMutableLiveData<TwoFactorPhoneEnrollmentDeliveryViewState>
    /**
     * Carries the institution phone number to dial; it is only emitted from the positive button of
     * the help dialog.
     */
    val callInstitution = SingleLiveEvent<String>()
    val navigation = NavigationLiveEvent()

    // Emitted once the user acknowledges that the session is no longer valid.
    val navigateOnUnauthorizedUserError = SingleLiveEvent<Unit>()

    // Emitted when the phone number is reported as invalid.
    val navigateOnInvalidPhoneNumberError = SingleLiveEvent<Unit>()

    init {
        // Institution fields start as empty strings and are filled once the institution stream
        // emits; no delivery method is chosen yet.
        val initialViewState = TwoFactorPhoneEnrollmentDeliveryViewState(
            dialog = null,
            institutionPhoneNumber = "",
            institutionName = "",
            privacyPolicyUrl = "",
            deliveryMethod = null,
            enrollmentId = enrollmentId,
            phoneNumber = phoneNumber,
            errorMessage = null,
            verificationType = verificationType,
            entryPoint = entryPoint,
            isLoading = false
        )
        viewState = NonNullMutableLiveData(initialViewState)

        // Each institution emission overwrites the three institution fields and leaves the rest of
        // the state unchanged; an absent privacy policy URL is stored as null.
        observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatchers) { institution ->
            viewState.update {
                it.copy(
                    institutionPhoneNumber = institution.phoneNumber,
                    institutionName = institution.name,
                    privacyPolicyUrl = institution.privacyPolicyUrl.orNull()
                )
            }
        }
    }

    /**
     * Choosing a method only records it in state; nothing is sent until onSendCodeClicked.
     */
    fun onPhoneCallClicked() {
        viewState.update { it.copy(deliveryMethod = DeliveryMethod.VOICE) }
    }

    fun onTextClicked() {
        viewState.update { it.copy(deliveryMethod = DeliveryMethod.SMS) }
    }

    /**
     * The elvis fallback applies only when institutionName is null; before the institution arrives
     * it is an empty string and is passed as is.
     */
    fun onSmsTermsClicked() {
        val institutionName = viewState.value.institutionName
            ?: StringProvider.stringProviderForResource(R.string.your_financial_institution).toString()
        navigation.navigate(
            TwoFactorDestinations.TwoFactorPhoneEnrollmentDelivery.toSmsTerms,
            TwoFactorDestinations.TwoFactorSmsTerms.Args(institutionName)
        )
    }

    fun onPrivacyPolicyClicked() {
        // A missing privacy policy URL becomes an empty string, so navigation to the custom tab
        // still happens.
        val privacyPolicyUrl = viewState.value.privacyPolicyUrl ?: ""
        navigation.navigate(
            TwoFactorDestinations.TwoFactorPhoneEnrollmentDelivery.toCustomTab,
            CommonDestinations.CustomTab.Args(privacyPolicyUrl)
        )
    }

    /**
     * Clears the error text so the screen stops showing it; also reused at the start of every
     * send.
     */
    fun onErrorAcknowledged() {
        viewState.update { it.copy(errorMessage = null) }
    }

    /**
     * Params are read from the current state, so the delivery method is whatever the user last
     * tapped, or null if neither option was chosen.
     */
    fun onSendCodeClicked() {
        onErrorAcknowledged()
        // Loading is set before the request and reset first thing in the callback, so every
        // result, including failures, ends the loading state.
        viewState.update { it.copy(isLoading = true) }
        sendTwoFactorAuthMethodUseCase.execute(
            params = SendTwoFactorAuthMethodUseCase.Params(
                verificationType = viewState.value.verificationType.toSendAuthMethod(),
                enrollmentId = viewState.value.enrollmentId,
                deliveryMethod = viewState.value.deliveryMethod
            )
        ) { result ->
            viewState.update { it.copy(isLoading = false) }
            when (result) {
                // The verification screen gets the constructor's enrollment id and phone number,
                // the chosen method, and always the ENROLLMENT entry point rather than the entry
                // point held in state.
                Result.Success -> {
                    navigation.navigate(
                        NavDslDirection(
                            TwoFactorDestinations.TwoFactorPhoneEnrollmentDelivery.toTwoFactorPhoneVerification,
                            TwoFactorDestinations.TwoFactorVerificationScreen.Args(
                                enrollmentId,
                                verificationType,
                                viewState.value.deliveryMethod,
                                null,
                                phoneNumber,
                                TwoFactorEntryPoint.ENROLLMENT
                            )
                        )
                    )
                }
                // Generic and DoS failures show an inline error message instead of a dialog;
                // onErrorAcknowledged clears it.
                Result.GenericFailure -> {
                    viewState.update { it.copy(errorMessage = R.string.oops_something_went_wrong) }
                }
                Result.DosError -> {
                    viewState.update { it.copy(errorMessage = R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later) }
                }
                is Result.MethodRejected -> {
                    // The rejected number from the result is formatted into the message text, e.g.
                    // a result carrying a number yields the rejected-subtext string with that
                    // number inserted.
                    viewState.update { viewstate ->
                        viewstate.copy(
                            dialog = PhoneEnrollmentDeliveryDialogType.DISMISS to ConfirmationDialogViewState(
                                title = R.string.phone_number_resume_messages.asStringProvider(),
                                positiveButtonText = R.string.ok.asStringProvider(),
                                message = StringProvider.stringProviderForResource(
                                    R.string.phone_number_rejected_subtext,
                                    result.withPhone
                                )
                            )
                        )
                    }
                }
                is Result.InvalidPhoneNumber -> {
                    // Unlike the other failures, this only emits an event and leaves the state
                    // untouched apart from the loading flag.
                    navigateOnInvalidPhoneNumberError.call()
                }
                is Result.UnknownDeliveryMethod,
                Result.EnrollmentNotFound -> {
                    // Both an unknown delivery method and a missing enrollment end in the same
                    // OK-only DISMISS dialog, which onDialogClicked simply closes.
                    viewState.update { viewstate ->
                        viewstate.copy(
                            dialog = PhoneEnrollmentDeliveryDialogType.DISMISS to ConfirmationDialogViewState(
                                message = R.string.oops_something_went_wrong.asStringProvider(),
                                positiveButtonText = R.string.ok.asStringProvider()
                            )
                        )
                    }
                }
                is Result.AuthyUserNotEnrolled -> {
                    // RETRY is the only send failure whose dialog offers a second attempt; its
                    // positive button calls onSendCodeClicked again with the same state.
                    viewState.update { viewstate ->
                        viewstate.copy(
                            dialog = PhoneEnrollmentDeliveryDialogType.RETRY to ConfirmationDialogViewState(
                                message = R.string.oops_error_sending_authy_code.asStringProvider(),
                                positiveButtonText = R.string.retry.asStringProvider(),
                                negativeButtonText = R.string.cancel.asStringProvider()
                            )
                        )
                    }
                }
                // The dialog type tells onDialogClicked to emit navigateOnUnauthorizedUserError
                // when the user presses a button.
                Result.UnauthorizedUser -> {
                    viewState.update {
                        it.copy(
                            dialog = PhoneEnrollmentDeliveryDialogType.HANDLE_UNAUTHORIZED_USER to ConfirmationDialogViewState(
                                message = R.string.your_session_is_no_longer_valid.asStringProvider(),
                                positiveButtonText = R.string.ok.asStringProvider()
                            )
                        )
                    }
                }
            }
        }
    }

    fun onUpClicked() {
        navigation.navigateBack()
    }

    /**
     * The help dialog's positive button is handled in onDialogClicked, which emits callInstitution
     * with the stored institution number.
     */
    fun onHelpClicked() {
        viewState.update {
            it.copy(
                dialog = PhoneEnrollmentDeliveryDialogType.HELP to ConfirmationDialogViewState(
                    title = R.string.need_help.asStringProvider(),
                    message = R.string.give_us_a_call_and_let_us_know_what_we_can_do_to_help.asStringProvider(),
                    positiveButtonText = R.string.call_now.asStringProvider(),
                    negativeButtonText = R.string.cancel.asStringProvider()
                )
            )
        }
    }

    /**
     * The action depends on the type paired with the current dialog, not on its text; a null
     * dialog or DISMISS falls through to no action.
     */
    fun onDialogClicked(type: DialogButton) {
        when (viewState.value.dialog?.first) {
            PhoneEnrollmentDeliveryDialogType.HELP -> {
                // Only the positive button places the call; a negative press just closes the
                // dialog.
                if (type == DialogButton.POSITIVE) {
                    callInstitution.setValue(viewState.value.institutionPhoneNumber)
                }
            }
            PhoneEnrollmentDeliveryDialogType.RETRY -> {
                if (type == DialogButton.POSITIVE) {
                    onSendCodeClicked()
                }
            }
            // Any button on this dialog emits the event, whether positive or negative.
            PhoneEnrollmentDeliveryDialogType.HANDLE_UNAUTHORIZED_USER -> {
                navigateOnUnauthorizedUserError.call()
            }
            else -> {
                // no-op
            }
        }
        // The dialog is cleared after every branch, so after RETRY the clear runs only once
        // onSendCodeClicked has returned.
        dismissDialog()
    }

    /**
     * Cancelling closes the dialog without any of the button actions, so a cancelled
     * unauthorized-user dialog emits no navigation event.
     */
    fun onDialogCancelled() {
        dismissDialog()
    }

    private fun dismissDialog() {
        viewState.update { it.copy(dialog = null) }
    }

    /**
     * Releases the send use case when the ViewModel goes away, so work tied to it is cleared along
     * with the screen.
     */
    override fun onCleared() {
        super.onCleared()
        sendTwoFactorAuthMethodUseCase.clear()
    }

    /**
     * Holds the shared dependencies and produces a ViewModelProvider.Factory per screen instance,
     * adding the per-enrollment values.
     */
    class Factory(
        private val sendTwoFactorAuthMethodUseCase: SendTwoFactorAuthMethodUseCase,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        /**
         * Unpacks the navigation arguments and delegates to the explicit overload.
         */
        fun create(args: TwoFactorDestinations.TwoFactorPhoneEnrollmentDelivery.Args): ViewModelProvider.Factory =
            create(args.enrollmentId, args.phoneNumber, args.verificationType, args.entryPoint)

        fun create(
            enrollmentId: String,
            phoneNumber: String,
            verificationType: VerificationType,
            entryPoint: TwoFactorEntryPoint,
        ): ViewModelProvider.Factory {
            // The lambda builds a new ViewModel each time the provider asks for one, passing the
            // captured enrollment values unchanged.
            return viewModelFactory {
                TwoFactorPhoneEnrollmentDeliveryViewModel(
                    sendTwoFactorAuthMethodUseCase = sendTwoFactorAuthMethodUseCase,
                    observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
                    dispatchers = dispatchers,
                    enrollmentId = enrollmentId,
                    phoneNumber = phoneNumber,
                    verificationType = verificationType,
                    entryPoint = entryPoint
                )
            }
        }
    }
}
