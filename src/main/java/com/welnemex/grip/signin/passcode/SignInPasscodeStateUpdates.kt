package com.welnemex.grip.signin.passcode

/**
 * Each function returns a state reducer rather than mutating state.
 */
object SignInPasscodeStateUpdates {
    /**
     * Appends with no length check; a fifth digit would be kept too.
     */
    fun addDigitToConfirmedPasscode(digit: Int): (SignInPasscodeModelState) -> SignInPasscodeModelState = {
        it.copy(confirmedPasscode = it.confirmedPasscode + digit)
    }

    // Adding a digit to the initial passcode also clears any shown error
    fun addDigitToInitialPasscode(digit: Int): (SignInPasscodeModelState) -> SignInPasscodeModelState = {
        it.copy(error = null, initialPasscode = it.initialPasscode + digit)
    }
}
