package com.welnemex.android.recovery.network

/** The new password of the user the recovery verified; the recovery token the request carries names them. */
data class ResetPasswordBody(val newPassword: String)
