/*
 * Logger that writes to Android logcat, with messages at debug level and exceptions at warning
 * level with their stack trace. Messages of 4000 characters or more are split across several log
 * calls.
 */
package com.welnemex.grip

import android.util.Log
import com.welnemex.android.utils.Logger

object LogcatLogger : Logger {
    private const val MAX_LOG_LENGTH = 4000

    override fun logMessage(tag: String, message: String) {
        if (message.length < MAX_LOG_LENGTH) {
            Log.d(tag, message)
            return
        }

        // Long messages are split at newlines and then into chunks of at most MAX_LOG_LENGTH characters
        var i = 0
        val length: Int = message.length
        // Each outer pass handles one line and the inner loop cuts that line into pieces of at
        // most MAX_LOG_LENGTH characters. For a 9000-character message with no newline, newline is
        // 9000, the pieces are 0–4000, 4000–8000 and 8000–9000, and i++ then steps past the end.
        // When a line ends in '\n', i++ skips that character, so newlines are never logged. Two
        // adjacent newlines produce one empty log call.
        while (i < length) {
            var newline: Int = message.indexOf('\n', i)
            newline = if (newline != -1) newline else length
            do {
                val end: Int = minOf(newline, i + MAX_LOG_LENGTH)
                val part: String = message.substring(i, end)
                Log.d(tag, part)
                i = end
            } while (i < newline)
            i++
        }
    }

    override fun logException(tag: String, throwable: Throwable) {
        Log.w(tag, "Exception:", throwable)
    }

    override fun reportException(throwable: Throwable) {
        logException("generic", throwable)
    }
}
