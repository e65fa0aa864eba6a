/*
 * Backs the Authy contact form. Each field edit is copied into viewState, and the institution's
 * phone number is observed into the same state for the help dialog. onNextClicked passes the
 * trimmed email and the digit-only phone and country code on as args, and no request is made from
 * this view model.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.TwoFactorDestinations
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider

/**
 * Collects the email address and phone number for Authy; the enrollment itself is made once the
 * user picks how Authy sends codes, on the next screen.
 */
class TwoFactorAuthyEnrollmentViewModel(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(TwoFactorAuthyEnrollmentViewState())
    val navigation = NavigationLiveEvent()

    /**
     * The institution number may arrive after the screen is up; until then it is null, and help
     * shows the generic contact text.
     */
    init {
        observeWithViewModel(observePrimaryInstitutionUseCase.observe(), this, dispatchers) { institution ->
            viewState.update { it.copy(institutionPhoneNumber = institution.phoneNumber) }
        }
    }

    fun onUpClicked() {
        navigation.navigateBack()
    }

    fun onEmailUpdated(email: String) {
        viewState.update { it.copy(email = email) }
    }

    /**
     * Non-digits are dropped as the user types, so "+44" is stored as "44".
     */
    fun onCountryCodeUpdated(countryCode: String) {
        viewState.update { it.copy(countryCode = countryCode.filter { c -> c.isDigit() }) }
    }

    /**
     * For example, "(555) 010" is stored as "555010".
     */
    fun onPhoneNumberUpdated(phoneNumber: String) {
        viewState.update { it.copy(phoneNumber = phoneNumber.filter { c -> c.isDigit() }) }
    }

    /**
     * The state's own check guards this, so a tap is ignored while the email is invalid or the
     * number or country code is blank.
     */
    fun onNextClicked() {
        val state = viewState.value
        if (!state.isNextEnabled) return
        navigation.navigate(
            NavDslDirection(
                TwoFactorDestinations.TwoFactorAuthyEnrollment.toAuthyDeliveryMethods,
                TwoFactorDestinations.TwoFactorAuthyDeliveryMethods.Args(
                    email = state.email.trim(),
                    phone = state.phoneNumber,
                    countryCode = state.countryCode,
                )
            )
        )
    }

    fun onNeedHelpClicked() {
        val phone = viewState.value.institutionPhoneNumber
        // The message depends on the institution number: a null or blank number gives the generic
        // contact text, and otherwise the number is filled into please_contact.
        viewState.update {
            it.copy(
                dialog = AuthyEnrollmentDialogType.HELP to ConfirmationDialogViewState(
                    title = R.string.need_help.asStringProvider(),
                    message = if (phone.isNullOrBlank()) {
                        R.string.need_help_contact_your_institution.asStringProvider()
                    } else {
                        R.string.please_contact.asStringProvider(phone)
                    },
                    positiveButtonText = R.string.ok.asStringProvider(),
                )
            )
        }
    }

    /**
     * Help is the only dialog this view model opens, so any button just closes it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onDialogClicked(type: DialogButton) {
        onDialogCancelled()
    }

    fun onDialogCancelled() {
        viewState.update { it.copy(dialog = null) }
    }

    class Factory(
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val dispatchers: DispatcherProvider,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            TwoFactorAuthyEnrollmentViewModel(observePrimaryInstitutionUseCase, dispatchers) as T
    }
}
