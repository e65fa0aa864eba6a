/*
 * Gives the lookup screen its model state, including whether Next is enabled.
 */
package com.welnemex.grip.user.recovery

interface SignInRecoveryLookupViewState {
    val recoveryLookupState: SignInRecoveryLookupModelState
}
