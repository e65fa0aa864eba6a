package com.welnemex.grip.user.enrollment

import com.welnemex.android.common.ui.StringProvider

/**
 * Choosing the username and password of a newly enrolled user: what is typed, the rules each must
 * meet and the ones it breaks, the check or enrollment running, and the error banner.
 */
data class SignInEnrollmentCredentialsModelState(
    val username: String = "",
    val password: String = "",
    val loading: Boolean = false,
    val errorMessage: StringProvider? = null,
    val usernameRules: List<String> = emptyList(),
    val passwordRules: List<String> = emptyList(),
    val usernameViolations: List<String> = emptyList(),
    val passwordViolations: List<String> = emptyList(),
    val isShowingUsernameRules: Boolean = false,
    val isShowingPasswordRules: Boolean = false,
    val isValidating: Boolean = false,
    val isSubmitting: Boolean = false,
) {
    val showingProgress: Boolean
        get() = loading

    val error: StringProvider?
        get() = errorMessage

    val isShowingUsernameRulesButton: Boolean
        get() = usernameRules.isNotEmpty()

    val isShowingPasswordRulesButton: Boolean
        get() = passwordRules.isNotEmpty()

    val nextEnabled: Boolean
        get() = username.isNotEmpty() && password.isNotEmpty() && usernameViolations.isEmpty() &&
            passwordViolations.isEmpty() && !isValidating && !isSubmitting
}
