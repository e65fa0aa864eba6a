package com.welnemex.conversations.common.util

/**
 * Logging used throughout the conversations code; the host app supplies the implementation.
 */
interface Logger {
    fun log(message: String)
    fun logError(throwable: Throwable)
}
