/*
 * Sealed outcomes of checking a candidate password; only PasswordInvalid carries data, the
 * violated rules, while the other four cases are plain objects.
 */
package com.welnemex.android.password.usecase

/** Whether a new password meets the rules. */
sealed class ValidatePasswordResult {
    object PasswordValid : ValidatePasswordResult()
    data class PasswordInvalid(val violatedRules: List<String>) : ValidatePasswordResult()
    object ValidationNotAvailableForUser : ValidatePasswordResult()
    object Unauthorized : ValidatePasswordResult()
    object Error : ValidatePasswordResult()
}
