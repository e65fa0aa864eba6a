/*
 * Lists the possible outcomes of a password change request.
 */
package com.welnemex.android.password.network

/** The outcome of changing the signed-in user's password. */
sealed class ChangePasswordResult {
    object Success : ChangePasswordResult()
    /**
     * violatedRules is never null here, because the service turns a missing list into an empty
     * one.
     */
    data class PasswordInvalid(val oldPasswordInvalid: Boolean, val violatedRules: List<String>) : ChangePasswordResult()
    object AccountLocked : ChangePasswordResult()
    object MemoMode : ChangePasswordResult()
    object Error : ChangePasswordResult()
}
