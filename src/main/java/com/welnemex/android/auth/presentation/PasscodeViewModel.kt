/*
 * Drives a passcode lock screen: it merges observed screen state with locally held input, verifies
 * a four-digit PIN, offers biometric sign-in and handles profile switching, removal and sign-out.
 * The init block subscribes to the observed state, may request a biometric prompt, and then syncs
 * the button state. Later UI events change viewState through copy(), so they take effect only
 * after the first observed state has arrived. Verification and success are handed to use cases
 * whose callbacks emit the one-shot events onAuthenticated and signUserOut. All three use cases
 * are cleared when the ViewModel is cleared.
 */
package com.welnemex.android.auth.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnemex.android.auth.R
import com.welnemex.android.auth.usecase.ObservePasscodeViewStateUseCase
import com.welnemex.android.auth.usecase.PasscodeSuccessUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.BiometricUtil
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.passcode.usecase.VerifyPasscodeResult
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.user.UserEntryUtil
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.network.UserActivityMethod
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserProfileManager
import com.welnemex.android.utils.observe
import java.util.UUID

class PasscodeViewModel(
    private val biometricUtil: BiometricUtil,
    private val inAppBiometricAuthManager: InAppBiometricAuthManager,
    private val userProfileManager: UserProfileManager,
    private val userManager: UserManager,
    private val shouldShowUserSelectionList: Boolean,
    shouldAutoPromptNonPinAuth: Boolean,
    private val observePasscodeViewStateUseCase: ObservePasscodeViewStateUseCase,
    private val verifyPasscodeUseCase: VerifyPasscodeUseCase,
    private val passcodeSuccessUseCase: PasscodeSuccessUseCase
) : ViewModel() {

    /**
     * Starts null, and only the observe callback in init builds a fresh value; every other setter
     * copies the current value, so before the first emission those setters leave it null.
     */
    val viewState = MutableLiveData<PasscodeViewState?>(null)
    /**
     * Carries the local user id and the reason when the user must be signed out; it becomes null
     * when no active user id is known.
     */
    val signUserOut = SingleLiveEvent<Pair<UUID, SignOutReason>?>()
    val promptToAuthWithBiometric = SingleLiveEvent<Unit>()
    val onAuthenticated = SingleLiveEvent<Unit>()
    /**
     * All biometric options start hidden until syncBiometricState runs at the end of init.
     */
    val biometricButtonState = NonNullMutableLiveData(
        BiometricButtonState(
            showFatalErrorMessage = false,
            showFingerprintButton = false,
            showPrimaryAuthLoginOption = false
        )
    )

    /**
     * After an unrecoverable biometric error, the fingerprint button is hidden, and the error
     * message and the primary login option are shown instead.
     */
    fun onFatalBiometricError() = biometricButtonState.update {
        it.copy(
            showFatalErrorMessage = true,
            showFingerprintButton = false,
            showPrimaryAuthLoginOption = true
        )
    }

    /**
     * Reconciles the stored in-app biometric setting with device enrollment; the setting is turned
     * off before the button state is built, so the button reads the updated value.
     */
    fun syncBiometricState() {
        // Biometrics are no longer enrolled on the device, so turn off in-app biometric auth
        if (!biometricUtil.hasEnrolledBiometricsOnDevice() && inAppBiometricAuthManager.enabledBiometricsToAuthIntoApp()) {
            inAppBiometricAuthManager.setBiometricAuthIntoApp(false)
        }
        // The fingerprint button follows the stored in-app setting, while
        // showPrimaryAuthLoginOption follows whether the device has biometrics enrolled.
        biometricButtonState.update {
            it.copy(
                showFingerprintButton = inAppBiometricAuthManager.enabledBiometricsToAuthIntoApp(),
                showPrimaryAuthLoginOption = biometricUtil.hasEnrolledBiometricsOnDevice()
            )
        }
    }

    fun onFingerprintButtonClicked() {
        promptToAuthWithBiometric.call()
    }

    init {
        // Each emission takes the header, active user and entries from the use case but keeps the
        // typed passcode, list visibility and error banner already on screen; the constructor flag
        // seeds showUserList only on the first emission, and dialogState and progressMessage are
        // not passed, so each emission resets them to their defaults.
        observePasscodeViewStateUseCase.observe { passcodeViewState ->
            viewState.value = PasscodeViewState(
                lockedMessage = passcodeViewState.headerText,
                passcode = viewState.value?.passcode ?: "",
                showUserList = viewState.value?.showUserList ?: shouldShowUserSelectionList,
                errorBanner = viewState.value?.errorBanner,
                activeUser = passcodeViewState.activeUser,
                shouldShowUserHeader = passcodeViewState.shouldShowUserHeader,
                userEntries = passcodeViewState.userEntries,
            )
        }
        // The biometric prompt fires automatically only when all four conditions hold: biometrics
        // are enrolled, in-app biometrics are enabled, the user list is not shown at start, and
        // the caller allowed auto-prompting.
        if (biometricUtil.hasEnrolledBiometricsOnDevice() &&
            inAppBiometricAuthManager.enabledBiometricsToAuthIntoApp() &&
            !shouldShowUserSelectionList &&
            shouldAutoPromptNonPinAuth
        ) {
            promptToAuthWithBiometric.call()
        }
        syncBiometricState()
    }

    override fun onCleared() {
        super.onCleared()
        observePasscodeViewStateUseCase.clear()
        verifyPasscodeUseCase.clear()
        passcodeSuccessUseCase.clear()
    }

    /**
     * PIN success uses this path, and the method parameter lets other auth methods share it;
     * onAuthenticated is emitted only from the success use case's callback.
     */
    fun onAuthenticationCompleted(method: UserActivityMethod) {
        passcodeSuccessUseCase.execute(method) {
            onAuthenticated.call()
        }
    }

    /**
     * Clears any error banner, appends the digit, and starts verification once the fourth digit is
     * in.
     */
    fun onNumberClicked(text: String) {
        dismissErrorBanner()
        val passcode = viewState.value?.passcode ?: ""
        val maxLength = 4
        if (passcode.length >= maxLength) return
        // Input is capped at four digits: "123" plus "4" gives "1234", and a further digit is
        // ignored while four are entered, so verification runs once.
        val updatedPasscode = (passcode + text).take(maxLength)
        viewState.value = viewState.value?.copy(
            passcode = updatedPasscode,
            errorBanner = null
        )
        if (updatedPasscode.length == maxLength) {
            // Success runs the shared completion path. AttemptFailed clears the entry and shows a
            // plural message: with 2 attempts left, the "2" quantity form is chosen and 2 is
            // formatted into it. SignOut emits the active user's id with ExceededPasscodeAttempts.
            // Any other result is ignored.
            verifyPasscodeUseCase.execute(updatedPasscode) { result ->
                if (result == VerifyPasscodeResult.Success) {
                    onAuthenticationCompleted(UserActivityMethod.PIN)
                } else if (result is VerifyPasscodeResult.AttemptFailed) {
                    viewState.value = viewState.value?.copy(
                        passcode = "",
                        errorBanner = StringProvider.stringProviderForQuantityResource(
                            R.plurals.incorrect_passcode_message,
                            result.attemptsRemaining,
                            result.attemptsRemaining
                        )
                    )
                } else if (result == VerifyPasscodeResult.SignOut) {
                    signUserOut.value = viewState.value?.activeUser?.localId?.let {
                        it to SignOutReason.ExceededPasscodeAttempts
                    }
                }
            }
        }
    }

    fun dismissErrorBanner() {
        viewState.value = viewState.value?.copy(errorBanner = null)
    }

    /**
     * The dialog type is stored with the view state so that onDialogClicked knows which action the
     * positive button triggers.
     */
    fun onForgotSelected() {
        viewState.value = viewState.value?.copy(
            dialogState = DialogType.Forgot to ConfirmationDialogViewState(
                false,
                title = asStringProvider(R.string.forgot_your_passcode),
                message = asStringProvider(R.string.forgot_passcode_message),
                positiveButtonText = asStringProvider(R.string.reset),
                negativeButtonText = asStringProvider(R.string.cancel),
            )
        )
    }

    fun onDialogClicked(type: DialogButton) {
        // The dialog type must be read before dismissDialog clears it; read afterwards it would be
        // null and no action would run.
        val dialogType = viewState.value?.dialogState?.first
        dismissDialog()
        when (type) {
            DialogButton.POSITIVE -> {
                when (dialogType) {
                    DialogType.Forgot -> {
                        signUserOut.value = viewState.value?.activeUser?.localId?.let {
                            it to SignOutReason.ForgotPasscode
                        }
                    }
                    is DialogType.RequestDelete -> {
                        // RequestDelete carries its own user entry, so removal signs out that
                        // profile rather than the active user.
                        dialogType.user.localId.let {
                            signUserOut.value = it to SignOutReason.RemoveRequested
                        }
                    }
                    null -> {}
                }
            }
            DialogButton.NEGATIVE -> {}
            DialogButton.NEUTRAL -> {}
        }
    }

    fun onDialogCancelled() {
        dismissDialog()
    }

    private fun dismissDialog() {
        viewState.value = viewState.value?.copy(dialogState = null)
    }

    /**
     * Drops the last digit; an empty passcode stays "", and a null state falls back to "".
     */
    fun onBackspaceClicked() {
        viewState.value = viewState.value?.copy(
            passcode = viewState.value?.passcode?.dropLast(1) ?: ""
        )
    }

    /**
     * Toggles the user list, treating a missing value as hidden.
     */
    fun onUserHeaderClicked() {
        viewState.value = viewState.value?.copy(
            showUserList = !(viewState.value?.showUserList ?: false)
        )
    }

    fun onUserClicked(user: UserManager.UserEntry) {
        // Picking a different profile shows a progress message before asking the profile manager
        // to switch; picking the active one only collapses the list.
        if (userManager.activeUserId.orNull() != user.localId) {
            showUserSwitchingProgressMessage()
            userProfileManager.switchUser(user.localId)
        } else {
            // we re-selected our currently logged in user, we just want
            // to collapse the user list
            viewState.value = viewState.value?.copy(showUserList = false)
        }
    }

    fun onAddProfile() {
        showUserSwitchingProgressMessage()
        userProfileManager.addUser()
    }

    private fun showUserSwitchingProgressMessage() {
        viewState.value = viewState.value?.copy(progressMessage = StringProvider.stringProviderForResource(R.string.switching_profile))
    }

    fun onRequestUserDeletion(user: UserManager.UserEntry) {
        // The username is masked in the confirmation text, and the user entry is kept in the
        // dialog type for onDialogClicked.
        viewState.value = viewState.value?.copy(
            dialogState = DialogType.RequestDelete(user) to ConfirmationDialogViewState(
                title = StringProvider.stringProviderForResource(R.string.remove_profile),
                message = StringProvider.stringProviderForResource(
                    R.string.remove_profile_confirmation,
                    UserEntryUtil.getMaskedUsername(user),
                ),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.remove),
                negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel),
            )
        )
    }
}
