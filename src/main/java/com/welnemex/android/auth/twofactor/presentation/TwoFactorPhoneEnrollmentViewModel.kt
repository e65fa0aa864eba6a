/*
 * Drives the phone-number step of two-factor enrollment. All screen data lives in one immutable
 * state in viewState, and each user action or use-case result is applied to it as an update
 * object. One-shot events go out on separate single-fire channels: navigation, calling the
 * institution, high-risk and unauthorized-user routing, and the phone hint request. Entered
 * country code and number build up in state, and onNextClicked sends them to the enrollment use
 * case, whose result either navigates on with the new enrollment id or becomes an error update.
 * The use case is cleared together with the view model.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.welnemex.android.auth.twofactor.TwoFactorDestinations
import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.parsePhoneNumber
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollPhoneAuthUseCase
import com.welnemex.android.utils.DispatcherProvider

class TwoFactorPhoneEnrollmentViewModel(
  observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
  private val enrollPhoneUseCase: TwoFactorEnrollPhoneAuthUseCase,
  dispatchers: DispatcherProvider,
) : ViewModel() {

  /**
   * Starts with country code "1"; other fields keep the state class defaults until updates change
   * them.
   */
  val viewState = NonNullMutableLiveData(
    TwoFactorPhoneEnrollmentViewState(
      countryCode = "1",
    )
  )

  val callInstitution = SingleLiveEvent<String>()
  val navigation = NavigationLiveEvent()
  val navigateToHighRisk = SingleLiveEvent<Unit>()
  val navigateToUnauthorizedUser = SingleLiveEvent<Unit>()

  val requestPhoneNumberHint = SingleLiveEvent<Unit>()

  init {
    // Each primary-institution emission is applied to state as an InstitutionUpdate, so later
    // reads such as institutionPhoneNumber reflect the latest value.
    observeWithViewModel(observePrimaryInstitutionUseCase.observe(), this, dispatchers) { primaryInstitution ->
      viewState.update(InstitutionUpdate(primaryInstitution))
    }

    // Fired once, at construction, before the user has typed anything.
    requestPhoneNumberHint.call()
  }

  fun onCountryCodeEntered(countryCode: String) {
    viewState.update(CountryCodeEnteredUpdate(countryCode))
  }

  fun onPhoneEntered(phoneNumber: String) {
    viewState.update(PhoneEnteredUpdate(phoneNumber))
  }

  fun onNextClicked() {
    viewState.update(NextClickedUpdate)
    // Any banner left from an earlier attempt is cleared before the new request starts.
    dismissErrorBanner()
    // Parameters are read from state at call time, so the last entered or selected number and code
    // are sent. The callback applies NextClickedSuccessUpdate first for every result, before the
    // result-specific update.
    enrollPhoneUseCase.execute(TwoFactorEnrollPhoneAuthUseCase.Params(viewState.value.phoneNumber, viewState.value.countryCode)) {
      viewState.update(NextClickedSuccessUpdate)
      // Success navigates with the new enrollment id and the returned phone number, which must be
      // non-null or the !! throws. NeedsHighRisk and UnauthorizedUser only update state here;
      // their navigation events fire from onDialogClicked when the dialog in state has the
      // matching type.
      when (it) {
        is TwoFactorEnrollPhoneAuthUseCase.Result.Success -> navigation.navigate(
          NavDslDirection(
            TwoFactorDestinations.TwoFactorPhoneEnrollment.toTwoFactorPhoneEnrollmentDelivery,
            TwoFactorDestinations.TwoFactorPhoneEnrollmentDelivery.Args(
              enrollmentId = it.enrollmentId.id,
              phoneNumber = it.phoneNumber!!,
              verificationType = VerificationType.PHONE,
              entryPoint = TwoFactorEntryPoint.ENROLLMENT,
            )
          )
        )
        is TwoFactorEnrollPhoneAuthUseCase.Result.GenericFailure -> viewState.update(NextClickedGenericFailureUpdate)
        TwoFactorEnrollPhoneAuthUseCase.Result.DoSError -> viewState.update(DoSErrorUpdate)
        TwoFactorEnrollPhoneAuthUseCase.Result.InvalidPhoneNumber -> viewState.update(InvalidPhoneNumberUpdate)
        TwoFactorEnrollPhoneAuthUseCase.Result.DuplicatePhoneNumber -> viewState.update(DuplicatePhoneNumberUpdate)
        TwoFactorEnrollPhoneAuthUseCase.Result.UnableToEnroll -> viewState.update(UnableToEnrollUpdate)
        TwoFactorEnrollPhoneAuthUseCase.Result.NeedsHighRisk -> viewState.update(NeedsHighRiskUpdate)
        TwoFactorEnrollPhoneAuthUseCase.Result.UnauthorizedUser -> viewState.update(UnauthorizedUserUpdate)
      }
    }
  }

  fun onUpClicked() {
    navigation.navigateBack()
  }

  fun onHelpClicked() {
    viewState.update(HelpClickedUpdate)
  }

  fun onDialogClicked(type: DialogButton) {
    // The button's meaning depends on the dialog type held in state. For HELP only the positive
    // button acts, posting the institution number to callInstitution if it is present and not
    // blank. For high-risk and unauthorized-user dialogs any button fires navigation.
    when (viewState.value.dialog?.first) {
      PhoneEnrollmentDialogType.HELP -> when (type) {
        DialogButton.POSITIVE -> viewState.value.institutionPhoneNumber?.takeIf { it.isNotBlank() }?.let { callInstitution.value = it }
        else -> Unit
      }
      PhoneEnrollmentDialogType.NEEDS_HIGH_RISK_AUTH -> navigateToHighRisk.call()
      PhoneEnrollmentDialogType.UNAUTHORIZED_USER -> navigateToUnauthorizedUser.call()
      else -> Unit
    }
    // Runs for every button and dialog type, including when no dialog is held in state.
    dismissDialog()
  }

  fun onDialogCancelled() {
    dismissDialog()
  }

  private fun dismissDialog() {
    viewState.update(DismissDialogUpdate)
  }

  override fun onCleared() {
    super.onCleared()
    // Releases the enrollment use case once the view model will no longer be used.
    enrollPhoneUseCase.clear()
  }

  fun onErrorAcknowledged() {
    dismissErrorBanner()
  }

  private fun dismissErrorBanner() {
    viewState.update(DismissErrorBannerUpdate)
  }

  class Factory(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val enrollPhoneUseCase: TwoFactorEnrollPhoneAuthUseCase,
    private val dispatchers: DispatcherProvider,
  ) : ViewModelProvider.Factory {
    /**
     * Delegates to a fresh factory from create(), so every instance gets the three dependencies
     * held by this Factory.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = create().create(modelClass, extras)

    fun create(): ViewModelProvider.Factory = viewModelFactory {
      TwoFactorPhoneEnrollmentViewModel(
        observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
        enrollPhoneUseCase = enrollPhoneUseCase,
        dispatchers = dispatchers,
      )
    }
  }

  fun onPhoneNumberSelected(rawPhoneNumber: String) {
    // parsePhoneNumber yields a pair destructured as country code, then number. A null result
    // leaves state unchanged, keeping whatever was typed before.
    parsePhoneNumber(rawPhoneNumber)?.let {
      val (countryCode, phoneNumber) = it
      viewState.update {
        it.copy(phoneNumber = phoneNumber, countryCode = countryCode)
      }
    }
  }
}
