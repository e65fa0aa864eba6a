/*
 * Returns the sign-in state to the credentials step with an error message, keeping what the user
 * had entered.
 */
package com.welnemex.grip.signin

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.signin.credentials.SignInCredentialsModelState

/**
 * Take user to the [SignInStep.Credentials] step, and show the given
 * [message].
 */
internal class ShowCredentialsWithError(
    private val message: StringProvider,
) : (SignInModelState) -> SignInModelState {
    /**
     * Rebuilds the credentials sub-state rather than copying it, so only username, password and
     * credentialResolved survive from the old one. Any other field, such as the loading flag,
     * falls back to its constructor default. A null link gives a null label.
     */
    override fun invoke(state: SignInModelState): SignInModelState = state.copy(
        step = SignInStep.Credentials,
        credentialsState = SignInCredentialsModelState(
            username = state.credentialsState.username,
            password = state.credentialsState.password,
            errorMessage = message,
            selfEnrollmentEnabled = state.selfEnrollmentEnabled,
            netNewAccountLink = state.netNewAccountLink?.label,
            credentialResolved = state.credentialsState.credentialResolved,
        ),
    )
}
