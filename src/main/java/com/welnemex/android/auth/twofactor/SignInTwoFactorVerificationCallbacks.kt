package com.welnemex.android.auth.twofactor

import java.util.UUID

/**
 * Implemented by the sign-in activity: the two-factor screens hand it the outcome of the flow.
 */
interface SignInTwoFactorVerificationCallbacks {
    fun onTwoFactorVerificationComplete(username: String)
    fun onTwoFactorSuccessHideToolbar()
    fun existingUserFound(localId: UUID)
    fun onTwoFactorNeedsHighRiskAuth()
    fun onTwoFactorUserUnAuthorized()
    fun onTwoFactorEnrollmentInvalidPhoneNumber()
    fun onTwoFactorRestartAuth()
}
