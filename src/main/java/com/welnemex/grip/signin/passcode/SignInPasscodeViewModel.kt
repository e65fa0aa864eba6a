package com.welnemex.grip.signin.passcode

import androidx.lifecycle.LiveData
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.grip.signin.passcode.SignInPasscodeModelState.PasscodeStep

/**
 * Narrows the sign-in view model to creating the passcode and turning on biometric sign-in.
 */
interface SignInPasscodeViewModel {
    val viewState: NonNullMutableLiveData<out SignInPasscodeViewStateProvider>
    /** The step whose passcode was just completed, for the accessibility announcement. */
    val enteredPasscode: LiveData<PasscodeStep>
    fun onDigitEntered(digit: Int)
    fun onBackspaceClicked()
    fun onErrorAcknowledged()
    fun onListenForBiometrics()
    fun onNoBiometricsEnrolledOnDevice()
    fun onAttemptToEnrollBiometrics()
    fun onBiometricEnrollmentDialogDismissed()
    fun onBiometricsEnrolled()
    fun onBiometricsNotEnrolled()
    fun onBiometricPromptDismissed()
    fun onBiometricPromptDismissedAfterEnrollingBiometrics()
    fun onBiometricAuthEnabled()
    fun onBiometricAuthEnabledAfterEnrollingBiometrics()
}
