package com.welnemex.android.passcode.usecase

/** The outcome of entering the passcode. */
sealed class VerifyPasscodeResult {
    object Success : VerifyPasscodeResult()

    /** The passcode was wrong; [attemptsRemaining] tries are left before the user is signed out. */
    data class AttemptFailed(val attemptsRemaining: Int) : VerifyPasscodeResult()

    /** Too many wrong passcodes in a row: the user is to be signed out. */
    object SignOut : VerifyPasscodeResult()
}
