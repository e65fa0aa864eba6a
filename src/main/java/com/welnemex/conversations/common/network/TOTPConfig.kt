package com.welnemex.conversations.common.network

/**
 * The time based passcode secret and its interval in seconds.
 */
data class TOTPConfig(val secret: String, val interval: Long)
