/*
 * Drives a settings screen where the user proves control of a two-factor method (phone, email or
 * Authy) by entering a code. On creation it requests a code, except for phone, and starts the Play
 * services SMS Retriever so an incoming code can be filled in and verified without typing.
 * Verification and code sending go through two use cases whose results become view-state updates,
 * one-shot navigation events or a confirmation dialog. The dialog's type, stored with it in the
 * view state, decides what its buttons do. A successful verification records the new enrolled
 * method in the repository before navigating to success.
 */
package com.welnemex.android.settings.presentation

import android.app.Application
import android.content.IntentFilter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.presentation.VerificationDialogType
import com.welnemex.android.auth.twofactor.presentation.VerificationType
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.welnemex.broadcastreceiver.SmsBroadcastReceiver
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase
import com.welnemex.android.utils.Logs
import com.google.android.gms.auth.api.phone.SmsRetriever
import org.joda.time.DateTime

/**
 * Everything the screen needs is fixed at construction by the nested Factory. The success branch
 * of onVerifyClicked reads verificationType, email, phone, countryCode and enrollmentId from these
 * constructor values rather than from the view state.
 */
class SettingsTwoFactorVerificationViewModel(
  application: Application,
  private val sendTwoFactorAuthMethodUseCase: SendTwoFactorAuthMethodUseCase,
  private val verifyTwoFactorAuthUseCase: SettingsTwoFactorVerificationUseCase,
  private val enrollmentRepository: TwoFactorEnrollmentsRepository,
  private val verificationType: VerificationType,
  private val deliveryMethod: DeliveryMethod?,
  private val email: String?,
  private val phone: String?,
  private val countryCode: String?,
  private val enrollmentId: String?
) : AndroidViewModel(application) {

  val navigation = NavigationLiveEvent()
  val sentCodeToast = SingleLiveEvent<Int>()
  val navigateToSuccess = SingleLiveEvent<StringProvider>()
  val navigateToHighRisk = SingleLiveEvent<Unit>()
  val navigateToTwoFactorMethods = SingleLiveEvent<Unit>()
  val handleAuthenticationError = SingleLiveEvent<Unit>()

  /**
   * Seeded from the constructor arguments, so the first observed state already carries the method
   * type, delivery method and contact details.
   */
  private val _viewState = NonNullMutableLiveData(SettingsTwoFactorVerificationViewState(null, enrollmentId, "", verificationType, deliveryMethod, false, false, null, email, phone))
  val viewState = _viewState

  init {
    // Phone enrollments get no automatic code here; any code for them only comes from the resend
    // button or a retry dialog.
    if (_viewState.value.verificationType != VerificationType.PHONE) {
      sendCode()
    }
    // Register to receive verification code
    val client =  SmsRetriever.getClient(getApplication<Application>())
    val task = client.startSmsRetriever()
    task.addOnSuccessListener {
      Logs.logMessage("SMS Receiver successfully initialized")
      // The retriever can report success after the ViewModel is cleared; registering then would
      // leave a receiver that onCleared has already passed over.
      if (isCleared) return@addOnSuccessListener
      // The bound method reference routes each retrieved code through the same set-and-verify path
      // as manual entry.
      smsBroadcastReceiver = SmsBroadcastReceiver(::onVerificationCodeReceived)
      val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
      getApplication<Application>().registerReceiver(smsBroadcastReceiver, filter)
    }
    // Failure is only logged, so the screen still works with manual entry.
    task.addOnFailureListener { Logs.logException(it)}
  }

  /**
   * Verification can still be skipped here, because onVerifyClicked returns early when the view
   * state says verify is not enabled.
   */
  fun onVerificationCodeReceived(verificationCode: String) {
    Logs.logMessage("Verification code consumed")
    setVerificationCode(verificationCode)
    onVerifyClicked()
  }

  private var smsBroadcastReceiver: SmsBroadcastReceiver? = null

  private var isCleared = false

  fun setVerificationCode(verificationCode: String) {
    // Editing the code also clears any earlier input error, so the error no longer shows against a
    // different code.
    _viewState.update { it.copy(verificationCode = verificationCode, inputError = null) }
  }

  fun onVerifyClicked() {
    // Guards against duplicate submissions, including an auto-filled code arriving while a manual
    // verify is running.
    if (!viewState.value.isVerifyEnabled) { return }
    _viewState.update(markVerifying)
    clearInputError()
    verifyTwoFactorAuthUseCase.execute(SettingsTwoFactorVerificationUseCase.Params(
      viewState.value.verificationType.toVerifyAuthMethod(),
      viewState.value.verificationCode,
      viewState.value.rememberDevice,
      false,
      null,
      null
    )) {
      // Progress is reset before the result is examined, so every outcome, including one no branch
      // matches, ends the verifying state.
      _viewState.update(resetVerifyProgress)
      if (it is SettingsTwoFactorVerificationUseCase.Result.Success) {
        // store enrolled method
        val newMethod: TwoFactorEnrolledMethod = when (verificationType) {
          VerificationType.PHONE -> TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment(
            id = enrollmentId?.let { EnrollmentId(it) }!!,
            registered = true,
            createdOn = DateTime.now().toString(),
            email = email,
            confirmed = true,
            null,
            null,
            null,
            countryCode = countryCode,
            phoneNumber = phone
          )
          VerificationType.EMAIL -> TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment(
            id = enrollmentId?.let { EnrollmentId(it) }!!,
            createdOn = DateTime.now().toString(),
            email = email,
            confirmed = true
          )
          VerificationType.AUTHY -> TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment(
            createdOn = DateTime.now().toString(),
            email = email,
            countryCode = countryCode,
            confirmed = true,
            phone = phone
          )
        }
        // The method is stored before the success event fires, so the next screen can already see
        // it.
        enrollmentRepository.addEnrolledMethod(newMethod)
        // The subtext is built from the view state's type and delivery method. For example, PHONE
        // with SMS gives the phone success text with the text-message string inserted.
        navigateToSuccess.value = getSubtextWithVerifyType(viewState.value.verificationType, viewState.value.deliveryMethod)
      } else if (it is SettingsTwoFactorVerificationUseCase.Result.GenericFailure) {
        _viewState.update(verifyGenericFailureState)
      } else if (it == SettingsTwoFactorVerificationUseCase.Result.DoSError) {
        _viewState.update(verifyDosErrorState)
      } else if (it == SettingsTwoFactorVerificationUseCase.Result.IncorrectCode) {
        _viewState.update(verifyIncorrectCodeState)
      } else if (it == SettingsTwoFactorVerificationUseCase.Result.AuthyUserNotEnrolled) {
        // Tagged RETRY_VERIFY so that the positive button in onDialogClicked runs verification
        // again.
        _viewState.update {
          it.copy(
            dialog = Pair(
              VerificationDialogType.RETRY_VERIFY, ConfirmationDialogViewState(
                message = R.string.oops_error_sending_authy_code.asStringProvider(),
                positiveButton = R.string.retry.asStringProvider(),
                negativeButton = R.string.cancel.asStringProvider()
              )
            )
          )
        }
      } else if (it == SettingsTwoFactorVerificationUseCase.Result.NeedsHighRiskAuth) {
        // These two outcomes emit events directly instead of changing the view state.
        navigateToHighRisk.call()
      } else if (it == SettingsTwoFactorVerificationUseCase.Result.UnauthorizedUser) {
        handleAuthenticationError.call()
      }
    }
  }

  /**
   * Always re-sends, whatever the verification type, which is how phone enrollments obtain their
   * code.
   */
  fun onResendCodeClicked() {
    clearInputError()
    sendCode()
  }

  private fun sendCode() {
    clearInputError()
    // Type, enrollment id and delivery method come from the current view state, not from the
    // constructor arguments.
    sendTwoFactorAuthMethodUseCase.execute(SendTwoFactorAuthMethodUseCase.Params(
      verificationType = viewState.value.verificationType.toSendAuthMethod(),
      enrollmentId = viewState.value.enrollmentId,
      deliveryMethod = viewState.value.deliveryMethod
    )) {
      if (it == SendTwoFactorAuthMethodUseCase.Result.Success) {
        Logs.logMessage("Verification code sent")
        // The toast event carries a string resource id, not text.
        sentCodeToast.value = R.string.verification_code_sent
      } else if (it == SendTwoFactorAuthMethodUseCase.Result.GenericFailure) {
        _viewState.update(sendGenericFailureState)
      } else if (it == SendTwoFactorAuthMethodUseCase.Result.DosError) {
        _viewState.update(sendDosErrorState)
      } else if (it is SendTwoFactorAuthMethodUseCase.Result.MethodRejected) {
        _viewState.update(methodRejectedState(it))
      } else if (it is SendTwoFactorAuthMethodUseCase.Result.InvalidPhoneNumber || it == SendTwoFactorAuthMethodUseCase.Result.UnknownDeliveryMethod || it == SendTwoFactorAuthMethodUseCase.Result.EnrollmentNotFound) {
        // These three failures all end in a START_OVER dialog with only a positive button, which
        // returns the user to the method list.
        _viewState.update {
          it.copy(
            dialog = Pair(VerificationDialogType.START_OVER, ConfirmationDialogViewState(
              message = R.string.oops_something_went_wrong.asStringProvider(),
              positiveButton = R.string.ok.asStringProvider(),
            ))
          )
        }
      } else if (it is SendTwoFactorAuthMethodUseCase.Result.AuthyUserNotEnrolled) {
        // Tagged RETRY_SEND so that the positive button sends the code again, not verify.
        _viewState.update {
          it.copy(
            dialog = Pair(
              VerificationDialogType.RETRY_SEND, ConfirmationDialogViewState(
                message = R.string.oops_error_sending_authy_code.asStringProvider(),
                positiveButton = R.string.retry.asStringProvider(),
                negativeButton = R.string.cancel.asStringProvider()
              )
            )
          )
        }
      } else if (it == SendTwoFactorAuthMethodUseCase.Result.UnauthorizedUser) {
        handleAuthenticationError.call()
      }
    }
  }

  private fun clearInputError() {
    _viewState.update(clearInputErrorState)
  }

  override fun onCleared() {
    super.onCleared()
    // Checked by the SMS Retriever success listener so that no receiver is registered after
    // clearing.
    isCleared = true
    sendTwoFactorAuthMethodUseCase.clear()
    verifyTwoFactorAuthUseCase.clear()
    smsBroadcastReceiver?.let {
      // The receiver's callback is replaced with an empty lambda before unregistering, so a
      // message already in flight cannot reach this cleared ViewModel.
      it.setOnReceivedMessage {  }
      getApplication<Application>().unregisterReceiver(it)
    }
  }

  /**
   * The action comes from the type stored with the dialog. Positive runs the retry, start-over,
   * high-risk or unauthorized action. Negative leaves only on the two retry dialogs, going back to
   * the method list.
   */
  fun onDialogClicked(type: DialogButton) {
    when (type) {
      DialogButton.POSITIVE -> when (viewState.value.dialog?.first) {
        VerificationDialogType.RETRY_VERIFY -> onVerifyClicked()
        VerificationDialogType.RETRY_SEND -> sendCode()
        VerificationDialogType.START_OVER -> navigateToTwoFactorMethods.call()
        VerificationDialogType.NEEDS_HIGH_RISK -> navigateToHighRisk.call()
        VerificationDialogType.HANDLE_UNAUTHORIZED_USER -> handleAuthenticationError.call()
        else -> {}
      }
      DialogButton.NEGATIVE -> when (viewState.value.dialog?.first ?: viewState.value.dialog?.first) {
        VerificationDialogType.RETRY_VERIFY, VerificationDialogType.RETRY_SEND ->
          navigateToTwoFactorMethods.call()
        else -> {}
      }
      else -> {}
    }
    // This must stay after the when, because the dialog type has to be read before dismissal
    // clears it. A dialog raised again by a retry could therefore be cleared here if its result
    // arrives synchronously.
    dismissDialog()
  }

  fun onDialogCancelled() {
    dismissDialog()
  }

  private fun dismissDialog() {
    _viewState.update(dismissDialogState)
  }

  private fun getSubtextWithVerifyType(
    verifyType: VerificationType,
    deliveryMethod: DeliveryMethod?
  ): StringProvider {
    // Example: PHONE with VOICE puts the phone-call string into the phone success subtext. A null
    // or other delivery method puts in the default phone subtext, while EMAIL and AUTHY each use a
    // fixed string.
    return when (verifyType) {
      VerificationType.PHONE -> {
        val deliveryMethodSubtext = when (deliveryMethod) {
          DeliveryMethod.VOICE -> StringProvider.stringProviderForResource(R.string.phone_call)
          DeliveryMethod.SMS -> StringProvider.stringProviderForResource(R.string.text_message)
          else -> StringProvider.stringProviderForResource(R.string.phone_default_two_factor_success_subtext)
        }
        StringProvider.stringProviderForResource(R.string.phone_two_factor_success_subtext, deliveryMethodSubtext)
      }
      VerificationType.EMAIL -> StringProvider.stringProviderForResource(R.string.email_two_factor_success_subtext)
      VerificationType.AUTHY -> StringProvider.stringProviderForResource(R.string.authy_two_factor_success_subtext)
    }
  }

  /**
   * Holds the shared dependencies so that each screen instance only supplies its per-enrollment
   * arguments through create.
   */
  class Factory(
    private val application: Application,
    private val sendTwoFactorAuthMethodUseCase: SendTwoFactorAuthMethodUseCase,
    private val verifyTwoFactorAuthUseCase: SettingsTwoFactorVerificationUseCase,
    private val enrollmentRepository: TwoFactorEnrollmentsRepository
  ) {
    /**
     * Note that create takes enrollmentId first, while the constructor takes it last, so the
     * arguments are reordered by name here.
     */
    fun create(enrollmentId: String?, verificationType: VerificationType, deliveryMethod: DeliveryMethod?, email: String?, phone: String?, countryCode: String?): ViewModelProvider.Factory = viewModelFactory {
      SettingsTwoFactorVerificationViewModel(application, sendTwoFactorAuthMethodUseCase, verifyTwoFactorAuthUseCase, enrollmentRepository, verificationType, deliveryMethod, email, phone, countryCode, enrollmentId)
    }
  }
}
