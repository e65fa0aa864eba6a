/*
 * Sealed outcomes of a password change; PasswordInvalid reports whether the old password was
 * rejected and lists the rules the new one broke.
 */
package com.welnemex.android.password.usecase

/** The outcome of changing the password through [PasswordService]. */
sealed class UpdatePasswordResult {
    object Success : UpdatePasswordResult()
    data class PasswordInvalid(val oldPasswordInvalid: Boolean, val violatedRules: List<String>) : UpdatePasswordResult()
    object AccountLocked : UpdatePasswordResult()
    object MemoMode : UpdatePasswordResult()
    object Error : UpdatePasswordResult()
}
