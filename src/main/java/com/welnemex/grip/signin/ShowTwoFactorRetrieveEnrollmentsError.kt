/*
 * Reports a string-resource error from retrieving two-factor enrollments on whichever sign-in
 * screen is showing, and stops that screen's loading indicator.
 */
package com.welnemex.grip.signin

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.asStringProvider

/**
 * Show the [error] message on the current step. From password management,
 * username management or magic link verification, take the user back to the
 * [SignInStep.Credentials] step to show it.
 */
internal class ShowTwoFactorRetrieveEnrollmentsError(
    @StringRes private val error: Int,
) : (SignInModelState) -> SignInModelState {
    /**
     * The error is resolved to a StringProvider separately in each branch. Steps not listed fall
     * to the else branch and return the state unchanged, so no error is shown there.
     */
    override fun invoke(state: SignInModelState): SignInModelState = when (state.step) {
        // For steps that have their own form state, the step stays the same and only that
        // sub-state's loading flag and error change.
        SignInStep.Credentials -> state.copy(
            credentialsState = state.credentialsState.copy(
                loading = false,
                errorMessage = error.asStringProvider()
            )
        )
        SignInStep.EnrollmentCredentials -> state.copy(
            enrollmentCredentialsState = state.enrollmentCredentialsState.copy(
                loading = false,
                errorMessage = error.asStringProvider()
            )
        )
        SignInStep.RecoveryLookup -> state.copy(
            recoveryLookupState = state.recoveryLookupState.copy(
                loading = false,
                errorMessage = error.asStringProvider()
            )
        )
        SignInStep.UserLookup -> state.copy(
            userLookupState = state.userLookupState.copy(
                loading = false,
                errorMessage = error.asStringProvider()
            )
        )
        // This step and the next two write the error into the credentials sub-state and switch the
        // step back to credentials, so the message appears on that screen. Their own sub-states
        // are left untouched.
        SignInStep.PasswordManagement -> state.copy(
            credentialsState = state.credentialsState.copy(
                loading = false,
                errorMessage = error.asStringProvider()
            ),
            step = SignInStep.Credentials,
        )
        SignInStep.UsernameManagement -> state.copy(
            credentialsState = state.credentialsState.copy(
                loading = false,
                errorMessage = error.asStringProvider()
            ),
            step = SignInStep.Credentials,
        )
        SignInStep.RecoveryMagicLinkVerify -> state.copy(
            credentialsState = state.credentialsState.copy(
                loading = false,
                errorMessage = error.asStringProvider()
            ),
            step = SignInStep.Credentials,
        )
        else -> state
    }
}
