/*
 * Keeps the Authy enrollment form in viewState and turns user input into state updates, navigation
 * and a call request. Each field setter copies one value into the state, and the init block tracks
 * the primary institution's phone number. The help dialog sits in viewState as a type paired with
 * its content until onDialogClicked acts on the type and clears it.
 */
package com.welnemex.android.settings.presentation

import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.settings.R
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.utils.DispatcherProvider

class SettingsTwoFactorAuthyEnrollmentViewModel(
  observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
  dispatchers: DispatcherProvider
) : ViewModel() {

  val viewState = NonNullMutableLiveData(
    SettingsTwoFactorAuthyEnrollmentViewState(null, "", "1", "", "")
  )
  /**
   * Hands the institution phone number to the view only after the help dialog's positive button is
   * pressed.
   */
  val callInstitution = SingleLiveEvent<String>()
  val navigation = NavigationLiveEvent()

  init {
    // Each emitted institution overwrites institutionPhoneNumber, so a later click uses the latest
    // number.
    observePrimaryInstitutionUseCase.observe().observeWithViewModel(
      this,
      dispatchers
    ) { institution ->
      viewState.update { it.copy(institutionPhoneNumber = institution.phoneNumber) }
    }
  }

  fun onEmailUpdated(email: String) {
    viewState.update { it.copy(email = email) }
  }

  fun onCountryCodeUpdated(countryCode: String) {
    viewState.update { it.copy(countryCode = countryCode) }
  }

  fun onPhoneNumberUpdated(phoneNumber: String) {
    viewState.update { it.copy(phoneNumber = phoneNumber) }
  }

  fun onNextClicked() {
    // Reads viewState at click time, and sends displayPhoneNumber rather than the raw phoneNumber
    // field.
    navigation.navigate(
      NavDslDirection(
        SettingsDestinations.TwoFactorAuthyEnrollment.toAuthyDeliveryMethodSelection,
        SettingsDestinations.TwoFactorAuthyDeliveryMethods.Args(
          email = viewState.value.email,
          phoneNumber = viewState.value.displayPhoneNumber,
          countryCode = viewState.value.countryCode
        )
      )
    )
  }

  fun onHelpClicked() {
    viewState.update {
      // onDialogClicked matches on the type half of this pair; the dialog state only supplies the
      // text and buttons.
      it.copy(dialog = SettingsAuthyEnrollmentDialogType.HELP to ConfirmationDialogViewState(message = R.string.need_help_contact_your_institution.asStringProvider(), positiveButtonText = R.string.call.asStringProvider(), negativeButtonText = R.string.cancel.asStringProvider()))
    }
  }

  fun onDialogClicked(type: DialogButton) {
    // Only HELP with POSITIVE and a non-null institution number emits a call. HELP with NEGATIVE,
    // or POSITIVE while the number is still null, only closes the dialog.
    viewState.value.dialog?.first?.also { dialogType ->
      when (dialogType) {
        SettingsAuthyEnrollmentDialogType.HELP -> {
          when (type) {
            DialogButton.POSITIVE -> viewState.value.institutionPhoneNumber?.also { phoneNumber ->
              callInstitution.value = phoneNumber
            }
            else -> { /* no-op */ }
          }
        }
        else -> { /* no-op */ }
      }
    }
    // Runs for every button, even when no dialog is open, so a click always leaves dialog null.
    dismissDialog()
  }

  fun onDialogCancelled() {
    dismissDialog()
  }

  private fun dismissDialog() {
    viewState.update { it.copy(dialog = null) }
  }

  class Factory(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val dispatchers: DispatcherProvider
  ) {
    /**
     * The returned factory builds the view model from the dependencies held here.
     */
    fun create(): ViewModelProvider.Factory = viewModelFactory {
      SettingsTwoFactorAuthyEnrollmentViewModel(observePrimaryInstitutionUseCase, dispatchers)
    }
  }
}
