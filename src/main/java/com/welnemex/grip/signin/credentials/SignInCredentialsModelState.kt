package com.welnemex.grip.signin.credentials

import com.welnemex.android.common.ui.StringProvider

/**
 * The username and password screen of the sign-in flow: what was typed, whether a sign-in or a
 * two-factor lookup runs, the error shown and the dialogs open on it.
 */
data class SignInCredentialsModelState(
    val username: String = "",
    val password: String = "",
    val errorMessage: StringProvider? = null,
    val isSubmitting: Boolean = false,
    val loading: Boolean = false,
    val showForgotDialog: Boolean = false,
    val numberOfLogoClicks: Int = 0,
    val showSendFeedbackDialog: Boolean = false,
    val showPermissionRationaleDialog: Boolean = false,
    val isResolvingCredentials: Boolean = false,
    val hasResolvedCredentials: Boolean = false,
    val credentialResolved: Boolean = false,
    val selfEnrollmentEnabled: Boolean = false,
    val netNewAccountLink: String? = null,
) {
    /** Saved credentials are asked for once, before the user has typed or resolved any. */
    val shouldRequestCredentials: Boolean
        get() = !credentialResolved && !isResolvingCredentials && !hasResolvedCredentials && username.isEmpty()

    val showingProgress: Boolean
        get() = isSubmitting || loading || isResolvingCredentials

    val isValidToSubmit: Boolean
        get() = !showingProgress && username.isNotBlank() && password.isNotEmpty()

    val error: StringProvider?
        get() = errorMessage

    val newAccountLabel: String?
        get() = netNewAccountLink

    val enrollmentEnabled: Boolean
        get() = selfEnrollmentEnabled

    val showingForgotDialog: Boolean
        get() = showForgotDialog

    val showingSendFeedbackDialog: Boolean
        get() = showSendFeedbackDialog

    val showingPermissionRationale: Boolean
        get() = showPermissionRationaleDialog
}
