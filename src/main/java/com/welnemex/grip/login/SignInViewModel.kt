package com.welnemex.grip.login

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.auth.fraud.NuDetectManager
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.welnemex.BiometricUtil
import com.welnemex.android.common.ui.welnemex.RequestSmartlockCredentialsResult
import com.welnemex.android.common.ui.welnemex.SaveSmartlockCredentialResult
import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import com.welnemex.android.deeplink.MagicLinkId
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.signin.network.LoginNetworkRequest
import com.welnemex.android.signin.usecase.SignInResult
import com.welnemex.android.signin.usecase.SignInService
import com.welnemex.android.settings.model.DiagnosticReport
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.useragreement.model.EulaAcceptanceState
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.Logs
import com.welnemex.grip.R
import com.welnemex.grip.manager.HasSeparateBillPayManager
import com.welnemex.grip.manager.PasscodeManager
import com.welnemex.grip.signin.SignInIntentToLaunch
import com.welnemex.grip.signin.SignInModelState
import com.welnemex.grip.signin.SignInNavigation
import com.welnemex.grip.signin.SignInStep
import com.welnemex.grip.signin.SignInViewState
import com.welnemex.grip.signin.TwoFactorEntryStep
import com.welnemex.grip.signin.credentials.SignInCredentialsModelState
import com.welnemex.grip.signin.credentials.SignInCredentialsViewModel
import com.welnemex.grip.signin.eula.SignInEulaViewModel
import com.welnemex.grip.signin.passcode.SignInPasscodeModelState
import com.welnemex.grip.signin.passcode.SignInPasscodeModelState.PasscodeStep
import com.welnemex.grip.signin.passcode.SignInPasscodeStateUpdates
import com.welnemex.grip.signin.passcode.SignInPasscodeViewModel
import com.welnemex.grip.signin.ShowCredentials
import com.welnemex.grip.signin.ShowCredentialsWithError
import com.welnemex.grip.signin.ShowEulaWithStep
import com.welnemex.grip.signin.welcome.SignInWelcomeViewModel
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.ResolvableApiException
import arrow.core.right
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The sign-in flow of [com.welnemex.grip.activity.SignInActivity], shared by every step's screen:
 * credentials, the challenges the server asks for next, the user agreement, the separate bill pay
 * question and creating the passcode. Each screen sees it through its own interface.
 */
class SignInViewModel(
    private val observeNullablePrimaryInstitutionUseCase: ObserveNullablePrimaryInstitutionUseCase,
    private val signInService: SignInService,
    private val eulaManager: EulaManager,
    private val updateEulaAcceptance: UpdateEulaAcceptance,
    private val syncUtil: SyncUtil,
    private val passcodeManager: PasscodeManager,
    private val biometricUtil: BiometricUtil,
    private val inAppBiometricAuthManager: InAppBiometricAuthManager,
    private val separateBillPayManager: HasSeparateBillPayManager,
    private val smartLockUtil: SmartLockUtil,
    val nuDetectManager: NuDetectManager,
    private val userLocalDataSource: UserLocalDataSource,
    private val dispatchers: DispatcherProvider,
    startAtRecovery: Boolean,
    private val recoveryMagicLinkId: MagicLinkId?,
) : ViewModel(),
    SignInCredentialsViewModel,
    SignInWelcomeViewModel,
    SignInEulaViewModel,
    SignInPasscodeViewModel {

    private var modelState = SignInModelState(
        step = if (startAtRecovery) SignInStep.RecoveryLookup else SignInStep.Startup,
    )

    override val viewState = NonNullMutableLiveData(SignInViewState(modelState))

    private val mutableSignOut = MutableLiveData<SignOutReason>()
    val signOut: LiveData<SignOutReason> = mutableSignOut

    private val mutableStartIntentForCredentialStorage = MutableLiveData<ResolvableApiException>()
    val startIntentForCredentialStorage: LiveData<ResolvableApiException> = mutableStartIntentForCredentialStorage

    private val mutableLaunchUrl = MutableLiveData<String>()
    override val launchUrl: LiveData<String> = mutableLaunchUrl

    private val mutableStartIntentForCredentialsRetrieval = MutableLiveData<ResolvableApiException>()
    override val startIntentForCredentialsRetrieval: LiveData<ResolvableApiException> =
        mutableStartIntentForCredentialsRetrieval

    private val mutableEnteredPasscode = MutableLiveData<PasscodeStep>()
    override val enteredPasscode: LiveData<PasscodeStep> = mutableEnteredPasscode

    private var institutionPhoneNumber: String? = null
    private var institutionContactEmail: String? = null

    init {
        if (!startAtRecovery) {
            viewModelScope.launch {
                val institution = observeNullablePrimaryInstitutionUseCase.observe().first()
                institutionPhoneNumber = institution?.phoneNumber
                institutionContactEmail = institution?.contactEmail
                update {
                    ShowCredentials(
                        it.copy(selfEnrollmentEnabled = institution?.abilities?.selfEnrollment ?: false)
                    )
                }
                nuDetectManager.initializeSignInFlow()
            }
        }
    }

    private fun update(transform: (SignInModelState) -> SignInModelState) {
        modelState = transform(modelState)
        viewState.value = SignInViewState(modelState)
    }

    private fun updateCredentials(transform: (SignInCredentialsModelState) -> SignInCredentialsModelState) =
        update { it.copy(credentialsState = transform(it.credentialsState)) }

    private fun updatePasscode(transform: (SignInPasscodeModelState) -> SignInPasscodeModelState) =
        update { it.copy(passcodeState = transform(it.passcodeState)) }

    // Activity

    fun shouldHandleEvents(): Boolean = modelState.finishAndNavigate == null

    fun onIntentToLaunchConsumed() = update { it.copy(intentToLaunch = null) }

    fun onSignInDialogClicked(type: DialogButton) = update { it.copy(dialog = null) }

    fun onSignInDialogCancelled() = update { it.copy(dialog = null) }

    /**
     * Back from the credentials (or the first) screen leaves the app; from a later step it goes
     * back to the credentials, dropping what the server had asked for.
     */
    fun onBackPressed() {
        when (modelState.step) {
            SignInStep.Startup, SignInStep.Welcome, SignInStep.Credentials, SignInStep.PreCredentialsEula ->
                update { it.copy(finishAndNavigate = SignInNavigation.EXIT_APP) }
            SignInStep.Passcode -> Unit
            else -> update(ShowCredentials)
        }
    }

    fun onTwoFactorVerificationComplete(username: String) {
        updateCredentials { it.copy(username = username) }
        onSignedIn()
    }

    fun onTwoFactorSuccessHideToolbar() = update { it.copy(hidingToolbar = true) }

    fun onTwoFactorExistingUserFound(localId: UUID) {
        mutableSignOut.value = SignOutReason.ExistingUser(localId)
    }

    fun handleTwoFactorHighRiskAuthResponse() =
        update(ShowCredentialsWithError(R.string.generic_error_message.asStringProvider()))

    fun handleTwoFactorUnauthorizedUser() =
        update(ShowCredentialsWithError(R.string.your_session_has_timed_out_please_try_again_later.asStringProvider()))

    fun handleTwoFactorEnrollmentInvalidPhoneNumber() =
        update(ShowCredentialsWithError(R.string.generic_error_message.asStringProvider()))

    fun handleTwoFactorRestartAuth() = update(ShowCredentials)

    // Credentials

    override fun updateUsername(username: String) = updateCredentials(CredentialsStateUpdates.updateUsername(username))

    override fun updatePassword(password: String) = updateCredentials(CredentialsStateUpdates.updatePassword(password))

    override fun onErrorAcknowledged() {
        when (modelState.step) {
            SignInStep.Welcome -> update { it.copy(welcomeState = it.welcomeState.copy(error = null)) }
            SignInStep.Passcode -> updatePasscode { it.copy(error = null) }
            else -> updateCredentials(CredentialsStateUpdates.clearError())
        }
    }

    override fun onNewAccountClicked() {
        modelState.netNewAccountLink?.let { mutableLaunchUrl.value = it.url }
    }

    override fun onForgotClicked() = updateCredentials(CredentialsStateUpdates.showForgotDialog())

    override fun onForgotAcknowledged() = updateCredentials(CredentialsStateUpdates.hideForgotDialog())

    override fun onContactInstitution() {
        updateCredentials(CredentialsStateUpdates.hideForgotDialog())
        institutionPhoneNumber?.let { phone ->
            update { it.copy(intentToLaunch = SignInIntentToLaunch.CallInstitution(phone)) }
        }
    }

    override fun onCredentialsDoneClicked() {
        if (modelState.credentialsState.isValidToSubmit) submitCredentials()
    }

    override fun onLogoClicked() = updateCredentials(CredentialsStateUpdates.updateSendFeedback())

    /** The feedback mail goes to the institution's contact addresses. */
    override fun onSendFeedback(activity: Activity) {
        updateCredentials(CredentialsStateUpdates.dismissSendFeedbackDialog())
        val report = DiagnosticReport(institutionContactEmail?.split(",").orEmpty(), "".right())
        update { it.copy(intentToLaunch = SignInIntentToLaunch.SendFeedback(report)) }
    }

    override fun onSendFeedbackDismissed() = updateCredentials(CredentialsStateUpdates.dismissSendFeedbackDialog())

    override fun onPermissionRationaleAcknowledged() =
        updateCredentials(CredentialsStateUpdates.dismissPermissionRationaleDialog())

    override fun onEnrollNowClicked() {
        nuDetectManager.initializeUserEnrollmentFlow()
        update { it.copy(step = SignInStep.EnrollmentEula) }
    }

    override fun onRequestCredentials() {
        updateCredentials(CredentialsStateUpdates.resolveCredentials())
        viewModelScope.launch {
            when (val result = smartLockUtil.requestCredentials()) {
                is RequestSmartlockCredentialsResult.Success -> {
                    updateCredentials(CredentialsStateUpdates.finishResolvingCredentials())
                    result.credential?.let { signInWithRetrievedCredentials(it) }
                }
                is RequestSmartlockCredentialsResult.ResolutionRequired ->
                    mutableStartIntentForCredentialsRetrieval.value = result.exception
                RequestSmartlockCredentialsResult.Error ->
                    updateCredentials(CredentialsStateUpdates.finishResolvingCredentials())
            }
        }
    }

    override fun onCredentialsResolved() {
        updateCredentials(CredentialsStateUpdates.finishResolvingCredentials())
        updateCredentials { it.copy(credentialResolved = true) }
    }

    override fun signInWithRetrievedCredentials(credential: Credential) {
        updateCredentials { it.copy(username = credential.id, password = credential.password ?: "") }
        submitCredentials()
    }

    override fun submitCredentials() {
        val credentials = modelState.credentialsState
        if (credentials.isSubmitting) return
        updateCredentials(CredentialsStateUpdates.showSubmitting())
        viewModelScope.launch {
            val result = try {
                withContext(dispatchers.io) {
                    signInService.signIn(LoginNetworkRequest(credentials.username, credentials.password))
                }
            } catch (e: Exception) {
                Logs.logException(e)
                SignInResult.GenericError
            }
            onSignInResult(result)
        }
    }

    private fun onSignInResult(result: SignInResult) {
        updateCredentials { it.copy(isSubmitting = false) }
        when (result) {
            SignInResult.Success -> onSignedIn()
            is SignInResult.ExistingUserFound ->
                mutableSignOut.value = SignOutReason.ExistingUser(result.existingUserId)
            is SignInResult.MustAnswerQuestions -> update { it.copy(step = SignInStep.Questions) }
            is SignInResult.MustChooseOobChannel -> update { it.copy(step = SignInStep.Options) }
            SignInResult.MustSetup2fa ->
                update { it.copy(step = SignInStep.TwoFactorFlow(TwoFactorEntryStep.LoginUserTwoFactorEnrollment)) }
            SignInResult.MustVerifyOob ->
                update { it.copy(step = SignInStep.TwoFactorFlow(TwoFactorEntryStep.LoginTwoFactorSelectionScreen)) }
            SignInResult.MustChangePassword -> update { it.copy(step = SignInStep.PasswordManagement) }
            SignInResult.MustChangeUsername -> update { it.copy(step = SignInStep.UsernameManagement) }
            SignInResult.BadCredentials -> showCredentialsError(R.string.sign_in_incorrect_credentials, clearPassword = true)
            SignInResult.AccountLocked -> showCredentialsError(R.string.account_locked_message)
            SignInResult.AccountDormant -> showCredentialsError(R.string.sign_in_account_dormant)
            SignInResult.TimedOut -> showCredentialsError(R.string.your_session_has_timed_out_please_try_again_later)
            SignInResult.CashManagementUsersNotAllowed -> showCredentialsError(R.string.sign_in_cash_management_not_allowed)
            SignInResult.RecoverableServerError -> showCredentialsError(R.string.please_try_again_later)
            SignInResult.UnrecoverableServerError ->
                showCredentialsError(R.string.something_went_wrong_on_our_end_please_try_again_later)
            SignInResult.GenericError -> showCredentialsError(R.string.generic_error_message)
        }
    }

    private fun showCredentialsError(message: Int, clearPassword: Boolean = false) =
        updateCredentials(CredentialsStateUpdates.showError(message.asStringProvider(), clearPassword))

    /**
     * Once the server accepted the user: offer to store the credentials, then the user agreement
     * when a new one waits for acceptance, the bill pay question, and the passcode last.
     */
    private fun onSignedIn() {
        val credentials = modelState.credentialsState
        syncUtil.sync()
        viewModelScope.launch {
            val saved = smartLockUtil.saveCredential(credentials.username, credentials.password)
            if (saved is SaveSmartlockCredentialResult.ResolutionRequired) {
                mutableStartIntentForCredentialStorage.value = saved.exception
            }
        }
        when (eulaManager.reconcileAcceptance(null)) {
            EulaAcceptanceState.USER_NEEDS_TO_ACCEPT ->
                update(ShowEulaWithStep(SignInStep.PostVerificationEula, eulaManager.currentEula()))
            EulaAcceptanceState.ACCEPTANCE_NEEDS_PERSISTED -> {
                updateEulaAcceptance.persistEulaAcceptance(eulaManager.currentEula().eulaId)
                afterEula()
            }
            EulaAcceptanceState.NO_ACTION_NEEDED -> afterEula()
        }
    }

    private fun afterEula() {
        val next = if (separateBillPayManager.hasSeparateBillPay) SignInStep.BillPayQuery else SignInStep.Passcode
        update { it.copy(step = next) }
    }

    // User agreement

    override fun onAcceptEula() {
        val eulaId = modelState.eulaState.eulaId ?: return
        updateEulaAcceptance.persistEulaAcceptance(eulaId)
        when (modelState.step) {
            SignInStep.PreCredentialsEula -> update(ShowCredentials)
            SignInStep.EnrollmentEula -> update { it.copy(step = SignInStep.UserLookup) }
            else -> afterEula()
        }
    }

    // Passcode

    override fun onDigitEntered(digit: Int) {
        val state = modelState.passcodeState
        when (state.step) {
            PasscodeStep.INITIAL -> {
                updatePasscode(SignInPasscodeStateUpdates.addDigitToInitialPasscode(digit))
                if (modelState.passcodeState.step == PasscodeStep.CONFIRMATION) {
                    mutableEnteredPasscode.value = PasscodeStep.INITIAL
                }
            }
            PasscodeStep.CONFIRMATION -> {
                updatePasscode(SignInPasscodeStateUpdates.addDigitToConfirmedPasscode(digit))
                val entered = modelState.passcodeState
                if (entered.confirmedPasscode.length == SignInPasscodeModelState.PASSCODE_LENGTH) {
                    if (entered.confirmedPasscode == entered.initialPasscode) {
                        mutableEnteredPasscode.value = PasscodeStep.CONFIRMATION
                        savePasscode(entered.initialPasscode)
                    } else {
                        updatePasscode {
                            SignInPasscodeModelState(error = R.string.passcode_did_not_match.asStringProvider())
                        }
                    }
                }
            }
        }
    }

    override fun onBackspaceClicked() = updatePasscode {
        when (it.step) {
            PasscodeStep.INITIAL -> it.copy(initialPasscode = it.initialPasscode.dropLast(1))
            PasscodeStep.CONFIRMATION -> it.copy(confirmedPasscode = it.confirmedPasscode.dropLast(1))
        }
    }

    private fun savePasscode(passcode: String) {
        viewModelScope.launch {
            withContext(dispatchers.io) { userLocalDataSource.updatePasscode(passcode) }
            passcodeManager.shouldShowPasscode = false
            if (biometricUtil.isBiometricAuthAvailableOnDevice()) {
                updatePasscode { it.copy(showingBiometricPrompt = true) }
            } else {
                finishSignIn()
            }
        }
    }

    private fun finishSignIn() = update { it.copy(finishAndNavigate = SignInNavigation.DASHBOARD) }

    override fun onListenForBiometrics() = updatePasscode { it.copy(isListeningForBiometrics = true) }

    override fun onNoBiometricsEnrolledOnDevice() =
        updatePasscode { it.copy(isListeningForBiometrics = false, showingBiometricPrompt = false) }

    override fun onAttemptToEnrollBiometrics() = updatePasscode { it.copy(attemptingToEnrollBiometrics = true) }

    override fun onBiometricEnrollmentDialogDismissed() {
        inAppBiometricAuthManager.setHasPromptedUserForBiometricAuthIntoApp(true)
        finishSignIn()
    }

    override fun onBiometricsEnrolled() = updatePasscode {
        it.copy(attemptingToEnrollBiometrics = true, showingBiometricPrompt = true, isListeningForBiometrics = false)
    }

    override fun onBiometricsNotEnrolled() {
        updatePasscode { it.copy(attemptingToEnrollBiometrics = false) }
        onBiometricEnrollmentDialogDismissed()
    }

    override fun onBiometricPromptDismissed() {
        inAppBiometricAuthManager.setHasPromptedUserForBiometricAuthIntoApp(true)
        finishSignIn()
    }

    override fun onBiometricPromptDismissedAfterEnrollingBiometrics() = onBiometricPromptDismissed()

    override fun onBiometricAuthEnabled() {
        inAppBiometricAuthManager.setHasPromptedUserForBiometricAuthIntoApp(true)
        inAppBiometricAuthManager.setBiometricAuthIntoApp(true)
        finishSignIn()
    }

    override fun onBiometricAuthEnabledAfterEnrollingBiometrics() = onBiometricAuthEnabled()
}
