/*
 * Drives the settings screen where a user picks voice or text delivery for a phone two-factor
 * enrollment code and asks for it to be sent. Screen state is one view state LiveData. The primary
 * institution stream fills in the institution fields, the phone and text handlers set the delivery
 * method, and the send result either opens the verification screen or sets a dialog. Each dialog
 * is stored as a pair with its type, and onDialogClicked reads that type to decide what the
 * buttons do. One-shot events hand phone calls, a jump back to method selection and authentication
 * errors to the screen.
 */
package com.welnemex.android.settings.presentation.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.presentation.VerificationType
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
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.utils.DispatcherProvider

/**
 * The enrollment id, phone number, country code and verification type come from the caller and
 * stay fixed for the life of the view model. The use case is kept as a field so it can be cleared
 * in onCleared.
 */
class SettingsTwoFactorPhoneEnrollmentDeliveryViewModel(
  private val sendTwoFactorAuthMethodUseCase: SendTwoFactorAuthMethodUseCase,
  observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
  dispatchers: DispatcherProvider,
  private val enrollmentId: String,
  private val phoneNumber: String,
  private val countryCode: String,
  private val verificationType: VerificationType,
) : ViewModel() {
  /**
   * Holds the injected dependencies so that create only needs the per-screen arguments to build a
   * ViewModelProvider.Factory.
   */
  class Factory(
    private val sendTwoFactorAuthMethodUseCase: SendTwoFactorAuthMethodUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val dispatchers: DispatcherProvider,
  ) {
    fun create(
      enrollmentId: String,
      phoneNumber: String,
      countryCode: String,
      verificationType: VerificationType,
    ): ViewModelProvider.Factory = viewModelFactory {
      SettingsTwoFactorPhoneEnrollmentDeliveryViewModel(
        sendTwoFactorAuthMethodUseCase = sendTwoFactorAuthMethodUseCase,
        observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
        dispatchers = dispatchers,
        enrollmentId = enrollmentId,
        phoneNumber = phoneNumber,
        countryCode = countryCode,
        verificationType = verificationType,
      )
    }
  }

  /**
   * The institution fields start empty and the delivery method starts null until the institution
   * stream emits or the user picks a method.
   */
  val viewState =
    NonNullMutableLiveData(
      SettingsTwoFactorPhoneEnrollmentDeliveryViewState(
        dialog = null,
        institutionPhoneNumber = "",
        institutionName = "",
        privacyPolicyUrl = "",
        deliveryMethod = null,
        enrollmentId = enrollmentId,
        phoneNumber = phoneNumber,
        verificationType = verificationType,
        isSendingCode = false,
      )
    )
  /**
   * Carries the institution phone number to dial when the help dialog's positive button is
   * pressed.
   */
  val callInstitution = SingleLiveEvent<String>()
  val navigation = NavigationLiveEvent()
  /**
   * Fired when a start-over dialog is confirmed, to return to two-factor method selection.
   */
  val navigateToTwoFactorMethods = SingleLiveEvent<Unit>()
  /**
   * Fired only for an UnauthorizedUser send result; no dialog is shown in that case.
   */
  val handleAuthenticationError = SingleLiveEvent<Unit>()

  init {
    // Each emitted institution overwrites only the phone, name and privacy policy fields, so a
    // chosen delivery method and an open dialog survive later emissions.
    observePrimaryInstitutionUseCase
      .observe()
      .observeWithViewModel(this, dispatchers) { institution ->
        viewState.update {
          it.copy(
            institutionPhoneNumber = institution.phoneNumber,
            institutionName = institution.name,
            privacyPolicyUrl = institution.privacyPolicyUrl.orNull(),
          )
        }
      }
  }

  fun onPhoneClicked() {
    viewState.update { it.copy(deliveryMethod = DeliveryMethod.VOICE) }
  }

  fun onTextClicked() {
    viewState.update { it.copy(deliveryMethod = DeliveryMethod.SMS) }
  }

  fun onSmsTermsClicked() {
    // The fallback resource string is used only when the name is null; the initial empty name is
    // passed through as it is.
    navigation.navigate(
      SettingsDestinations.TwoFactorPhoneEnrollmentDelivery.toSmsTerms,
      SettingsDestinations.TwoFactorSmsTerms.Args(
        viewState.value.institutionName
        ?: StringProvider.stringProviderForResource(R.string.your_financial_institution)
          .toString()
      ),

    )
  }

  fun onPrivacyPolicyClicked() {
    navigation.navigate(
      SettingsDestinations.TwoFactorPhoneEnrollmentDelivery.toCustomTab,
      CommonDestinations.CustomTab.Args(viewState.value.privacyPolicyUrl ?: ""),
    )
  }

  /**
   * The send parameters are read from the view state, so the delivery method is whatever was last
   * picked, or null if the user picked neither.
   */
  fun onSendCodeClicked() {
    viewState.update { it.copy(isSendingCode = true) }
    sendTwoFactorAuthMethodUseCase.execute(
      SendTwoFactorAuthMethodUseCase.Params(
        viewState.value.verificationType.toSendAuthMethod(),
        viewState.value.enrollmentId,
        viewState.value.deliveryMethod,
      )
    ) { result ->
      viewState.update { it.copy(isSendingCode = false) }
      when (result) {
        SendTwoFactorAuthMethodUseCase.Result.Success -> {
          // Enrollment id, verification type, phone and country code come from the constructor,
          // while the delivery method is read again from the view state when the result arrives.
          // Email is null because this flow enrolls a phone.
          navigation.navigate(
            NavDslDirection(
              SettingsDestinations.TwoFactorPhoneEnrollmentDelivery.toVerificationScreen,
              SettingsDestinations.TwoFactorVerificationScreen.Args(
                enrollmentId = enrollmentId,
                verificationType = verificationType,
                deliveryMethod = viewState.value.deliveryMethod,
                email = null,
                phone = phoneNumber,
                countryCode = countryCode,
              ),
            )
          )
        }
        // DISMISS dialogs have no branch in onDialogClicked, so any button only closes them.
        SendTwoFactorAuthMethodUseCase.Result.GenericFailure -> {
          viewState.update {
            it.copy(
              dialog =
                SettingsPhoneEnrollmentDeliveryDialogType.DISMISS to
                  ConfirmationDialogViewState(
                    message =
                      R.string.oops_something_went_wrong.asStringProvider(),
                    positiveButtonText = R.string.ok.asStringProvider(),
                  )
            )
          }
        }
        SendTwoFactorAuthMethodUseCase.Result.DosError -> {
          viewState.update {
            it.copy(
              dialog =
                SettingsPhoneEnrollmentDeliveryDialogType.DISMISS to
                  ConfirmationDialogViewState(
                    message =
                      R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later
                        .asStringProvider(),
                    positiveButtonText = R.string.ok.asStringProvider(),
                  )
            )
          }
        }
        is SendTwoFactorAuthMethodUseCase.Result.MethodRejected -> {
          // The rejection message is formatted with the phone value carried in the result, not
          // with the number this screen was given.
          viewState.update {
            it.copy(
              dialog =
                SettingsPhoneEnrollmentDeliveryDialogType.DISMISS to
                  ConfirmationDialogViewState(
                    title = R.string.phone_number_resume_messages.asStringProvider(),
                    message =
                      StringProvider.stringProviderForResource(
                        R.string.phone_number_rejected_subtext,
                        result.withPhone,
                      ),
                    positiveButtonText = R.string.ok.asStringProvider(),
                  )
            )
          }
        }
        is SendTwoFactorAuthMethodUseCase.Result.InvalidPhoneNumber,
        SendTwoFactorAuthMethodUseCase.Result.EnrollmentNotFound,
        SendTwoFactorAuthMethodUseCase.Result.UnknownDeliveryMethod -> {
          // These results all get a START_OVER dialog; confirming it sends the user back to choose
          // a two-factor method.
          viewState.update {
            it.copy(
              dialog =
                SettingsPhoneEnrollmentDeliveryDialogType.START_OVER to
                  ConfirmationDialogViewState(
                    message =
                      R.string.oops_something_went_wrong.asStringProvider(),
                    positiveButtonText = R.string.ok.asStringProvider(),
                  )
            )
          }
        }
        is SendTwoFactorAuthMethodUseCase.Result.AuthyUserNotEnrolled -> {
          // The RETRY dialog's positive button sends the code again with the same parameters.
          viewState.update {
            it.copy(
              dialog =
                SettingsPhoneEnrollmentDeliveryDialogType.RETRY to
                  ConfirmationDialogViewState(
                    message =
                      R.string.oops_error_sending_authy_code.asStringProvider(),
                    positiveButtonText = R.string.retry.asStringProvider(),
                    negativeButtonText = R.string.cancel.asStringProvider(),
                  )
            )
          }
        }
        SendTwoFactorAuthMethodUseCase.Result.UnauthorizedUser -> {
          handleAuthenticationError.call()
        }
      }
    }
  }

  fun onUpClicked() {
    navigation.navigateBack()
  }

  fun onHelpClicked() {
    // Opens the HELP dialog, whose positive button dials the institution's phone number.
    viewState.update {
      it.copy(
        dialog =
          SettingsPhoneEnrollmentDeliveryDialogType.HELP to
            ConfirmationDialogViewState(
              title = R.string.need_help.asStringProvider(),
              message =
                R.string.give_us_a_call_and_let_us_know_what_we_can_do_to_help
                  .asStringProvider(),
              positiveButtonText = R.string.call_now.asStringProvider(),
              negativeButtonText = R.string.cancel.asStringProvider(),
            )
      )
    }
  }

  /**
   * The action is chosen by the type of the dialog now showing, not by the button alone. Negative
   * buttons and DISMISS dialogs do nothing beyond closing. For example, pressing the positive
   * button on a RETRY dialog calls onSendCodeClicked first.
   */
  fun onDialogClicked(type: DialogButton) {
    when (viewState.value.dialog?.first) {
      SettingsPhoneEnrollmentDeliveryDialogType.HELP -> {
        if (type == DialogButton.POSITIVE) {
          callInstitution.value = viewState.value.institutionPhoneNumber
        }
      }
      SettingsPhoneEnrollmentDeliveryDialogType.START_OVER -> {
        if (type == DialogButton.POSITIVE) {
          navigateToTwoFactorMethods.call()
        }
      }
      SettingsPhoneEnrollmentDeliveryDialogType.RETRY -> {
        if (type == DialogButton.POSITIVE) {
          onSendCodeClicked()
        }
      }
      else -> {
        /** no-op */
      }
    }
    // Runs for every type and button, after the branch's action, so the dialog is cleared even
    // after a resend has started.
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
    // Releases the use case's pending work when the view model is destroyed.
    sendTwoFactorAuthMethodUseCase.clear()
  }
}
