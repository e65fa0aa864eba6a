/*
 * Contract of two methods with no arguments and no result, which every implementer must provide.
 */
package com.welnemex.android.common.ui.welnemex

interface SignOutCallbacks {
    fun signOutCurrentUserForForgotPasscode()
    fun signOutCurrentUserForExceededPasscodeAttempts()
}
