package com.welnemex.android.utils

/**
 * A destination for the messages and exceptions given to [Logs].
 */
interface Logger {
    fun logMessage(tag: String, message: String)

    fun logException(tag: String, throwable: Throwable)

    fun reportException(throwable: Throwable)
}

/**
 * Returns the receiver unchanged, or a new CircularStringArray(100) when it is null.
 */
fun CircularStringArray?.createIfNecessary(): CircularStringArray {
    return this ?: CircularStringArray(100)
}
