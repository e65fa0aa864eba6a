package com.welnemex.android.network.totp

/**
 * The shared secret (Base32) and the time step in seconds from which the app derives the TOTP code
 * sent with each request.
 */
data class TimeBasedPasscodeConfiguration(val secret: String, val interval: Long)
