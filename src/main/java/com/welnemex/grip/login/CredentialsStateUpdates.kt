/*
 * Builds state-update functions for the sign-in credentials screen: each method returns a lambda
 * that takes a SignInCredentialsModelState and returns an altered copy via copy(). Callers apply
 * these lambdas to the current state, so updates can be chained or queued without touching the
 * state directly.
 */
package com.welnemex.grip.login

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.signin.credentials.SignInCredentialsModelState

object CredentialsStateUpdates {

    fun updateUsername(username: String): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(username = username)
    }

    /**
     * Stores the password as given, with no trimming or validation.
     */
    fun updatePassword(password: String): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(password = password)
    }

    fun clearError(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(errorMessage = null)
    }

    /**
     * Also clears any earlier error, so a stale message is not shown while the submission is in
     * progress.
     */
    fun showSubmitting(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(isSubmitting = true, errorMessage = null)
    }

    /**
     * Ends the submitting state; with the default clearPassword = false the typed password is
     * kept, while true replaces it with an empty string.
     */
    fun showError(message: StringProvider, clearPassword: Boolean = false): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(
            password = if (clearPassword) "" else it.password,
            isSubmitting = false,
            errorMessage = message
        )
    }

    fun showForgotDialog(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(showForgotDialog = true)
    }

    fun hideForgotDialog(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(showForgotDialog = false)
    }

    /**
     * Traced: a stored count of 5 becomes 6 and is saved; a stored count of 6 becomes 7, which
     * passes the >= 7 check.
     */
    fun updateSendFeedback(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        val clicks = it.numberOfLogoClicks + 1

        // Seven taps on the logo open the feedback dialog and reset the counter
        if (clicks >= 7) {
            it.copy(showSendFeedbackDialog = true, numberOfLogoClicks = 0)
        } else {
            it.copy(numberOfLogoClicks = clicks)
        }
    }

    fun dismissSendFeedbackDialog(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(showSendFeedbackDialog = false)
    }

    fun showPermissionRationaleDialog(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(showPermissionRationaleDialog = true)
    }

    fun dismissPermissionRationaleDialog(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(showPermissionRationaleDialog = false)
    }

    /**
     * These two updates set isResolvingCredentials and hasResolvedCredentials to opposite values,
     * with the second marking the lookup as finished.
     */
    fun resolveCredentials(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(isResolvingCredentials = true, hasResolvedCredentials = false)
    }

    fun finishResolvingCredentials(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(isResolvingCredentials = false, hasResolvedCredentials = true)
    }

}
