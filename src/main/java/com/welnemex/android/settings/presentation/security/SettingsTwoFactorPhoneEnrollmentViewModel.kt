/*
 * Backs the settings screen where a user enrolls a phone number for two-factor verification. At
 * creation it watches the primary institution to keep that institution's phone number in the view
 * state, and it asks the view for a phone number hint. The user then edits the country code and
 * the number, or accepts the hint. onNextClicked sends the current values to the enroll use case
 * and turns each result into navigation, a one-shot event or an error dialog stored in the view
 * state. Dialog clicks read which dialog is open from that state, and every click or cancel then
 * clears it.
 */
package com.welnemex.android.settings.presentation.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.twofactor.presentation.VerificationType
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.parsePhoneNumber
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollPhoneAuthUseCase
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.utils.DispatcherProvider

class SettingsTwoFactorPhoneEnrollmentViewModel(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val enrollPhoneUseCase: TwoFactorEnrollPhoneAuthUseCase,
    dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Single source of truth for the screen; every handler changes it only through update with a
     * copy, so the view always renders one consistent snapshot.
     */
    val viewState = NonNullMutableLiveData(
        SettingsTwoFactorPhoneEnrollmentViewState(null, "1", "", "", false)
    )

    /**
     * Emits the institution phone number when the user confirms the help dialog
     */
    val callInstitution = SingleLiveEvent<String>()
    val navigation = NavigationLiveEvent()
    /**
     * Fired with no payload for the NeedsHighRisk result; the view decides where to go.
     */
    val navigateToHighRisk = SingleLiveEvent<Unit>()
    /**
     * Fired with no payload for the UnauthorizedUser result.
     */
    val navigateToUnauthorizedUser = SingleLiveEvent<Unit>()

    /**
     * Sent when the view model is created to request a phone number hint,
     * the result of which is passed back via onPhoneNumberSelected.
     */
    val requestPhoneNumberHint = SingleLiveEvent<Unit>()

    init {
        // Each emission overwrites only institutionPhoneNumber and leaves typed input alone; until
        // one arrives the value stays null, and the help dialog's call button then does nothing.
        observePrimaryInstitutionUseCase.observe().observeWithViewModel(
            this,
            dispatchers
        ) { institution ->
            viewState.update { it.copy(institutionPhoneNumber = institution.phoneNumber) }
        }
        // Called once per view model, so the hint is not requested again on configuration changes.
        requestPhoneNumberHint.call()
    }

    /**
     * Stores the text as typed, with no checks; a bad value is caught only when the use case
     * returns InvalidPhoneNumber.
     */
    fun onCountryCodeEntered(countryCode: String) {
        viewState.update { it.copy(countryCode = countryCode) }

    }

    fun onPhoneEntered(phoneNumber: String) {
        viewState.update { it.copy(phoneNumber = phoneNumber) }
    }

    /**
     * The loading flag is set before the request and cleared first in the callback for every
     * result, so no result branch leaves the screen loading.
     */
    fun onNextClicked() {
        viewState.update { it.copy(isLoading = true) }

        enrollPhoneUseCase.execute(
            TwoFactorEnrollPhoneAuthUseCase.Params(
                viewState.value.phoneNumber,
                viewState.value.countryCode
            )
        ) { result ->
            viewState.update { it.copy(isLoading = false) }
            // Each result leads to exactly one outcome: success navigates to the delivery step
            // with the enrollment id and country code, two results fire events, and the rest show
            // an error dialog.
            when (result) {
                is TwoFactorEnrollPhoneAuthUseCase.Result.Success -> navigation.navigate(
                    NavDslDirection(
                        SettingsDestinations.TwoFactorPhoneEnrollment.toTwoFactorPhoneEnrollmentDelivery,
                        SettingsDestinations.TwoFactorPhoneEnrollmentDelivery.Args(
                            result.enrollmentId.id,
                            result.phoneNumber!!,
                            VerificationType.PHONE,
                            viewState.value.countryCode
                        )
                    )
                )
                // Error dialogs have only an OK button, and onDialogClicked treats any click on
                // them as a plain dismiss.
                TwoFactorEnrollPhoneAuthUseCase.Result.GenericFailure -> {
                    showErrorDialog(
                        com.welnemex.android.settings
                            .R.string.oops_something_went_wrong_on_our_end_please_try_again_later.asStringProvider(),
                        com.welnemex.android.settings.R.string.ok
                    )
                }
                TwoFactorEnrollPhoneAuthUseCase.Result.DoSError -> {
                    showErrorDialog(
                        com.welnemex.android.settings
                            .R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later.asStringProvider(),
                        com.welnemex.android.settings.R.string.ok
                    )
                }
                TwoFactorEnrollPhoneAuthUseCase.Result.InvalidPhoneNumber -> {
                    showErrorDialog(
                        com.welnemex.android.settings
                            .R.string.please_provide_a_valid_phone_number.asStringProvider(),
                        com.welnemex.android.settings.R.string.ok
                    )
                }
                TwoFactorEnrollPhoneAuthUseCase.Result.UnableToEnroll -> {
                    showErrorDialog(
                        com.welnemex.android.settings
                            .R.string.we_were_unable_to_enroll_you_with_this_information_at_this_time.asStringProvider(),
                        com.welnemex.android.settings.R.string.ok
                    )
                }
                is TwoFactorEnrollPhoneAuthUseCase.Result.NeedsHighRisk -> navigateToHighRisk.call()
                is TwoFactorEnrollPhoneAuthUseCase.Result.UnauthorizedUser -> navigateToUnauthorizedUser.call()
                is TwoFactorEnrollPhoneAuthUseCase.Result.DuplicatePhoneNumber -> {
                    showErrorDialog(
                        com.welnemex.android.settings
                            .R.string.phone_number_already_in_use.asStringProvider(),
                        com.welnemex.android.settings.R.string.ok
                    )
                }
            }
        }
    }

    /**
     * Stores the ERROR tag with the dialog contents, replacing any dialog already in the state.
     */
    private fun showErrorDialog(message: StringProvider, positiveButtonText: Int) {
        viewState.update {
            it.copy(
                dialog = SettingsPhoneEnrollmentDialogType.ERROR to ConfirmationDialogViewState(
                    message = message,
                    positiveButtonText = positiveButtonText.asStringProvider()
                )
            )
        }
    }

    /**
     * The HELP tag is what lets onDialogClicked turn the positive button into a call to the
     * institution.
     */
    fun onHelpClicked() {
        viewState.update {
            it.copy(
                dialog = SettingsPhoneEnrollmentDialogType.HELP to ConfirmationDialogViewState(
                    message = com.welnemex.android.settings.R.string.need_help_contact_your_institution.asStringProvider(),
                    positiveButtonText = com.welnemex.android.settings.R.string.call.asStringProvider(),
                    negativeButtonText = com.welnemex.android.settings.R.string.cancel.asStringProvider()
                )
            )
        }
    }

    /**
     * Only HELP with POSITIVE does anything beyond dismissing, and it emits callInstitution only
     * when an institution number is known.
     */
    fun onDialogClicked(type: DialogButton) {
        val dialogType =
            viewState.value.dialog?.first

        when (dialogType) {
            SettingsPhoneEnrollmentDialogType.HELP -> {
                when (type) {
                    DialogButton.POSITIVE -> viewState.value.institutionPhoneNumber?.let {
                        callInstitution.value = it
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
        // Runs after the dialog type has been read; clearing first would make dialogType null and
        // skip the call.
        dismissDialog()
    }

    fun onDialogCancelled() {
        dismissDialog()
    }

    private fun dismissDialog() {
        viewState.update { it.copy(dialog = null) }
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with execute in onNextClicked so the use case is cleared together with this view
        // model.
        enrollPhoneUseCase.clear()
    }

    /**
     * Receives the result of the hint request; when parsePhoneNumber yields nothing the state
     * stays unchanged, otherwise both fields are replaced together, overwriting anything typed.
     */
    fun onPhoneNumberSelected(rawPhoneNumber: String) {
        parsePhoneNumber(rawPhoneNumber)?.let { (countryCode, number) ->
            viewState.update {
                it.copy(countryCode = countryCode, phoneNumber = number)
            }
        }
    }

    /**
     * Holds the injected dependencies; each create call returns a provider factory that builds a
     * new view model from the same use cases and dispatchers.
     */
    class Factory(
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val enrollPhoneUseCase: TwoFactorEnrollPhoneAuthUseCase,
        private val dispatchers: DispatcherProvider
    ) {
        fun create(): ViewModelProvider.Factory {
            return viewModelFactory {
                SettingsTwoFactorPhoneEnrollmentViewModel(
                    observePrimaryInstitutionUseCase,
                    enrollPhoneUseCase,
                    dispatchers
                )
            }
        }
    }
}
