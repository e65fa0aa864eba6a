package com.welnemex.android.password.network

/** A password to check against the password rules before it is set. */
data class ValidatePasswordBody(val newPassword: String)
