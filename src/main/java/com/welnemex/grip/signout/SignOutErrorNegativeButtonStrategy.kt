package com.welnemex.grip.signout

/**
 * What the negative button of the sign-out error dialog does.
 */
sealed class SignOutErrorNegativeButtonStrategy {
    /** Closes the dialog and keeps the user signed in. */
    object Dismiss : SignOutErrorNegativeButtonStrategy()
}
