/*
 * Drives the sign-in screen where a code from an authenticator app or a Symantec VIP token is
 * typed and sent for verification. The view state starts from the navigation args, with any code
 * they carry already filled in, and the primary institution's phone number is merged in as it is
 * observed. onVerifyClicked sends the trimmed code through the verify use case and turns each
 * result into either an error banner in the view state or one of the event fields the screen
 * observes. A banner stays until onErrorAcknowledged clears it or the next verification starts.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.R
import com.welnemex.android.auth.fraud.NuDetectManager
import com.welnemex.android.auth.twofactor.TwoFactorDestinations
import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.SignInTwoFactorCodeVerificationUseCase
import com.welnemex.android.utils.DispatcherProvider
import java.util.UUID

/**
 * Verifies, at sign-in, a code from the user's authenticator app or Symantec VIP token. When the
 * server handed a code along (an app just enrolled), it is filled in.
 */
class TwoFactorExternalAuthenticatorViewModel(
    private val args: TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.Args,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val verifyUseCase: SignInTwoFactorCodeVerificationUseCase,
    private val enrollmentRepository: TwoFactorEnrollmentsRepository,
    private val nuDetectManager: NuDetectManager,
    dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Built from the args; a null authenticationCode becomes an empty code, which keeps Verify
     * disabled until something is typed.
     */
    val viewState = NonNullMutableLiveData(
        TwoFactorExternalAuthenticatorViewState(
            nickname = args.nickname,
            isSymantec = args.isSymantec,
            code = args.authenticationCode.orEmpty(),
        )
    )
    val navigation = NavigationLiveEvent()
    val verificationComplete = SingleLiveEvent<String>()
    val existingUserFound = SingleLiveEvent<UUID>()
    val navigateToHighRiskAuth = SingleLiveEvent<Unit>()
    val navigateToUnauthorizedUser = SingleLiveEvent<Unit>()
    val navigateToEnrollment = SingleLiveEvent<Unit>()

    /**
     * Each institution the observer delivers overwrites only institutionPhoneNumber, so a typed
     * code or a shown error survives the update.
     */
    init {
        observeWithViewModel(observePrimaryInstitutionUseCase.observe(), this, dispatchers) { institution ->
            viewState.update { it.copy(institutionPhoneNumber = institution.phoneNumber) }
        }
    }

    /** More than the one method shown here is enrolled, so another can be tried. */
    val hasOtherMethods: Boolean
        get() = enrollmentRepository.getEnrollments().value.fold({ false }, { it.enrolledAuthMethods.size > 1 })

    /**
     * The code is trimmed as it is stored, so " 123456 " is kept as "123456". A code of only
     * spaces stays blank, which leaves Verify disabled.
     */
    fun onCodeChanged(code: String) {
        viewState.update { it.copy(code = code.trim()) }
    }

    fun onUpClicked() {
        navigation.navigateBack()
    }

    fun onVerifyClicked() {
        val state = viewState.value
        // Returns early while a request is running or the code is blank, so a second tap during
        // loading sends nothing.
        if (!state.isVerifyEnabled) return
        viewState.update { it.copy(loading = true, showErrorBanner = null) }
        // Symantec args pick SYMANTEC_VIP and all others pick TOTP. isEnrollment is true only when
        // the screen was entered from the enrollment flow, and both remembering the device and the
        // delivery method are passed as null.
        verifyUseCase.execute(
            SignInTwoFactorCodeVerificationUseCase.Params(
                method = if (args.isSymantec) VerifyAuthMethod.SYMANTEC_VIP else VerifyAuthMethod.TOTP,
                verificationCode = state.code,
                shouldRememberDevice = null,
                isEnrollment = args.entryPoint == TwoFactorEntryPoint.ENROLLMENT,
                deliveryMethod = null,
                nuDetectPayload = nuDetectManager.getPayload(),
            )
        ) { result ->
            viewState.update { it.copy(loading = false) }
            // Loading is switched off before any result is handled, so neither an error nor a
            // navigation leaves the spinner on. Results carrying data go to their events,
            // rejections go to a banner, and session problems go to navigation events.
            when (result) {
                is SignInTwoFactorCodeVerificationUseCase.Result.Success -> verificationComplete.value = result.username
                is SignInTwoFactorCodeVerificationUseCase.Result.ExistingUserFound -> existingUserFound.value = result.localUserId
                SignInTwoFactorCodeVerificationUseCase.Result.IncorrectCode -> showError(R.string.incorrect_code_please_try_again)
                SignInTwoFactorCodeVerificationUseCase.Result.DoSError -> showError(R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later)
                // An Authy user who is not enrolled gets the same generic message as any other
                // failure.
                SignInTwoFactorCodeVerificationUseCase.Result.AuthyUserNotEnrolled,
                SignInTwoFactorCodeVerificationUseCase.Result.GenericFailure -> showError(R.string.oops_something_went_wrong)
                SignInTwoFactorCodeVerificationUseCase.Result.NeedsHighRiskAuth -> navigateToHighRiskAuth.call()
                SignInTwoFactorCodeVerificationUseCase.Result.UnauthorizedUser -> navigateToUnauthorizedUser.call()
                SignInTwoFactorCodeVerificationUseCase.Result.MustEnrollIn2FA -> navigateToEnrollment.call()
            }
        }
    }

    private fun showError(message: Int) {
        viewState.update { it.copy(showErrorBanner = message) }
    }

    fun onErrorAcknowledged() {
        viewState.update { it.copy(showErrorBanner = null) }
    }

    override fun onCleared() {
        super.onCleared()
        verifyUseCase.clear()
    }

    /**
     * Holds the dependencies so that create can build one ViewModel for each set of navigation
     * args.
     */
    class Factory(
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val verifyUseCase: SignInTwoFactorCodeVerificationUseCase,
        private val enrollmentRepository: TwoFactorEnrollmentsRepository,
        private val dispatchers: DispatcherProvider,
        private val nuDetectManager: NuDetectManager,
    ) {
        fun create(args: TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.Args): ViewModelProvider.Factory =
            viewModelFactory {
                TwoFactorExternalAuthenticatorViewModel(
                    args, observePrimaryInstitutionUseCase, verifyUseCase, enrollmentRepository, nuDetectManager, dispatchers,
                )
            }
    }
}
