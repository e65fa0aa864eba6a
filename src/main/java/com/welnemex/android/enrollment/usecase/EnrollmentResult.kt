package com.welnemex.android.enrollment.usecase

import com.welnemex.android.signin.network.LoginResponse

/** The outcome of enrolling with the chosen credentials; success signs the member in. */
sealed class EnrollmentResult {
    data class Success(val response: LoginResponse.Successful) : EnrollmentResult()
    data class CredentialsInvalid(val usernameViolatedRules: List<String>, val passwordViolatedRules: List<String>) :
        EnrollmentResult()
    object Unauthorized : EnrollmentResult()
    object MemoMode : EnrollmentResult()
    object Failure : EnrollmentResult()
}
