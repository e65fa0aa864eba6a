package com.welnemex.android.recovery.usecase

import com.welnemex.android.signin.network.LoginResponse

/** The outcome of setting a new password at the end of a recovery. */
sealed class ResetPasswordResult {
    data class Success(val response: LoginResponse.Successful) : ResetPasswordResult()
    data class PasswordInvalid(val violatedRules: List<String>) : ResetPasswordResult()
    object Unauthorized : ResetPasswordResult()
    object MemoMode : ResetPasswordResult()
    object Error : ResetPasswordResult()
}
