/*
 * The cases a refused verification code maps to, with NotRecognizedByClient for any reason not
 * listed here.
 */
package com.welnemex.android.enrollment.network

/** Why a verification code was refused (400). */
sealed class EnrollmentVerifyCodeBadRequestFailure {
    object IncorrectCode : EnrollmentVerifyCodeBadRequestFailure()
    object CodeExpired : EnrollmentVerifyCodeBadRequestFailure()
    object NotRecognizedByClient : EnrollmentVerifyCodeBadRequestFailure()
}
