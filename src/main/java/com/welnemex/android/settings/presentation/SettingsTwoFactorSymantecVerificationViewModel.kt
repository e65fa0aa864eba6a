/*
 * Drives a screen where the user enters a Symantec VIP security code to confirm two-factor
 * authentication from settings. The view state holds the typed code, a loading flag, an inline
 * error, an optional typed dialog and the institution phone number, which init keeps filled from
 * the primary institution stream. onVerifyClicked sends the code to the verification use case and
 * maps each result to a state change or a one-shot event. On success it records the credential in
 * the enrollments repository before signalling navigation. Dialog button handling reads the dialog
 * type to choose between calling the institution and retrying, then dismisses the dialog.
 */
package com.welnemex.android.settings.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.R
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.model.SymantecCredentialId
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase
import com.welnemex.android.utils.DispatcherProvider
import org.joda.time.DateTime

/**
 * credentialId comes from Factory.create and is used only when recording a successful enrollment.
 */
public class SettingsTwoFactorSymantecVerificationViewModel(
    institutionUseCase: ObservePrimaryInstitutionUseCase,
    private val verifyTwoFactorAuthUseCase: SettingsTwoFactorVerificationUseCase,
    private val enrollmentsRepository: TwoFactorEnrollmentsRepository,
    dispatchers: DispatcherProvider,
    private val credentialId: SymantecCredentialId,
) : ViewModel() {

  public val navigation: NavigationLiveEvent = NavigationLiveEvent()
  public val navigateToSuccess: SingleLiveEvent<Unit> = SingleLiveEvent()
  public val navigateToHighRisk: SingleLiveEvent<Unit> = SingleLiveEvent()
  public val callInstitution: SingleLiveEvent<String> = SingleLiveEvent()
  public val handleUnauthorizedError: SingleLiveEvent<Unit> = SingleLiveEvent()

  /**
   * The code starts empty, so isNextEnabled is false until setSecurityCode receives non-blank
   * text; rememberDevice starts false and nothing here changes it.
   */
  public val viewState: NonNullMutableLiveData<SettingsTwoFactorSymantecVerificationViewState> =
    NonNullMutableLiveData(
      SettingsTwoFactorSymantecVerificationViewState(
        dialog = null,
        securityCode = "",
        inputError = null,
        loading = false,
        rememberDevice = false,
        institutionPhoneNumber = "",
      )
    )

  /**
   * Keeps institutionPhoneNumber current for the HELP dialog's call action; a null phone number
   * becomes "", so callInstitution can then emit an empty string.
   */
  init {
    institutionUseCase
      .observe()
      .observeWithViewModel(this, dispatchers) { institution ->
        viewState.update { it.copy(institutionPhoneNumber = institution.phoneNumber.orEmpty()) }
      }
  }

  public fun onVerifyClicked() {
    // Blank codes never reach the use case; this guard also applies when a RETRY confirmation
    // re-enters this method.
    if (!viewState.value.isNextEnabled) return
    viewState.update { it.copy(loading = true) }
    clearInputError()
    // Code and rememberDevice are read from the state when the call is made, after loading was set
    // and the inline error cleared.
    verifyTwoFactorAuthUseCase.execute(
      SettingsTwoFactorVerificationUseCase.Params(
        method = VerifyAuthMethod.SYMANTEC_VIP,
        code = viewState.value.securityCode,
        rememberDevice = viewState.value.rememberDevice,
        forHighRiskTransaction = false,
        null,
        null,
      ),
    ) {
      // Loading is cleared before branching, so every result, including the navigation ones,
      // leaves the spinner off.
      viewState.update { it.copy(loading = false) }
      when (it) {
        is SettingsTwoFactorVerificationUseCase.Result.Success -> {
          // The enrollment is stored with the current time as an ISO-8601 string, before success
          // is signalled.
          enrollmentsRepository.addSymantecCredential(
            DateTime.now().toString(),
            true,
            credentialId,
          )
          navigateToSuccess.call()
        }
        is SettingsTwoFactorVerificationUseCase.Result.GenericFailure -> {
          // Confirming this RETRY dialog calls onVerifyClicked again with the same stored code.
          viewState.update {
            it.copy(
              dialog =
                SettingsSymantecVerificationDialogType.RETRY to
                  ConfirmationDialogViewState(
                    message = R.string.generic_error_message.asStringProvider(),
                    confirmationText = R.string.retry.asStringProvider(),
                    denialText = R.string.cancel.asStringProvider(),
                  )
            )
          }
        }
        is SettingsTwoFactorVerificationUseCase.Result.DoSError -> {
          // This branch reuses the HELP type, so its positive button calls the institution instead
          // of retrying.
          viewState.update {
            it.copy(
              dialog =
                SettingsSymantecVerificationDialogType.HELP to
                  ConfirmationDialogViewState(
                    message = R.string.too_many_attempts_error.asStringProvider(),
                    confirmationText = R.string.call.asStringProvider(),
                    denialText = R.string.cancel.asStringProvider(),
                  )
            )
          }
        }
        is SettingsTwoFactorVerificationUseCase.Result.IncorrectCode -> {
          // Shown inline rather than as a dialog; the next edit or verify attempt clears it.
          viewState.update { it.copy(inputError = R.string.incorrect_code) }
        }
        is SettingsTwoFactorVerificationUseCase.Result.AuthyUserNotEnrolled -> {
          // Handled like a generic failure, differing only in the message.
          viewState.update {
            it.copy(
              dialog =
                SettingsSymantecVerificationDialogType.RETRY to
                  ConfirmationDialogViewState(
                    message =
                      R.string.oops_error_sending_authy_code
                        .asStringProvider(),
                    confirmationText = R.string.retry.asStringProvider(),
                    denialText = R.string.cancel.asStringProvider(),
                  )
            )
          }
        }
        is SettingsTwoFactorVerificationUseCase.Result.NeedsHighRiskAuth -> {
          navigateToHighRisk.call()
        }
        SettingsTwoFactorVerificationUseCase.Result.UnauthorizedUser -> {
          handleUnauthorizedError.call()
        }
      }
    }
  }

  /**
   * Any inline error is cleared first, so a stale incorrect-code message does not stay up while
   * the user edits.
   */
  public fun setSecurityCode(securityCode: String) {
    clearInputError()
    viewState.update { it.copy(securityCode = securityCode) }
  }

  private fun clearInputError() = viewState.update { it.copy(inputError = null) }

  /**
   * Opens a HELP dialog whose positive button leads to callInstitution through onDialogClicked.
   */
  public fun onHelpClicked() {
    viewState.update {
      it.copy(
        dialog =
          SettingsSymantecVerificationDialogType.HELP to
            ConfirmationDialogViewState(
              message = R.string.symantec_help_message.asStringProvider(),
              confirmationText = R.string.call.asStringProvider(),
              denialText = R.string.cancel.asStringProvider(),
            )
      )
    }
  }

  public fun onDialogClicked(type: DialogButton) {
    // The dialog type, not its message, selects the action; with no dialog shown, the else branch
    // only dismisses.
    when (viewState.value.dialog?.first) {
      SettingsSymantecVerificationDialogType.HELP -> {
        if (type == DialogButton.POSITIVE) callInstitution.value = viewState.value.institutionPhoneNumber
      }
      SettingsSymantecVerificationDialogType.RETRY -> {
        // Retry re-enters onVerifyClicked before the dialog is dismissed below.
        if (type == DialogButton.POSITIVE) onVerifyClicked()
      }
      else -> {}
    }
    // Every button, positive or not, closes the dialog.
    dismissDialog()
  }

  public fun onDialogCancelled() {
    dismissDialog()
  }

  private fun dismissDialog() {
    viewState.update { it.copy(dialog = null) }
  }

  override fun onCleared() {
    super.onCleared()

    // Tells the verification use case to clear when this ViewModel is destroyed.
    verifyTwoFactorAuthUseCase.clear()
  }

  /**
   * Holds the shared dependencies so each screen can build a ViewModel for its own credentialId
   * through create.
   */
  public class Factory(
    private val institutionUseCase: ObservePrimaryInstitutionUseCase,
    private val verifyTwoFactorAuthUseCase: SettingsTwoFactorVerificationUseCase,
    private val enrollmentsRepository: TwoFactorEnrollmentsRepository,
    private val dispatchers: DispatcherProvider,
  ) {

    public fun create(credentialId: SymantecCredentialId): ViewModelProvider.Factory {
      return viewModelFactory {
        SettingsTwoFactorSymantecVerificationViewModel(
          institutionUseCase,
          verifyTwoFactorAuthUseCase,
          enrollmentsRepository,
          dispatchers,
          credentialId = credentialId,
        )
      }
    }
  }
}
