package com.welnemex.android.auth.twofactor

/**
 * Implemented by the activity: a two-factor screen calls it when the server no longer accepts the
 * user's session.
 */
interface TwoFactorUnauthorizedUserCallback {
    fun onTwoFactorUnauthorizedUser()
}
