/*
 * The outcomes of a credentials check. Only CredentialsInvalid carries data: the username rules
 * and the password rules that failed, as separate lists.
 */
package com.welnemex.android.enrollment.usecase

/** Whether a new username and password meet the rules. */
sealed class CredentialsValidationResult {
    object CredentialsValid : CredentialsValidationResult()
    data class CredentialsInvalid(val usernameViolatedRules: List<String>, val passwordViolatedRules: List<String>) :
        CredentialsValidationResult()
    object ValidationNotAvailableForUser : CredentialsValidationResult()
    object Unauthorized : CredentialsValidationResult()
    object Failure : CredentialsValidationResult()
}
