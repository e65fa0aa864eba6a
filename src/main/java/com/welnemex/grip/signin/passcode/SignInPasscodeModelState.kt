package com.welnemex.grip.signin.passcode

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.grip.R

/**
 * Creating the passcode at the end of sign-in: the four digits are entered once ([PasscodeStep.INITIAL])
 * and again to confirm them ([PasscodeStep.CONFIRMATION]); then biometric sign-in may be offered.
 */
data class SignInPasscodeModelState(
    val initialPasscode: String = "",
    val confirmedPasscode: String = "",
    val error: StringProvider? = null,
    val showingBiometricPrompt: Boolean = false,
    val isListeningForBiometrics: Boolean = false,
    val attemptingToEnrollBiometrics: Boolean = false,
) {
    enum class PasscodeStep {
        INITIAL,
        CONFIRMATION,
    }

    val step: PasscodeStep
        get() = if (initialPasscode.length < PASSCODE_LENGTH) PasscodeStep.INITIAL else PasscodeStep.CONFIRMATION

    val enteredDigits: Int
        get() = when (step) {
            PasscodeStep.INITIAL -> initialPasscode.length
            PasscodeStep.CONFIRMATION -> confirmedPasscode.length
        }

    val headerText: StringProvider
        get() = when (step) {
            PasscodeStep.INITIAL -> R.string.create_your_passcode.asStringProvider()
            PasscodeStep.CONFIRMATION -> R.string.confirm_your_passcode.asStringProvider()
        }

    companion object {
        const val PASSCODE_LENGTH = 4
    }
}
