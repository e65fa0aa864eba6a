/*
 * Keeps the whole sign-in flow in one immutable SignInModelState: every handler builds a changed
 * copy through update, which stores it and publishes a new SignInViewState on viewState, so the
 * screens only render and call back. Network calls run in viewModelScope through onIo, which turns
 * an exception into a fallback result, and their answers return to the main thread to update
 * again. Answers that ask for a further step are mapped onto SignInResult and routed by
 * onSignInResult; an accepted user goes through onSignedIn, the user agreement, the bill pay
 * question, the profile and the passcode until finishAndNavigate is set. One-time events outside
 * the state go out on their own LiveData.
 */
package com.welnemex.grip.login

import android.app.Activity
import com.welnemex.android.enrollment.model.EnrollmentCredentials
import com.welnemex.android.enrollment.network.UserLookupNetworkRequest
import com.welnemex.android.enrollment.usecase.CredentialsRulesResult
import com.welnemex.android.enrollment.usecase.CredentialsValidationResult
import com.welnemex.android.enrollment.usecase.EnrollmentResult
import com.welnemex.android.enrollment.usecase.UserEnrollmentService
import com.welnemex.android.enrollment.usecase.UserLookupResult
import com.welnemex.android.password.network.UpdatePasswordBody
import com.welnemex.android.payment.signin.usecase.BillPaySignInUseCase
import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.password.usecase.ValidatePasswordResult
import com.welnemex.android.recovery.network.ResetPasswordBody
import com.welnemex.android.recovery.usecase.ResetPasswordResult
import com.welnemex.android.signin.usecase.ChangePasswordResult
import com.welnemex.android.signin.network.AnswerQuestionsRequest
import com.welnemex.android.signin.usecase.AnswerQuestionsResult
import com.welnemex.android.signin.usecase.SelectLoginOptionResult
import com.welnemex.grip.login.option.SignInOptionsModelState
import com.welnemex.grip.login.option.SignInOptionsViewModel
import com.welnemex.grip.login.question.SignInQuestionsModelState
import com.welnemex.grip.login.question.SignInQuestionsViewModel
import com.welnemex.grip.password.PasswordManagementViewState
import com.welnemex.grip.signin.password.SignInPasswordManagementViewModel
import arrow.core.Either
import arrow.core.left
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.recovery.network.NetworkRecoveryUserLookupByUsernameRequest
import com.welnemex.android.recovery.network.UserLookupRecoveryNetworkRequest
import com.welnemex.android.recovery.usecase.UserLookupRecoveryResult
import com.welnemex.android.recovery.usecase.UserRecoveryMagicLinkChannelType
import com.welnemex.android.recovery.usecase.UserRecoveryMagicLinkSendResult
import com.welnemex.android.recovery.usecase.UserRecoveryMagicLinkVerifyResult
import com.welnemex.android.recovery.usecase.UserRecoveryService
import com.welnemex.android.recovery.usecase.VerifyMagicLinkVerificationFailure
import com.welnemex.grip.BuildLevelInstitution
import com.welnemex.grip.user.recovery.RecoveryLookupDialogType
import com.welnemex.grip.user.recovery.RecoveryLookupStateUpdates
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionModelState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkDialogType
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentModelState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyModelState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyStateUpdates
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyViewModel
import com.welnemex.grip.user.recovery.SignInRecoveryLookupModelState
import com.welnemex.grip.user.recovery.SignInRecoveryLookupViewModel
import kotlinx.coroutines.rx2.await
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
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.signin.network.LoginNetworkRequest
import com.welnemex.android.signin.usecase.SignInResult
import com.welnemex.android.signin.usecase.SignInService
import com.welnemex.android.settings.model.DiagnosticReport
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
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
import com.welnemex.grip.signin.SignInNavigationHandler
import com.welnemex.android.signin.model.LoginOption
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
import com.welnemex.grip.signin.ShowTwoFactorRetrieveEnrollmentsError
import com.welnemex.grip.signin.welcome.SignInWelcomeViewModel
import com.welnemex.grip.signin.payment.SignInBillPayModelState
import com.welnemex.grip.signin.payment.SignInBillPayViewModel
import com.welnemex.grip.user.enrollment.SignInEnrollmentCredentialsModelState
import com.welnemex.grip.user.enrollment.SignInEnrollmentCredentialsViewModel
import com.welnemex.grip.user.enrollment.SignInUserLookupModelState
import com.welnemex.grip.user.enrollment.SignInUserLookupViewModel
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.ResolvableApiException
import arrow.core.right
import java.util.UUID
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The sign-in flow of [com.welnemex.grip.activity.SignInActivity], shared by every step's screen:
 * credentials, the challenges the server asks for next, the user agreement, the separate bill pay
 * question and creating the passcode, and the enrollment of a new user. Each screen sees it through
 * its own interface.
 */
class SignInViewModel(
    private val observeNullablePrimaryInstitutionUseCase: ObserveNullablePrimaryInstitutionUseCase,
    private val signInService: SignInService,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val userRecoveryService: UserRecoveryService,
    private val userEnrollmentService: UserEnrollmentService,
    private val deviceProvider: DeviceProvider,
    private val eulaManager: EulaManager,
    private val updateEulaAcceptance: UpdateEulaAcceptance,
    private val syncUtil: SyncUtil,
    private val passcodeManager: PasscodeManager,
    private val biometricUtil: BiometricUtil,
    private val inAppBiometricAuthManager: InAppBiometricAuthManager,
    private val separateBillPayManager: HasSeparateBillPayManager,
    private val billPaySignInUseCase: BillPaySignInUseCase,
    private val smartLockUtil: SmartLockUtil,
    val nuDetectManager: NuDetectManager,
    private val getTwoFactorEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase,
    private val userLocalDataSource: UserLocalDataSource,
    private val dispatchers: DispatcherProvider,
    startAtRecovery: Boolean,
    private val recoveryMagicLinkId: MagicLinkId?,
) : ViewModel(),
    SignInCredentialsViewModel,
    SignInWelcomeViewModel,
    SignInEulaViewModel,
    SignInPasscodeViewModel,
    SignInRecoveryLookupViewModel,
    RecoveryMagicLinkChannelSelectionViewModel,
    RecoveryMagicLinkSentViewModel,
    RecoveryMagicLinkVerifyViewModel,
    SignInPasswordManagementViewModel,
    SignInQuestionsViewModel,
    SignInOptionsViewModel,
    SignInBillPayViewModel,
    SignInUserLookupViewModel,
    SignInEnrollmentCredentialsViewModel,
    SignInNavigationHandler {

    // A recovery link wins over startAtRecovery, so with both set the flow opens on
    // RecoveryMagicLinkVerify; with neither it waits on Startup until the init coroutine has the
    // institution.
    private var modelState = SignInModelState(
        step = when {
            recoveryMagicLinkId != null -> SignInStep.RecoveryMagicLinkVerify
            startAtRecovery -> SignInStep.RecoveryLookup
            else -> SignInStep.Startup
        },
    )

    // Seeded from the initial model; afterwards only update writes it, so each emission is the
    // complete state after one transform.
    override val viewState = NonNullMutableLiveData(SignInViewState(modelState))

    // Emitted, outside the view state, when an answer says the user already exists locally under
    // another id, from onSignInResult or from the two-factor flow.
    private val mutableSignOut = MutableLiveData<SignOutReason>()
    val signOut: LiveData<SignOutReason> = mutableSignOut

    // Carries the exception when saving credentials to Smart Lock needs the user's consent, so the
    // activity can start its resolution.
    private val mutableStartIntentForCredentialStorage = MutableLiveData<ResolvableApiException>()
    val startIntentForCredentialStorage: LiveData<ResolvableApiException> = mutableStartIntentForCredentialStorage

    // Set with the institution's new-account link when that button is tapped; nothing is emitted
    // while the link is absent.
    private val mutableLaunchUrl = MutableLiveData<String>()
    override val launchUrl: LiveData<String> = mutableLaunchUrl

    // Carries the exception when reading saved credentials needs the user to choose; the resolving
    // flag set by onRequestCredentials stays on until onCredentialsResolved clears it.
    private val mutableStartIntentForCredentialsRetrieval = MutableLiveData<ResolvableApiException>()
    override val startIntentForCredentialsRetrieval: LiveData<ResolvableApiException> =
        mutableStartIntentForCredentialsRetrieval

    // Emits INITIAL when the first passcode entry is complete and CONFIRMATION when the second one
    // matches it; a mismatch emits nothing.
    private val mutableEnteredPasscode = MutableLiveData<PasscodeStep>()
    override val enteredPasscode: LiveData<PasscodeStep> = mutableEnteredPasscode

    // Filled from the stored institution in init; while null, callInstitution does nothing and the
    // feedback mail gets no recipients.
    private var institutionPhoneNumber: String? = null
    private var institutionContactEmail: String? = null
    // Starts as the build's institution and is replaced by the stored one's id in init;
    // verifyMagicLink sends it with the link.
    private var institutionId: InstitutionId = InstitutionId(BuildLevelInstitution.id)

    /**
     * Sign-in starts with the institution, its abilities and user agreement, which the sync stores (the build's
     * institution until a user signs in; the sign-in's answer only gives it the user's id). A device where none is
     * stored yet runs the sync and shows the startup screen until it has stored one (30 s at most).
     */
    init {
        viewModelScope.launch {
            // first() takes what is stored right now; only a null there triggers a sync and the
            // wait for the first non-null value.
            val institution = observeNullablePrimaryInstitutionUseCase.observe().first() ?: run {
                syncUtil.sync()
                // When the wait times out the institution stays null: self-enrollment is off, both
                // labels are null and the contact values stay null.
                withTimeoutOrNull(30_000) { observeNullablePrimaryInstitutionUseCase.observe().filterNotNull().first() }
            }
            institutionPhoneNumber = institution?.phoneNumber
            institutionContactEmail = institution?.contactEmail
            // Without an institution the build's id stays, so the link verification below still
            // has an id to send.
            institution?.let { institutionId = it.id }
            // A blank label counts as none, so both lookup screens get null rather than an empty
            // text.
            val accountLabel = institution?.messages?.accountIdentifierLabelText?.takeIf { it.isNotBlank() }
            // Both lookup states get the same label; their other fields are carried over by copy.
            update {
                it.copy(
                    selfEnrollmentEnabled = institution?.abilities?.selfEnrollment ?: false,
                    userLookupState = it.userLookupState.copy(accountIdentifierLabelText = accountLabel),
                    recoveryLookupState = it.recoveryLookupState.copy(accountIdentifierLabelText = accountLabel),
                )
            }
            when {
                // The link is verified only here, after institutionId and the phone number are
                // set, because the request sends the id and a core-email error shows the number.
                recoveryMagicLinkId != null -> verifyMagicLink(recoveryMagicLinkId)
                // The recovery start keeps the RecoveryLookup step from the initial model and only
                // calls initializeAccountRecoveryBySsnFlow.
                startAtRecovery -> nuDetectManager.initializeAccountRecoveryBySsnFlow()
                else -> {
                    // Only the plain start shows the credentials, once the institution's values
                    // above are in the state.
                    update(ShowCredentials)
                    nuDetectManager.initializeSignInFlow()
                }
            }
        }
    }

    /** Runs [call] on the io dispatcher; a failure is logged and answers [fallback]. */
    private suspend fun <T> onIo(fallback: T, call: suspend () -> T): T = try {
        // withContext returns to the caller's dispatcher, so callers can update the state right
        // after; only Exception is caught, other Throwables still propagate.
        withContext(dispatchers.io) { call() }
    } catch (e: Exception) {
        Logs.logException(e)
        fallback
    }

    // The only writer of modelState: the transform gets the current state, and its result replaces
    // it and is published whole. LiveData.value has to be set on the main thread, which holds for
    // the UI handlers and for viewModelScope coroutines.
    private fun update(transform: (SignInModelState) -> SignInModelState) {
        modelState = transform(modelState)
        viewState.value = SignInViewState(modelState)
    }

    // This and the helpers like it change one sub-state through update, so the rest of the model
    // is carried over unchanged.
    private fun updateCredentials(transform: (SignInCredentialsModelState) -> SignInCredentialsModelState) =
        update { it.copy(credentialsState = transform(it.credentialsState)) }

    private fun updateRecoveryLookup(transform: (SignInRecoveryLookupModelState) -> SignInRecoveryLookupModelState) =
        update { it.copy(recoveryLookupState = transform(it.recoveryLookupState)) }

    private fun updateChannelSelection(
        transform: (RecoveryMagicLinkChannelSelectionModelState) -> RecoveryMagicLinkChannelSelectionModelState,
    ) = update { it.copy(recoveryMagicLinkChannelSelectionState = transform(it.recoveryMagicLinkChannelSelectionState)) }

    private fun updateMagicLinkVerify(transform: (RecoveryMagicLinkVerifyModelState) -> RecoveryMagicLinkVerifyModelState) =
        update { it.copy(recoveryMagicLinkVerifyState = transform(it.recoveryMagicLinkVerifyState)) }

    // The call is requested as an intent in the state for the activity to launch; without a known
    // phone number nothing happens.
    private fun callInstitution() {
        institutionPhoneNumber?.let { phone ->
            update { it.copy(intentToLaunch = SignInIntentToLaunch.CallInstitution(phone)) }
        }
    }

    private fun updatePasscode(transform: (SignInPasscodeModelState) -> SignInPasscodeModelState) =
        update { it.copy(passcodeState = transform(it.passcodeState)) }

    // Activity

    fun shouldHandleEvents(): Boolean = modelState.finishAndNavigate == null

    // Cleared once consumed, since every later view state would otherwise still carry the same
    // intent.
    fun onIntentToLaunchConsumed() = update { it.copy(intentToLaunch = null) }

    // Whatever button was pressed, the dialog only closes.
    fun onSignInDialogClicked(type: DialogButton) = update { it.copy(dialog = null) }

    fun onSignInDialogCancelled() = update { it.copy(dialog = null) }

    /**
     * Back from the credentials (or the first) screen leaves the app; from a later step it goes
     * back to the credentials, dropping what the server had asked for.
     */
    fun onBackPressed() {
        when (modelState.step) {
            // From these first screens back sets EXIT_APP, which also makes shouldHandleEvents
            // answer false.
            SignInStep.Startup, SignInStep.Welcome, SignInStep.Credentials, SignInStep.PreCredentialsEula ->
                update { it.copy(finishAndNavigate = SignInNavigation.EXIT_APP) }
            // The passcode step comes after the user was accepted, so back is ignored there.
            SignInStep.Passcode -> Unit
            else -> update(ShowCredentials)
        }
    }

    /** A recovery goes on to setting the new password, an enrollment to choosing the credentials; a sign-in is done. */
    fun onTwoFactorVerificationComplete(username: String) {
        // The username from two-factor replaces the typed one, so the password screen's label and
        // the Smart Lock save use it.
        updateCredentials { it.copy(username = username) }
        // Null when the step is not a two-factor flow, which falls through to onSignedIn.
        val entry = (modelState.step as? SignInStep.TwoFactorFlow)?.entryPoint
        // Entry points that carry data are matched by type, the others by equality.
        if (entry is TwoFactorEntryStep.NewUserEnrollmentVerifyCode ||
            entry == TwoFactorEntryStep.NewUserEnrollmentTwoFactorSelectionScreen ||
            entry == TwoFactorEntryStep.NewUserEnrollmentTwoFactorEnrollment
        ) {
            showEnrollmentCredentials()
        } else if (entry is TwoFactorEntryStep.RecoveryVerifyCode ||
            entry == TwoFactorEntryStep.RecoveryTwoFactorSelectionScreen ||
            entry == TwoFactorEntryStep.RecoveryUserTwoFactorEnrollment
        ) {
            showPasswordManagement(SignInStep.RecoveryResetPassword)
        } else {
            // Login entries, and a null entry, count as a completed sign-in.
            onSignedIn()
        }
    }

    fun onTwoFactorSuccessHideToolbar() = update { it.copy(hidingToolbar = true) }

    // Leads to the same sign-out as an ExistingUserFound result.
    fun onTwoFactorExistingUserFound(localId: UUID) {
        mutableSignOut.value = SignOutReason.ExistingUser(localId)
    }

    // A high-risk answer goes back to the credentials with only the generic message.
    fun handleTwoFactorHighRiskAuthResponse() =
        update(ShowCredentialsWithError(R.string.generic_error_message.asStringProvider()))

    // An unauthorized user reads as an expired session.
    fun handleTwoFactorUnauthorizedUser() =
        update(ShowCredentialsWithError(R.string.your_session_has_timed_out_please_try_again_later.asStringProvider()))

    fun handleTwoFactorEnrollmentInvalidPhoneNumber() =
        update(ShowCredentialsWithError(R.string.generic_error_message.asStringProvider()))

    // Starts over at the credentials without an error.
    fun handleTwoFactorRestartAuth() = update(ShowCredentials)

    // After a username change

    override fun handleSuccess() = onSignedIn()

    // The username management screen reports the server's next step through these handlers, which
    // reuse the sign-in routing of onSignInResult.
    override fun handleQuestions(questions: List<String>) = onSignInResult(SignInResult.MustAnswerQuestions(questions))

    override fun handleOptions(options: List<LoginOption>) = onSignInResult(SignInResult.MustChooseOobChannel(options))

    override fun handleTwoFactorSetup() = onSignInResult(SignInResult.MustSetup2fa)

    override fun handleCodeVerification() = onSignInResult(SignInResult.MustVerifyOob)

    override fun handlePasswordChange() = onSignInResult(SignInResult.MustChangePassword)

    override fun handleExistingUserFound(localUserId: UUID) = onSignInResult(SignInResult.ExistingUserFound(localUserId))

    // Credentials

    override fun updateUsername(username: String) = updateCredentials(CredentialsStateUpdates.updateUsername(username))

    // Each keystroke replaces the stored password; submitCredentials sends what is stored, not
    // what the field shows.
    override fun updatePassword(password: String) = updateCredentials(CredentialsStateUpdates.updatePassword(password))

    // Several screens share this callback, so the step decides which error is cleared; any step
    // not listed clears the credentials error.
    override fun onErrorAcknowledged() {
        when (modelState.step) {
            // Both password screens clear the generic and the memo-mode error together; outside
            // the editing state nothing changes.
            SignInStep.PasswordManagement, SignInStep.RecoveryResetPassword -> updateEditing {
                it.copy(showingGenericError = false, showingMemoModeError = false)
            }
            SignInStep.Welcome -> update { it.copy(welcomeState = it.welcomeState.copy(error = null)) }
            SignInStep.Passcode -> updatePasscode { it.copy(error = null) }
            SignInStep.BillPayCredentials -> updateBillPay { it.copy(error = null) }
            else -> updateCredentials(CredentialsStateUpdates.clearError())
        }
    }

    override fun onNewAccountClicked() {
        // The URL goes out on launchUrl rather than in the view state.
        modelState.netNewAccountLink?.let { mutableLaunchUrl.value = it.url }
    }

    override fun onForgotClicked() = updateCredentials(CredentialsStateUpdates.showForgotDialog())

    override fun onForgotAcknowledged() = updateCredentials(CredentialsStateUpdates.hideForgotDialog())

    // The forgot dialog closes first, then the call is requested if the institution's number is
    // known.
    override fun onContactInstitution() {
        updateCredentials(CredentialsStateUpdates.hideForgotDialog())
        callInstitution()
    }

    override fun onCredentialsDoneClicked() {
        // The keyboard's done key submits only when the credentials are valid to submit; otherwise
        // it is ignored.
        if (modelState.credentialsState.isValidToSubmit) submitCredentials()
    }

    override fun onLogoClicked() = updateCredentials(CredentialsStateUpdates.updateSendFeedback())

    /** The feedback mail goes to the institution's contact addresses. */
    override fun onSendFeedback(activity: Activity) {
        // The dialog is closed before the mail intent is put into the state.
        updateCredentials(CredentialsStateUpdates.dismissSendFeedbackDialog())
        // Recipients come from splitting the contact email on commas without trimming: "a,b" gives
        // two recipients and a null contact email gives none.
        val report = DiagnosticReport(institutionContactEmail?.split(",").orEmpty(), "".right())
        update { it.copy(intentToLaunch = SignInIntentToLaunch.SendFeedback(report)) }
    }

    override fun onSendFeedbackDismissed() = updateCredentials(CredentialsStateUpdates.dismissSendFeedbackDialog())

    override fun onPermissionRationaleAcknowledged() =
        updateCredentials(CredentialsStateUpdates.dismissPermissionRationaleDialog())

    /** Enrolling starts with the institution's user agreement, when it has one, then the member's lookup. */
    override fun onEnrollNowClicked() {
        // The enrollment fraud flow starts before either screen appears.
        nuDetectManager.initializeUserEnrollmentFlow()
        val eula = eulaManager.currentEula()
        // An agreement with an empty id or an empty text counts as none, and the flow goes
        // straight to the lookup.
        if (eula.id.isEmpty() || eula.text.isEmpty()) {
            update { it.copy(step = SignInStep.UserLookup) }
        } else {
            // Accepting it in onAcceptEula sees EnrollmentEula and moves on to the lookup.
            update(ShowEulaWithStep(SignInStep.EnrollmentEula, eula))
        }
    }

    override fun onRequestCredentials() {
        // Marks the credentials as resolving until a branch below or onCredentialsResolved clears
        // it.
        updateCredentials(CredentialsStateUpdates.resolveCredentials())
        viewModelScope.launch {
            // ResolutionRequired leaves the resolving flag on while the activity asks the user;
            // Error only clears it.
            when (val result = smartLockUtil.requestCredentials()) {
                is RequestSmartlockCredentialsResult.Success -> {
                    updateCredentials(CredentialsStateUpdates.finishResolvingCredentials())
                    // A success without a credential only stops resolving; one with a credential
                    // is submitted at once.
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
        // Clears the resolving flag and records that a resolution took place, in two separate
        // updates.
        updateCredentials(CredentialsStateUpdates.finishResolvingCredentials())
        updateCredentials { it.copy(credentialResolved = true) }
    }

    override fun signInWithRetrievedCredentials(credential: Credential?) {
        // No credential chosen: nothing is filled in or sent.
        if (credential == null) return
        // A credential without a password is sent with an empty one.
        updateCredentials { it.copy(username = credential.id, password = credential.password ?: "") }
        submitCredentials()
    }

    override fun submitCredentials() {
        // Snapshot taken before the submitting flag is set; the request uses these values even if
        // the fields change while it runs.
        val credentials = modelState.credentialsState
        // A second submit while a request is running is ignored.
        if (credentials.isSubmitting) return
        updateCredentials(CredentialsStateUpdates.showSubmitting())
        viewModelScope.launch {
            // An exception from the service is logged and handled as GenericError.
            val result = onIo(SignInResult.GenericError) {
                signInService.signIn(LoginNetworkRequest(credentials.username, credentials.password))
            }
            onSignInResult(result)
        }
    }

    private fun onSignInResult(result: SignInResult) {
        // The submitting flag is cleared for every result, including those routed here from the
        // questions, options and password screens.
        updateCredentials { it.copy(isSubmitting = false) }
        // Each answer moves to a step, signs out an existing user, or shows its message through
        // the credentials state.
        when (result) {
            SignInResult.Success -> onSignedIn()
            is SignInResult.ExistingUserFound ->
                mutableSignOut.value = SignOutReason.ExistingUser(result.existingUserId)
            is SignInResult.MustAnswerQuestions ->
                update { it.copy(step = SignInStep.Questions, questionsState = SignInQuestionsModelState(result.questions)) }
            is SignInResult.MustChooseOobChannel ->
                update { it.copy(step = SignInStep.Options, optionsState = SignInOptionsModelState(result.channels)) }
            // Two-factor enrollment opens the flow without loading enrollments, unlike
            // MustVerifyOob.
            SignInResult.MustSetup2fa ->
                update { it.copy(step = SignInStep.TwoFactorFlow(TwoFactorEntryStep.LoginUserTwoFactorEnrollment)) }
            // The step changes only once the enrollments have loaded.
            SignInResult.MustVerifyOob -> showTwoFactorSelection(TwoFactorEntryStep.LoginTwoFactorSelectionScreen)
            SignInResult.MustChangePassword -> showPasswordManagement(SignInStep.PasswordManagement)
            SignInResult.MustChangeUsername -> update { it.copy(step = SignInStep.UsernameManagement) }
            // Only wrong credentials clear the password; every other error keeps it.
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

    /**
     * The method selection [entry] lists the enrollments that the server holds for the user: they are loaded first, and
     * a failure to load them shows its error on the step that asked for two-factor.
     */
    private fun showTwoFactorSelection(entry: TwoFactorEntryStep) {
        // The current step stays while the enrollments load, so the screen that asked stays
        // visible.
        viewModelScope.launch {
            // An exception counts as GenericFailure; only a success changes the step, and the
            // loaded enrollments are not kept here.
            when (onIo(GetTwoFactorEnrollmentsUseCase.Result.GenericFailure) { getTwoFactorEnrollmentsUseCase(Unit) }) {
                is GetTwoFactorEnrollmentsUseCase.Result.Success -> update { it.copy(step = SignInStep.TwoFactorFlow(entry)) }
                GetTwoFactorEnrollmentsUseCase.Result.UnauthorizedUser ->
                    update(ShowTwoFactorRetrieveEnrollmentsError(R.string.your_session_has_timed_out_please_try_again_later))
                else -> update(ShowTwoFactorRetrieveEnrollmentsError(R.string.generic_error_message))
            }
        }
    }

    /**
     * Sends the answers to the institution's security questions; a wrong answer stays on the
     * questions with its error, any further step the server asks for follows as after the password.
     */
    override fun onQuestionsAnswered(answers: List<String>) {
        // A second submission while one is running is ignored.
        if (modelState.questionsState.isSubmitting) return
        // The previous error is cleared as the answers go out.
        updateQuestions { it.copy(isSubmitting = true, error = null) }
        viewModelScope.launch {
            val result = onIo(AnswerQuestionsResult.GenericError) {
                signInService.answerQuestions(AnswerQuestionsRequest(answers)).await()
            }
            // The flag is cleared before routing, so a step change never leaves it set.
            updateQuestions { it.copy(isSubmitting = false) }
            when (result) {
                AnswerQuestionsResult.Success -> onSignInResult(SignInResult.Success)
                is AnswerQuestionsResult.ExistingUserFound -> onSignInResult(SignInResult.ExistingUserFound(result.existingUserId))
                is AnswerQuestionsResult.MustAnswerQuestions -> onSignInResult(SignInResult.MustAnswerQuestions(result.questions))
                AnswerQuestionsResult.MustSetup2fa -> onSignInResult(SignInResult.MustSetup2fa)
                AnswerQuestionsResult.MustVerifyOob -> onSignInResult(SignInResult.MustVerifyOob)
                is AnswerQuestionsResult.MustChooseOobChannel -> onSignInResult(SignInResult.MustChooseOobChannel(result.channels))
                AnswerQuestionsResult.MustChangePassword -> onSignInResult(SignInResult.MustChangePassword)
                AnswerQuestionsResult.MustChangeUsername -> onSignInResult(SignInResult.MustChangeUsername)
                // ShowCredentials comes first, so the lock message from onSignInResult is shown
                // with the credentials rather than the questions.
                AnswerQuestionsResult.AccountDormantOrLocked -> {
                    update(ShowCredentials)
                    onSignInResult(SignInResult.AccountLocked)
                }
                // These failures stay on the questions, so the user can answer again.
                AnswerQuestionsResult.WrongAnswers -> questionsError(R.string.sign_in_incorrect_answers)
                AnswerQuestionsResult.NoQuestionsSetup -> questionsError(R.string.sign_in_no_security_questions)
                AnswerQuestionsResult.TimedOut -> questionsError(R.string.your_session_has_timed_out_please_try_again_later)
                AnswerQuestionsResult.RecoverableServerError -> questionsError(R.string.please_try_again_later)
                AnswerQuestionsResult.UnrecoverableServerError ->
                    questionsError(R.string.something_went_wrong_on_our_end_please_try_again_later)
                AnswerQuestionsResult.GenericError -> questionsError(R.string.generic_error_message)
            }
        }
    }

    /** Sends the channel chosen for the one-time code; the server then asks for that code. */
    override fun onLoginOptionSelected(option: LoginOption) {
        // A second choice while one is being sent is ignored.
        if (modelState.optionsState.isSubmitting) return
        updateOptions { it.copy(isSubmitting = true, error = null) }
        viewModelScope.launch {
            // An exception counts as GenericError.
            val result = onIo(SelectLoginOptionResult.GenericError) { signInService.selectSignInOption(option).await() }
            // Cleared before routing, as with the questions.
            updateOptions { it.copy(isSubmitting = false) }
            when (result) {
                is SelectLoginOptionResult.MustAnswerQuestions -> onSignInResult(SignInResult.MustAnswerQuestions(result.questions))
                SelectLoginOptionResult.MustSetup2fa -> onSignInResult(SignInResult.MustSetup2fa)
                SelectLoginOptionResult.MustVerifyOob -> onSignInResult(SignInResult.MustVerifyOob)
                is SelectLoginOptionResult.MustChooseOobChannel -> onSignInResult(SignInResult.MustChooseOobChannel(result.channels))
                SelectLoginOptionResult.MustChangePassword -> onSignInResult(SignInResult.MustChangePassword)
                SelectLoginOptionResult.MustChangeUsername -> onSignInResult(SignInResult.MustChangeUsername)
                SelectLoginOptionResult.AccountDormantOrLocked -> {
                    // As with the questions, the lock message goes to the credentials.
                    update(ShowCredentials)
                    onSignInResult(SignInResult.AccountLocked)
                }
                // These errors stay on the options screen for another choice.
                SelectLoginOptionResult.TimedOut -> optionsError(R.string.your_session_has_timed_out_please_try_again_later)
                SelectLoginOptionResult.RecoverableServerError -> optionsError(R.string.please_try_again_later)
                SelectLoginOptionResult.UnrecoverableServerError ->
                    optionsError(R.string.something_went_wrong_on_our_end_please_try_again_later)
                SelectLoginOptionResult.GenericError -> optionsError(R.string.generic_error_message)
            }
        }
    }

    private fun updateQuestions(transform: (SignInQuestionsModelState) -> SignInQuestionsModelState) =
        update { it.copy(questionsState = transform(it.questionsState)) }

    private fun updateOptions(transform: (SignInOptionsModelState) -> SignInOptionsModelState) =
        update { it.copy(optionsState = transform(it.optionsState)) }

    // Both helpers keep the user on their screen and replace any earlier message.
    private fun questionsError(message: Int) = updateQuestions { it.copy(error = message.asStringProvider()) }

    private fun optionsError(message: Int) = updateOptions { it.copy(error = message.asStringProvider()) }

    // clearPassword stays false unless the caller asks, so most errors keep the typed password.
    private fun showCredentialsError(message: Int, clearPassword: Boolean = false) =
        updateCredentials(CredentialsStateUpdates.showError(message.asStringProvider(), clearPassword))

    /**
     * Once the server accepted the user: offer to store the credentials, then the user agreement
     * when a new one waits for acceptance, the bill pay question, and the passcode last.
     */
    private fun onSignedIn() {
        // The credentials are read once here; both coroutines below use this snapshot.
        val credentials = modelState.credentialsState
        // The Smart Lock save runs alongside the agreement check; the flow never waits for it or
        // for its resolution.
        viewModelScope.launch {
            val saved = smartLockUtil.saveCredential(credentials.username, credentials.password)
            // Only a needed resolution is forwarded; success or failure of the save is ignored.
            if (saved is SaveSmartlockCredentialResult.ResolutionRequired) {
                mutableStartIntentForCredentialStorage.value = saved.exception
            }
        }
        viewModelScope.launch {
            // A failure gives null: the agreement is reconciled against no accepted id and the
            // profile counts as complete.
            val user = onIo(null) { getCurrentUserUseCase.run() }
            val institution = observeNullablePrimaryInstitutionUseCase.observe().first()
            // Set here before afterBillPay reads it. For example, requiresUserProfile true with
            // userVerified false gives true; the same institution with a null user gives false.
            profileIncomplete = institution?.abilities?.requiresUserProfile == true && user?.userVerified == false
            // The last accepted agreement id decides whether the user must accept, the acceptance
            // only has to be stored, or nothing is needed.
            when (eulaManager.reconcileAcceptance(user?.lastEulaAcceptedEulaId)) {
                EulaAcceptanceState.USER_NEEDS_TO_ACCEPT ->
                    update(ShowEulaWithStep(SignInStep.PostVerificationEula, eulaManager.currentEula()))
                EulaAcceptanceState.ACCEPTANCE_NEEDS_PERSISTED -> {
                    // The current agreement's id is stored before the flow moves on.
                    updateEulaAcceptance.persistEulaAcceptance(eulaManager.currentEula().eulaId)
                    afterEula()
                }
                EulaAcceptanceState.NO_ACTION_NEEDED -> afterEula()
            }
        }
    }

    /**
     * Whether the signed-in user still has to complete the profile that the institution requires (an aggregation
     * institution) and the bank hasn't verified.
     */
    private var profileIncomplete = false

    /** The bill pay question comes when the institution's bill pay has credentials of its own not yet given here. */
    private fun afterEula() {
        viewModelScope.launch {
            // A missing institution counts as no separate bill pay, so the question is skipped.
            val institution = observeNullablePrimaryInstitutionUseCase.observe().first()
            // Once hasSeparateBillPay is set the question is not asked again.
            if (institution?.abilities?.separateBillPayAccounts == true && !separateBillPayManager.hasSeparateBillPay) {
                update { it.copy(step = SignInStep.BillPayQuery) }
            } else {
                afterBillPay()
            }
        }
    }

    private fun afterBillPay() = update {
        // Reads profileIncomplete as set by onSignedIn; when needed, the profile comes before the
        // passcode.
        it.copy(step = if (profileIncomplete) SignInStep.Profile else SignInStep.Passcode)
    }

    /** The profile screen saved the user's details; the passcode comes last. */
    fun onProfileCompleted() {
        // Cleared so a later afterBillPay doesn't send the user back to the profile.
        profileIncomplete = false
        update { it.copy(step = SignInStep.Passcode) }
    }

    // Separate bill pay

    private fun updateBillPay(transform: (SignInBillPayModelState) -> SignInBillPayModelState) =
        update { it.copy(billPayState = transform(it.billPayState)) }

    // Yes leads to the bill pay credentials; no and skip go straight on.
    override fun onBillPayQueryYes() = update { it.copy(step = SignInStep.BillPayCredentials) }

    override fun onBillPayQueryNo() = afterBillPay()

    override fun onBillPayUsernameChanged(username: String) = updateBillPay { it.copy(username = username) }

    override fun onBillPayPasswordChanged(password: String) = updateBillPay { it.copy(password = password) }

    /** Signs in at bill pay with its own credentials; once it accepts them, the user has signed in to bill pay here. */
    override fun onSubmitBillPayCredentials() {
        val state = modelState.billPayState
        // Ignored unless the entered credentials are valid to submit.
        if (!state.isValidToSubmit) return
        updateBillPay { it.copy(showingProgress = true, error = null) }
        viewModelScope.launch {
            // An exception counts as a failed bill pay sign-in.
            val signedIn = onIo(false) { billPaySignInUseCase.run(state.username, state.password) }
            updateBillPay { it.copy(showingProgress = false) }
            if (signedIn) {
                // Stored so later sign-ins skip the bill pay question in afterEula.
                separateBillPayManager.hasSeparateBillPay = true
                afterBillPay()
            } else {
                // The password is cleared and the username kept for another try.
                updateBillPay { it.copy(password = "", error = R.string.sign_in_bill_pay_failed.asStringProvider()) }
            }
        }
    }

    override fun onSkipBillPayCredentials() = afterBillPay()

    // Enrollment: the member's lookup

    private fun updateUserLookup(transform: (SignInUserLookupModelState) -> SignInUserLookupModelState) =
        update { it.copy(userLookupState = transform(it.userLookupState)) }

    override fun onUserLookupErrorAcknowledged() = updateUserLookup { it.copy(errorMessage = null) }

    override fun onUserLookupIdentifierUpdated(identifier: String) = updateUserLookup { it.copy(identifier = identifier) }

    override fun onUserLookupAccountNumberUpdated(accountNumber: String) = updateUserLookup { it.copy(accountNumber = accountNumber) }

    override fun onUserLookupEmailUpdated(email: String) = updateUserLookup { it.copy(email = email) }

    /** The screen shows the number formatted; its digits are kept. */
    override fun onUserLookupPhoneUpdated(phone: String) = updateUserLookup { it.copy(phone = phone.filter(Char::isDigit)) }

    override fun onUserLookupNextClicked() {
        val state = modelState.userLookupState
        // Ignored unless the lookup state enables Next.
        if (!state.userLookupNextEnabled) return
        // Sets loading and clears an earlier error before the request.
        updateUserLookup { it.copy(loading = true, errorMessage = null) }
        // The request is built on the caller's thread and awaited in the coroutine; the text
        // fields are trimmed, the phone already holds digits only.
        val lookup = userEnrollmentService.userLookup(
            UserLookupNetworkRequest(state.identifier.trim(), state.accountNumber.trim(), state.email.trim(), state.phone)
        )
        viewModelScope.launch {
            // An exception counts as Failure and shows the generic message.
            val result = onIo(UserLookupResult.Failure) { lookup.await() }
            updateUserLookup { it.copy(loading = false) }
            when (result) {
                // Enrollment in two-factor opens the flow at once; verification first loads the
                // enrollments through showTwoFactorSelection.
                UserLookupResult.MustEnrollInTwoFA ->
                    update { it.copy(step = SignInStep.TwoFactorFlow(TwoFactorEntryStep.NewUserEnrollmentTwoFactorEnrollment)) }
                UserLookupResult.MustVerifyOOB -> showTwoFactorSelection(TwoFactorEntryStep.NewUserEnrollmentTwoFactorSelectionScreen)
                UserLookupResult.MismatchPhoneNumber -> userLookupError(R.string.enrollment_phone_does_not_match.asStringProvider())
                // The age restriction message that follows gets the server's minimum age as its
                // format argument.
                UserLookupResult.UnknownAge -> userLookupError(R.string.enrollment_unknown_age.asStringProvider())
                is UserLookupResult.AgeRestriction ->
                    userLookupError(R.string.enrollment_age_restriction.asStringProvider(result.minimumAge))
                UserLookupResult.NoUserFound -> userLookupError(R.string.enrollment_no_user_found.asStringProvider())
                UserLookupResult.UserAlreadyEnrolled -> userLookupError(R.string.enrollment_user_already_enrolled.asStringProvider())
                // Too many attempts shows a dialog instead of the inline error; its positive
                // button calls the institution.
                UserLookupResult.TooManyAttempts -> updateUserLookup {
                    it.copy(
                        errorDialogViewState = ConfirmationDialogViewState(
                            title = R.string.too_many_attempts.asStringProvider(),
                            message = R.string.enrollment_too_many_attempts.asStringProvider(),
                            positiveButtonText = R.string.call_now.asStringProvider(),
                            negativeButtonText = R.string.close.asStringProvider(),
                        )
                    )
                }
                UserLookupResult.MemoMode -> userLookupError(R.string.enrollment_memo_mode.asStringProvider())
                UserLookupResult.Failure -> userLookupError(R.string.generic_error_message.asStringProvider())
            }
        }
    }

    private fun userLookupError(message: StringProvider) = updateUserLookup { it.copy(errorMessage = message) }

    /** The too-many-attempts dialog offers to call the institution. */
    override fun onUserLookupDialogClicked(type: DialogButton) {
        // The dialog closes for any button; only the positive one requests the call.
        updateUserLookup { it.copy(errorDialogViewState = null) }
        if (type == DialogButton.POSITIVE) callInstitution()
    }

    override fun onUserLookupDialogCancelled() = updateUserLookup { it.copy(errorDialogViewState = null) }

    // Enrollment: the new user's credentials

    private fun updateEnrollmentCredentials(
        transform: (SignInEnrollmentCredentialsModelState) -> SignInEnrollmentCredentialsModelState,
    ) = update { it.copy(enrollmentCredentialsState = transform(it.enrollmentCredentialsState)) }

    // Leaves enrollment for the credentials with the session message.
    private fun enrollmentTimedOut() =
        update(ShowCredentialsWithError(R.string.your_session_has_timed_out_please_try_again_later.asStringProvider()))

    /** The member passed two-factor: the username and password are chosen against the rules loaded first. */
    private fun showEnrollmentCredentials() {
        // The step and a fresh loading state are set together, dropping whatever an earlier
        // enrollment had entered.
        update {
            it.copy(step = SignInStep.EnrollmentCredentials, enrollmentCredentialsState = SignInEnrollmentCredentialsModelState(loading = true))
        }
        // Requested before the coroutine and awaited in it; an exception counts as Failure.
        val rules = userEnrollmentService.getCredentialsRules()
        viewModelScope.launch {
            when (val result = onIo(CredentialsRulesResult.Failure) { rules.await() }) {
                is CredentialsRulesResult.Success -> updateEnrollmentCredentials {
                    it.copy(loading = false, usernameRules = result.usernameRules, passwordRules = result.passwordRules)
                }
                // Unauthorized leaves enrollment; Failure stays on the screen with a generic
                // error.
                CredentialsRulesResult.Unauthorized -> enrollmentTimedOut()
                CredentialsRulesResult.Failure -> updateEnrollmentCredentials {
                    it.copy(loading = false, errorMessage = R.string.generic_error_message.asStringProvider())
                }
            }
        }
    }

    override fun onEnrollmentCredentialsErrorAcknowledged() = updateEnrollmentCredentials { it.copy(errorMessage = null) }

    override fun onEnrollmentCredentialsUsernameUpdated(username: String) =
        onEnrollmentCredentialsChanged(username, modelState.enrollmentCredentialsState.password)

    override fun onEnrollmentCredentialsPasswordUpdated(password: String) =
        onEnrollmentCredentialsChanged(modelState.enrollmentCredentialsState.username, password)

    /** Once both are typed they are checked against the rules; an answer for older texts is dropped. */
    private fun onEnrollmentCredentialsChanged(username: String, password: String) {
        val state = modelState.enrollmentCredentialsState
        // No change means no new check, so the screen echoing the same text is ignored.
        if (state.username == username && state.password == password) return
        // Validation runs only when both texts are non-empty.
        val checking = username.isNotEmpty() && password.isNotEmpty()
        updateEnrollmentCredentials {
            // Violations from an earlier check are cleared on every edit.
            it.copy(username = username, password = password, usernameViolations = emptyList(), passwordViolations = emptyList(), isValidating = checking)
        }
        if (!checking) return
        val validation = userEnrollmentService.validateCredentials(EnrollmentCredentials(username, password))
        viewModelScope.launch {
            val result = onIo(CredentialsValidationResult.Failure) { validation.await() }
            val current = modelState.enrollmentCredentialsState
            // For example, with the password typed as ab and then abc, the answer for ab arrives
            // after abc is stored and returns here without touching the state.
            if (current.username != username || current.password != password) return@launch
            when (result) {
                is CredentialsValidationResult.CredentialsInvalid -> updateEnrollmentCredentials {
                    it.copy(isValidating = false, usernameViolations = result.usernameViolatedRules, passwordViolations = result.passwordViolatedRules)
                }
                // Unauthorized leaves enrollment; any other answer, Failure included, just ends
                // the check without violations.
                CredentialsValidationResult.Unauthorized -> enrollmentTimedOut()
                else -> updateEnrollmentCredentials { it.copy(isValidating = false) }
            }
        }
    }

    /** Enrolls with the chosen credentials, which sign the new user in; the flow goes on as after a sign-in. */
    override fun onEnrollmentCredentialsNextClicked() {
        val state = modelState.enrollmentCredentialsState
        // Ignored unless the state enables Next.
        if (!state.nextEnabled) return
        updateEnrollmentCredentials { it.copy(isSubmitting = true, errorMessage = null) }
        // Requested before the coroutine; an exception counts as Failure.
        val enrollment = userEnrollmentService.enrollUser(EnrollmentCredentials(state.username, state.password))
        viewModelScope.launch {
            val result = onIo(EnrollmentResult.Failure) { enrollment.await() }
            updateEnrollmentCredentials { it.copy(isSubmitting = false) }
            when (result) {
                is EnrollmentResult.Success -> {
                    // The chosen credentials become the sign-in credentials, so onSignedIn offers
                    // them to Smart Lock.
                    updateCredentials { it.copy(username = state.username, password = state.password) }
                    onSignedIn()
                }
                is EnrollmentResult.CredentialsInvalid -> updateEnrollmentCredentials {
                    // The server's violations are shown and the entered credentials kept for
                    // another try.
                    it.copy(usernameViolations = result.usernameViolatedRules, passwordViolations = result.passwordViolatedRules)
                }
                EnrollmentResult.Unauthorized -> enrollmentTimedOut()
                EnrollmentResult.MemoMode ->
                    updateEnrollmentCredentials { it.copy(errorMessage = R.string.enrollment_memo_mode.asStringProvider()) }
                EnrollmentResult.Failure ->
                    updateEnrollmentCredentials { it.copy(errorMessage = R.string.generic_error_message.asStringProvider()) }
            }
        }
    }

    override fun onEnrollmentCredentialsUsernameRulesToggled() =
        updateEnrollmentCredentials { it.copy(isShowingUsernameRules = !it.isShowingUsernameRules) }

    override fun onEnrollmentCredentialsPasswordRulesToggled() =
        updateEnrollmentCredentials { it.copy(isShowingPasswordRules = !it.isShowingPasswordRules) }

    // User agreement

    override fun onAcceptEula() {
        // No agreement id in the state means nothing is stored and the step stays.
        val eulaId = modelState.eulaState.eulaId ?: return
        updateEulaAcceptance.persistEulaAcceptance(eulaId)
        // The step decides where acceptance leads; the post-verification agreement continues
        // through afterEula to the bill pay question.
        when (modelState.step) {
            SignInStep.PreCredentialsEula -> update(ShowCredentials)
            SignInStep.EnrollmentEula -> update { it.copy(step = SignInStep.UserLookup) }
            else -> afterEula()
        }
    }

    // Account recovery

    override fun onRecoveryUserLookupUpClicked() = update(ShowCredentials)

    override fun onRecoveryUserLookupErrorAcknowledged() = updateRecoveryLookup { it.copy(errorMessage = null) }

    // lookupInfo holds the lookup by identifier and account number on the left and the one by
    // username and email on the right; mapLeft changes only the left, so these edits do nothing
    // while the right is active.
    override fun onRecoveryUserLookupIdentifierChanged(identifier: CharSequence) = updateRecoveryLookup { state ->
        state.copy(lookupInfo = state.lookupInfo.mapLeft { it.copy(identifier = identifier.toString()) })
    }

    override fun onRecoveryUserLookupAccountNumberChanged(accountNumber: CharSequence) = updateRecoveryLookup { state ->
        state.copy(lookupInfo = state.lookupInfo.mapLeft { it.copy(accountNumber = accountNumber.toString()) })
    }

    // map changes only the right side; while the left is active these edits are ignored.
    override fun onRecoveryUserLookupUsernameUpdated(username: String) = updateRecoveryLookup { state ->
        state.copy(lookupInfo = state.lookupInfo.map { it.copy(username = username) })
    }

    override fun onRecoveryUserLookupEmailUpdated(email: String) = updateRecoveryLookup { state ->
        state.copy(lookupInfo = state.lookupInfo.map { it.copy(email = email) })
    }

    // Help is a call to the institution, when its number is known.
    override fun onRecoveryUserLookupNeedHelpClicked() = callInstitution()

    /** Switches between the lookup by identifier and account number and the one by username and email. */
    override fun onRecoveryUserLookupTryAnotherWayClicked() {
        // Left means the account lookup is active, so the switch goes to the username lookup and
        // starts its fraud flow, and the other way round.
        val byAccount = modelState.recoveryLookupState.lookupInfo.isLeft()
        if (byAccount) nuDetectManager.initializeAccountRecoveryByUsernameFlow() else nuDetectManager.initializeAccountRecoveryBySsnFlow()
        // The new side starts empty, so values typed in the other form are dropped along with the
        // error.
        updateRecoveryLookup {
            it.copy(
                errorMessage = null,
                lookupInfo = if (byAccount) {
                    SignInRecoveryLookupModelState.UsernameLookupInfo().right()
                } else {
                    SignInRecoveryLookupModelState.AccountLookupInfo().left()
                },
            )
        }
    }

    override fun onRecoveryUserLookupNextClicked() {
        val state = modelState.recoveryLookupState
        // Ignored unless the lookup state enables Next.
        if (!state.nextEnabled) return
        updateRecoveryLookup { it.copy(loading = true, errorMessage = null) }
        // The request follows the active side of lookupInfo; it is built on the caller's thread
        // and awaited below.
        val lookup = when (val info = state.lookupInfo) {
            is Either.Left -> userRecoveryService.userLookup(
                UserLookupRecoveryNetworkRequest(info.value.identifier, info.value.accountNumber)
            )
            is Either.Right -> userRecoveryService.userLookupByUsername(
                NetworkRecoveryUserLookupByUsernameRequest(info.value.username, info.value.email)
            )
        }
        viewModelScope.launch {
            // An exception counts as Failure and shows the generic message.
            val result = onIo(UserLookupRecoveryResult.Failure) { lookup.await() }
            updateRecoveryLookup { it.copy(loading = false) }
            onRecoveryLookupResult(result)
        }
    }

    /** Where the lookup (or a verified recovery link) leads: two-factor, the link's channel, or an error. */
    private fun onRecoveryLookupResult(result: UserLookupRecoveryResult) {
        // Shared by the lookup screen and verifyMagicLink; errors are shown on the lookup screen.
        when (result) {
            // Verification loads the enrollments first; enrollment in two-factor starts the flow
            // directly.
            UserLookupRecoveryResult.MustVerifyOOB -> showTwoFactorSelection(TwoFactorEntryStep.RecoveryTwoFactorSelectionScreen)
            UserLookupRecoveryResult.MustEnrollIn2FA ->
                update { it.copy(step = SignInStep.TwoFactorFlow(TwoFactorEntryStep.RecoveryUserTwoFactorEnrollment)) }
            is UserLookupRecoveryResult.SelectMagicLinkDeliveryChannel -> update {
                // The masked email and phone decide which channels the next screen can send to; a
                // null one makes its selection do nothing.
                it.copy(
                    step = SignInStep.RecoveryMagicLinkChannelSelection,
                    recoveryMagicLinkChannelSelectionState = RecoveryMagicLinkChannelSelectionModelState(
                        maskedEmail = result.maskedEmail,
                        maskedPhoneNumber = result.maskedPhoneNumber,
                    ),
                )
            }
            // Too many attempts goes through RecoveryLookupStateUpdates rather than the inline
            // error.
            UserLookupRecoveryResult.TooManyAttempts -> updateRecoveryLookup(RecoveryLookupStateUpdates.showTooManyAttempts)
            UserLookupRecoveryResult.UserNotEnrolled -> showRecoveryLookupError(R.string.recovery_user_not_enrolled)
            UserLookupRecoveryResult.MultipleProfilesFound -> showRecoveryLookupError(R.string.recovery_multiple_profiles_found)
            UserLookupRecoveryResult.MemoMode -> showRecoveryLookupError(R.string.recovery_memo_mode)
            UserLookupRecoveryResult.CashManagementUserNotEnrolledIn2FA ->
                showRecoveryLookupError(R.string.recovery_cash_management_not_enrolled_in_two_factor)
            UserLookupRecoveryResult.UserHasNoMobilePhoneOrEmail -> showRecoveryLookupError(R.string.recovery_no_mobile_phone_or_email)
            UserLookupRecoveryResult.Failure -> showRecoveryLookupError(R.string.generic_error_message)
        }
    }

    private fun showRecoveryLookupError(message: Int) = update {
        // Coming from RecoveryMagicLinkVerify the step falls back to RecoveryLookup so the error
        // has a screen; any other step stays. Loading is cleared either way.
        it.copy(
            step = if (it.step == SignInStep.RecoveryMagicLinkVerify) SignInStep.RecoveryLookup else it.step,
            recoveryLookupState = it.recoveryLookupState.copy(loading = false, errorMessage = message.asStringProvider()),
        )
    }

    override fun onRecoveryUserLookupDialogClicked(type: DialogButton) {
        // Read before the clear on the next line drops it.
        val dialogType = modelState.recoveryLookupState.dialogType
        updateRecoveryLookup { it.copy(dialogError = null, dialogType = null) }
        // Only the positive button of a call-institution dialog calls; every other answer just
        // closes.
        if (type == DialogButton.POSITIVE && dialogType == RecoveryLookupDialogType.POSITIVE_CALL_INSTITUTION) {
            callInstitution()
        }
    }

    override fun onRecoveryUserLookupDialogCancelled() = updateRecoveryLookup { it.copy(dialogError = null, dialogType = null) }

    // Up returns to the lookup with its entries kept.
    override fun onRecoveryMagicLinkChannelSelectionUpClicked() = update { it.copy(step = SignInStep.RecoveryLookup) }

    // Each channel passes its masked value, which is null when the lookup offered no such channel.
    override fun onRecoveryMagicLinkChannelSelectionPhoneSelected() =
        sendMagicLink(UserRecoveryMagicLinkChannelType.SMS, modelState.recoveryMagicLinkChannelSelectionState.maskedPhoneNumber)

    override fun onRecoveryMagicLinkChannelSelectionEmailSelected() =
        sendMagicLink(UserRecoveryMagicLinkChannelType.EMAIL, modelState.recoveryMagicLinkChannelSelectionState.maskedEmail)

    private fun sendMagicLink(channel: UserRecoveryMagicLinkChannelType, maskedValue: String?) {
        // No masked value, or a send already running, makes the tap do nothing.
        if (maskedValue == null || modelState.recoveryMagicLinkChannelSelectionState.showingProgress) return
        updateChannelSelection { it.copy(showingProgress = true, dialogError = null) }
        viewModelScope.launch {
            val result = onIo(UserRecoveryMagicLinkSendResult.Failure) {
                // The request carries the device's id and info; an exception counts as Failure.
                userRecoveryService.sendMagicLink(channel, deviceProvider.deviceId(), deviceProvider.deviceInfo()).await()
            }
            updateChannelSelection { it.copy(showingProgress = false) }
            when (result) {
                // The sent screen shows the masked value of the chosen channel.
                UserRecoveryMagicLinkSendResult.Success -> update {
                    it.copy(
                        step = SignInStep.RecoveryMagicLinkSent,
                        recoveryMagicLinkSentState = RecoveryMagicLinkSentModelState(maskedValue),
                    )
                }
                // A failure stays on the selection with a dialog, so the user can retry or pick
                // the other channel.
                UserRecoveryMagicLinkSendResult.Failure -> updateChannelSelection {
                    it.copy(
                        dialogError = ConfirmationDialogViewState(
                            title = R.string.something_went_wrong.asStringProvider(),
                            message = R.string.please_try_again.asStringProvider(),
                            positiveButtonText = R.string.ok.asStringProvider(),
                        )
                    )
                }
            }
        }
    }

    // Either button only closes the dialog.
    override fun onRecoveryMagicLinkChannelSelectionDialogClicked(type: DialogButton) =
        updateChannelSelection { it.copy(dialogError = null) }

    override fun onRecoveryMagicLinkChannelSelectionDialogCancelled() =
        updateChannelSelection { it.copy(dialogError = null) }

    /** The link is opened from the mail or message; until then the app has nothing more to do. */
    override fun onRecoveryMagicLinkSentCloseClicked() = update { it.copy(finishAndNavigate = SignInNavigation.EXIT_APP) }

    private fun verifyMagicLink(magicLinkId: MagicLinkId) {
        // showingProgress is cleared below only when a lookup result comes back; the error states
        // come from RecoveryMagicLinkVerifyStateUpdates.
        updateMagicLinkVerify { it.copy(showingProgress = true, dialogError = null) }
        viewModelScope.launch {
            // On an exception the fallback has neither a lookup result nor a failure, which ends
            // in the generic error.
            val result = onIo(UserRecoveryMagicLinkVerifyResult(null, null)) {
                userRecoveryService.verifyMagicLink(
                    magicLinkId.id, institutionId, deviceProvider.deviceId(), deviceProvider.deviceInfo()
                ).await()
            }
            val lookupResult = result.lookupResult
            when {
                // A lookup result wins over any failure and continues as a lookup would.
                lookupResult != null -> {
                    updateMagicLinkVerify { it.copy(showingProgress = false) }
                    onRecoveryLookupResult(lookupResult)
                }
                result.verificationFailure == VerifyMagicLinkVerificationFailure.CoreEmailMissingFailure ->
                    updateMagicLinkVerify(RecoveryMagicLinkVerifyStateUpdates.showCoreEmailError(institutionPhoneNumber ?: ""))
                result.verificationFailure == VerifyMagicLinkVerificationFailure.GeneralFailure ->
                    updateMagicLinkVerify(RecoveryMagicLinkVerifyStateUpdates.showVerificationError())
                else -> updateMagicLinkVerify(RecoveryMagicLinkVerifyStateUpdates.showGenericError())
            }
        }
    }

    /**
     * Retry verifies the link again; Call Us dials the institution. Any other answer gives up on
     * the link and goes back to the credentials.
     */
    override fun onRecoveryMagicLinkVerifyDialogClicked(type: DialogButton) {
        // dialogError is a pair whose second value says what the positive button does; it is read
        // before the clear.
        val dialogType = modelState.recoveryMagicLinkVerifyState.dialogError?.second
        updateMagicLinkVerify { it.copy(dialogError = null) }
        when {
            // Call Us requests the call and then leaves for the credentials.
            type == DialogButton.POSITIVE && dialogType == RecoveryMagicLinkDialogType.POSITIVE_CALL_INSTITUTION -> {
                callInstitution()
                update(ShowCredentials)
            }
            // Retry verifies again only when the model was opened with a link; otherwise the
            // positive button goes back to the credentials.
            type == DialogButton.POSITIVE && recoveryMagicLinkId != null -> verifyMagicLink(recoveryMagicLinkId)
            else -> update(ShowCredentials)
        }
    }

    override fun onRecoveryMagicLinkVerifyDialogCancelled() {
        // Cancelling closes the dialog and gives up on the link.
        updateMagicLinkVerify { it.copy(dialogError = null) }
        update(ShowCredentials)
    }

    // New password

    private fun updateEditing(transform: (PasswordManagementViewState.Editing) -> PasswordManagementViewState.Editing) =
        update { state ->
            val editing = state.passwordManagementState as? PasswordManagementViewState.Editing
            // Outside the editing state, while loading or after finishing, edits are ignored.
            if (editing == null) state else state.copy(passwordManagementState = transform(editing))
        }

    // Derived from the step, so it is meaningful only after showPasswordManagement has set the
    // step.
    private val isRecoveringPassword: Boolean
        get() = modelState.step == SignInStep.RecoveryResetPassword

    /** Shows the new password screen of [step] once the rules are loaded. */
    private fun showPasswordManagement(step: SignInStep) {
        // The step must be set first: isRecoveringPassword on the next line reads it to choose the
        // recovery or the sign-in rules.
        update { it.copy(step = step, passwordManagementState = PasswordManagementViewState.Loading) }
        val rules = if (isRecoveringPassword) userRecoveryService.getPasswordRules() else signInService.getPasswordRules()
        viewModelScope.launch {
            // An exception or a failed answer still opens the editing screen, with no rules and
            // the generic error shown.
            val result = onIo(GetPasswordRulesResult.Error) { rules.await() }
            // The username and old password are read when the rules arrive, not when the screen
            // was asked for.
            val username = modelState.credentialsState.username
            update {
                it.copy(
                    passwordManagementState = PasswordManagementViewState.Editing(
                        userNameLabel = R.string.password_username_label.asStringProvider(username),
                        oldPassword = modelState.credentialsState.password,
                        passwordRules = (result as? GetPasswordRulesResult.Success)?.passwordRules.orEmpty(),
                        showingGenericError = result !is GetPasswordRulesResult.Success,
                    )
                )
            }
        }
    }

    /** Each new password is checked against the rules; an answer for an older text is dropped. */
    override fun onNewPasswordUpdated(newPassword: String) {
        // Ignored until the rules have loaded.
        val editing = modelState.passwordManagementState as? PasswordManagementViewState.Editing ?: return
        if (editing.newPassword == newPassword) return
        // Earlier errors are cleared, and validating is set only for a non-empty text; an empty
        // one stops on the next line with no errors.
        updateEditing { it.copy(newPassword = newPassword, newPasswordErrors = emptyList(), isValidating = newPassword.isNotEmpty()) }
        if (newPassword.isEmpty()) return
        // The validating service follows the same recovery-or-sign-in choice as the rules.
        val validation = if (isRecoveringPassword) {
            userRecoveryService.validatePassword(newPassword)
        } else {
            signInService.validatePassword(newPassword)
        }
        viewModelScope.launch {
            // An exception counts as Error, which leaves no violations.
            val result = onIo(ValidatePasswordResult.Error) { validation.await() }
            updateEditing {
                // If the text changed while the check ran, the state is left as is and the newer
                // check decides.
                if (it.newPassword != newPassword) {
                    it
                } else {
                    it.copy(
                        isValidating = false,
                        newPasswordErrors = (result as? ValidatePasswordResult.PasswordInvalid)?.violatedRules.orEmpty(),
                    )
                }
            }
        }
    }

    override fun onPasswordRulesToggled() = updateEditing { it.copy(isShowingPasswordRules = !it.isShowingPasswordRules) }

    override fun onSubmitPasswordClicked() {
        val editing = modelState.passwordManagementState as? PasswordManagementViewState.Editing ?: return
        // Submission needs the editing state and submitButtonEnabledForRecovery, which gates both
        // the recovery and the sign-in change.
        if (!editing.submitButtonEnabledForRecovery()) return
        updateEditing { it.copy(isSubmitting = true, showingGenericError = false) }
        // A recovery resets without the old password; a sign-in change also sends the old one.
        if (isRecoveringPassword) resetPassword(editing.newPassword) else changePassword(editing.newPassword)
    }

    private fun changePassword(newPassword: String) {
        // The old password is the one typed at sign-in.
        val oldPassword = modelState.credentialsState.password
        viewModelScope.launch {
            val result = onIo(ChangePasswordResult.GenericError) {
                signInService.changePassword(UpdatePasswordBody(newPassword, oldPassword)).await()
            }
            updateEditing { it.copy(isSubmitting = false) }
            when (result) {
                ChangePasswordResult.Success -> onPasswordSet(newPassword)
                is ChangePasswordResult.ExistingUserFound -> onSignInResult(SignInResult.ExistingUserFound(result.existingUserId))
                is ChangePasswordResult.MustAnswerQuestions -> onSignInResult(SignInResult.MustAnswerQuestions(result.questions))
                ChangePasswordResult.MustSetup2fa -> onSignInResult(SignInResult.MustSetup2fa)
                ChangePasswordResult.MustVerifyOob -> onSignInResult(SignInResult.MustVerifyOob)
                is ChangePasswordResult.MustChooseOobChannel -> onSignInResult(SignInResult.MustChooseOobChannel(result.channels))
                // Asked again for a password change, the rules are reloaded and the editing state
                // starts over.
                ChangePasswordResult.MustChangePassword -> showPasswordManagement(SignInStep.PasswordManagement)
                ChangePasswordResult.MustChangeUsername -> onSignInResult(SignInResult.MustChangeUsername)
                is ChangePasswordResult.PasswordInvalid -> updateEditing {
                    // A rejected old password shows the generic error next to the rule violations.
                    it.copy(newPasswordErrors = result.violatedRules, showingGenericError = result.oldPasswordInvalid)
                }
                ChangePasswordResult.AccountLocked -> updateEditing { it.copy(isAccountLocked = true) }
                ChangePasswordResult.MemoMode -> updateEditing { it.copy(showingMemoModeError = true) }
                // Dormant and timed out go through onSignInResult, which shows their message
                // through the credentials state.
                ChangePasswordResult.AccountDormant -> onSignInResult(SignInResult.AccountDormant)
                ChangePasswordResult.TimedOut -> onSignInResult(SignInResult.TimedOut)
                // Every server and generic error shows the same generic error on the password
                // screen.
                ChangePasswordResult.RecoverableServerError,
                ChangePasswordResult.UnrecoverableServerError,
                ChangePasswordResult.GenericError -> updateEditing { it.copy(showingGenericError = true) }
            }
        }
    }

    private fun resetPassword(newPassword: String) {
        viewModelScope.launch {
            // An exception counts as Error.
            val result = onIo(ResetPasswordResult.Error) { userRecoveryService.resetPassword(ResetPasswordBody(newPassword)).await() }
            updateEditing { it.copy(isSubmitting = false) }
            when (result) {
                is ResetPasswordResult.Success -> onPasswordSet(newPassword)
                is ResetPasswordResult.PasswordInvalid -> updateEditing { it.copy(newPasswordErrors = result.violatedRules) }
                // An unauthorized reset leaves for the credentials with the session message.
                ResetPasswordResult.Unauthorized ->
                    update(ShowCredentialsWithError(R.string.your_session_has_timed_out_please_try_again_later.asStringProvider()))
                ResetPasswordResult.MemoMode -> updateEditing { it.copy(showingMemoModeError = true) }
                ResetPasswordResult.Error -> updateEditing { it.copy(showingGenericError = true) }
            }
        }
    }

    /** The new password is the one Smart Lock keeps; the flow goes on as after a sign-in. */
    private fun onPasswordSet(newPassword: String) {
        // Stored before onSignedIn, which takes its snapshot of the credentials at once.
        updateCredentials { it.copy(password = newPassword) }
        // Finished makes updateEditing ignore any further edits.
        update { it.copy(passwordManagementState = PasswordManagementViewState.Finished) }
        onSignedIn()
    }

    // Passcode

    override fun onDigitEntered(digit: Int) {
        val state = modelState.passcodeState
        // The passcode state's step decides whether a digit builds the first entry or its
        // confirmation.
        when (state.step) {
            PasscodeStep.INITIAL -> {
                updatePasscode(SignInPasscodeStateUpdates.addDigitToInitialPasscode(digit))
                // The state is read again after the transform: when the digit completed the first
                // entry the step has moved on, and the screen is told once.
                if (modelState.passcodeState.step == PasscodeStep.CONFIRMATION) {
                    mutableEnteredPasscode.value = PasscodeStep.INITIAL
                }
            }
            PasscodeStep.CONFIRMATION -> {
                updatePasscode(SignInPasscodeStateUpdates.addDigitToConfirmedPasscode(digit))
                val entered = modelState.passcodeState
                // Nothing is decided until the confirmation reaches PASSCODE_LENGTH digits.
                if (entered.confirmedPasscode.length == SignInPasscodeModelState.PASSCODE_LENGTH) {
                    if (entered.confirmedPasscode == entered.initialPasscode) {
                        mutableEnteredPasscode.value = PasscodeStep.CONFIRMATION
                        // A match is announced first, then saved.
                        savePasscode(entered.initialPasscode)
                    } else {
                        updatePasscode {
                            // A mismatch replaces the whole passcode state with a fresh one
                            // carrying the error, so both entries start over.
                            SignInPasscodeModelState(error = R.string.passcode_did_not_match.asStringProvider())
                        }
                    }
                }
            }
        }
    }

    override fun onBackspaceClicked() = updatePasscode {
        when (it.step) {
            // dropLast on an empty entry gives an empty entry, so backspace there does nothing.
            PasscodeStep.INITIAL -> it.copy(initialPasscode = it.initialPasscode.dropLast(1))
            PasscodeStep.CONFIRMATION -> it.copy(confirmedPasscode = it.confirmedPasscode.dropLast(1))
        }
    }

    private fun savePasscode(passcode: String) {
        viewModelScope.launch {
            // The passcode is written on the io dispatcher, and the flow moves on only after the
            // write returns.
            withContext(dispatchers.io) { userLocalDataSource.updatePasscode(passcode) }
            // Cleared only once the passcode is stored.
            passcodeManager.shouldShowPasscode = false
            // With biometrics available the prompt is shown and one of the callbacks below ends
            // the sign-in; otherwise it ends now.
            if (biometricUtil.isBiometricAuthAvailableOnDevice()) {
                updatePasscode { it.copy(showingBiometricPrompt = true) }
            } else {
                finishSignIn()
            }
        }
    }

    // Setting finishAndNavigate ends the flow and makes shouldHandleEvents answer false.
    private fun finishSignIn() = update { it.copy(finishAndNavigate = SignInNavigation.DASHBOARD) }

    override fun onListenForBiometrics() = updatePasscode { it.copy(isListeningForBiometrics = true) }

    // Without enrolled biometrics the prompt only closes; nothing here finishes the sign-in.
    override fun onNoBiometricsEnrolledOnDevice() =
        updatePasscode { it.copy(isListeningForBiometrics = false, showingBiometricPrompt = false) }

    // Marks that the user went to enroll biometrics; onBiometricsEnrolled or
    // onBiometricsNotEnrolled follows from the screen.
    override fun onAttemptToEnrollBiometrics() = updatePasscode { it.copy(attemptingToEnrollBiometrics = true) }

    // Records that the user was asked before ending the sign-in.
    override fun onBiometricEnrollmentDialogDismissed() {
        inAppBiometricAuthManager.setHasPromptedUserForBiometricAuthIntoApp(true)
        finishSignIn()
    }

    // After enrolling, the prompt is shown again and listening is reset.
    override fun onBiometricsEnrolled() = updatePasscode {
        it.copy(attemptingToEnrollBiometrics = true, showingBiometricPrompt = true, isListeningForBiometrics = false)
    }

    // Not enrolling ends the sign-in as a dismissed enrollment dialog does.
    override fun onBiometricsNotEnrolled() {
        updatePasscode { it.copy(attemptingToEnrollBiometrics = false) }
        onBiometricEnrollmentDialogDismissed()
    }

    // Declining records that the user was asked and finishes without biometric sign-in.
    override fun onBiometricPromptDismissed() {
        inAppBiometricAuthManager.setHasPromptedUserForBiometricAuthIntoApp(true)
        finishSignIn()
    }

    override fun onBiometricPromptDismissedAfterEnrollingBiometrics() = onBiometricPromptDismissed()

    // Both the asked and the enabled flags are set before finishing.
    override fun onBiometricAuthEnabled() {
        inAppBiometricAuthManager.setHasPromptedUserForBiometricAuthIntoApp(true)
        inAppBiometricAuthManager.setBiometricAuthIntoApp(true)
        finishSignIn()
    }

    // Enabling after enrollment is handled like enabling directly.
    override fun onBiometricAuthEnabledAfterEnrollingBiometrics() = onBiometricAuthEnabled()
}
