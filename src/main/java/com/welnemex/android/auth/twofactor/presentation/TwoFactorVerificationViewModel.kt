/*
 * Drives the two-factor code entry screen: on creation it may send a code, then starts the SMS
 * Retriever so a code that arrives by SMS is filled in and submitted automatically. Results from
 * the send and verify use cases go into viewState, either as an inline errorMessage or as a dialog
 * paired with its VerificationDialogType, or are emitted as one-shot events for navigation,
 * toolbar, toast and completion. Dialog buttons are routed by the type stored in viewState, so a
 * dialog must stay in state until onDialogClicked has read it. onCleared sets a flag, clears both
 * use cases and unregisters the SMS receiver, so later SMS callbacks are ignored.
 */
package com.welnemex.android.auth.twofactor.presentation

import android.app.Application
import android.content.IntentFilter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.auth.R
import com.welnemex.android.auth.fraud.NuDetectManager
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorEnrolledMethodsScreen
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorIntro
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorSuccessScreen
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorVerificationScreen
import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.auth.twofactor.TwoFactorVerificationFragment
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.broadcastreceiver.SmsBroadcastReceiver
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SignInTwoFactorCodeVerificationUseCase
import com.welnemex.android.utils.Logs
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.util.UUID

/**
 * enrollmentId, verificationType and deliveryMethod seed the initial viewState. deliveryMethod and
 * verificationType are also read directly from these fields when building the enrollment success
 * navigation.
 */
class TwoFactorVerificationViewModel(
    application: Application,
    private val sendTwoFactorAuthMethodUseCase: SendTwoFactorAuthMethodUseCase,
    private val verifyTwoFactorAuthUseCase: SignInTwoFactorCodeVerificationUseCase,
    private val enrollmentId: String?,
    private val verificationType: VerificationType,
    private val deliveryMethod: DeliveryMethod?,
    private val nuDetectManager: NuDetectManager,
    enrollmentRepository: TwoFactorEnrollmentsRepository,
    entryPoint: TwoFactorEntryPoint
) : AndroidViewModel(application) {
    /**
     * Assigned in init. Every change goes through update with copy, so each emission is a new
     * state value.
     */
    val viewState: NonNullMutableLiveData<TwoFactorVerificationViewState>
    val navigation = NavigationLiveEvent()
    /**
     * Carries the username from a successful verify, only for the RETURNING_USER and
     * RETURNING_USER_METHOD_SELECTION entry points.
     */
    val verificationComplete = SingleLiveEvent<String>()
    val hideToolbar = SingleLiveEvent<Unit>()
    /**
     * Carries the local user id from an ExistingUserFound verify result.
     */
    val existingUserFound = SingleLiveEvent<UUID>()
    /**
     * Posted on every successful send, including the automatic send from init when
     * sendCodeInitially is true.
     */
    val resendToast = SingleLiveEvent<StringProvider>()
    /**
     * Fired by the positive button of a NEEDS_HIGH_RISK dialog, as is
     * navigateOnUnauthorizedUserError for HANDLE_UNAUTHORIZED_USER.
     */
    val navigateOnHighRiskError = SingleLiveEvent<Unit>()
    val navigateOnUnauthorizedUserError = SingleLiveEvent<Unit>()
    /**
     * Fired by the positive button of START_OVER, or by the negative button of RETRY_SEND or
     * RETRY_VERIFY.
     */
    val navigateOnRestartAuth = SingleLiveEvent<Unit>()

    /**
     * Non-null only after startSmsRetriever succeeded before onCleared. While it stays null,
     * onCleared has nothing to unregister.
     */
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null
    /**
     * Set in onCleared and checked by the retriever success listener, which can complete after the
     * ViewModel is gone.
     */
    private var cleared = false
    /**
     * Computed once from the repository snapshot at construction; later changes to enrollments are
     * not picked up. None gives false. Two or more enrollments of any kind give true. A single
     * enrollment gives true only if it is an Authy or phone enrollment, otherwise false.
     */
    private val hasAdditionalDeliveryMethods =
        when(val enrollments = enrollmentRepository.getEnrollments().value) {
            is None -> false
            is Some -> {
                if (enrollments.value.enrolledAuthMethods.size > 1) {
                    true
                } else {
                    enrollments.value.enrolledAuthMethods.any { enrolledAuthMethod ->
                        when(enrolledAuthMethod) {
                            is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment -> true
                            is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment -> true
                            else -> false
                        }
                    }
                }
            }
        }
    /**
     * False only for PHONE verification reached from the ENROLLMENT entry point. Example: PHONE
     * with RETURNING_USER gives true, and any other type with ENROLLMENT also gives true.
     */
    private val sendCodeInitially =
        (verificationType != VerificationType.PHONE || entryPoint != TwoFactorEntryPoint.ENROLLMENT)

    init {
        // Arguments are positional, so reordering the fields of TwoFactorVerificationViewState
        // would silently misassign them. The literal "", false, false and null values are the
        // starting defaults.
        viewState =
            NonNullMutableLiveData(
                TwoFactorVerificationViewState(
                    null,
                    enrollmentId,
                    "",
                    verificationType,
                    deliveryMethod,
                    false,
                    false,
                    null,
                    hasAdditionalDeliveryMethods,
                    entryPoint
                )
            )
        // Must run after viewState is assigned, because sendCode reads the type, enrollment id and
        // delivery method from viewState.value.
        if (sendCodeInitially) {
            sendCode()
        }
        // The retriever is started whether or not a code was sent initially, so a code sent later
        // by a resend can still be picked up.
        val client = SmsRetriever.getClient(getApplication<Application>())
        val task = client.startSmsRetriever()
        /* subscribe to success event */
        task.addOnSuccessListener {
            // Without this check, a success arriving after onCleared would register a receiver on
            // the application context that nothing ever unregisters.
            if (cleared) return@addOnSuccessListener
            Logs.logMessage("SMS Receiver successfully initialized")
            /* forward codes from retrieved SMS messages to onVerificationCodeReceived */
            val smsReceiver = SmsBroadcastReceiver(::onVerificationCodeReceived)
            // Stored so onCleared can detach and unregister this exact instance.
            smsBroadcastReceiver = smsReceiver
            /* register the receiver dynamically */
            getApplication<Application>().registerReceiver(
                smsReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
        /* subscribe to failure event */
        task.addOnFailureListener {
            /* log the error */
            Logs.logException(it)
        }
    }

    fun onUpClicked() {
        navigation.navigateBack()
    }

    /**
     * Only stores the code; verification happens on onVerifyClicked or automatically through
     * onVerificationCodeReceived.
     */
    fun setVerificationCode(verificationCode: String) {
        viewState.update { it.copy(verificationCode = verificationCode) }
    }

    /**
     * Goes through the same isVerifyEnabled guard as an SMS-filled code, so tapping while disabled
     * does nothing.
     */
    fun onVerifyClicked() {
        verifyCode()
    }

    /**
     * The toast is posted by sendCode() once the send succeeds.
     */
    fun onResendCodeClicked() {
        sendCode()
    }

    /**
     * Shared by init, the resend button and the RETRY_SEND dialog. Any visible error is cleared
     * first, and the request is built from the current viewState. The when has no else branch, so
     * a result type not listed here changes nothing.
     */
    private fun sendCode() {
        onErrorAcknowledged()
        sendTwoFactorAuthMethodUseCase.execute(
            SendTwoFactorAuthMethodUseCase.Params(
                verificationType = viewState.value.verificationType.toSendAuthMethod(),
                enrollmentId = viewState.value.enrollmentId,
                deliveryMethod = viewState.value.deliveryMethod
            )
        ) { result ->
            when {
                // Success produces only the toast. It does not touch errorMessage, which was
                // already cleared before the request.
                result is SendTwoFactorAuthMethodUseCase.Result.Success -> {
                    Logs.logMessage("Verification code sent")
                    resendToast.value = StringProvider.stringProviderForResource(R.string.verification_code_sent)
                }
                // GenericFailure, DosError and MethodRejected are shown inline through
                // errorMessage, not as dialogs.
                result is SendTwoFactorAuthMethodUseCase.Result.GenericFailure -> {
                    viewState.update {
                        it.copy(
                            errorMessage = StringProvider.stringProviderForResource(
                                R.string.oops_something_went_wrong
                            )
                        )
                    }
                }
                result is SendTwoFactorAuthMethodUseCase.Result.DosError -> {
                    viewState.update {
                        it.copy(
                            errorMessage = StringProvider.stringProviderForResource(
                                R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later
                            )
                        )
                    }
                }
                // The rejection text is formatted with result.withPhone as its argument.
                result is SendTwoFactorAuthMethodUseCase.Result.MethodRejected -> {
                    viewState.update {
                        it.copy(
                            errorMessage = StringProvider.stringProviderForResource(
                                R.string.phone_number_rejected_resend_subtext,
                                result.withPhone
                            )
                        )
                    }
                }
                // These three failures share a START_OVER dialog whose positive button triggers
                // navigateOnRestartAuth.
                result is SendTwoFactorAuthMethodUseCase.Result.InvalidPhoneNumber ||
                    result is SendTwoFactorAuthMethodUseCase.Result.UnknownDeliveryMethod ||
                    result is SendTwoFactorAuthMethodUseCase.Result.EnrollmentNotFound -> {
                    viewState.update {
                        it.copy(
                            dialog = Pair(
                                first = VerificationDialogType.START_OVER,
                                second = ConfirmationDialogViewState(
                                    userRequiredToPressButton = false,
                                    title = R.string.oops_something_went_wrong.asStringProvider(), message = null,
                                    positiveButtonText = R.string.ok.asStringProvider()
                                )
                            )
                        )
                    }
                }
                // The RETRY_SEND positive button calls sendCode again, and its negative button
                // restarts auth.
                result is SendTwoFactorAuthMethodUseCase.Result.AuthyUserNotEnrolled -> {
                    viewState.update {
                        it.copy(
                            dialog = Pair(
                                first = VerificationDialogType.RETRY_SEND,
                                second = ConfirmationDialogViewState(
                                    userRequiredToPressButton = false,
                                    title = R.string.oops_error_sending_authy_code.asStringProvider(), message = null,
                                    positiveButtonText = R.string.retry.asStringProvider(),
                                    negativeButtonText = R.string.cancel.asStringProvider(),
                                )
                            )
                        )
                    }
                }
                // The same dialog type and text are produced for an UnauthorizedUser result from
                // verifyCode.
                result is SendTwoFactorAuthMethodUseCase.Result.UnauthorizedUser -> {
                    viewState.update {
                        it.copy(
                            dialog = Pair(
                                first = VerificationDialogType.HANDLE_UNAUTHORIZED_USER,
                                second = ConfirmationDialogViewState(
                                    userRequiredToPressButton = false,
                                    title = R.string.your_session_is_no_longer_valid.asStringProvider(), message = null,
                                    positiveButtonText = R.string.ok.asStringProvider()
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Called from the verify button, the RETRY_VERIFY dialog and SMS auto-fill. If isVerifyEnabled
     * is false, the call returns before any state change or request.
     */
    private fun verifyCode() {
        if (viewState.value.isVerifyEnabled.not()) return

        // verifyStartedUpdate is applied before the request, and every result applies
        // verifyResultUpdate before its own branch runs.
        viewState.update { it.verifyStartedUpdate() }

        onErrorAcknowledged()

        val method = viewState.value.verificationType.toVerifyAuthMethod()
        val verificationCode = viewState.value.verificationCode
        val shouldRememberDevice = viewState.value.rememberDevice
        // Enrollment flows send the state's deliveryMethod; every other entry point sends null.
        val isEnrollment = viewState.value.entryPoint == TwoFactorEntryPoint.ENROLLMENT
        val deliveryMethod = if (isEnrollment) viewState.value.deliveryMethod else null
        // The fraud payload is captured at submit time, so each retry sends a fresh one.
        val nuDetectPayload = nuDetectManager.getPayload()

        verifyTwoFactorAuthUseCase.execute(
            SignInTwoFactorCodeVerificationUseCase.Params(
                method = method,
                verificationCode = verificationCode,
                shouldRememberDevice = shouldRememberDevice,
                isEnrollment = isEnrollment,
                deliveryMethod = deliveryMethod,
                nuDetectPayload = nuDetectPayload
            )
        ) { result ->
            viewState.update { it.verifyResultUpdate() }
            // Exhaustive over the use case's result types, so adding a result type requires a new
            // branch here.
            when (result) {
                is SignInTwoFactorCodeVerificationUseCase.Result.Success -> {
                    // The toolbar is hidden on every success, even for entry points that then fall
                    // into the empty else branch.
                    hideToolbar.call()
                    when (viewState.value.entryPoint) {
                        TwoFactorEntryPoint.RETURNING_USER,
                        TwoFactorEntryPoint.RETURNING_USER_METHOD_SELECTION -> {
                            // Returning users finish by emitting the username instead of
                            // navigating inside this graph.
                            verificationComplete.value = result.username
                        }
                        TwoFactorEntryPoint.ENROLLMENT -> {
                            // Uses the constructor's verificationType and deliveryMethod. No code
                            // here changes those values in viewState, so they match the state.
                            navigation.navigate(
                                NavDslDirection(
                                    route = TwoFactorVerificationScreen.toTwoFactorSuccessScreen,
                                    args = TwoFactorSuccessScreen.Args(
                                        verificationType.toVerifyAuthMethod(),
                                        this@TwoFactorVerificationViewModel.deliveryMethod,
                                        result.username
                                    )
                                )
                            )
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
                is SignInTwoFactorCodeVerificationUseCase.Result.GenericFailure -> {
                    // Only one errorMessage is held, so a new inline error replaces any earlier
                    // one.
                    viewState.update {
                        it.copy(
                            errorMessage = StringProvider.stringProviderForResource(
                                R.string.oops_something_went_wrong
                            )
                        )
                    }
                }
                is SignInTwoFactorCodeVerificationUseCase.Result.ExistingUserFound -> {
                    // No state change besides verifyResultUpdate; the observer of
                    // existingUserFound handles what follows.
                    existingUserFound.value = result.localUserId
                }
                is SignInTwoFactorCodeVerificationUseCase.Result.DoSError -> {
                    viewState.update {
                        it.copy(
                            errorMessage = StringProvider.stringProviderForResource(
                                R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later
                            )
                        )
                    }
                }
                is SignInTwoFactorCodeVerificationUseCase.Result.IncorrectCode -> {
                    viewState.update {
                        it.copy(
                            errorMessage = StringProvider.stringProviderForResource(
                                R.string.incorrect_code_please_try_again
                            )
                        )
                    }
                }
                is SignInTwoFactorCodeVerificationUseCase.Result.AuthyUserNotEnrolled -> {
                    // Unlike the other dialogs, this one does not set userRequiredToPressButton,
                    // so it keeps ConfirmationDialogViewState's default.
                    viewState.update {
                        it.copy(
                            dialog = Pair(
                                first = VerificationDialogType.RETRY_VERIFY,
                                second = ConfirmationDialogViewState(
                                    title = R.string.oops_error_sending_authy_code.asStringProvider(), message = null,
                                    positiveButtonText = R.string.retry.asStringProvider(),
                                    negativeButtonText = R.string.cancel.asStringProvider()
                                )
                            )
                        )
                    }
                }
                is SignInTwoFactorCodeVerificationUseCase.Result.NeedsHighRiskAuth -> {
                    // The dialog's OK button leads to navigateOnHighRiskError through
                    // onDialogClicked.
                    viewState.update {
                        it.copy(
                            dialog = Pair(
                                first = VerificationDialogType.NEEDS_HIGH_RISK,
                                second = ConfirmationDialogViewState(
                                    userRequiredToPressButton = false,
                                    title = R.string.your_session_has_timed_out_please_try_again_later.asStringProvider(), message = null,
                                    positiveButtonText = R.string.ok.asStringProvider()
                                )
                            )
                        )
                    }
                }
                is SignInTwoFactorCodeVerificationUseCase.Result.UnauthorizedUser -> {
                    viewState.update {
                        it.copy(
                            dialog = Pair(
                                first = VerificationDialogType.HANDLE_UNAUTHORIZED_USER,
                                second = ConfirmationDialogViewState(
                                    userRequiredToPressButton = false,
                                    title = R.string.your_session_is_no_longer_valid.asStringProvider(), message = null,
                                    positiveButtonText = R.string.ok.asStringProvider()
                                )
                            )
                        )
                    }
                }
                is SignInTwoFactorCodeVerificationUseCase.Result.MustEnrollIn2FA -> {
                    // Sends the user to the enrollment intro with its Args object.
                    navigation.navigate(
                        NavDslDirection(
                            route = TwoFactorVerificationScreen.toEnrollment,
                            args = TwoFactorIntro.Args
                        )
                    )
                }
            }
        }
    }

    /**
     * Opens the enrolled-methods list. Nothing in the current state is passed along.
     */
    fun tryAnotherWay() {
        navigation.navigate(
            NavDslDirection(
                route = TwoFactorVerificationScreen.toTryAnotherWay,
                args = TwoFactorEnrolledMethodsScreen.Args
            )
        )
    }

    /**
     * The dialog type is read before dismissDialog runs at the end, which happens for every
     * button. With no dialog in state, dialogType is null and only the dismissal takes effect.
     */
    fun onDialogClicked(type: DialogButton) {
        val dialogType = viewState.value.dialog?.first
        when(type) {
            DialogButton.POSITIVE -> {
                when (dialogType) {
                    VerificationDialogType.NEEDS_HIGH_RISK -> navigateOnHighRiskError.call()
                    VerificationDialogType.HANDLE_UNAUTHORIZED_USER -> navigateOnUnauthorizedUserError.call()
                    // Re-sending clears errorMessage; the dialog itself is removed by the
                    // dismissDialog call that follows.
                    VerificationDialogType.RETRY_SEND -> sendCode()
                    VerificationDialogType.RETRY_VERIFY -> verifyCode()
                    VerificationDialogType.START_OVER -> navigateOnRestartAuth.call()
                    else -> {
                        // no-op
                    }
                }
            }
            DialogButton.NEGATIVE -> {
                // Declining a retry abandons the flow. A negative button on any other dialog only
                // dismisses it.
                if (dialogType == VerificationDialogType.RETRY_SEND ||
                    dialogType == VerificationDialogType.RETRY_VERIFY
                ) {
                    navigateOnRestartAuth.call()
                }
            }
            else -> {
                // no-op
            }
        }
        dismissDialog()
    }

    /**
     * Cancelling takes no action for any dialog type, including the retry dialogs.
     */
    fun onDialogCancelled() {
        dismissDialog()
    }

    /**
     * Public so the screen can clear an inline error. sendCode and verifyCode also call it before
     * each request.
     */
    fun onErrorAcknowledged() {
        viewState.update { it.copy(errorMessage = null) }
    }

    private fun dismissDialog() {
        viewState.update { it.copy(dialog = null) }
    }

    /**
     * After this runs, the retriever success listener returns early and any SMS that still arrives
     * reaches only the no-op callback.
     */
    override fun onCleared() {
        super.onCleared()
        cleared = true
        sendTwoFactorAuthMethodUseCase.clear()
        verifyTwoFactorAuthUseCase.clear()
        // The callback is swapped for a no-op before unregistering, so a broadcast already being
        // delivered cannot reach this ViewModel.
        smsBroadcastReceiver?.apply {
            onReceivedMessage = { /* nothing to do, ViewModel destroyed */ }
            getApplication<Application>().unregisterReceiver(this)
        }
    }

    /**
     * Invoked by the SMS receiver. The code is stored first so verifyCode reads it from viewState;
     * if verify is disabled at that moment, the code is only filled in.
     */
    fun onVerificationCodeReceived(verificationCode: String) {
        Logs.logMessage("Verification code consumed")
        setVerificationCode(verificationCode)
        verifyCode()
    }

    /**
     * Holds the dependencies shared by every instance. The per-screen values come in through
     * create.
     */
    class Factory(
        private val application: Application,
        private val sendTwoFactorAuthMethodUseCase: SendTwoFactorAuthMethodUseCase,
        private val verifyTwoFactorAuthUseCase: SignInTwoFactorCodeVerificationUseCase,
        private val enrollmentRepository: TwoFactorEnrollmentsRepository,
        private val nuDetectManager: NuDetectManager
    ) {
        /**
         * Takes the enrollment id, type, delivery method and entry point from the fragment's
         * navigation args.
         */
        fun create(fragment: TwoFactorVerificationFragment): ViewModelProvider.Factory =
            with(fragment.args) { create(enrollmentId, verificationType, deliveryMethod, entryPoint) }

        fun create(
            enrollmentId: String?,
            verificationType: VerificationType,
            deliveryMethod: DeliveryMethod?,
            entryPoint: TwoFactorEntryPoint
        ): ViewModelProvider.Factory {
            // Each call returns a factory that builds a new ViewModel bound to the given arguments
            // and the shared dependencies.
            return viewModelFactory {
                TwoFactorVerificationViewModel(
                    application = application,
                    enrollmentId = enrollmentId,
                    verificationType = verificationType,
                    deliveryMethod = deliveryMethod,
                    sendTwoFactorAuthMethodUseCase = sendTwoFactorAuthMethodUseCase,
                    verifyTwoFactorAuthUseCase = verifyTwoFactorAuthUseCase,
                    nuDetectManager = nuDetectManager,
                    enrollmentRepository = enrollmentRepository,
                    entryPoint = entryPoint
                )
            }
        }
    }
}
