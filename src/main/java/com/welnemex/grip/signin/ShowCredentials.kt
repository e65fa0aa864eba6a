/*
 * Builds the next sign-in state for moving to the credentials step, as a pure function from one
 * SignInModelState to another.
 */
package com.welnemex.grip.signin

import com.welnemex.grip.signin.credentials.SignInCredentialsModelState

/**
 * Take user to the [SignInStep.Credentials] step, clearing the user lookup
 * inputs.
 */
internal object ShowCredentials : (SignInModelState) -> SignInModelState {
    /**
     * Replaces the credentials sub-state with a new one, so fields not passed take the
     * constructor's defaults and only self-enrollment and the link label carry over. The four
     * lookup text fields are blanked, while the rest of the lookup state is kept.
     */
    override fun invoke(state: SignInModelState): SignInModelState = state.copy(
        step = SignInStep.Credentials,
        credentialsState = SignInCredentialsModelState(
            selfEnrollmentEnabled = state.selfEnrollmentEnabled,
            netNewAccountLink = state.netNewAccountLink?.label,
        ),
        userLookupState = state.userLookupState.copy(
            identifier = "",
            accountNumber = "",
            email = "",
            username = "",
        ),
    )
}
